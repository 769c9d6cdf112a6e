/*
 * Decides where a request-money flow starts, based on whether the user already has sent requests.
 * Tapping OK in the step dialog asks TransactionRequest for the first SENDER page.
 * showSentRequestsPage then, on response code "00", opens the sent-requests screen when the list
 * has entries and the first request step otherwise. Moving on, or tapping Not now, goes through
 * closeScreen, which dismisses the dialog before finishing. The getter overrides supply the
 * request inputs: a page range of "0" to "1", credentials, and null for payment fields.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.requestMoney;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.RmStep1Binding;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.fundtransfer.DlRequestFundResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestAcceptResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestActionResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestPinResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestSettingResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse2;
import com.syrovex.digital.payApp.api.fundtransfer.RequestFundListResponse;
import com.syrovex.digital.payApp.api.fundtransfer.SentRequestFund;
import com.syrovex.digital.payApp.api.fundtransfer.TransferResponse;
import com.syrovex.digital.payApp.api.profile.CustomerWalletInfoResponse;
import com.syrovex.digital.payApp.app.listener.DetailView;
import com.syrovex.digital.payApp.request.TransactionRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.LoadType;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.TransferRole;

import java.util.ArrayList;

/**
 * Intro for requesting money. It records the intro as seen and shows a step dialog whose OK
 * fetches the sender's request list. Of the DetailView callbacks, only showSentRequestsPage acts here.
 */
public class PayOnIdIntroActivity extends BaseActivity implements DetailView, SensitiveParams {

    private RmStep1Binding binding;
    private final String tag = getClass().getSimpleName() + ": ";
    private TransactionRequest transactionRequest;
    /**
     * Kept so closeScreen can dismiss the dialog before finishing, which avoids a leaked dialog
     * window when the activity goes away.
     */
    private Dialog stepDialog;

    /**
     * A non-empty list, for example one pending sent request, opens RequestSentMoneyMainActivity;
     * a null or empty list opens RequestMoneyStep1Activity. Either screen is started before this
     * one finishes.
     */
    private void navigateNext(ArrayList<SentRequestFund> items, String role) {
        Intent intent;
        if (items != null && items.size() > 0) {
            intent = new Intent(this, RequestSentMoneyMainActivity.class);
            startActivityForResult(intent, 311);
            closeScreen();
        } else {
            intent = new Intent(this, RequestMoneyStep1Activity.class);
            startActivityForResult(intent, 311);
            closeScreen();
        }
    }

    private void closeScreen() {
        // Dismisses only a dialog that is still showing, so it is safe to call after the dialog
        // has already gone.
        if (stepDialog != null && stepDialog.isShowing()) {
            stepDialog.dismiss();
        }
        finish();
    }

    private void onSenderSelected(View v) {
        // Asks for the first page of requests in the SENDER role. The answer arrives in showSentRequestsPage.
        transactionRequest.requestPaginatedList(TransferRole.SENDER.name(), LoadType.INITIAL.name());
    }

    private void onCancelClicked(View v) {
        closeScreen();
    }

    private void setupViews() {
        binding.navHeader.titleText.setText(getString(R.string.request_money_steps_title));
        binding.navHeader.navCloseButton.setVisibility(View.GONE);
        showStepDialog();
    }

    private void showStepDialog() {
        final Dialog dialog = new Dialog(this, R.style.DefaultDialogTheme);
        stepDialog = dialog;
        // With both cancel paths off, back and outside taps do nothing, so the dialog's two
        // buttons are the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_rm_step1);

        Button notNowButton = dialog.findViewById(R.id.btn_not_now);
        Button okButton = dialog.findViewById(R.id.btn_ok);

        okButton.setOnClickListener(this::onSenderSelected);
        notNowButton.setOnClickListener(this::onCancelClicked);

        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RmStep1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Set as soon as the screen is created, so the intro counts as seen even if the user taps
        // Not now.
        AppUtils.setSkipRequestMoneyIntro(this, true);

        // Must exist before setupViews, because the dialog's OK button uses it to send the
        // request.
        transactionRequest = new TransactionRequest(this, tag);
        setupViews();
    }

    /**
     * A one-page window is enough here, since navigateNext only checks whether any sent request
     * exists.
     */
    @Override
    public String getPageStart() {
        return "0";
    }

    @Override
    public String getPageEnd() {
        return "1";
    }

    /**
     * These return null because this screen collects no PIN, payment option, amount or reference.
     */
    @Override
    public String getPinType() {
        return null;
    }

    @Override
    public String getPaymentOptionId() {
        return null;
    }

    @Override
    public String getPin() {
        return null;
    }

    @Override
    public String getAmount() {
        return null;
    }

    @Override
    public String getReference() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Credentials for the list request: the stored JWT and, as the device id, the registered
     * customer id.
     */
    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * Left empty because this screen only issues the paginated list request.
     */
    @Override
    public void onFundRequestInitiated(DlRequestFundResponse response) {

    }

    /**
     * Success is decided by responseCode "00", not by status. A null response or missing nested
     * field throws and ends in the generic alert. The caption is passed through to navigateNext as
     * the role argument.
     */
    @Override
    public void showSentRequestsPage(RequestFundListResponse response, String caption) {
        dismissDialog();
        try {
            String status = response.response.status;
            String message = response.response.message;
            String responseCode = response.response.responseCode;
            ErrorResponse errorResponse = response.response.errorResponse;
            if ("00".equalsIgnoreCase(responseCode)) {
                navigateNext(response.response.sentRequestFunds, caption);
            } else {
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(getContext(), null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception ex) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onFundRequestSent(FundRequestPinResponse fundRequestPinResponse) {

    }

    @Override
    public void onFundRequestSettings(FundRequestSettingResponse fundRequestSettingResponse) {

    }

    @Override
    public void showReceivedRequestsPage(RequestFundListResponse response, String caption) {

    }

    @Override
    public void showSentRequests(RequestFundListResponse response) {

    }

    @Override
    public void onFundRequestDeleted(FundRequestActionResponse fundRequestActionResponse, int step) {

    }

    @Override
    public void onFundRequestRejected(FundTransferDetailResponse2 fundTransferDetail2Response) {
    }

    @Override
    public void onFundTransferDetail(FundTransferDetailResponse fundTransferDetailResponse) {

    }

    @Override
    public void onFundRequestCancelled(FundRequestAcceptResponse fundRequestAcceptResponse) {

    }

    @Override
    public void onFundRequestDetail(FundRequestDetailResponse fundRequestDetailResponse, String type) {

    }

    @Override
    public void showReceivedRequests(RequestFundListResponse response) {

    }

    @Override
    public void stopRefreshing() {

    }

    @Override
    public void onMobileNumberValidated(CustomerWalletInfoResponse customerWalletInfoResponse) {

    }

    @Override
    public void onFundRequestPaid(TransferResponse response) {

    }
}
