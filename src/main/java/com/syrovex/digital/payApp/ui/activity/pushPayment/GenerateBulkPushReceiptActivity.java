/*
 * Renders a transaction receipt into a layout, captures it as a bitmap and writes it as a one-page
 * PDF in the public Downloads directory, then closes. onCreate reads the transaction JSON and
 * merchant extras and calls checkStoragePermission, which either renders at once or waits for
 * onRequestPermissionsResult. renderReceipt fills the views and starts the merchant image load.
 * However that load ends, a one-shot layout listener calls saveReceiptAsPdf after the next layout
 * pass. finishWithResult hands the file path back to the caller only when the receipt_action_type
 * extra is "share"; otherwise the activity just finishes.
 */
package com.syrovex.digital.payApp.ui.activity.pushPayment;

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

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.model.payment.TransactionInfo;
import com.syrovex.digital.payApp.binding.BulkPushReceiptBinding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GenerateBulkPushReceiptActivity extends BaseActivity implements SensitiveParams {

    /**
     * Set to null in onDestroy; saveAfterImageLoad checks it because the image callback can arrive
     * after the activity is gone.
     */
    BulkPushReceiptBinding binding;
    private TransactionInfo txnInfo;
    /**
     * "share" in any case changes the toast text and makes finishWithResult return the path; any
     * other value, including a missing extra, only saves the file.
     */
    private String receiptActionType;
    private String merchantName;
    private String merchantImage;

    /**
     * Captures contentRoot through its drawing cache and sizes the PDF page to the bitmap, so one
     * pixel maps to one point and the whole receipt fits on page 1. Any failure in capturing or
     * writing lands in the catch, which still finishes the activity, with an empty path.
     */
    private void saveReceiptAsPdf() {
        try {
            View receiptLayout = binding.contentRoot;
            receiptLayout.setDrawingCacheEnabled(true);
            Bitmap screen = Bitmap.createBitmap(receiptLayout.getDrawingCache());
            // The English locale keeps the digits ASCII. The name is the resource prefix, then a
            // 15-character stamp (8 date digits, an underscore, 6 time digits), then ".pdf", so
            // saves made in different seconds get different files.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
            String pathWay = this.getString(R.string.bulk_push_receipt_file_name);
            pathWay = pathWay + timeStamp + ".pdf";
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" + pathWay;

            PdfDocument pdfDocument = new PdfDocument();
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(screen.getWidth(), screen.getHeight(), 1).create();
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);

            Canvas canvas = page.getCanvas();
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#ffffff"));
            // Fills the page white before drawing, so transparent areas of the captured bitmap
            // show as white.
            canvas.drawPaint(paint);
            screen = Bitmap.createScaledBitmap(screen, screen.getWidth(), screen.getHeight(), true);
            paint.setColor(Color.BLUE);
            canvas.drawBitmap(screen, 0, 0, null);
            pdfDocument.finishPage(page);
            File file = new File(path);
            // The finally closes the PdfDocument even when opening or writing the file throws;
            // that exception then goes to the outer catch.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                pdfDocument.writeTo(outputStream);
            } finally {
                pdfDocument.close();
            }
            if ("share".equalsIgnoreCase(receiptActionType)) {
                Toast.makeText(this, "PDF file created!" + "\n" + path, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "PDF file saved!" + "\n" + path, Toast.LENGTH_SHORT).show();
            }
            // Reached only after the file is written. The catch below passes "" instead, and
            // PaySuccessfulActivity's shareReceiptPdf finds no file for "" and shares nothing.
            finishWithResult(path);
        } catch (Exception e) {
            Logger.log("I", "Error write : " + e);
            Toast.makeText(this, "Report Error! \n" + e.getMessage(), Toast.LENGTH_SHORT).show();
            finishWithResult("");
        }
    }

    /**
     * Only in share mode is RESULT_OK set, together with the close flag, the
     * "send_money_share_receipt" marker and the path. In save mode no result is set, so a caller
     * that checks for RESULT_OK ignores it.
     */
    private void finishWithResult(String pdfFilePath) {
        if ("share".equalsIgnoreCase(receiptActionType)) {
            Intent intent = new Intent();
            intent.putExtra("ac_st_name", "ac_close");
            intent.putExtra("ac_load_activity", "send_money_share_receipt");
            intent.putExtra("pdf_file_path", pdfFilePath);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
    /**
     * Blanks the receipt texts and hides the content before any rendering, so the layout's
     * placeholder text never shows while a permission prompt is pending.
     */
    private void checkStoragePermission() {
        binding.tvFundTransfer.setText("");
        binding.tvAmount.setText("");
        binding.tvMerchantName.setText("");
        binding.tvDateTime.setText("");
        binding.contentRoot.setVisibility(View.INVISIBLE);
        // From API 33 WRITE_EXTERNAL_STORAGE is never granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            renderReceipt();
        } else {
            // The answer arrives in onRequestPermissionsResult, which does not check this request
            // code.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 23423);
        }
    }

    /**
     * With no transaction, the blank, visible layout is captured directly; otherwise the fields
     * are filled and the save waits for the merchant image.
     */
    private void renderReceipt() {
        binding.contentRoot.setVisibility(View.VISIBLE);
        if (txnInfo != null) {
            if (!TextUtils.isEmpty(txnInfo.netAmount)) {
                // netAmount must parse as a double; a non-numeric value throws out of this method.
                String amtTest = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(txnInfo.netAmount), 2, true);
                binding.tvAmount.setText(amtTest);
            }
            if (merchantName != null) {
                binding.tvFundTransfer.setText(merchantName);
            }

            String txnReference = txnInfo.txnReference;
            if (!TextUtils.isEmpty(txnReference)) {
                binding.tvMerchantName.setText(txnReference);
            }
            String dateNow = DateFormatter.toDayMonthTimeCompact(DateFormatter.formatIsoDateTime(new Date()));
            binding.tvDateTime.setText(dateNow);
            // The error drawable gives a placeholder when merchantImage fails to load. onSuccess
            // and onError both go on to the save, so a receipt is written either way.
            RequestCreator request = Picasso.with(GenerateBulkPushReceiptActivity.this).load(merchantImage);
            request.error(R.drawable.ic_no_merchant_img);
            request.into(binding.imgUserImage, new Callback() {
                @Override
                public void onSuccess() {
                    saveAfterImageLoad();
                }

                @Override
                public void onError() {
                    saveAfterImageLoad();
                }
            });
            binding.contentRoot.setVisibility(View.INVISIBLE);
        } else {
            awaitLayoutThenSave();
        }
    }

    // Waits for the merchant image to settle before capturing the receipt
    private void saveAfterImageLoad() {
        if (binding == null) {
            return;
        }
        // The listener is registered before requestLayout so that it sees the layout pass this
        // request triggers.
        awaitLayoutThenSave();
        binding.contentRoot.requestLayout();
    }

    // The receipt is rendered to PDF once the layout pass has completed
    private void awaitLayoutThenSave() {
        binding.contentRoot.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, which makes it one-shot, so later
                        // layout passes write no further PDFs.
                        binding.contentRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        saveReceiptAsPdf();
                    }
                }
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BulkPushReceiptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        receiptActionType = getIntent().getStringExtra("receipt_action_type");
        String txnInfoJson = getIntent().getStringExtra("int_txn_info");
        merchantImage = getIntent().getStringExtra("int_merchant_img");
        merchantName = getIntent().getStringExtra("int_merchant_name");
        Logger.log("I", "GenerateBulkPushReceiptActivity: " + txnInfoJson);
        if (!(TextUtils.isEmpty(txnInfoJson))) {
            txnInfo = new Gson().fromJson(txnInfoJson, TransactionInfo.class);
        }
        // Rendering starts right from onCreate; no other lifecycle method starts it.
        checkStoragePermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as from an interrupted request, counts as a denial. A denial
        // shows a dialog whose button finishes the activity without saving or setting a result.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            renderReceipt();
        } else {
            DialogFactory.showGenericDialog(this,
                    this.getString(R.string.alert),
                    "Storage permissions is needed to Generate receipt, Please grant storage permission!",
                    this.getString(R.string.btn_ok), new IntBooleanListener() {
                        @Override
                        public void onValueChanged(int value, boolean yes) {
                            GenerateBulkPushReceiptActivity.this.finish();
                        }
                    });
        }
    }
}
