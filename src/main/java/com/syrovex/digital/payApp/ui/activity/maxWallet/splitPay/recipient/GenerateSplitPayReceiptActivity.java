/*
 * Builds a PDF receipt for a split-pay request and saves it to the public Downloads folder.
 * onCreate reads the request detail from a JSON extra and calls prepareReceipt, which blanks the
 * layout and, when storage access allows it, calls populateReceipt. populateReceipt fills the text
 * views and waits for the next layout pass before generatePdf captures the root view as one bitmap
 * page. In "share" mode finishWithResult returns the file path to the caller for sharing;
 * otherwise the activity just finishes.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay.recipient;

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
import com.syrovex.digital.payApp.binding.GenerateSplitPayReceiptBinding;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayRequestDetail;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.DateTimeUtils;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GenerateSplitPayReceiptActivity extends BaseActivity implements SensitiveParams {

    GenerateSplitPayReceiptBinding binding;
    /**
     * Read from the receipt_action_type extra. Only "share" (in any case) changes behaviour; null
     * or any other value means save only, because the literal is always the receiver of
     * equalsIgnoreCase.
     */
    private String actionType;
    /**
     * Stays null when the extra is absent or empty; populateReceipt then leaves every field blank
     * but still lays out and writes the PDF.
     */
    private SplitPayRequestDetail splitPayDetail;


    /**
     * Captures rootLayout exactly as laid out and writes it as a single-page PDF sized to the
     * capture. Both success and failure end in finishWithResult, so the activity never stays open
     * after this runs.
     */
    private void generatePdf() {
        PdfDocument document = null;
        try {
            View view = binding.rootLayout;
            view.setDrawingCacheEnabled(true);
            // Copies the drawing cache so the page draws from a bitmap of its own rather than from
            // the cache's.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            // The format gives eight date digits, an underscore and six time digits, so a capture
            // at 14:05:09 produces a name ending in _140509.pdf; captures in different seconds get
            // distinct names.
            String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
            String pdfFileName = getString(R.string.split_pay_receipt_name) + timestamp + ".pdf";

            String directory_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/";
            String targetPdf = directory_path + pdfFileName;
            File filePath = new File(directory_path);
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            document = new PdfDocument();
            // The page is as large in points as the bitmap is in pixels, and it is page number 1,
            // so the bitmap drawn at 0,0 fills the page exactly.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();
            PdfDocument.Page page = document.startPage(pageInfo);

            Canvas canvas = page.getCanvas();
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#ffffff"));
            // Fills the page with white first, so transparent parts of the captured view come out
            // white rather than empty.
            canvas.drawPaint(paint);

            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
            paint.setColor(Color.BLUE);
            canvas.drawBitmap(bitmap, 0, 0, null);
            document.finishPage(page);

            // Write the document content
            File pdf = new File(targetPdf);
            // Try-with-resources closes the stream even if writeTo throws; that exception then
            // reaches the catch below, which closes the document.
            try (FileOutputStream fos = new FileOutputStream(pdf)) {
                document.writeTo(fos);
            }
            if ("share".equalsIgnoreCase(actionType)) {
                Toast.makeText(this, "PDF file created!"+ "\n" + targetPdf, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "PDF file saved!" + "\n" + targetPdf, Toast.LENGTH_SHORT).show();
            }
            document.close();
            finishWithResult(targetPdf);
            // Returns early so that the failure call to finishWithResult below runs only after an
            // exception.
            return;
        } catch (Exception e) {
            // document is still null if the failure happened before the PdfDocument was created.
            if (document != null) {
                try {
                    document.close();
                } catch (IllegalStateException ignored) {
                    // A page that was never finished keeps the document from closing.
                }
            }
            Logger.log("I", "Error write : " + e);
            Toast.makeText(this, "Report Error! \n" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Failure path: in share mode the caller still receives RESULT_OK, but with an empty path
        // instead of a file.
        finishWithResult("");
    }

    /**
     * Only share mode sets a result. PaySuccessActivity matches ac_load_activity against
     * ac_hold_split_pay_receipt_activity and shares pdf_file_path. In save mode the activity
     * finishes without setResult, so the caller gets RESULT_CANCELED.
     */
    private void finishWithResult(String targetPdf) {
        if ("share".equalsIgnoreCase(actionType)) {
            Intent intent = new Intent();
            intent.putExtra("ac_st_name", "ac_close");
            intent.putExtra("ac_load_activity", "ac_hold_split_pay_receipt_activity");
            intent.putExtra("pdf_file_path", targetPdf);
            setResult(RESULT_OK, intent);
        }
        finish();
    }


    /**
     * Blanks every field and keeps the root INVISIBLE (not GONE) until it is filled. INVISIBLE
     * still takes part in layout, so the later capture sees real sizes. From API 33 it goes straight
     * to populateReceipt; older versions check WRITE_EXTERNAL_STORAGE, and a grant leads to
     * populateReceipt, here or in onRequestPermissionsResult.
     */
    private void prepareReceipt() {
        binding.tvBankName.setText("");
        binding.tvNicName.setText("");
        binding.tvNetAmount.setText("");
        binding.tvDatetime.setText("");
        binding.tvTxnReference.setText("");
        binding.tvFrom.setText("");
        binding.tvTransferFee.setText("");
        binding.tvTransferFee.setVisibility(View.INVISIBLE);
        binding.rootLayout.setVisibility(View.INVISIBLE);
        binding.tvAccNumber.setVisibility(View.GONE);
        // On API 33 and above, no storage permission request is made before writing the file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            populateReceipt();
            return;
        }

        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            populateReceipt();
        } else {
            // The answer arrives in onRequestPermissionsResult, which does not look at this
            // request code.
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 23423);
        }
    }

    /**
     * Makes the root visible, copies each non-empty field from splitPayDetail into its view, then
     * defers PDF capture until the new text has been laid out.
     */
    private void populateReceipt() {
        binding.rootLayout.setVisibility(View.VISIBLE);
        if (splitPayDetail != null) {
            if (!TextUtils.isEmpty(AppUtils.getCustomerName(this))) {
                binding.tvFrom.setText(AppUtils.getCustomerName(this));
            }

            if(!TextUtils.isEmpty(splitPayDetail.requestorFirstName)) {
                binding.tvNicName.setText(splitPayDetail.requestorFirstName);
            }

            if (!TextUtils.isEmpty(splitPayDetail.phoneNumber)) {
                binding.tvBankName.setText(AppUtils.formatCardNumber(splitPayDetail.phoneNumber));
            }

            if (!TextUtils.isEmpty(splitPayDetail.reference)) {
                binding.tvReceiverReference.setText(splitPayDetail.reference);
            }

            if (!TextUtils.isEmpty(splitPayDetail.transferFee)) {
                double txtFee = Double.parseDouble(splitPayDetail.transferFee);
                // Only a positive fee is shown. A fee of 0 leaves tvTransferFee INVISIBLE, which
                // keeps its space in the capture but shows nothing.
                if (txtFee > 0) {
                    String feeStr = AppUtils.formatAmount(txtFee, 2, true);
                    String txtMsg = String.format(getString(R.string.transfer_fee), feeStr);
                    binding.tvTransferFee.setText(txtMsg);
                    binding.tvTransferFee.setVisibility(View.VISIBLE);
                }
            }

            if (!TextUtils.isEmpty(splitPayDetail.contributionAmount)) {
                double myAmt = Double.parseDouble(splitPayDetail.contributionAmount);
                String txtAmt = "LKR " + AppUtils.formatAmount(myAmt, 2, true);
                binding.tvNetAmount.setText(txtAmt);
            }

            if (!TextUtils.isEmpty(splitPayDetail.transferDateAndTime)) {
                String txtDate = DateTimeUtils.formatReceiptDateTime(splitPayDetail.transferDateAndTime);
                binding.tvDatetime.setText(txtDate);
            }

            // The transaction id is set by PaySuccessActivity before it serializes the detail;
            // without it tvTxnReference stays blank.
            if (!TextUtils.isEmpty(splitPayDetail.symphonyTransactionId)) {
                binding.tvTxnReference.setText(splitPayDetail.symphonyTransactionId);
            }
        }
        // Capturing at this point would see the old, blank layout, so capture waits for the next
        // global layout.
        generateAfterLayout();
    }

    private void generateAfterLayout() {
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener on its first call keeps later layout passes from writing
                // another PDF.
                binding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                generatePdf();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GenerateSplitPayReceiptBinding.inflate(getLayoutInflater());
        View rooView = binding.getRoot();
        setContentView(rooView);
        actionType = getIntent().getStringExtra("receipt_action_type");

        String splitPayRespData = getIntent().getStringExtra("inten_split_pay_detail_obj");
        if (!TextUtils.isEmpty(splitPayRespData)) {
            Gson gson = new Gson();
            // The JSON is the SplitPayRequestDetail that PaySuccessActivity serializes under the
            // same key.
            splitPayDetail = gson.fromJson(splitPayRespData, SplitPayRequestDetail.class);
        }

        prepareReceipt();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the binding so the view tree is not held after destruction.
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks only the first grant result. On denial, the dialog's button finishes the activity
        // without a result, and no PDF is written.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            populateReceipt();
        } else {
            DialogFactory.showGenericDialog(
                    this,
                    getString(R.string.alert),
                    "Storage permissions is needed to Generate receipt, Please grant storage permission!",
                    getString(R.string.btn_ok),
                    new IntBooleanListener() {
                        @Override
                        public void onValueChanged(int type, boolean value) {
                            finish();
                        }
                    });
        }
    }

}
