/*
 * Shows the confirmation screen after a money request is paid, using the request JSON that step 2
 * passes in. It fills in the amount, creation time, receiver name, phone number and reference. The
 * OK button finishes with RESULT_OK and a close state asking the caller to reload the sent request
 * list, which step 2 relays unchanged.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.requestMoney;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestPinResponse;
import com.syrovex.digital.payApp.api.fundtransfer.ReceivedFundRequest;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.SendSuccessBinding;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

import java.lang.reflect.Type;

public class RequestMoneyStep3Activity extends BaseActivity implements SensitiveParams {

    private final String logTag = this.getClass().getSimpleName() + ": ";

    private SendSuccessBinding binding;

    private ReceivedFundRequest requestInit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SendSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        String dtoDlRequestStr =  getIntent().getStringExtra("intent_request_money_init_obj");

        // Without this extra, requestInit stays null and bindRequestDetails would dereference
        // null.
        if (dtoDlRequestStr != null) {

            Type resType = new TypeToken<ReceivedFundRequest>() {}.getType();
            requestInit = new Gson().fromJson(dtoDlRequestStr, resType);
        }

        String dtoStr =  getIntent().getStringExtra("inten_request_fund_pending_obj");

        Type resType = new TypeToken<FundRequestPinResponse>() {}.getType();
        FundRequestPinResponse data = new Gson().fromJson(dtoStr, resType);

        Logger.log("I", "data: " + dtoDlRequestStr);
        Logger.log("I", "pendingResp: " + dtoStr);

        bindRequestDetails(requestInit);

    }

    /**
     * Wires the OK button, then fills each field only when its value is present, leaving the
     * layout's own text in place otherwise.
     */
    private void bindRequestDetails(ReceivedFundRequest msg) {

        SendSuccessBinding sendSuccessBinding = binding;

        sendSuccessBinding.okButton.setOnClickListener(view  -> onCloseClicked(view) );

        String amount = msg.amount;
        // Empty or null amounts are skipped. Any other value must parse as a double, and it is
        // shown with an "LKR " prefix.
        if (!TextUtils.isEmpty(amount)) {
            String formattedAmount = "LKR " + AppUtils.formatAmount(Double.parseDouble(amount), 2, true);
            sendSuccessBinding.secondarySuccessText.setText(formattedAmount);
        }

        String createdTime = msg.createdDatetime;
        // Only null is checked here, so an empty string is still passed to DateFormatter.
        if (createdTime != null) {
            sendSuccessBinding.timeText.setText(DateFormatter.toDayMonthYearTime(createdTime));
        }

        String to = msg.receiverName;
        if (!TextUtils.isEmpty(to)) {
            sendSuccessBinding.toNameText.setText(to);
        }

        String toNumber = msg.receiverPhoneNo;
        if (!TextUtils.isEmpty(toNumber)) {
            sendSuccessBinding.toNumberText.setText(toNumber);
        }

        String ref = msg.reference;
        if (!TextUtils.isEmpty(ref)) {
            sendSuccessBinding.qrRefText.setText(ref);
        }


    }

    private void onCloseClicked(View view) {

        closeWithSendListReload();
    }

    private void closeWithSendListReload() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        // This load code differs from step 2's close code, so the caller can tell a completed
        // payment from an abandoned one.
        intent.putExtra("ac_load_activity", "ac_hold_rm_send_list_reload_activity");
        setResult(RESULT_OK, intent);
        finish();
    }
}
