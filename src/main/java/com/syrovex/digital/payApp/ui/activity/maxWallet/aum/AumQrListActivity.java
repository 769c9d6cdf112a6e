/*
 * Shows the merchant's QR codes fetched through a QrDetailsPresenter, and switches between a list
 * view and an empty-state view depending on what each list response holds. onCreate binds the
 * views and listeners and then requests the list. The presenter answers through onQrListResponse,
 * onAumProfile and onAumUpdated. These refill the shared qrItems list and store the business name
 * and transfer limits that later intents carry. Opening a QR's details or the create screen sets
 * refreshOnResume, so the list is fetched again on return. Sharing or downloading goes through a
 * dialog, an optional storage permission request and GenerateQrActivity, whose result comes back
 * to onActivityResult under request code 311.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.aum;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.AumStep2Binding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.StringPairCallback;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.qrcode.GetProfileResponse;
import com.syrovex.digital.payApp.qrcode.MerchantProfile;
import com.syrovex.digital.payApp.qrcode.QrCodeInfo;
import com.syrovex.digital.payApp.qrcode.QrListResponse;
import com.syrovex.digital.payApp.qrcode.TransferLimitInfo;
import com.syrovex.digital.payApp.customerpayee.AcknowledgementResponse;
import com.syrovex.digital.payApp.app.listener.AumQrDeleteListener;
import com.syrovex.digital.payApp.request.QrDetailsPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.PaymentAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.ShareType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's callback target and as the adapter's listener. Only the item click,
 * the action click and the response callbacks have bodies; the other listener methods are left
 * empty.
 */
public class AumQrListActivity extends BaseActivity implements SensitiveParams, AumQrDeleteListener, ViewEventListener {
    /**
     * The class simple name followed by ": ", passed to the presenter and used in the result log
     * line.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    private AumStep2Binding binding;
    private QrDetailsPresenter presenter;

    private ImageButton backButton, refreshButton;
    private TextView titleView;
    private LinearLayout emptyStateLayout;
    private ConstraintLayout contentLayout;
    private Button createButton;
    private RecyclerView qrRecyclerView;
    private FloatingActionButton addButton;
    private PaymentAdapter adapter;
    /**
     * Created once in onCreate and refilled in place by onQrListResponse; this same instance is
     * handed to each new adapter in setupRecyclerView.
     */
    private List<QrCodeInfo> qrItems;
    /**
     * These stay null until a successful list response carries a non-null aumLimitDto. They are
     * forwarded as extras to the create, details and generate screens, so opening create before
     * the first response sends nulls.
     */
    private String businessName, minTxnLimit, maxTxnLimit;
    /**
     * Set when leaving for the create or details screen; onResume consumes it once.
     */
    private boolean refreshOnResume = false;
    /**
     * The QR picked in the action dialog, kept across a permission request so that
     * onRequestPermissionsResult can resume the share or download on it.
     */
    private QrCodeInfo selectedQr;

    /**
     * Used both when requesting storage permission and when matching the result; results with any
     * other request code are ignored.
     */
    private int permissionRequestCode = 200;
    /**
     * Records which action was pending when the permission prompt appeared: true resumes share,
     * false resumes download.
     */
    private boolean shareRequested = false;

    /**
     * The refresh button goes through loadQrList, while onCreate, onResume and onAumUpdated call
     * refreshQrList.
     */
    private void reloadList() {
        presenter.loadQrList();
    }

    /**
     * A null info leaves the previously stored name and limits untouched.
     */
    private void setBusinessDetails(TransferLimitInfo info) {
        if (info != null) {
            this.minTxnLimit = info.minTransferLimitPerTrx;
            this.maxTxnLimit = info.maxTransferLimitPerTrx;
            this.businessName = info.businessName;
        }
    }

    private void setupListeners() {
        binding.header.navAumHomeButton.setOnClickListener(this::onHomeClicked);
        binding.header.navBackButton.setOnClickListener(this::onBackClicked);
        binding.header.navCloseButton.setOnClickListener(this::onCloseClicked);
        addButton.setOnClickListener(this::onAddClicked);
        createButton.setOnClickListener(this::onCreateClicked);
        refreshButton.setOnClickListener(this::onRefreshClicked);
    }

    /**
     * Returns RESULT_OK with a fixed close status and load-activity value. These are the same two
     * extra keys that onActivityResult forwards upward for results it does not handle itself.
     */
    private void closeWithResult() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Each call builds a new layout manager and adapter, so every non-empty list response rebuilds
     * the RecyclerView.
     */
    private void showQrList() {
        emptyStateLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        setupListAndShow();
    }

    /**
     * The selected QR is sent as Gson JSON. Unlike share, this path starts GenerateQrActivity
     * without checking qrCode.
     */
    private void startDownloadQr() {
        Gson gson = new Gson();
        Intent intent = new Intent(this, GenerateQrActivity.class);
        intent.putExtra("inent_aum_convrt_optn", ShareType.IMAGE.toString());
        intent.putExtra("inent_aum_details", gson.toJson(selectedQr));
        intent.putExtra("inent_aum_business_name", getBusinessName());
        startActivityForResult(intent, 311);
    }

    /**
     * Does nothing, and shows nothing, when the selected QR has a null or empty qrCode.
     */
    private void startShareQr() {
        Gson gson = new Gson();
        String qrImagePath = selectedQr.qrCode;
        if (qrImagePath != null && qrImagePath.length() > 0) {
            Intent intent = new Intent(this, GenerateQrActivity.class);
            intent.putExtra("inent_aum_convrt_optn", ShareType.SHARE.toString());
            intent.putExtra("inent_aum_details", gson.toJson(selectedQr));
            intent.putExtra("inent_aum_business_name", getBusinessName());
            startActivityForResult(intent, 311);
        }
    }

    /**
     * True means the caller may proceed now. False means a permission prompt is in flight and
     * onRequestPermissionsResult will resume the action. Below API 23 the permission is granted at
     * install, so the method returns true.
     */
    private boolean ensureStoragePermission(int permissionCode) {
        // From API 33 WRITE_EXTERNAL_STORAGE is never granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionCode);
                return false;
            }
        } else {
            return true;
        }
    }

    // 5 = share the QR image, 6 = download the QR image
    private void onQrLogoActionResult(QrCodeInfo qr, int type, boolean isPhone) {
        // Both branches store the QR and the pending action before the permission check, because
        // the permission callback reads them later; type values other than 5 and 6 do nothing.
        if (5 == type) {
            shareRequested = true;
            selectedQr = qr;
            int permissionCode = permissionRequestCode;
            if (ensureStoragePermission(permissionCode)) {
                startShareQr();
            }
        }
        if (6 == type) {
            shareRequested = false;
            selectedQr = qr;
            int permissionCodez = permissionRequestCode;
            if (ensureStoragePermission(permissionCodez)) {
                startDownloadQr();
            }
        }
    }

    private void onHomeClicked(View v) {
        closeWithResult();
    }

    private void onBackClicked(View v) {
        closeWithResult();
    }

    private void onCloseClicked(View v) {
        closeWithResult();
    }

    private void onAddClicked(View v) {
        openCreateQr();
    }

    private void onCreateClicked(View v) {
        openCreateQr();
    }

    private void onRefreshClicked(View v) {
        reloadList();
    }

    /**
     * Vertical, top-first layout. The adapter receives the manager and attaches its scroll
     * listener before it is set on the view and given the items.
     */
    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        manager.setStackFromEnd(false);
        qrRecyclerView.setLayoutManager(manager);

        adapter = new PaymentAdapter(this, this, true, this);
        adapter.setLayoutManager(manager);
        adapter.addScrollListener(qrRecyclerView);
        qrRecyclerView.smoothScrollToPosition(0);
        qrRecyclerView.setVerticalScrollBarEnabled(false);
        qrRecyclerView.setHorizontalScrollBarEnabled(false);
        qrRecyclerView.setAdapter(adapter);
        adapter.setItems(qrItems);
    }

    private void setupListAndShow() {
        setupRecyclerView();
        showContent();
    }

    /**
     * Both layouts start hidden until the first list response decides which to show. The header
     * close button is hidden, and the right menu button is shown to act as refresh.
     */
    private void bindViews() {
        backButton = binding.header.navCloseButton;
        titleView = binding.header.titleText;
        refreshButton = binding.header.navMenuRightButton;
        emptyStateLayout = binding.emptyLayout;
        contentLayout = binding.contentLayout;
        createButton = binding.createButton;
        qrRecyclerView = binding.qrRecyclerView;
        addButton = binding.addButton;
        titleView.setText(getResources().getString(R.string.aum_terms_and_con_title));
        contentLayout.setVisibility(View.GONE);
        emptyStateLayout.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        refreshButton.setVisibility(View.VISIBLE);
    }

    /**
     * Only a dialog result of 0 saves the profile; the presenter's answer arrives in onAumUpdated.
     */
    private void updateProfile(MerchantProfile profile) {
        DialogFactory.showAumProfileEditDialog(AumQrListActivity.this, profile, new StringPairCallback() {
            @Override
            public void onResult(int i, boolean is_click, String businessName, String emailAddress) {
                if (i == 0) {
                    // save merchant profile
                    Logger.log("I", "AUM Edit Profile" + " BusinesssName -" + businessName + " emailAddress -" + emailAddress);
                    presenter.saveProfile(businessName, emailAddress);
                }
            }
        });
    }

    private void showContent() {
        contentLayout.setVisibility(View.VISIBLE);
        emptyStateLayout.setVisibility(View.GONE);
    }

    private void showEmptyState() {
        contentLayout.setVisibility(View.GONE);
        emptyStateLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The flag is set right after startActivity, so onResume on return triggers one list refresh.
     */
    private void openCreateQr() {
        Intent intent = new Intent(this, AumCreateQrActivity.class);
        intent.putExtra("inent_aum_business_name", businessName);
        intent.putExtra("inent_aum_txn_limits_min", minTxnLimit);
        intent.putExtra("inent_aum_txn_limits_max", maxTxnLimit);
        startActivity(intent);
        refreshOnResume = true;
    }

    /**
     * The QR is passed as Gson JSON together with the current business name; returning from
     * details refreshes the list.
     */
    @Override
    public void onItemClick(QrCodeInfo qr) {
        Gson gson = new Gson();
        Logger.log("I", "AUM item clicked");
        refreshOnResume = true;
        Intent intent = new Intent(this, AumQrDetailsActivity.class);
        intent.putExtra("inent_aum_details", gson.toJson(qr));
        intent.putExtra("inent_aum_business_name", getBusinessName());
        startActivity(intent);
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    /**
     * Returns the registered customer id held by AppUtils.
     */
    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * The progress dialog is dismissed before the null check, so it closes even for a null
     * response. A "success" status, in any case, reloads the list. A login error code opens the
     * session-timeout screen. Anything else shows the server message, and a missing response body
     * lands in the catch and shows the generic error.
     */
    @Override
    public void onAumUpdated(AcknowledgementResponse response) {
        dismissDialog();
        if (response == null) return;

        try {
            BaseResponse res = response.response;
            String status = res.status;
            String message = res.message;
            String code = res.responseCode;
            ErrorResponse error = res.errorResponse;

            if ("success".equalsIgnoreCase(status)) {
                Logger.log("I", "Aum Profile updated successfully");
                presenter.refreshQrList();
            } else if (AppUtils.isLoginErrorCode(code)) {
                AppUtils.openSessionTimeOutScreen(AumQrListActivity.this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Unlike the other callbacks, this one tests responseCode "00" rather than status and has no
     * explicit null check. A null response throws inside the try and shows the generic error. A
     * null profile on success opens no dialog.
     */
    @Override
    public void onAumProfile(GetProfileResponse response) {
        dismissDialog();
        try {
            BaseResponse res = response.response;
            String status = res.status;
            String message = res.message;
            String code = res.responseCode;
            ErrorResponse error = res.errorResponse;

            if ("00".equalsIgnoreCase(code)) {
                MerchantProfile profile = response.response.aumProfileDto;
                if (profile != null) updateProfile(profile);
            } else if (AppUtils.isLoginErrorCode(code)) {
                AppUtils.openSessionTimeOutScreen(AumQrListActivity.this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public String getBusinessName() {
        return businessName;
    }


    /**
     * On success with, for example, 3 QRs, the list is cleared, refilled with those 3 and shown.
     * An empty list shows the empty state but leaves the old qrItems contents in place. Business
     * details are updated in both cases, after the view switch. A null list throws and shows the
     * generic error.
     */
    @Override
    public void onQrListResponse(QrListResponse response) {
        dismissDialog();
        if (response == null) return;

        try {
            BaseResponse res = response.response;
            String status = res.status;
            String message = res.message;
            String code = res.responseCode;
            ErrorResponse error = res.errorResponse;

            if ("success".equalsIgnoreCase(status)) {
                if (response.response.aumQrDtoList.size() > 0) {
                    qrItems.clear();
                    qrItems.addAll(response.response.aumQrDtoList);
                    showQrList();
                } else {
                    showEmptyState();
                }
                setBusinessDetails(response.response.aumLimitDto);
            } else if (AppUtils.isLoginErrorCode(code)) {

                AppUtils.openSessionTimeOutScreen(AumQrListActivity.this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }


    /**
     * Only request code 311 with RESULT_OK and data is handled. A share success opens the system
     * share chooser for the returned path, and a download success shows a confirmation dialog. Any
     * other load-activity value closes this screen and passes that value up to the caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);
        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);

            if ("inent_aum__creation_qr_share_success".equalsIgnoreCase(loadActivity)) {
                String imagePath = data.getStringExtra("inent_aum_qr_path");
                shareQrImage(imagePath);
            } else if ("inent_aum__creation_qr_downlaod_success".equalsIgnoreCase(loadActivity)) {
                showDialog("", getResources().getString(R.string.aum_ar_created_pop));
            } else {
                Intent intent = new Intent();
                intent.putExtra("ac_st_name", "ac_close");
                intent.putExtra("ac_load_activity", loadActivity);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * The presenter and qrItems must exist before the first request, since its callback refills
     * qrItems; the request is made last, after views and listeners are bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AumStep2Binding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        presenter = new QrDetailsPresenter(this, logTag);
        qrItems = new ArrayList<>();
        bindViews();
        setupListeners();
        presenter.refreshQrList();
    }

    /**
     * Whether the file exists is only logged; the share chooser opens in both cases with the URI
     * as the PNG stream.
     */
    private void shareQrImage(String filePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        Uri uri = Uri.parse(filePath);
        File file = new File(uri.getPath());
        Logger.log("I", "Aum Qr file path: " + file.getPath());
        if (file.exists()) {
            Logger.log("I", "Aum Qr file created");
        } else {
            Logger.log("I", "Aum Qr file creation fail");
        }
        intent.setData(uri);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share Via"));
    }

    @Override
    public void onSelected(Object item) {

    }

    @Override
    public void onTouchAction(View view, MotionEvent event, String tag) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onAumQrDeleted(AcknowledgementResponse response) {

    }

    @Override
    public void onUpdated(Object response, String tag) {

    }

    @Override
    public void onRemoved(Object response) {

    }

    /**
     * Resumes the pending action only when the first result is granted and the request code
     * matches; a denial leaves the screen as it is.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == permissionRequestCode) {
            if (shareRequested) {
                startShareQr();
            } else {
                startDownloadQr();
            }
        }
    }

    /**
     * The flag is cleared before refreshing, so each return from create or details causes exactly
     * one refresh. The first onResume after onCreate finds it false and does not add a second
     * request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (refreshOnResume) {
            refreshOnResume = false;
            presenter.refreshQrList();
        }
    }

    /**
     * The dialog's chosen action type and flag are passed straight to onQrLogoActionResult
     * together with the tapped QR.
     */
    @Override
    public void onActionClick(QrCodeInfo qr) {
        Logger.log("I", "AUM Qr logo clicked");
        DialogFactory.showAumQrDialog(this, qr, getBusinessName(), (i, is_click) -> {
            onQrLogoActionResult(qr, i, is_click);
        });
    }
}
