/*
 * Renders a completed transfer as a one-page PDF in the public Downloads folder and hands its path
 * back to the caller. onCreate reads the action type and a JSON TransferReceipt from the intent,
 * clears the receipt views, and below Android 13 waits for storage write permission. Once allowed,
 * populateReceipt fills the views and saveOnLayout waits for the next layout pass before
 * saveReceiptPdf captures the container's drawing cache as the page image. finishWithResult then
 * closes the activity, and in "share" mode only it returns the path (empty on failure) through
 * setResult.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.sendMoney;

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
import com.syrovex.digital.payApp.api.profile.TransferReceipt;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GenerateSendMoneyReceiptActivity extends BaseActivity implements SensitiveParams {

    /**
     * Parsed from the intent's JSON extra; it stays null when the extra is empty, in which case
     * the views stay blank but a PDF is still written.
     */
    private TransferReceipt transferResult;
    TransferReceiptBinding binding;
    /**
     * Compared case-insensitively with "share"; it decides both whether the saved-path toast
     * appears and whether a result intent is set.
     */
    private String receiptActionType;

    /**
     * generate txn receipt pdf
     */
    private void saveReceiptPdf() {
        try {
            View containerView = binding.containerLayout;
            // Enabling the drawing cache lets getDrawingCache return a bitmap of the laid-out
            // container, which becomes the only content of the page.
            containerView.setDrawingCacheEnabled(true);

            Bitmap bitmap = Bitmap.createBitmap(containerView.getDrawingCache());
            // The pattern gives eight digits, an underscore and six digits, so two saves within
            // the same second build the same path and the later write replaces the earlier file.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
            String filePath = getString(R.string.send_money_transfer_receipt_name) + timeStamp + ".pdf";
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" + filePath;

            PdfDocument document = new PdfDocument();
            // The page is sized to the bitmap's pixel width and height and numbered 1, so drawing
            // the bitmap at 0,0 fills it exactly.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();

            // set up to draw on canvas
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#ffffff")); // set background color to white
            canvas.drawPaint(paint);
            // Scaling to the bitmap's own width and height keeps the size unchanged.
            Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);

            paint.setColor(Color.BLUE);
            canvas.drawBitmap(bitmap1, 0, 0, null);
            document.finishPage(page);

            File file = new File(path);
            // The stream is closed by try-with-resources, and the document is closed in finally
            // even when writing fails; that exception then reaches the outer catch.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                document.writeTo(outputStream);
            } finally {
                document.close();
            }

            // In share mode the toast is skipped.
            if (!"share".equalsIgnoreCase(receiptActionType)){
                Toast.makeText(this, "PDF file saved!\n" + path, Toast.LENGTH_SHORT).show();
            }

            finishWithResult(path);
        } catch (Exception e) {
            Logger.log("I", "Error write : " + e);
            Toast.makeText(this, "Report Error! \n" + e.getMessage(), Toast.LENGTH_SHORT).show();
            finishWithResult("");
        }
    }

    /**
     * Only share mode sets RESULT_OK with the close markers and the path; otherwise the activity
     * finishes without result data, so the caller sees RESULT_CANCELED.
     */
    private void finishWithResult(String pdfPath){
        if ("share".equalsIgnoreCase(receiptActionType)){
            Intent intent = new Intent();
            intent.putExtra("ac_st_name", "ac_close");
            intent.putExtra("ac_load_activity", "send_money_share_receipt");
            intent.putExtra("pdf_file_path", pdfPath);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Clears and hides the receipt before the permission check. On Android 13 and later it is
     * filled and saved at once; below, only after permission is granted, either here or in
     * onRequestPermissionsResult.
     */
    private void resetViewsAndCheckPermission(){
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
        // The request code is local and not compared in onRequestPermissionsResult, which reacts
        // to the first grant result of any request.
        int PERMISSION_REQUEST_CODE = 23423;
        // Android 13 and later go straight to the receipt; older versions ask for
        // WRITE_EXTERNAL_STORAGE to write into Downloads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            populateReceipt();
        } else {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                populateReceipt();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            }
        }

    }

    /**
     * Fills the views only when a receipt was parsed, then hides the container again; a fee of
     * "NA" removes the fee row. saveOnLayout runs whether or not a receipt exists.
     */
    private void populateReceipt(){
        binding.containerLayout.setVisibility(View.VISIBLE);
        TransferReceipt reciept = transferResult;
        if (reciept!=null){
            if(!reciept.fee.equalsIgnoreCase("NA")){
                binding.tvConFee.setText(reciept.fee);
                binding.tvConFee.setVisibility(View.VISIBLE);
            }else{
                binding.tvConFee.setVisibility(View.GONE);
            }


            binding.tvAmount.setText(reciept.amount);
            binding.tvSenderName.setText(reciept.transfer.customer.firstName);
            // The same format string serves both account numbers, with the number substituted into
            // it.
            String fromAccountDetailsStr = String.format(getString(R.string.send_money_transfer_account_number), reciept.fromAccountNumber);
            binding.tvAccountDetails.setText(fromAccountDetailsStr);
            binding.tvReceiverName.setText(reciept.receiverName);
            String toAccountNumberStr = String.format(getString(R.string.send_money_transfer_account_number), reciept.toAccountNumber);
            binding.tvToAccountDetails.setText(toAccountNumberStr);
            binding.tvReceiverRef.setText(reciept.receiverReference);
            binding.tvTxnRef.setText(reciept.transactionReference);
            binding.tvDataTime.setText(reciept.dateTime);
            binding.tvStatus.setText("Transfer Successful");
            binding.containerLayout.setVisibility(View.INVISIBLE);
        }

        saveOnLayout();
    }

    /**
     * Saving waits until the new text has been measured and laid out; removing the listener on its
     * first call writes the PDF once instead of on every later layout pass.
     */
    private void saveOnLayout(){
        ViewTreeObserver vto = binding.containerLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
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

        Intent intent = this.getIntent();
        receiptActionType = intent.getStringExtra("receipt_action_type");
        String transferResultStr = intent.getStringExtra("send_money_amount_trnas_result_data");

        if (!TextUtils.isEmpty(transferResultStr)) {
            transferResult = new Gson().fromJson(transferResultStr, TransferReceipt.class);
        }
        resetViewsAndCheckPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as when the request is interrupted, counts as a denial; the
        // dialog's button closes the activity without a result.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            populateReceipt();
        } else {
            String message = "Storage permissions is needed to Generate receipt, Please grant storage permission!";
            DialogFactory.showGenericDialog(this,getString(R.string.alert),message,getString(R.string.btn_ok), new IntBooleanListener() {
                @Override
                public void onValueChanged(int sender, boolean t) {
                    finish();
                }
            });
        }
    }
}
