/*
 * Renders a transaction receipt from a JSON extra into a layout, captures the laid-out view as a
 * bitmap and writes it as a one-page PDF into the public Downloads directory. onCreate parses the
 * extra and then runs the permission step, which clears the fields and either populates at once or
 * waits for the permission result. Populating registers a one-shot layout listener, and the
 * capture and write run only from that listener. Each save outcome ends the activity; for the
 * "share" action type the saved path, or an empty string on failure, goes back to the caller as a
 * result.
 */
package com.syrovex.digital.payApp.ui.activity.payOnId;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ActivityPoiReceiptBinding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.model.txn.TransactionInfo;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GenerateReceiptActivity extends BaseActivity implements SensitiveParams {

    /**
     * Raw JSON from the launching intent, used only to build txnResponse in onCreate.
     */
    private String responseJson;
    /**
     * Stays null when the extra is missing or empty; the receipt is then captured with its cleared
     * fields left blank.
     */
    private TransactionInfo txnResponse;
    /**
     * Compared case-insensitively with "share" to choose the toast wording and to decide whether
     * finishWithResult sets a result intent.
     */
    private String actionType;
    ActivityPoiReceiptBinding receiptBinding;
    /**
     * Reads receiptLayout through its drawing cache, so it has to run after layout. The page size
     * equals the bitmap size in pixels, so a 1080 x 1600 capture gives a 1080 x 1600 page numbered
     * 1. Any exception, including a failed write, is logged, shown in a toast and turned into
     * finishWithResult with an empty path.
     */
    private void saveReceiptAsPdf() {
        try {

            View receiptView = receiptBinding.receiptLayout;
            receiptView.setDrawingCacheEnabled(true);
            // Copies the cache into a new bitmap, which is what gets drawn onto the page.
            Bitmap receiptBitmap = Bitmap.createBitmap(receiptView.getDrawingCache());

            // The name is unique only to the second, so two saves within the same second get the
            // same name and the later write replaces the earlier file.
            String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)
                    .format(new Date());

            String fileName = getString(R.string.pay_on_id_receipt_name) + time + ".pdf";

            String root = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getPath();

            String pdfPath = root + "/" + fileName;
            File dir = new File(root);
            // A directory that cannot be created surfaces later as an exception from
            // FileOutputStream, which the outer catch handles.
            if (!dir.exists()) dir.mkdirs();

            android.graphics.pdf.PdfDocument document = new android.graphics.pdf.PdfDocument();
            android.graphics.pdf.PdfDocument.Page page =
                    document.startPage(new android.graphics.pdf.PdfDocument.PageInfo.Builder(
                            receiptBitmap.getWidth(),
                            receiptBitmap.getHeight(),
                            1
                    ).create());

            Canvas canvas = page.getCanvas();
            Paint background = new Paint();
            background.setColor(Color.parseColor("#ffffff"));
            // Fills the page white first so transparent areas of the capture appear white in the
            // PDF.
            canvas.drawPaint(background);

            // Scaled to its own width and height, so the result keeps the capture's dimensions.
            Bitmap scaledReceipt = Bitmap.createScaledBitmap(
                    receiptBitmap,
                    receiptBitmap.getWidth(),
                    receiptBitmap.getHeight(),
                    true
            );

            background.setColor(Color.BLUE);

            canvas.drawBitmap(scaledReceipt, 0, 0, null);
            document.finishPage(page);

            File pdfFile = new File(pdfPath);
            // try-with-resources closes the stream, and finally closes the document even when
            // writeTo throws; that exception still reaches the outer catch.
            try (FileOutputStream out = new FileOutputStream(pdfFile)) {
                document.writeTo(out);
            } finally {
                document.close();
            }

            if ("share".equalsIgnoreCase(actionType)) {
                Toast.makeText(this, "PDF file created!\n" + pdfPath, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "PDF file saved!\n" + pdfPath, Toast.LENGTH_SHORT).show();
            }

            // The document was closed once the write ended. The finish that follows carries
            // the path back to a "share" caller.
            finishWithResult(pdfPath);

        } catch (Exception e) {
            Logger.log("I", "Error write : " + e);
            Toast.makeText(this, "Report Error! \n" + e.getMessage(), Toast.LENGTH_SHORT).show();
            finishWithResult("");
        }
    }


    /**
     * A result is set only for "share". Its extras ask the caller to close and say which activity
     * to hold, along with the PDF path, which is empty after a failed save. Other action types
     * finish without setting a result, so the caller gets RESULT_CANCELED.
     */
    private void finishWithResult(String pdfPath) {
        if ("share".equalsIgnoreCase(actionType)) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("ac_st_name", "ac_close");
            resultIntent.putExtra("ac_load_activity", "ac_hold_pay_on_id_txn_succes_activity");
            resultIntent.putExtra("pdf_file_path", pdfPath);
            setResult(RESULT_OK, resultIntent);
        }
        finish();
    }

    /**
     * Blanks the fields and hides the layout before asking for permission, so stale text is never
     * captured or shown. On Android 13 and later WRITE_EXTERNAL_STORAGE is no longer granted, so
     * the receipt is generated without a permission check.
     */
    private void checkStoragePermissionAndGenerate() {
        receiptBinding.tvDescription.setVisibility(View.GONE);
        receiptBinding.tvReferenceNumber.setText("");
        receiptBinding.tvDescription.setText("");
        receiptBinding.tvConvenienceFee.setText("");
        receiptBinding.tvAmount.setText("");
        receiptBinding.tvRecipientId.setText("");
        receiptBinding.receiptLayout.setVisibility(View.INVISIBLE);
        // Customer name and date are not cleared here, so they keep their layout text unless
        // populateReceipt overwrites them.
        Logger.log("I", "KKKKKK 1");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            populateReceipt();
        } else {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                populateReceipt();
            } else {
                // The outcome arrives in onRequestPermissionsResult, which goes on to
                // populateReceipt or ends the activity.
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 23423);
            }
        }

    }


    /**
     * Makes the layout visible again and fills each field only when its source value is non-empty,
     * so missing values keep the blanks set earlier. It always ends by scheduling the save, even
     * when txnResponse is null.
     */
    private void populateReceipt() {
        receiptBinding.receiptLayout.setVisibility(View.VISIBLE);
        if (txnResponse != null) {
            if (!TextUtils.isEmpty(AppUtils.getCustomerName(this))) {
                receiptBinding.tvCustomerName.setText(AppUtils.getCustomerName(this));
            }
            if (!TextUtils.isEmpty(txnResponse.referenceNumber)) {
                receiptBinding.tvReferenceNumber.setText(txnResponse.referenceNumber);
            }
            if (!TextUtils.isEmpty(txnResponse.description)) {
                receiptBinding.tvDescription.setText(txnResponse.description);
                receiptBinding.tvDescription.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(txnResponse.convenienceFee)) {
                // A fee of "0" or "0.00" parses to 0 and leaves the fee line untouched. A fee of
                // "25" is shown to two decimals through the fee string resource.
                Double feeAmount = Double.parseDouble(txnResponse.convenienceFee);
                if (feeAmount > 0) {
                    String feeValue = String.format(getString(R.string.pay_on_id_convenience_fee), AppUtils.formatAmount(feeAmount, 2, true));
                    receiptBinding.tvConvenienceFee.setText(feeValue);
                    receiptBinding.tvConvenienceFee.setVisibility(View.VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(txnResponse.grossAmount)) {
                // The amount gets an "LKR " prefix and is formatted to two decimal places by
                // AppUtils.formatAmount.
                String amtLabel = "LKR " + AppUtils.formatAmount(Double.parseDouble(txnResponse.grossAmount), 2, true);
                receiptBinding.tvAmount.setText(amtLabel);
            }
            if (!TextUtils.isEmpty(txnResponse.transactionDateTime)) {
                String date = DateFormatter.toSlashDateTime(txnResponse.transactionDateTime);
                receiptBinding.tvDate.setText(date);
            }
            if (!TextUtils.isEmpty(txnResponse.recipientId)) {
                receiptBinding.tvRecipientId.setText(txnResponse.recipientId);
            }
        }
        waitForLayoutThenSave();
    }

    // The receipt view can only be captured as a bitmap after it has been laid out.
    private void waitForLayoutThenSave() {
        // The listener removes itself on its first callback so one population produces one PDF.
        // Without the removal, every later layout pass would write another file.
        receiptBinding.receiptLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                            receiptBinding.receiptLayout.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                            saveReceiptAsPdf();
                    }
                }
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiptBinding = ActivityPoiReceiptBinding.inflate(getLayoutInflater());
        setContentView(receiptBinding.getRoot());

        // These extra keys have to match the ones the launching screen puts, spelling included.
        responseJson = getIntent().getStringExtra("inent_pay_on_id_txn_response");
        actionType = getIntent().getStringExtra("receipt_action_type");

        if (!TextUtils.isEmpty(responseJson)) {
            txnResponse = new Gson().fromJson(responseJson, TransactionInfo.class);
        }
        checkStoragePermissionAndGenerate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding reference once the activity is destroyed.
        receiptBinding = null;

    }

    /**
     * Only the first grant result is checked, and the request code is not compared. On denial, the
     * dialog's button closes the activity without setting a result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            populateReceipt();
        } else {
            DialogFactory.showGenericDialog(this, getString(R.string.alert),
                    "Storage permissions is needed to Generate receipt, Please grant storage permission!",
                    getString(R.string.btn_ok), new IntBooleanListener() {
                        @Override
                        public void onValueChanged(int i, boolean newState) {
                            finish();
                        }
                    });
        }
    }
}
