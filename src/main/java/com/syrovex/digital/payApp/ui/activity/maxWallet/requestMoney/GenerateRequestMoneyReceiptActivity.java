/*
 * Fills a transfer receipt layout from JSON passed in the intent, captures that layout as an
 * image, writes it as a one-page PDF to the public Downloads folder, then finishes. onCreate
 * parses the receipt and calls resetViews. After the storage-permission step, fillReceipt fills
 * the text views, and waitForLayout delays saveReceiptPdf until a layout pass has sized the
 * container. In "share" mode the PDF path goes back to the caller as the result; otherwise the
 * activity just closes. A denied permission shows a dialog that closes the screen.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.requestMoney;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.TransferReceiptBinding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.fundtransfer.ReceiptData;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GenerateRequestMoneyReceiptActivity extends BaseActivity implements SensitiveParams {

    /**
     * Only "share" (any case) makes finishWithPath send a result; any other value, or null, just
     * finishes.
     */
    private String actionType;
    /**
     * Stays null when the JSON extra is missing or empty. fillReceipt then fills nothing, yet a
     * PDF is still rendered.
     */
    private ReceiptData receipt;
    TransferReceiptBinding binding;

    /**
     * The page size equals the captured bitmap's pixel size, so a 1080x1600 container gives a
     * 1080x1600 page with the image drawn at the origin over a white fill. The file name ends in a
     * yyyyMMdd_HHmmss timestamp, so two saves in the same second share one path. Any failure, from
     * capture to writing, is caught and the screen finishes with an empty path.
     */
    private void saveReceiptPdf() {
        try {
            Bitmap bitmap;
            View view = binding.containerLayout;
            view.setDrawingCacheEnabled(true);
            // The bitmap is copied from the container's drawing cache; a zero-sized view yields no
            // cache, so this throws into the catch below.
            bitmap = Bitmap.createBitmap(view.getDrawingCache());

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
            String currentDateAndTime = sdf.format(new Date());

            String pdfName = getString(R.string.request_money_transfer_receipt_name) + currentDateAndTime + ".pdf";
            // Absolute file path in the shared Downloads directory, built by joining the directory
            // and the name with "/".
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" + pdfName;
            PdfDocument document = new PdfDocument();
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();
            PdfDocument.Page page = document.startPage(pageInfo);

            Canvas canvas = page.getCanvas();
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawPaint(paint);

            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
            paint.setColor(Color.BLUE);
            canvas.drawBitmap(bitmap, 0, 0, null);
            document.finishPage(page);
            File filePath = new File(path);

            // try-with-resources closes the stream and finally closes the document even when
            // writeTo throws; that exception then reaches the outer catch.
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                document.writeTo(out);
            } finally {
                document.close();
            }

            if ("share".equalsIgnoreCase(actionType)) {
                Toast.makeText(this, "PDF file created!" + "\n" + path, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "PDF file saved!" + "\n" + path, Toast.LENGTH_SHORT).show();
            }
            finishWithPath(path);
        } catch (Exception ex) {
            Logger.log("I", "Error write : " + ex);
            Toast.makeText(GenerateRequestMoneyReceiptActivity.this, "Report Error! \n" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            // The failure path still finishes; in share mode the caller then gets RESULT_OK with
            // an empty "pdf_file_path", so callers must check for empty.
            finishWithPath("");
        }
    }

    /**
     * Outside share mode no result is set, so the caller sees the default RESULT_CANCELED.
     */
    private void finishWithPath(String path) {
        if ("share".equalsIgnoreCase(actionType)) {
            Intent intent = new Intent();
            intent.putExtra("ac_st_name", "ac_close");
            intent.putExtra("ac_load_activity", "send_money_share_receipt");
            intent.putExtra("pdf_file_path", path);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Clears every field and hides the container. On API 33 and up it goes straight to
     * fillReceipt; below, it asks for WRITE_EXTERNAL_STORAGE. Both the already-granted path and
     * the grant callback lead to fillReceipt.
     */
    private void resetViews() {
        binding.tvConFee.setText("");
        binding.tvAmount.setText("");
        binding.tvSenderName.setText("");
        binding.tvAccountDetails.setText("");
        binding.tvReceiverName.setText("");
        binding.tvToAccountDetails.setText("");
        binding.tvReceiverRef.setText("");
        binding.tvTxnRef.setText("");
        binding.tvDataTime.setText("");
        binding.tvStatus.setText("");
        binding.containerLayout.setVisibility(View.INVISIBLE);
        binding.tvReference.setText("Reference");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fillReceipt();
        } else {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                fillReceipt();
            } else {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(GenerateRequestMoneyReceiptActivity.this, permissions, 23423);
            }
        }
    }

    /**
     * The container is made visible so its fields take part in layout, then set back to INVISIBLE
     * once filled. INVISIBLE still keeps the view measured and laid out, so the layout listener
     * still fires. A fee of "NA" (any case) hides the fee row.
     */
    private void fillReceipt() {
        binding.containerLayout.setVisibility(View.VISIBLE);
        if (receipt != null) {
            String fee = "";
            String amount = "";
            if (!receipt.fee.equalsIgnoreCase("NA")) {
                fee = receipt.fee;
                binding.tvConFee.setText(fee);
                binding.tvConFee.setVisibility(View.VISIBLE);
            } else {
                binding.tvConFee.setVisibility(View.GONE);
            }

            amount = receipt.amount;
            if (!TextUtils.isEmpty(amount)) {
                binding.tvAmount.setText(amount);
            }

            fee = receipt.fee;
            if (!fee.equalsIgnoreCase("NA")) {
                binding.tvConFee.setText(fee);
            }

            String senderName = "";
            if (!TextUtils.isEmpty(receipt.senderName)) {
                senderName = receipt.senderName;
                binding.tvSenderName.setText(senderName);
            }

            String receiverName = "";
            if (!TextUtils.isEmpty(receipt.receiverName)) {
                receiverName = receipt.receiverName;
                binding.tvReceiverName.setText(receiverName);
            }

            String receiverAC = "";
            if (!TextUtils.isEmpty(receipt.toAccountDetails)) {
                receiverAC = receipt.toAccountDetails;
                binding.tvToAccountDetails.setText(receiverAC);
            }

            String receiverRef = "";
            if (!TextUtils.isEmpty(receipt.receiverRef)) {
                receiverRef = receipt.receiverRef;
                binding.tvReceiverRef.setText(receiverRef);
            }

            String transactionId = "";
            if (!TextUtils.isEmpty(receipt.txnRef)) {
                transactionId = receipt.txnRef;
                binding.tvTxnRef.setText(transactionId);
            }

            String transactionDateTime = "";
            if (!TextUtils.isEmpty(receipt.dateTime)) {
                // The raw timestamp is reformatted by DateFormatter; a null result leaves the date
                // field empty.
                transactionDateTime = DateFormatter.toYearSlashDateTime(receipt.dateTime);
                if (transactionDateTime != null) {
                    binding.tvDataTime.setText(transactionDateTime);
                }
            }
            // The status line is fixed text and does not depend on anything in the receipt.
            binding.tvStatus.setText("Transfer Successful");
            binding.containerLayout.setVisibility(View.INVISIBLE);
        }
        // Runs whether or not a receipt was parsed, so a PDF is attempted either way.
        waitForLayout();
    }

    // Renders the PDF once the receipt layout has been laid out.
    private void waitForLayout() {
        binding.containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the PDF is written once; otherwise every
                // later layout pass would write another file.
                binding.containerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                saveReceiptPdf();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TransferReceiptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        actionType = getIntent().getStringExtra("receipt_action_type");

        String jsonArgs = getIntent().getStringExtra("send_req_money_amount_trnas_result_data");
        Logger.log("I", "GenerateRequestMoneyReceiptActivity: " + jsonArgs);
        if (!TextUtils.isEmpty(jsonArgs)) {
            // The receipt arrives as a JSON string and is turned into ReceiptData with Gson.
            receipt = new Gson().fromJson(jsonArgs, ReceiptData.class);
        }
        resetViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked. An empty grantResults, as when the request is
        // interrupted, counts as a denial and leads to the dialog.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fillReceipt();
        } else {
            DialogFactory.showGenericDialog(
                    this, getString(R.string.alert), "Storage permissions is needed to Generate receipt, Please grant storage permission!",
                    getString(R.string.btn_ok), new IntBooleanListener() {
                        @Override
                        public void onValueChanged(int ref, boolean ok) {
                            // Whatever the dialog reports, the activity closes without setting a
                            // result.
                            finish();
                        }
                    }
            );
        }
    }
}
