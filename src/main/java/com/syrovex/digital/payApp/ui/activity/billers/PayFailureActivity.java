/*
 * Shows a receipt for a failed biller payment, built from intent extras: logo, alias, account
 * number, total charged, fee note, failure reason and the current time. onCreate reads the extras
 * and defaults paymentStatus to "N"; bindViews then wires the buttons and fills the views. The
 * done button routes on paymentStatus: back to the billers screen for "N", or to HomeActivity
 * otherwise. The link text and the back key both return RESULT_OK to the caller. Its PaymentView
 * methods each return null or do nothing.
 */
package com.syrovex.digital.payApp.ui.activity.billers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionDetailResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsResponse;
import com.syrovex.digital.payApp.binding.PaymentFailedBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.PaymentView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.BillerFilter;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;

import java.util.Date;

public class PayFailureActivity extends BaseActivity implements PaymentView, SensitiveParams {


    /**
     * Extras read in onCreate. An unregisteredFlag of "Y" sends the done button back to the
     * billers screen without a tab hint. amount and convenienceFee must parse as doubles, because
     * bindViews calls Double.parseDouble on them.
     */
    private String unregisteredFlag;
    private String logoUrl;
    private String alias;
    private String accountNo;
    private String amount;
    private String convenienceFee;
    private String failureText;

    private PaymentFailedBinding binding;

    private final String logTag = getClass().getSimpleName() + ": ";
    ImageView logoView;
    TextView aliasView;
    TextView amountView;
    TextView transactionIdView;
    TextView referenceView;
    TextView accountView;
    TextView dateView;

    TextView statusView;

    TextView noteView;
    Button doneButton;
    ImageView statusIcon;

    TextView feeView;
    TextView billerNoView;

    TextView footerView;
    TextView titleView;

    /**
     * A missing extra becomes "N", which is the status that sends the done button back to the
     * billers screen.
     */
    String paymentStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PaymentFailedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            unregisteredFlag = intent.getExtras().getString("biller_is_unregistred_biller");
            logoUrl = intent.getExtras().getString("biller_type_logo_url");
            alias = intent.getExtras().getString("biller_pay_alias");
            accountNo = intent.getExtras().getString("biller_pay_account_no");
            amount = intent.getExtras().getString("biller_amount");
            convenienceFee = intent.getExtras().getString("biller_pay_conviniance_fee");
            failureText = getIntent().getStringExtra("int_txn_Failure_txt");
            paymentStatus = intent.getExtras().getString("inten_rb_payment");
        }

        if (paymentStatus == null) {
            paymentStatus = YesNoFlag.N.name();
        }

        bindViews();

    }


    private void bindViews() {
        logoView = binding.userImage;
        aliasView = binding.merchantNameText;
        amountView = binding.success2Text;
        transactionIdView = binding.fail2Text;
        referenceView = binding.originalAmountText;
        accountView = binding.discountInfoText;
        dateView = binding.timeText;
        statusView = binding.failText;
        doneButton = binding.okButton;
        statusIcon = binding.failImage;
        ConstraintLayout contentLayout = binding.contentLayout;
        titleView = binding.linkText;
        billerNoView = binding.billerNoText;
        feeView = binding.convenienceFeeText;
        footerView = binding.linkTryText;
        noteView = binding.reasonText;

        // Listeners are attached before the views are filled. The done button is styled as enabled
        // from the start, since nothing on this screen gates it.
        setListeners();
        ButtonStyles.styleLoginButtonEnabled(doneButton, this);

        // clear success fields
        aliasView.setText("");
        dateView.setText("");
        amountView.setText("");
        transactionIdView.setText("");
        billerNoView.setText("");
        feeView.setText("");
        referenceView.setText("");

        // The reference and account rows stay hidden. The status line and icon are hidden here and
        // shown again below with failure content, while titleView stays hidden.
        referenceView.setVisibility(View.INVISIBLE);
        accountView.setVisibility(View.INVISIBLE);
        statusView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        statusIcon.setVisibility(View.GONE);
        accountView.setVisibility(View.GONE);

        RequestCreator request = Picasso.with(this).load(logoUrl);
        request.error(R.drawable.ic_merchant_default);
        request.into(logoView);

        if (alias != null) {
            aliasView.setText(alias);
        }
        // The account-number row is made visible only when the extra exists. Otherwise it keeps
        // the layout's visibility with empty text.
        if (accountNo != null) {
            billerNoView.setText(accountNo);
            billerNoView.setVisibility(View.VISIBLE);
        }

        statusView.setText(getString(R.string.payment_unsuccessful));
        statusView.setVisibility(View.VISIBLE);
        statusIcon.setImageDrawable(getDrawable(R.drawable.ic_biller_pay_fail));
        statusIcon.setVisibility(View.VISIBLE);
        // The fee line appears only for a non-zero fee. Example: fee "25" becomes the lkr string,
        // a space and 25 formatted by AppUtils.formatAmount, inserted into the
        // biller_txn_conviniance_fee_text format. A fee of "0" or "0.00" parses to 0.0 and leaves
        // feeView empty.
        if (convenienceFee != null) {
            String feeString = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(convenienceFee), 2, true);
            if (0.00d != Double.parseDouble(convenienceFee)) {
                String feeText = String.format(getResources().getString(R.string.biller_txn_conviniance_fee_text), (feeString));
                feeView.setText(feeText);
                feeView.setVisibility(View.VISIBLE);
            }

        }

        // The displayed total is amount plus fee. Example: amount "1000" with fee "25" gives
        // 1025.0, which is passed to AppUtils.formatAmount and placed after the lkr string. With
        // no amount, amountView stays empty.
        if (amount != null) {
            // a missing fee counts as zero
            double tempAmount = convenienceFee != null ? Double.parseDouble(convenienceFee) : 0.0d;
            double tempFee = Double.parseDouble(amount);
            double tempTotal = tempFee + tempAmount;
            String amountString = getString(R.string.lkr) + " " + AppUtils.formatAmount(tempTotal, 2, true);

            amountView.setText(amountString);
            amountView.setVisibility(View.VISIBLE);

        }


        // The date shown is the device clock at the moment this screen is built. It is formatted
        // to ISO first and then reformatted into the compact day-month-time form.
        String transactionDate = DateFormatter.formatIsoDateTime(new Date());
        String dateString = DateFormatter.toDayMonthTimeCompact(transactionDate);
        dateView.setText(dateString);
        dateView.setVisibility(View.VISIBLE);

        // The reason text appears only when the caller passed one.
        if (failureText != null) {
            noteView.setText(failureText);
            noteView.setVisibility(View.VISIBLE);
        }

        footerView.setVisibility(View.VISIBLE);

    }

    private void setListeners() {

        binding.okButton.setOnClickListener(this::onDoneClick);
        binding.linkTryText.setOnClickListener(this::onHomeClick);

    }

    private void onDoneClick(View view) {
        navigateAfterPayment();
    }

    private void onHomeClick(View view) {
        closeWithResult(null);
    }

    /**
     * For status "N", it first sets biller_end_of_process to "Y". BillersAndMyBillersActivity
     * reads that flag in initTabs and skips its stored-default tab jump once. Unregistered billers
     * reopen the billers screen with no tab extra, and registered ones reopen it with MY_BILLERS.
     * CLEAR_TOP clears any activities above an existing billers screen in the task. Any other
     * status goes to HomeActivity.
     */
    private void navigateAfterPayment() {
        if (YesNoFlag.N.name().equalsIgnoreCase(paymentStatus)) {
            Logger.log("I", "CHEK_ISUNREG " + unregisteredFlag);
            AppUtils.savePrefString(this, "biller_end_of_process", "Y");
            if ("Y".equalsIgnoreCase(unregisteredFlag)) {
                Intent intent = new Intent(this, BillersAndMyBillersActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();

            } else {
                Intent intent = new Intent(this, BillersAndMyBillersActivity.class);
                intent.putExtra("biller_sdefault_open_tab", BillerFilter.MY_BILLERS.toString());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(intent, 311);
            finish();
        }

    }

    /**
     * Ignores its argument. It returns RESULT_OK with extras asking the caller to close and reload
     * the home activity, then finishes.
     */
    public void closeWithResult(Object object) {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_home_activity");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Back goes through closeWithResult instead of the default finish, so leaving by back also
     * delivers the close result.
     */
    @Override
    public void onBackPressed() {
        closeWithResult(null);
    }

    @Override
    public String getAuthToken() {
        return null;
    }

    @Override
    public void onPaymentOptionsLoaded(PaymentOptionsResponse responseData) {

    }

    @Override
    public String getAppDeviceId() {
        return null;
    }

    @Override
    public String getCardNumber() {
        return null;
    }

    @Override
    public String getCardPin() {
        return null;
    }

    @Override
    public String getExpiryDate() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getCardHolderName() {
        return null;
    }

    @Override
    public String getCardType() {
        return null;
    }

    @Override
    public String getPaymentOptionId() {
        return null;
    }

    @Override
    public void onPaymentOptionDetailLoaded(PaymentOptionDetailResponse responseData) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public String getCustomerId() {
        return null;
    }

    @Override
    public void onCardPinValidated(CardPinValidationResponse paymentEvent) {

    }
}
