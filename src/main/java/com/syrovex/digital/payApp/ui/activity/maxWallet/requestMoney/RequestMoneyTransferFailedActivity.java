/*
 * Shows the result screen for a request-money transfer that did not go through, filling it from
 * JSON strings passed as intent extras. onCreate parses up to three extras with Gson, wires the
 * two buttons, and copies the server message and the transfer details into the layout. Each value
 * is shown only when its source object is present and the field is non-empty. The OK button
 * returns a result to the launching screen, while the link only finishes.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.requestMoney;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.binding.RmTransferUnsuccessBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetail;
import com.syrovex.digital.payApp.api.fundtransfer.TransferResponse;
import com.syrovex.digital.payApp.api.profile.AccountDetail;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class RequestMoneyTransferFailedActivity extends BaseActivity implements SensitiveParams {
    private final String logTag = this.getClass().getSimpleName() + ": ";


    /**
     * Filled only in onCreate from intent extras; each stays null when its extra is missing, and
     * the display code checks for that before use.
     */
    private FundTransferDetail fundTransferDetails;
    private TransferResponse responseDetails;
    private RmTransferUnsuccessBinding binding;

    /**
     * Bound to the OK button; this is the path that reports RESULT_OK back to the launching
     * screen.
     */
    private void onCloseClick(View view) {
        closeWithResult();
    }

    /**
     * Bound to the link; finishes without calling setResult, so the launching screen receives
     * Android's default RESULT_CANCELED and no extras.
     */
    private void onBackClick(View view) {
        closeScreen();
    }

    /**
     * close screen
     */
    private void closeWithResult() {
        Intent returnIntent = new Intent();
        // These two key/value pairs are the only data handed back, so keys and values must stay in
        // step with whatever reads the result.
        returnIntent.putExtra("ac_st_name", "ac_close");
        returnIntent.putExtra("ac_load_activity", "ac_hold_rm_receive_list_reload_activity");
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    private void closeScreen() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RmTransferUnsuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Each extra is a JSON string; when it is absent the matching object stays null, and
        // malformed JSON makes Gson throw out of onCreate.
        String accountDetailDtoStr = getIntent().getStringExtra("intent_account_details_obj");
        AccountDetail accountDetailDto = null;
        if (accountDetailDtoStr != null) {
            Gson gson = new Gson();
            accountDetailDto = gson.fromJson(accountDetailDtoStr, AccountDetail.class);
        }

        String fundTransferDetailStr = getIntent().getStringExtra("ac_fund_transfer_details");
        if (fundTransferDetailStr != null) {
            Gson gson = new Gson();
            fundTransferDetails = gson.fromJson(fundTransferDetailStr, FundTransferDetail.class);
        }

        // This is the same key the success screen reads; here the response message becomes the
        // error text.
        String responseStr = getIntent().getStringExtra("inten_request_fund_success_obj");

        if (responseStr != null) {
            Gson gson = new Gson();
            responseDetails = gson.fromJson(responseStr, TransferResponse.class);
        }

        Logger.log("I", "accountDetailDtoStr  : " + accountDetailDtoStr);
        Logger.log("I", "fundTransferDetailStr: " + fundTransferDetailStr);
        Logger.log("I", "responseStr          : " + responseStr);

        binding.okButton.setOnClickListener(this::onCloseClick);
        binding.link.setOnClickListener(this::onBackClick);

        // Hidden first so that the fee line appears only when a positive fee is parsed below.
        binding.transferFee.setVisibility(View.GONE);

        // success response
        if (responseDetails != null) {
            binding.errorDescription.setText(responseDetails.response.message);
        }

        if (fundTransferDetails != null) {
            String transferFee = fundTransferDetails.transferFee;
            if (!TextUtils.isEmpty(transferFee)) {
                // Double.parseDouble throws NumberFormatException for non-numeric text. A fee of
                // "0" or "-1.5" parses to a value not above zero, so the line stays hidden; "25"
                // shows "+ Transfer fee  LKR " followed by the formatted 25.0.
                double transferFeeDbl = Double.parseDouble(transferFee);

                if (transferFeeDbl > 0) {
                    String minValTxt = "+ Transfer fee  LKR " + AppUtils.formatAmount(transferFeeDbl, 2, true);

                    binding.transferFee.setText(minValTxt);
                    binding.transferFee.setVisibility(View.VISIBLE);
                }
            }

            // set amount
            String netAmount = fundTransferDetails.netAmount;
            // An empty or null field leaves the layout's own text in place rather than clearing
            // it; the same holds for the time, name, mobile and reference below.
            if (!TextUtils.isEmpty(netAmount)) {
                String amount = "LKR " + AppUtils.formatAmount(Double.parseDouble(netAmount), 2, true);
                binding.successTextTwo.setText(amount);
            }

            // set time
            String createdDateTime = fundTransferDetails.requestedDateAndTime;
            if (!TextUtils.isEmpty(createdDateTime)) {
                binding.time.setText(DateFormatter.toDayMonthYearTime(createdDateTime));
            }

            // from name
            String fromName = fundTransferDetails.requestorName;
            if (!TextUtils.isEmpty(fromName)) {
                binding.fromName.setText(fromName);
            }

            // from mobile
            String fromMobile = fundTransferDetails.requestorNumber;
            if (!TextUtils.isEmpty(fromMobile)) {
                binding.toMobile.setText(fromMobile);
            }

            // sender reference
            String refNumDesc = fundTransferDetails.senderReference;
            if (!TextUtils.isEmpty(refNumDesc)) {
                binding.qrReference.setText(refNumDesc);
            }
        }
    }
}
