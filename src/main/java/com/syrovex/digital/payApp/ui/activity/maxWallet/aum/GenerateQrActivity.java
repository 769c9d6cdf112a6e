/*
 * Renders a QR receipt from data passed in the launching intent, saves it as a PNG in the public
 * Downloads folder, and returns the saved path to the caller. onCreate parses the JSON extra into
 * aumDetails. bindViews then either populates at once or waits for the storage permission result.
 * populateViews fills the views and registers a one-shot layout listener. Only after layout does
 * saveQrImage capture qrContainer, and finishWithResult closes the screen, so no further input is
 * needed once permission is settled.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.aum;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.binding.AumStep5ReceiptBinding;
import com.syrovex.digital.payApp.qrcode.QrCodeInfo;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.ShareType;
import net.glxn.qrgen.android.QRCode;

import java.io.File;
import java.io.FileOutputStream;

public class GenerateQrActivity extends BaseActivity implements SensitiveParams {

    private AumStep5ReceiptBinding binding;

    // QR code info
    private QrCodeInfo aumDetails;

    private String businessName;
    private String convertOption;

    // Views
    private ImageView qrImage;
    private TextView amountText;
    private TextView merchantNameText;
    private TextView ownerDetailsText;
    private TextView referenceText;
    private TextView aumIdText;
    private ConstraintLayout qrContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AumStep5ReceiptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Get data from intent
        Intent intent = getIntent();
        // The launching intent must carry extras, because getExtras() is dereferenced directly.
        // The JSON is parsed with Gson into QrCodeInfo, whose fields populateViews and saveQrImage
        // read later.
        String qrDataJson = intent.getExtras().getString("inent_aum_details");
        Gson gson = new Gson();
        aumDetails = gson.fromJson(qrDataJson, QrCodeInfo.class);

        businessName = getIntent().getExtras().getString("inent_aum_business_name");
        // Read with getStringExtra, so a missing value is null, which finishWithResult treats as
        // the download case.
        convertOption = getIntent().getStringExtra("inent_aum_convrt_optn");

        bindViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding reference when the activity is destroyed.
        binding = null;
    }

    /**
     * Blanks every field and hides the container with INVISIBLE rather than GONE, so it keeps its
     * space in the layout until populateViews shows it.
     */
    private void clearViews() {
        qrImage.setImageBitmap(null);
        amountText.setText("");
        merchantNameText.setText("");
        ownerDetailsText.setText("");
        referenceText.setText("");
        aumIdText.setText("");
        qrContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Snapshots qrContainer through its drawing cache, which is why it runs only from the layout
     * listener, after the views have sizes. The file is named after serialNumber: serial 12345
     * gives Downloads/12345.png. MediaScannerConnection registers the file after it is written. An
     * exception outside the inner write block shows a toast and finishes with an empty path.
     */
    private void saveQrImage() {
        try {
            View contentView = qrContainer;
            contentView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(contentView.getDrawingCache());

            String fileName = aumDetails.serialNumber + ".png";
            String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" + fileName;

            // Scaling to the bitmap's own width and height yields a copy of the same size.
            Bitmap ret = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
            File file = new File(filePath);
            try (FileOutputStream fOut = new FileOutputStream(file)) {
                ret.compress(Bitmap.CompressFormat.PNG, 50, fOut);
            } catch (Exception e) {
                Logger.log("I", "saveImage error creating file");
            }
            MediaScannerConnection.scanFile(this, new String[]{filePath}, new String[]{"image/jpeg"}, null);

            finishWithResult(filePath);
        } catch (Exception e) {
            Logger.log("I", "Error write : " + e);
            Toast.makeText(this, "Report Error! \n" + e.getMessage(), Toast.LENGTH_SHORT).show();
            finishWithResult("");
        }
    }

    /**
     * Both branches return RESULT_OK with ac_close and the path, and only the ac_load_activity
     * value differs. convertOption is matched case-insensitively against ShareType.SHARE. So
     * "share" picks the share success key, and any other value, including null, picks the download
     * key.
     */
    private void finishWithResult(String _filePath) {
        if (ShareType.SHARE.toString().equalsIgnoreCase(convertOption)) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("ac_st_name", "ac_close");
            returnIntent.putExtra("ac_load_activity", "inent_aum__creation_qr_share_success");
            returnIntent.putExtra("inent_aum_qr_path", _filePath);
            setResult(Activity.RESULT_OK, returnIntent);
        } else {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("ac_st_name", "ac_close");
            returnIntent.putExtra("ac_load_activity", "inent_aum__creation_qr_downlaod_success");
            returnIntent.putExtra("inent_aum_qr_path", _filePath);
            setResult(Activity.RESULT_OK, returnIntent);
        }

        finish();
    }

    /**
     * Views are filled only once write permission is held, or at once from API 33, where it is
     * never granted. Otherwise the flow continues in onRequestPermissionsResult.
     */
    private void bindViews() {
        qrImage = binding.amoutQrImage;
        amountText = binding.amountText;
        merchantNameText = binding.merchantNameText;
        ownerDetailsText = binding.ownerDetailsText;
        referenceText = binding.referenceText;
        aumIdText = binding.aumIdText;
        qrContainer = binding.qrContainer;
        // Clearing first hides the container, so nothing shows before the permission check passes.
        clearViews(); // Clear before populating

        // Check permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            populateViews();
        } else {
            // onRequestPermissionsResult does not compare against this request code.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 23423);
        }
    }

    private void populateViews() {
        qrContainer.setVisibility(View.VISIBLE);

        // Set QR code
        String qrCode = aumDetails.qrCode;
        // A null or empty QR string leaves the image blank; each field below follows the same rule
        // and keeps the value clearViews set.
        if (qrCode != null && qrCode.length() > 0) {
            Bitmap bitmap = QRCode.from(qrCode).bitmap();
            qrImage.setImageBitmap(bitmap);
        }


        // Set amount
        String amount = aumDetails.amount;
        if (amount != null && amount.length() > 0) {
            // The amount string is parsed as a double and formatted with two decimals before it
            // fills the txn_rs template.
            String amount_format = AppUtils.formatAmount(Double.parseDouble(amount), 2, true);
            String amount_txt = String.format(getString(R.string.txn_rs), amount_format);
            amountText.setText(amount_txt);
        }

        // Set outlet Owner
        String qrReference = aumDetails.qrReference;
        if (qrReference != null && qrReference.length() > 0) {
            // A reference containing "***" leaves the merchant name blank; otherwise it is shown
            // as it is.
            if (qrReference.contains("***")) {
                merchantNameText.setText("");
            } else {
                merchantNameText.setText(qrReference);
            }
        }

        // Set payer (customer name)
        String payer_name = AppUtils.getCustomerName(this);
        String owner_name = businessName;
        if (owner_name != null && owner_name.length() > 0) {
            // Owner details appear only when a business name was passed, and the payer name from
            // AppUtils fills the template's second slot.
            String ownerDetails = String.format(getString(R.string.aum_qr_dialog_owner_details), owner_name, payer_name);
            ownerDetailsText.setText(ownerDetails);
        }

        // Set reference
        String serialNumber = aumDetails.serialNumber;
        if (serialNumber != null && serialNumber.length() > 0) {
            referenceText.setText(serialNumber);
        }

        String aumid = aumDetails.aumid;
        if (aumid != null && aumid.length() > 0) {
            String txt_aumid = String.format(getString(R.string.aum_qr_dialog_aum_id), aumid);
            aumIdText.setText(txt_aumid);
        }

        // Handle layout and save
        setupLayoutListener();
    }

    private void setupLayoutListener() {
        qrContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the capture run once, even though later layout
                // passes would call it again.
                qrContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                saveQrImage();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, matching the single permission requested in bindViews.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            populateViews();
        } else {
            DialogFactory.showGenericDialog(this, getString(R.string.alert), "Storage permissions is needed to Generate receipt, Please grant storage permission!", getString(R.string.btn_ok), new IntBooleanListener() {
                @Override
                public void onValueChanged(int id, boolean isSuccess) {
                    // Finishes without setting a result, so the caller receives the default
                    // cancelled result.
                    finish();
                }
            });
        }
    }
}
