/*
 * Fills a receipt layout with transfer details and saves it as a one-page PDF in the public
 * Downloads folder, then closes. onCreate parses up to three JSON extras with Gson, and
 * checkStoragePermission blanks the receipt views and either fills them at once or asks for a
 * storage permission, whose answer arrives in onRequestPermissionsResult. populateReceipt fills
 * the views from transferResponse, or from transactionDetail when that is null. It then calls
 * waitForLayout, which defers generateReceiptPdf until the next layout pass so the captured bitmap
 * shows the new text. finishWithPath hands the file path back to the caller only when the action
 * type is "share".
 */
package com.syrovex.digital.payApp.ui.activity.transfer;

import android.Manifest;
import android.app.Activity;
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
import com.syrovex.digital.payApp.transfer.TransferDetail;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDetails;
import com.syrovex.digital.payApp.dto.transaction.TransactionDetail;
import com.syrovex.digital.payApp.binding.TransferReceiptBinding2;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AccountTarget;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GenerateTransferReceiptActivity extends BaseActivity implements SensitiveParams {
    /**
     * Released in onDestroy; every method here reads views through it.
     */
    TransferReceiptBinding2 binding;
    /**
     * Taken from the "receipt_action_type" extra and compared case-insensitively with "share"; it
     * decides the toast wording and whether a result is returned.
     */
    private String actionType;
    private TransferDetail transferResponse;
    private BeneficiaryDetails payeeDetails;
    private TransactionDetail transactionDetail;
    /**
     * Captures receiptLayout through its drawing cache into a bitmap, and makes a single PDF page
     * exactly the bitmap's pixel size. The page is filled white before the bitmap is drawn at its
     * top-left corner, so transparent parts of the layout come out white.
     */
    private void generateReceiptPdf() {
        Bitmap bitmap = null;
        PdfDocument pdfDocument = null;
        try {
            View rootLayout = binding.receiptLayout;
            rootLayout.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(rootLayout.getDrawingCache());

            // The file name is the receipt name string followed by a year-month-day, underscore,
            // hour-minute-second stamp. The locale is fixed so the digits do not follow the device
            // language, and saves in different seconds get distinct names.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
            String fileName = getString(R.string.transfer_receipt_name) + timeStamp + ".pdf";
            String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
            String filePath = folderPath + "/" + fileName;
            File dir = new File(folderPath);
            // The result of mkdirs is not checked; if the folder cannot be made, opening the
            // output stream throws and the catch block reports it.
            if (!dir.exists()) dir.mkdirs();

            pdfDocument = new PdfDocument();
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();
            PdfDocument.Page myPage = pdfDocument.startPage(pageInfo);
            Canvas canvas = myPage.getCanvas();
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawPaint(paint);

            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
            paint.setColor(Color.BLUE);
            canvas.drawBitmap(bitmap, 0, 0, null);
            pdfDocument.finishPage(myPage);

            File file = new File(filePath);
            // Try-with-resources closes the stream even when writeTo throws, and that exception
            // still reaches the outer catch.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                pdfDocument.writeTo(outputStream);
            }

            if("share".equalsIgnoreCase(actionType)){
                Toast.makeText(this, "PDF file created!\n" + filePath, Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this, "PDF file saved!\n" +  filePath, Toast.LENGTH_SHORT).show();
            }

            // Closed only after the bytes are written; on failure the catch block closes it
            // instead.
            pdfDocument.close();

            finishWithPath(filePath);

        } catch (Exception e) {
            // Any failure in building or writing the PDF is logged and shown in a toast, and the
            // screen still finishes, with an empty path for a share caller.
            Logger.log("I", "Error write : " + e);
            if (pdfDocument != null) pdfDocument.close();
            Toast.makeText(this, "Report Error! \n" + e.getMessage(), Toast.LENGTH_SHORT).show();
            finishWithPath("");
        }
    }

    /**
     * Only the share action sets a result, carrying the path (empty after a failure). For any
     * other action the screen finishes without setResult, so the caller sees the default cancelled
     * result with no data.
     */
    private void finishWithPath(String pdfFilePath){
        if("share".equalsIgnoreCase(actionType)){
            Intent intent = new Intent();
            intent.putExtra("ac_st_name", "ac_close");
            intent.putExtra("ac_load_activity", "ac_hold_transfer_txn_succes_activity");
            intent.putExtra("pdf_file_path", pdfFilePath);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }
    /**
     * Blanks every text view and hides the optional ones before either branch runs. Fields missing
     * from the data therefore stay empty. receiptLayout is made INVISIBLE rather than GONE, so it
     * stays in the layout while hidden.
     */
    private void checkStoragePermission() {
        binding.remarkText.setVisibility(View.GONE);
        binding.accountNumberText.setText("");
        binding.bankNameText.setText("");
        binding.nickNameText.setText("");
        binding.amountText.setText("");
        binding.dateText.setText("");
        binding.referenceText.setText("");
        binding.customerNameText.setText("");
        binding.feeText.setText("");
        binding.feeText.setVisibility(View.INVISIBLE);
        binding.receiptLayout.setVisibility(View.INVISIBLE);
        binding.nickNameText.setVisibility(View.GONE);


        // API 33 and above checks READ_MEDIA_IMAGES, older versions WRITE_EXTERNAL_STORAGE. If
        // granted, the receipt is filled immediately; otherwise the request's answer is handled in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                populateReceipt();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 23423);
            }
        } else {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                 populateReceipt();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 23423);
            }
        }
    }

    /**
     * Makes the receipt visible and writes each field only when its source value is non-empty, so
     * the blanks set in checkStoragePermission remain for absent values. transferResponse wins
     * when both objects were passed.
     */
    private void populateReceipt() {
        binding.receiptLayout.setVisibility(View.VISIBLE);
        if( transferResponse != null){
            if (!TextUtils.isEmpty(AppUtils.getCustomerName(this))) {
                binding.customerNameText.setText(AppUtils.getCustomerName(this));
            }
            if(!TextUtils.isEmpty(transferResponse.accountNumber)) {
                binding.accountNumberText.setText(transferResponse.accountNumber);
            }

            if(transferResponse.toCustomerPaymentOption != null) {
                if(transferResponse.toCustomerPaymentOption.bank != null) {
                    if(!TextUtils.isEmpty(transferResponse.toCustomerPaymentOption.bank.name)) {
                        binding.bankNameText.setText(transferResponse.toCustomerPaymentOption.bank.name);
                    }
                }
            }
            if(transferResponse.transferType != null) {
                // For OTHER_ACCOUNTS, payee details overwrite the bank name and account number set
                // above, when a payee was passed.
                if(payeeDetails != null && AccountTarget.OTHER_ACCOUNTS.name().equalsIgnoreCase(transferResponse.transferType.name)){
                    populatePayeeDetails(payeeDetails);
                }
            }


            if(!TextUtils.isEmpty(transferResponse.remark)) {
                binding.remarkText.setText(transferResponse.remark);
                binding.remarkText.setVisibility(View.VISIBLE);

            }

            // The fee appears only when it parses above zero: "0" gives 0.0 and leaves feeText
            // invisible. A non-numeric string makes parseDouble throw.
            if(!TextUtils.isEmpty(transferResponse.transferFee)) {
                Double fee = Double.parseDouble(transferResponse.transferFee);
                if(fee > 0) {
                    String formattedFee = AppUtils.formatAmount(fee, 2, true);
                    String string = String.format(getString(R.string.transfer_fee), formattedFee);
                    binding.feeText.setText(string);
                    binding.feeText.setVisibility(View.VISIBLE);
                }
            }

            // The formatted amount is prefixed with "LKR " before display.
            if(!TextUtils.isEmpty(transferResponse.grossAmount)) {
                String amount = AppUtils.formatAmount(Double.parseDouble(transferResponse.grossAmount), 2, true);
                amount = "LKR " + amount;
                binding.amountText.setText(amount);
            }
            if(!TextUtils.isEmpty(transferResponse.date)) {
                String date = DateFormatter.toSlashDateTime(transferResponse.date);
                binding.dateText.setText(date);
            }

            if(!TextUtils.isEmpty(transferResponse.reference)) {
                binding.referenceText.setText(transferResponse.reference);
            }

        }else if(transactionDetail != null){

            if (!TextUtils.isEmpty(AppUtils.getCustomerName(this))) {
                binding.customerNameText.setText(AppUtils.getCustomerName(this));
            }

            if(!TextUtils.isEmpty(transactionDetail.amount)) {
                String amount = AppUtils.formatAmount(Double.parseDouble(transactionDetail.amount), 2, true);
                amount = "LKR " + amount;
                binding.amountText.setText(amount);
            }

            // Unlike the transfer branch, the fee is shown whenever the string is non-empty,
            // including a zero fee.
            if(!TextUtils.isEmpty(transactionDetail.transferFee)) {
                String fee = AppUtils.formatAmount(Double.parseDouble(transactionDetail.transferFee), 2, true);
                String string = String.format(getString(R.string.transfer_fee), fee);
                binding.feeText.setText(string);
                binding.feeText.setVisibility(View.VISIBLE);
            }


            if(!TextUtils.isEmpty(transactionDetail.date)) {
                String date = DateFormatter.toSlashDateTime(transactionDetail.date);
                binding.dateText.setText(date);
            }

            if(!TextUtils.isEmpty(transactionDetail.bankName)) {
                binding.bankNameText.setText(transactionDetail.bankName);
            }

            if(!TextUtils.isEmpty(transactionDetail.accountNumber)) {
                binding.accountNumberText.setText(transactionDetail.accountNumber);
            }

            if(!TextUtils.isEmpty(transactionDetail.nickName)) {
                binding.nickNameText.setText(transactionDetail.nickName);
                binding.nickNameText.setVisibility(View.VISIBLE);
            }

            if(!TextUtils.isEmpty(transactionDetail.remark)) {
                binding.remarkText.setText(transactionDetail.remark);
                binding.remarkText.setVisibility(View.VISIBLE);

            }

            if(!TextUtils.isEmpty(transactionDetail.customerReference)) {
                binding.referenceText.setText(transactionDetail.customerReference);
            }


        }
        // Runs after either branch, and also when both objects are null, in which case the PDF
        // captures the blank layout.
        waitForLayout();
    }

    /**
     * Nick name takes precedence over display name; if both are empty nickNameText stays hidden.
     * Bank name and account number are always overwritten, with "N/A" when the payee lacks them.
     */
    private void populatePayeeDetails(BeneficiaryDetails  payeeDetails) {
        String accountNumber = "N/A";
        String bankName = "N/A";
        String nickName = "";
        if (!TextUtils.isEmpty(payeeDetails.nickName)) {
            nickName = payeeDetails.nickName;
            binding.nickNameText.setText(nickName);
            binding.nickNameText.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(payeeDetails.displayName)) {
            nickName =  payeeDetails.displayName;
            binding.nickNameText.setText(nickName);
            binding.nickNameText.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(payeeDetails.accountNumber)) {
            accountNumber = payeeDetails.accountNumber;
        }
        if (payeeDetails.bank != null && !TextUtils.isEmpty(payeeDetails.bank.name)) {
            bankName = payeeDetails.bank.name;
        }
        binding.bankNameText.setText(bankName);
        binding.accountNumberText.setText(accountNumber);

    }

    /**
     * The text and visibility changes above trigger a layout pass, and the listener fires after it
     * so the bitmap is taken from measured, updated views. Removing itself first makes
     * generateReceiptPdf run once even if later layout passes follow.
     */
    private void waitForLayout() {
        binding.receiptLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Remove the listener to avoid multiple callbacks
                        binding.receiptLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        generateReceiptPdf();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TransferReceiptBinding2.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        // All three payload extras are JSON strings; an absent or empty one leaves its field null,
        // and which fields are non-null decides the branch taken in populateReceipt.
        actionType = getIntent().getStringExtra("receipt_action_type");
        String transferResponseStr = getIntent().getStringExtra("inten_transfer_proceed_resp_obj");
        String payeeDetailsStr = getIntent().getStringExtra("inten_payee_details_obj");
        String payeeTransactionDetailObjStr = getIntent().getStringExtra("inten_payee_txn_detail_obj");
        if(!TextUtils.isEmpty(transferResponseStr))
            this.transferResponse = new Gson().fromJson(transferResponseStr, TransferDetail.class);
        if(!TextUtils.isEmpty(payeeTransactionDetailObjStr))
            this.transactionDetail = new Gson().fromJson(payeeTransactionDetailObjStr, TransactionDetail.class);
        if(!TextUtils.isEmpty(payeeDetailsStr))
            this.payeeDetails = new Gson().fromJson(payeeDetailsStr, BeneficiaryDetails.class);
        // Called last because populateReceipt may run synchronously from here and needs all three
        // parsed objects.
        checkStoragePermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // The request code is not compared, so any permission result received here is handled the
        // same way.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked. An empty array, as from an interrupted request, counts
        // as denied. On API 33 and above the image permission is not needed to write the PDF, so
        // the receipt is generated either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            populateReceipt();
        } else {
            // Permission is denied
            String message = "Storage permissions is needed to Generate receipt, Please grant storage permission!";
            // On denial the dialog's button closes the screen without setting a result, so no PDF
            // is produced.
            DialogFactory.showGenericDialog(this, getString(R.string.alert), message, getString(R.string.btn_ok), new IntBooleanListener() {
                @Override
                public void onValueChanged(int selectedIndex, boolean isBtn1Pressed) {
                    finish();
                }
            });
        }

    }
}
