/*
 * Shows the top-up success screen with the amount, the current time, the reference and, when above
 * zero, a fee. onCreate reads the reference, the amount and the transaction-detail JSON from the
 * intent and parses the JSON into topupDetails with Gson. populateViews then fills the views and
 * bindListeners wires the OK button. OK and back both open HomeActivity without finishing this
 * screen.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.WalletMoneyAddSuccessBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.model.payment.TransactionInfo;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;

import java.util.Date;

public class TopupSuccessActivity extends BaseActivity implements SensitiveParams {

    private TextView amountText;

    private TextView dateText;

    private TextView messageText;

    private Button homeButton;

    private TransactionInfo topupDetails;

    private String topupAmount;

    private final String tag = getClass().getSimpleName() + ": ";

    private String topupRef;

    private WalletMoneyAddSuccessBinding binding;

    private void bindListeners() {
        binding.okButton.setOnClickListener(this::onHomeClick);
    }

    private void onHomeClick(final View view) {
        goHome();
    }

    private void populateViews() {
        amountText = binding.success2Text;
        dateText = binding.timeText;
        messageText = binding.qrRefText;
        homeButton = binding.okButton;
        ButtonStyles.styleLoginButtonEnabled(homeButton, TopupSuccessActivity.this);
        dateText.setText("");
        amountText.setText("");
        messageText.setText("");
        Date date = new Date();
        String formattedDate = DateFormatter.formatIsoDateTime(date);
        String formattedTime = DateFormatter.toDayMonthTimeCompact(formattedDate);
        dateText.setText(formattedTime);
        // Commas are stripped before parsing, so "1,250.50" becomes 1250.5 and is shown as the lkr
        // label plus the 2-decimal formatted amount. A non-numeric amount throws
        // NumberFormatException.
        if (this.topupAmount != null) {
            this.topupAmount = this.topupAmount.replace(",", "");
            double topupAmount = Double.parseDouble(this.topupAmount);
            String amountLable = getString(R.string.lkr) + " " + AppUtils.formatAmount(topupAmount, 2, true);
            amountText.setText(amountLable);
            amountText.setVisibility(View.VISIBLE);
        }
        if (this.topupRef != null && this.topupRef.length() > 0) {
            messageText.setText(topupRef);
        }
        // topupDetails must be non-null here, so the detail extra is required; Gson returns null
        // for a missing one. The fee line appears only for a non-empty value above zero: "0" stays
        // hidden, while "25" is formatted into the convenience-fee template.
        if (!TextUtils.isEmpty(topupDetails.topupFee)){
            if(Double.valueOf(Double.parseDouble(topupDetails.topupFee))>0){
                String amountText=String.format(getString(R.string.pay_on_id_convenience_fee),AppUtils.formatAmount(Double.parseDouble(topupDetails.topupFee),2,true));
                binding.connectionFeeText.setText(amountText);
                binding.connectionFeeText.setVisibility(View.VISIBLE);
            }
        }
    }

    private void goHome() {
        final Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        goHome();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WalletMoneyAddSuccessBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        Logger.log("I", tag);
        Intent intent = getIntent();
        // Without extras, all three values stay null; the amount and reference are then skipped in
        // populateViews.
        if (intent.getExtras() != null) {
            String topupDetailJson = getIntent().getStringExtra("int_max_wallet_topup_txn_detail");
            this.topupRef = getIntent().getStringExtra("int_max_wallet_topup_ref");
            Bundle extras = intent.getExtras();
            this.topupAmount = extras.getString("int_max_wallet_topup_amount");
            Gson gson = new Gson();
            topupDetails = gson.fromJson(topupDetailJson, TransactionInfo.class);

        }
        populateViews();
        bindListeners();
    }
}
