/*
 * Shows one QR code received as Gson JSON in the extras. It draws the code as a bitmap and fills
 * in the amount, reference, owner, serial, id and creation date. The share and download buttons
 * pass a storage-permission check, then launch GenerateQrActivity with request code 311.
 * onActivityResult then shares the produced file, confirms the download, or closes this screen and
 * passes the result up. The menu's delete item opens a confirmation dialog whose ActionCallback
 * reads aumDetails and presenter and calls deleteQr. onAumQrDeleted then moves to
 * AumQrDeleteSuccessActivity on success. pendingShare records which action a permission request is
 * holding back.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.aum;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ActivityAumStep6Binding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.AumQrDeleteListener;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.customerpayee.AcknowledgementResponse;
import com.syrovex.digital.payApp.qrcode.GetProfileResponse;
import com.syrovex.digital.payApp.qrcode.QrCodeInfo;
import com.syrovex.digital.payApp.qrcode.QrListResponse;
import com.syrovex.digital.payApp.request.QrDetailsPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.ShareType;

import java.io.File;

public class AumQrDetailsActivity extends BaseActivity implements AumQrDeleteListener {
    private String logTag = getClass().getSimpleName() + ": ";
    private ActivityAumStep6Binding binding;
    private ImageButton backButton;
    private ImageButton closeButton;
    private ImageButton menuButton;
    private TextView titleView;
    private ImageView qrImageView;
    private TextView amountView;
    private TextView referenceView;
    private TextView ownerDetailsView;
    private TextView serialNumberView;
    private TextView aumIdView;
    private TextView createdDateView;
    private FloatingActionButton shareButton;
    private FloatingActionButton downloadButton;
    /**
     * Package-private so ActionCallback can read the id. It must be set from the extras before
     * bindViews, which dereferences it.
     */
    QrCodeInfo aumDetails;
    /**
     * Package-private so ActionCallback can trigger the delete.
     */
    QrDetailsPresenter presenter;
    /**
     * True when opened from AumCreateQrActivity right after a code is created. It changes the
     * header buttons and shows the created dialog.
     */
    private boolean isCreationQr = false;
    /**
     * Built in bindViews and wired in bindListeners, so bindViews must run first.
     */
    private me.piruin.quickaction.QuickAction deleteSheet;
    private me.piruin.quickaction.QuickAction shareSheet;
    private String businessName;
    /**
     * The same code goes to requestPermissions and is checked in onRequestPermissionsResult.
     */
    private int permissionRequestCode = 200;
    /**
     * True for share and false for download. It is set before the permission check, so a grant
     * that arrives later resumes the right action.
     */
    private boolean pendingShare = false;

    /**
     * Resets the fields before bindViews fills them, so any value missing from the QR info shows
     * as blank.
     */
    private void clearViews() {
        qrImageView.setImageBitmap(null);
        amountView.setText("");
        referenceView.setText("");
        ownerDetailsView.setText("");
        serialNumberView.setText("");
        aumIdView.setText("");
    }

    private void closeScreen() {
        finish();
    }

    /**
     * Does nothing if there is no QR payload. Download and share both use request code 311, so
     * onActivityResult tells them apart by the returned ac_load_activity value, not by the code.
     */
    private void downloadQr() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String qrCode = aumDetails.qrCode;
        if (qrCode != null && qrCode.length() > 0) {
            Intent intent = new Intent(this, GenerateQrActivity.class);
            intent.putExtra("inent_aum_convrt_optn", ShareType.IMAGE.toString());
            intent.putExtra("inent_aum_details", gson.toJson(aumDetails));
            intent.putExtra("inent_aum_business_name", getBusinessName());
            startActivityForResult(intent, 311);
        }
    }

    /**
     * Same as downloadQr except for the SHARE option, which asks GenerateQrActivity to produce a
     * file for sharing.
     */
    private void shareQr() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String qrCode = aumDetails.qrCode;
        if (qrCode != null && qrCode.length() > 0) {
            Intent intent = new Intent(this, GenerateQrActivity.class);
            intent.putExtra("inent_aum_convrt_optn", ShareType.SHARE.toString());
            intent.putExtra("inent_aum_details", gson.toJson(aumDetails));
            intent.putExtra("inent_aum_business_name", getBusinessName());
            startActivityForResult(intent, 311);
        }
    }

    /**
     * Below API 23 permissions come with installation, so this returns true. From API 33 it
     * is never granted, so this also returns true. On versions between, a
     * missing grant triggers a request and returns false, and the action then runs from
     * onRequestPermissionsResult.
     */
    private boolean hasStoragePermission(int permissionCode) {
        boolean granted = true;
        // M is API 23 and TIRAMISU is API 33, so the runtime check covers 23 through 32.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionCode);
            }
        }
        return granted;
    }
    
    /**
     * Must follow bindViews, which creates the buttons and deleteSheet used here.
     */
    private void bindListeners() {
        binding.navHeader.navBackCloseButton.setOnClickListener(v -> onBackCloseClicked(v));
        binding.navHeader.navBackButton.setOnClickListener(v -> onBackClicked(v));
        binding.navHeader.navCloseButton.setOnClickListener(v -> onCloseClicked(v));
        binding.navHeader.navMenuRightButton.setOnClickListener(v -> onMenuClicked(v));
        shareButton.setOnClickListener(v -> onShareFabClicked(v));
        downloadButton.setOnClickListener(v -> onDownloadFabClicked(v));

        deleteSheet.setOnActionItemClickListener(action -> onDeleteAction(action));
    }

    /**
     * Turns the path into a Uri. For a plain path with no scheme, getPath returns the path
     * unchanged. Whether the file exists is only logged, and the share goes ahead either way.
     */
    private void shareFile(String destinationPath) {
        Intent share = new Intent(Intent.ACTION_SEND);
        Uri fileUri = Uri.parse(destinationPath);
        File fileQr = new File(fileUri.getPath());
        Logger.log("I", "Aum Qr file path: " + fileQr.getPath());
        if (fileQr.exists()) {
            Logger.log("I", "Aum Qr file created");
        } else {
            Logger.log("I", "Aum Qr file creation fail");
        }
        share.setData(fileUri);
        // Intent.setType clears the data set just before, so the file reaches the target only
        // through EXTRA_STREAM.
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, fileUri);
        startActivity(Intent.createChooser(share, "Share Via"));
    }

    private void onBackCloseClicked(View v) {
        closeScreen();
    }

    private void onBackClicked(View v) {
        closeScreen();
    }

    private void onCloseClicked(View v) {
        closeScreen();
    }

    /**
     * Anchors the delete sheet to the menu button, which is hidden in creation mode.
     */
    private void onMenuClicked(View v) {
        deleteSheet.show(v);
    }

    private void onShareFabClicked(View v) {
        pendingShare = true;
        if (hasStoragePermission(permissionRequestCode)) {
            shareQr();
        }
    }

    private void onDownloadFabClicked(View v) {
        pendingShare = false;
        if (hasStoragePermission(permissionRequestCode)) {
            downloadQr();
        }
    }

    /**
     * Id 1 matches the delete item added in bindViews. The dialog's answer comes back through
     * ActionCallback.
     */
    private void onDeleteAction(me.piruin.quickaction.ActionItem action1) {
        int actionId = action1.getActionId();
        if (1 == actionId) {
            DialogFactory.showDeleteQrDialog(this, new ActionCallback(this));
        }
    }

    /**
     * Sets up the header for the normal view: back and menu visible, close hidden. Creation mode
     * swaps back for close, hides the menu and shows the created dialog. Each text field is set
     * only when its value is non-empty. A non-numeric amount throws NumberFormatException out of
     * onCreate.
     */
    private void bindViews() {
        backButton = binding.navHeader.navBackButton;
        closeButton = binding.navHeader.navCloseButton;
        menuButton = binding.navHeader.navMenuRightButton;
        titleView = binding.navHeader.titleText;
        qrImageView = binding.qrImage;
        amountView = binding.titleText;
        referenceView = binding.subTitleText;
        ownerDetailsView = binding.merchantDetailsText;
        serialNumberView = binding.dialogRpRefNoText;
        aumIdView = binding.aumIdText;
        createdDateView = binding.createdDateText;
        shareButton = binding.shareButton;
        downloadButton = binding.downloadButton;
        clearViews();
        backButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.INVISIBLE);
        menuButton.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.INVISIBLE);
        if (isCreationQr) {
            backButton.setVisibility(View.INVISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            menuButton.setVisibility(View.INVISIBLE);
            showCreationNotice();
        }
        String qrCode = aumDetails.qrCode;
        if (qrCode != null && qrCode.length() > 0) {
            // QRGen encodes the qrCode string into a bitmap at its default size.
            Bitmap bitmap = net.glxn.qrgen.android.QRCode.from(qrCode).bitmap();
            qrImageView.setImageBitmap(bitmap);
        }
        String amount = aumDetails.amount;
        Logger.log("I", "Aum Amount " + amount);
        if (amount != null && amount.length() > 0) {
            double amount1 = Double.parseDouble(amount);
            // The parsed amount is formatted by AppUtils.formatAmount, then placed into the txn_rs
            // string.
            String formattedAmount = AppUtils.formatAmount(amount1, 2, true);
            String amtText = String.format(getString(R.string.txn_rs), formattedAmount);
            amountView.setText(amtText);
        }
        String reference = aumDetails.qrReference;
        if (reference != null && reference.length() > 0) {
            // A reference containing "***" is shown as blank, not as the raw text.
            if (reference.contains("***")) {
                referenceView.setText("");
            } else {
                referenceView.setText(reference);
            }
        }
        // The owner line appears only when a business name was passed in. Its second argument is
        // the value from AppUtils.getCustomerName.
        String mobileNo = AppUtils.getCustomerName(this);
        if (businessName != null && businessName.length() > 0) {
            String merchantInfo = String.format(getString(R.string.aum_qr_dialog_owner_details), businessName, mobileNo);
            ownerDetailsView.setText(merchantInfo);
        }
        String serialNumber = aumDetails.serialNumber;
        if (serialNumber != null && serialNumber.length() > 0) {
            serialNumberView.setText(serialNumber);
        }
        String aumId = aumDetails.aumid;
        Logger.log("I", "Aum aumId " + aumId);
        if (aumId != null && aumId.length() > 0) {
            String aumIdText = String.format(getString(R.string.aum_qr_dialog_aum_id), aumId);
            aumIdView.setText(aumIdText);
        }
        String createdDateTime = aumDetails.createdDatetime;
        Logger.log("I", "Aum createdDatetime " + createdDateTime);
        if (createdDateTime != null && createdDateTime.length() > 0) {
            createdDateView.setText(createdDateTime);
        }

        me.piruin.quickaction.QuickAction.setDefaultColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        me.piruin.quickaction.QuickAction.setDefaultTextColor(Color.BLACK);
        // Action id 1 is the id that onDeleteAction checks for.
        me.piruin.quickaction.ActionItem deleteItem = new me.piruin.quickaction.ActionItem(1, "Delete QR Code", R.drawable.ic_delete);
        deleteSheet = new me.piruin.quickaction.QuickAction(this, 1);
        deleteSheet.setColorRes(R.color.colorBackground);
        deleteSheet.setTextColorRes(R.color.colorBlack);
        deleteSheet.setEnabledDivider(false);
        deleteSheet.addActionItem(deleteItem);

        Intent myShareIntent = new Intent();
        myShareIntent.setAction(Intent.ACTION_SEND);
        myShareIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        myShareIntent.setType("text/plain");
        me.piruin.quickaction.QuickIntentAction shareSheetBuilder = new me.piruin.quickaction.QuickIntentAction(this);
        shareSheetBuilder.setActivityIntent(myShareIntent);
        shareSheet = shareSheetBuilder.create();
        shareSheet.setAnimStyle(me.piruin.quickaction.QuickAction.Animation.REFLECT);
    }

    /**
     * The callback body is empty, so the user's response to the created dialog has no effect here.
     */
    private void showCreationNotice() {
        DialogFactory.showQrCreatedDialog(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int value, boolean all) {
            }
        });
    }

    /**
     * These listener callbacks, through onQrListResponse, have empty bodies, so those events
     * change nothing on this screen.
     */
    @Override
    public void onActionClick(QrCodeInfo aumDetails) {

    }

    @Override
    public void onItemClick(QrCodeInfo aumDetails) {

    }

    @Override
    public void onAumUpdated(AcknowledgementResponse ackStatus) {

    }

    @Override
    public void onAumProfile(GetProfileResponse profileResponse) {

    }

    @Override
    public void onQrListResponse(QrListResponse qrListResponse) {

    }

    /**
     * Supplies the JWT the presenter needs for its calls.
     */
    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    /**
     * Returns the value from AppUtils.getRegCustomerId as the device id.
     */
    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * Also used for the business-name extra that downloadQr and shareQr send to
     * GenerateQrActivity.
     */
    @Override
    public String getBusinessName() {
        return businessName;
    }

    /**
     * Acts only on request 311 with RESULT_OK and non-null data, so a cancelled GenerateQrActivity
     * leaves this screen unchanged. The ac_load_activity value picks one of three outcomes: share
     * the file at the returned path, show the download dialog, or, for any other value including
     * null, return ac_close with that value to the caller and finish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);
        if (requestCode == 311) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String responseStatusName = data.getStringExtra("ac_st_name");
                String loadActivity = data.getStringExtra("ac_load_activity");
                Logger.log("I", "loadActivity:" + loadActivity);
                Logger.log("I", "statusName  :" + responseStatusName);
                if ("inent_aum__creation_qr_share_success".equalsIgnoreCase(loadActivity)) {
                    String path = data.getStringExtra("inent_aum_qr_path");
                    shareFile(path);
                } else if ("inent_aum__creation_qr_downlaod_success".equalsIgnoreCase(loadActivity)) {
                    showDialog("", getResources().getString(R.string.aum_ar_created_pop));
                } else {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("ac_st_name", "ac_close");
                    resultIntent.putExtra("ac_load_activity", loadActivity);
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                }
            }
        }
    }

    /**
     * Order matters: the presenter is created, then the extras are parsed, and only then do
     * bindViews and bindListeners run. A missing creation flag reads as false. A missing details
     * string makes Gson return null, and bindViews then fails on aumDetails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowMode(Window.FEATURE_NO_TITLE);
        binding = ActivityAumStep6Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        presenter = new QrDetailsPresenter(this, logTag);

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            String aumDetailsStr = intent.getExtras().getString("inent_aum_details");
            isCreationQr = getIntent().getExtras().getBoolean("inent_aum_is_creation_qr");
            businessName = getIntent().getExtras().getString("inent_aum_business_name");

            com.google.gson.Gson gson2 = new com.google.gson.Gson();
            aumDetails = gson2.fromJson(aumDetailsStr, QrCodeInfo.class);
        }

        bindViews();
        bindListeners();
    }

    /**
     * Only the first grant result is checked. A denial does nothing, and pendingShare keeps its
     * value until the next tap.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == permissionRequestCode) {
                if (pendingShare) {
                    shareQr();
                } else {
                    downloadQr();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Dismisses the progress dialog first. A "success" status (ignoring case) opens the success
     * screen and finishes, so the deleted QR's details leave the back stack. Login error codes go
     * to session timeout, other failures show the server message, and any exception shows the
     * generic unknown-error alert.
     */
    @Override
    public void onAumQrDeleted(AcknowledgementResponse response) {
        dismissDialog();
        if (response != null) {
            try {
                BaseResponse baseResponse = response.response;
                String success = "success";
                String status = baseResponse.status;
                String message = baseResponse.message;
                String responseCode = baseResponse.responseCode;
                ErrorResponse errorResponse = baseResponse.errorResponse;
                if (success.equalsIgnoreCase(status)) {
                    Intent intent = new Intent(this, AumQrDeleteSuccessActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    if (AppUtils.isLoginErrorCode(responseCode)) {
                        AppUtils.openSessionTimeOutScreen(this, null);
                    } else {
                        showDialog(getString(R.string.alert), message);
                    }
                }
            } catch (Exception e) {
                Logger.log("I", "Error " + e);
                showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
            }
        }
    }
}
