/*
 * Shows a received split-pay request and lets the recipient accept or decline it. onCreate parses
 * the request JSON from the intent, and setupViews fills the fields, loads the bill image with
 * Glide and attaches the pay and decline handlers, but only when the request detail is present.
 * Pay sends requestId through the presenter; a "00" reply in onAcceptSplitPayResponse opens
 * SplitPayConfirmActivity with request code 311, and its OK result is passed back to this screen's
 * caller. Decline asks for confirmation, sends the same requestId, and after a "00" reply shows an
 * auto-dismiss dialog that tells the caller to reload the received list.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay.recipient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.SplitBillStep7Binding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayAckResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailsResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayReceivedResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayRequestDetail;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayTransferResponse;
import com.syrovex.digital.payApp.app.listener.TileView;
import com.syrovex.digital.payApp.request.VoucherService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;

/**
 * The activity passes itself to VoucherService in onCreate, and the TileView methods below are
 * what it offers that presenter: response callbacks, the context, the auth token and the device
 * id. Several of them are empty or return null on this screen.
 */
public class SplitPayRequestActivity extends BaseActivity implements SensitiveParams, TileView {

    private final String logTag = this.getClass().getSimpleName() + ": ";
    private SplitBillStep7Binding binding;
    private VoucherService presenter;
    private SplitPayDetailsResponse.SplitPayDetailsResponseData splitPayDetail;
    /**
     * Stays -1 until setupViews copies customerSplitPayRequestId from the detail. Without a detail
     * the pay and decline buttons get no listeners, so -1 is never sent from them.
     */
    private int requestId = -1;
    /**
     * Read straight from the intent, so it may be null. Only "Y", in any case, counts as opened
     * from a list. Null or any other value makes closeWithResult send the caller back home.
     */
    private String isFromList = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplitBillStep7Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new VoucherService(this, logTag);

        // get detail obj
        String detailObj = getIntent().getStringExtra("inten_split_pay_detail_obj");
        if (!TextUtils.isEmpty(detailObj)) {
            // If the extra is missing or empty, splitPayDetail stays null. setupViews then leaves
            // every field blank and attaches no pay or decline handler.
            splitPayDetail = new Gson().fromJson(detailObj, SplitPayDetailsResponse.SplitPayDetailsResponseData.class);
        }
        isFromList = getIntent().getStringExtra("inten_split_pay_is_from_list");
        setupViews();
    }

    private void setupViews() {
        binding.navHeader.titleText.setText(getString(R.string.split_pay_request));
        // Only the close button is offered. The close button and the system back button both go
        // through closeWithResult, so they return the same result.
        binding.navHeader.navBackButton.setVisibility(View.GONE);
        binding.navHeader.navCloseButton.setVisibility(View.VISIBLE);

        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClicked);

        // Each field is blanked first, so any value the detail lacks shows as empty rather than as
        // the layout's preset text.
        binding.tvName.setText("");
        binding.tvPhoneNumber.setText("");
        binding.tvAmount.setText("");
        binding.tvRequestedDate.setText("");
        binding.tvReference.setText("");

        // The view-bill button stays hidden and unclickable until Glide reports the image ready.
        // If the load fails, the button never appears.
        binding.btnViewBill.setClickable(false);
        binding.btnViewBill.setVisibility(View.INVISIBLE);

        if (splitPayDetail != null && splitPayDetail.customerSplitPayRequestDetailDto != null) {
            Logger.log("E","SplitPayDetailObj: "+ getIntent().getStringExtra("inten_split_pay_detail_obj"));

            SplitPayRequestDetail spData = splitPayDetail.customerSplitPayRequestDetailDto;

            requestId = spData.customerSplitPayRequestId;

            // The bill URL is built from the document image name and the request uuid. The same
            // URL is later handed to the bill dialog.
            final String imageUrl = AppUtils.getSplitPayBillImageUrl(spData.documentImageName, spData.uuid);
            try {
                Glide.with(SplitPayRequestActivity.this)
                        .load(imageUrl)
                        .error(0)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                Logger.log("E", "Bill Image error!");
                                // Returning false lets Glide go on with its normal failure
                                // handling for the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                Logger.log("E", "Bill Image loaded!");

                                // the bill can be opened only once its image has loaded
                                binding.btnViewBill.setVisibility(View.VISIBLE);
                                binding.btnViewBill.setOnClickListener(view -> openImage(imageUrl, view));
                                binding.btnViewBill.setClickable(true);
                                // Returning false lets Glide still set the drawable into imgBill
                                // after the button is enabled.
                                return false;
                            }
                        })
                        .into(binding.imgBill);
                Logger.log("E", "Bill image url: " + imageUrl);
            } catch (Exception ex) {
                Logger.log("E", "ERROR " + ex.getMessage());
            }
            if (!TextUtils.isEmpty(spData.requestorFirstName)) {
                binding.tvName.setText(spData.requestorFirstName);
            }
            if (!TextUtils.isEmpty(spData.phoneNumber)) {
                binding.tvPhoneNumber.setText(AppUtils.formatCardNumber(spData.phoneNumber));
            }
            if (!TextUtils.isEmpty(spData.contributionAmount)) {
                // The amount string is parsed as a double, so "1500" becomes "LKR " followed by
                // formatAmount(1500.0, 2, true). The parse is not inside the try above, so a
                // non-numeric amount throws out of onCreate.
                String txtAmount = "LKR " + AppUtils.formatAmount(Double.parseDouble(spData.contributionAmount), 2, true);
                binding.tvAmount.setText(txtAmount);
            }
            if (!TextUtils.isEmpty(spData.requestedDateAndTime)) {
                String dt = DateFormatter.toRelativeDateTimeComma(spData.requestedDateAndTime);
                binding.tvRequestedDate.setText(dt);
            }
            if (!TextUtils.isEmpty(spData.reference)) {
                binding.tvReference.setText(spData.reference);
            }

            // listeners
            binding.btnPay.setOnClickListener(this::onPayClicked);
            binding.btnDecline.setOnClickListener(this::onCancelClicked);
        }
    }

    private void openImage(String imgUrl, View v) {
        openBillImage(imgUrl);
    }

    private void openBillImage(String imgUrl) {
        // The dialog only shows the bill image. Its callback is empty, so any choice made in it is
        // ignored.
        DialogFactory.showSplitBillStep2Dialog(this, imgUrl, new IntBooleanListener() {
            @Override
            public void onValueChanged(int position, boolean isChecked) {

            }
        });
    }

    private void cancelRequest() {
        DialogFactory.showSpDeclineConfirmDialog(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int position, boolean isChecked) {
                // Position 0 is the confirming choice, and any other position just closes the
                // dialog. The int id is sent as a string, so 42 becomes "42". A thrown exception
                // is logged and no decline is sent.
                if (position == 0) {
                    try {
                        presenter.declineSplitPayRequest(requestId + "");
                    } catch (Exception ex) {
                        Logger.log("I", "Error " + ex.getMessage());
                    }
                }
            }
        });
    }

    private void onCloseClicked(View v) {
        closeWithResult();
    }

    // presenter action
    private void onPayClicked(View v) {
        // The reply comes back in onAcceptSplitPayResponse.
        presenter.acceptSplitPayRequest(requestId);
    }

    private void onCancelClicked(View v) {
        cancelRequest();
    }

    /**
     * Runs from the declined dialog. Position 0 finishes with RESULT_OK and a reload target, so
     * the caller can refresh its received-requests list. Other positions leave the screen open.
     */
    private void handleCancelResult(int position, boolean isChecked) {
        if (position == 0) {
            // reload the received requests list
            Intent intent = new Intent();
            intent.putExtra("ac_st_name", "ac_close");
            intent.putExtra("ac_load_activity", "ac_hold_rm_receive_list_reload_activity");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Both the accept reply and the untouched original detail JSON go to the confirm screen. Code
     * 311 is the value onActivityResult checks for.
     */
    private void openConfirmScreen(SplitPayDetailResponse.SplitPayDetailResponseData splitPayTxnResponse) {
        Intent intent = new Intent(this, SplitPayConfirmActivity.class);
        intent.putExtra("inten_split_pay_accept_response_obj", new Gson().toJson(splitPayTxnResponse));
        intent.putExtra("inten_split_pay_detail_obj", getIntent().getStringExtra("inten_split_pay_detail_obj"));
        startActivityForResult(intent, 311);
    }

    private void closeWithResult() {
        // When the screen was opened from a list, no result is set, so the caller receives
        // Android's default RESULT_CANCELED. Otherwise the caller is told to go to the home
        // activity.
        if (!"Y".equalsIgnoreCase(isFromList)) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("ac_st_name", "ac_close");
            returnIntent.putExtra("ac_load_activity", "ac_hold_home_activity");
            setResult(RESULT_OK, returnIntent);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I" , "onActivityResult +++++++++ "+ logTag);
        Logger.log("I" , "requestCode :" + requestCode);
        Logger.log("I" , "resultCode  :" + resultCode);

        // Only an OK result carrying data from the confirm screen is forwarded. The incoming
        // status name is only logged and is always replaced by "ac_close", while the load target
        // passes through unchanged. Any other result leaves this screen open.
        if (requestCode == 311 && resultCode == Activity.RESULT_OK && data != null) {
            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I" , "loadActivity:" + loadActivity);
            Logger.log("I" , "statusName  :" + statusName);

            Intent intent = new Intent();
            intent.putExtra("ac_st_name", "ac_close");
            intent.putExtra("ac_load_activity", loadActivity);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        closeWithResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is released once the activity is destroyed.
        binding = null;
    }

    @Override
    public void onAcceptSplitPayResponse(SplitPayDetailResponse s) {
        // The dialog is dismissed before any branch runs, so it closes on success, on error and on
        // exception alike.
        dismissDialog();
        try {
            // Response code "00" opens the confirm screen. A login error code sends the user to
            // the session-timeout screen, and any other code shows the server's message. Any
            // exception, for example a null response, shows the generic unknown-error alert.
            BaseResponse res = (BaseResponse) s.response;
            String messageType = res.status;
            String message = res.message;
            String responseCode = res.responseCode;
            ErrorResponse errorResponse = res.errorResponse;

            if ("00".equalsIgnoreCase(responseCode)) {
                // The same object cast to BaseResponse above is passed on as
                // SplitPayDetailResponseData.
                openConfirmScreen(s.response);
            } else {
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception ex) {
            Logger.log("I", "Error " + ex);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * This callback and the getters below it that return null or do nothing have no role on this
     * screen.
     */
    @Override
    public void onSplitPayRequestDetailResponse(SplitPayDetailsResponse s) {

    }

    @Override
    public void onMoreSplitPayRequestsLoaded(SplitPayReceivedResponse s) {

    }

    @Override
    public String getRequestType() {
        return null;
    }

    @Override
    public String getSplitPayRequestId() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public void onDeclineSplitPayResponse(SplitPayAckResponse s) {
        dismissDialog();
        try {
            // Handled the same way as the accept reply, except that success shows the declined
            // dialog instead of moving to another screen.
            BaseResponse res = (BaseResponse) s.response;
            String messageType = res.status;
            String message = res.message;
            String responseCode = res.responseCode;
            ErrorResponse errorResponse = res.errorResponse;

            if ("00".equalsIgnoreCase(responseCode)) {
                showDeclinedDialog();
            } else {
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception ex) {
            Logger.log("I", "Error " + ex);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    private void showDeclinedDialog() {
        // The dialog's choice is forwarded to handleCancelResult, where position 0 closes this
        // screen.
        DialogFactory.showDeclinedAutoDismissDialog(this, (position, isChecked) -> handleCancelResult(position, isChecked));
    }

    @Override
    public void onProceedSplitPayResponse(SplitPayTransferResponse response) {

    }

    @Override
    public String getAuthToken() {
        // The JWT token and the registered customer id are supplied as the auth token and the
        // device id.
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public void onSplitPayRequestsLoaded(SplitPayReceivedResponse s) {

    }
}
