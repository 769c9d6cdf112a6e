/*
 * Runs the amount-entry step of a transfer to a mobile number passed in by the previous screen. On
 * creation it asks a TransferRequester for transfer limits, and the limits callback fills in the
 * wallet summary and sets the minimum and maximum that gate the Next button. Next asks the
 * requester to start the transfer; a successful reply opens the confirm screen with JSON extras,
 * and that screen's result either restarts the transfer or closes this screen and passes the close
 * result upward. The getters at the end supply the values that DeviceInfoProvider and
 * SensitiveParams require, drawn from the inputs, the loaded limits and AppUtils.
 */
package com.syrovex.digital.payApp.ui.activity.payOnId;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.PoiStep3Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DecimalInputWatcher;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.dto.account.AccountBalance;
import com.syrovex.digital.payApp.model.txn.MobileNumberResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionInfoResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionsListResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PinSubmitResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PinVerifyResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.SelectableMobileListResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.TransactionInfoResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.TransferLimitResponseEnvelope;
import com.syrovex.digital.payApp.app.listener.DeviceInfoProvider;
import com.syrovex.digital.payApp.request.TransferRequester;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.WalletType2;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import java.math.BigDecimal;

public class PayOnIdEnterAmountActivity extends BaseActivity implements DeviceInfoProvider, SensitiveParams {
    /**
     * Set in onCreate and cleared in onDestroy, so every view access here must happen between
     * those two calls.
     */
    PoiStep3Binding binding;

    /**
     * Read from the "ac_mob_number" extra and may be null; getMobileNumber turns an empty value
     * into null as well.
     */
    private String mobileNumber;
    private final String logTag = this.getClass().getSimpleName() + ": ";

    /**
     * -1 in both limits means no limits have loaded; isAmountInRange returns false in that state,
     * so Next cannot enable before a successful limits response.
     */
    private double minLimit = -1;
    private double maxLimit = -1;
    /**
     * Set only when the limits response code is "00"; showLimits, navigateToConfirm and getPin all
     * read it.
     */
    private TransferLimitResponseEnvelope.TransferLimitResponse transferLimit;
    private TransferRequester requester;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PoiStep3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mobileNumber = getIntent().getStringExtra("ac_mob_number");
        // The requester gets this activity and the log tag; its results come back through the
        // callbacks under Request Results.
        requester = new TransferRequester(this, logTag);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    private void setupViews() {
        binding.layoutToolbar.titleText.setText(getString(R.string.cash_to_mobile));
        binding.layoutToolbar.navBackButton.setOnClickListener(v -> onBackClick(v));
        binding.layoutToolbar.navMenuRightButton.setVisibility(View.INVISIBLE);

        binding.layoutWallet.balanceText.setText("");
        binding.layoutWallet.walletTypeText.setText("");
        binding.tvLimit.setText("");
        // The decimal watcher is added before the watcher that updates the button state.
        binding.etAmount.addTextChangedListener(new DecimalInputWatcher(binding.etAmount));
        binding.etAmount.setOnFocusChangeListener((v, hasFocus) -> onAmountFocusChange(v, hasFocus));

        binding.etAmount.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Each edit to the amount re-checks whether Next may be enabled.
                updateNextButtonState();
            }
        });

        binding.etReference.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // The reference is required as well, so its edits also re-check the button.
                updateNextButtonState();
            }
        });

        // Format the amount when the keyboard is hidden
        try {
            // Formatting when the keyboard closes covers the case where the amount field keeps
            // focus, which the focus listener alone would not catch.
            KeyboardVisibilityEvent.setEventListener(
                    this,
                    isOpen -> onKeyboardVisibilityChanged(isOpen)
            );
        } catch (Exception ex) {
            // If registration fails, the failure is only logged, and formatting still runs when
            // the field loses focus.
            Logger.log("I", "Error correcting amount");
        }
        binding.ivInfo.setOnClickListener(v -> onInfoIconClick(v));
        binding.btnNext.setOnClickListener(v -> onNextClick(v));

        // Runs once with no limits loaded, so the button starts styled as disabled.
        updateNextButtonState();
        // "LKR" is neither empty nor "0.0", so the padded branch runs and the currency label is
        // shown.
        updateCurrencyPadding("LKR");
        // The reply arrives in onTransferLimits, which fills the limits and the wallet summary.
        requester.loadTransferLimits();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onAmountFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            onAmountFocused();
        } else {
            formatAmountField();
        }
    }

    private void onAmountFocused() {
    }

    private void onKeyboardVisibilityChanged(boolean isOpen) {
        if (!isOpen) {
            formatAmountField();
        }
    }

    private void onInfoIconClick(View v) {
        DialogFactory.showPoiReferenceRequired(this);
    }

    private void onNextClick(View v) {
        requester.initiateTransfer();
    }

    /**
     * Does nothing until transferLimit is set. The wallet type matches enum names
     * case-insensitively, so "solo_wallet" matches SOLO_WALLET, and any other value shows "N/A".
     */
    private void showLimits() {
        if (transferLimit != null) {
            AccountBalance balance = transferLimit.detail;

            String formattedWalletName;
            if (WalletType2.SOLO_MAX_WALLET.name().equalsIgnoreCase(balance.walletType)) {
                formattedWalletName = getString(R.string.solo_max_wallet);
            } else if (WalletType2.SOLO_WALLET.name().equalsIgnoreCase(balance.walletType)) {
                formattedWalletName = getString(R.string.solo_wallet);
            } else {
                formattedWalletName = "N/A";
            }

            // With an empty account number the summary reads "<wallet name> - N/A".
            String walletTypeSummary = formattedWalletName + " - " + (!TextUtils.isEmpty(balance.accountNumber) ? balance.accountNumber : "N/A");
            binding.layoutWallet.walletTypeText.setText(walletTypeSummary);

            if (!TextUtils.isEmpty(balance.availableBalance)) {
                // A non-numeric balance makes parseDouble throw; the catch in onTransferLimits
                // then shows the unknown-error alert.
                String walletAmount = "LKR " + AppUtils.formatAmount(Double.parseDouble(balance.availableBalance), 2, true);
                binding.layoutWallet.balanceText.setText(walletAmount);
            }

            // Limits are stored only when both are present; otherwise they stay -1 and Next never
            // enables.
            if (!TextUtils.isEmpty(transferLimit.minAmount) &&
                    !TextUtils.isEmpty(transferLimit.maxAmount)) {
                minLimit = AppUtils.parseDoubleSafe(transferLimit.minAmount);
                maxLimit = AppUtils.parseDoubleSafe(transferLimit.maxAmount);

                String min = AppUtils.formatAmount(Double.parseDouble(transferLimit.minAmount), 2, true);
                String max = AppUtils.formatAmount(Double.parseDouble(transferLimit.maxAmount), 2, true);

                // The string resource takes the formatted minimum first, then the maximum.
                String limitSummary = String.format(getString(R.string.pay_on_id_limit), min, max);
                binding.tvLimit.setText(limitSummary);
            }
        }
    }

    private void showErrorDialog(String message, String title) {
        // A null server message becomes an empty string before the dialog is shown.
        if (message == null) message = "";

        DialogFactory.showWarningDialog(this, message, title);
    }

    /**
     * Example: with min 100 and max 50000, the entry "1,250.00" gives raw "1250.00", which parses
     * to 1250 and returns true; an entry of 0 or 60000 returns false. Both bounds are inclusive.
     */
    private boolean isAmountInRange() {
        double current = AppUtils.parseDoubleSafe(getRawAmount());
        if (maxLimit == -1 && minLimit == -1) {
            return false;
        }

        if (current == 0) {
            return false;
        }
        return current >= minLimit && current <= maxLimit;
    }

    private void formatAmountField() {
        String raw = getRawAmount();

        // A lone "." is skipped because Double.parseDouble(".") throws; zero is left as typed.
        if (raw.length() > 0 && !".".equalsIgnoreCase(raw)) {
            double value = Double.parseDouble(raw);
            if (value > 0) {
                String formatted = AppUtils.formatAmount(value, 2, true);

                // Writing the text fires the watchers again, so the button state is re-checked;
                // getRawAmount strips commas, so the text written here still parses.
                binding.etAmount.setText(formatted);
            }
        }
    }

    /**
     * Backs the range check, the button state, formatting and getAmount.
     */
    public String getRawAmount() {
        return AppUtils.removeCommas(binding.etAmount.getText().toString());
    }

    /**
     * Returns the reference field's text, not the amount; the button check, getRemarks and
     * getSubtitle use it.
     */
    public String getAmountText() {
        return binding.etReference.getText().toString();
    }

    public Context getViewContext() {
        return this;
    }


    /**
     * A null result does nothing. The wallet detail comes from the stored limits response. Request
     * code 311 ties this launch to the check in onActivityResult.
     */
    private void navigateToConfirm(TransactionInfoResponseEnvelope.TransactionInfoResponse envelopeResult) {
        if (envelopeResult != null) {
            Gson gson = new Gson();
            AccountBalance walletType = transferLimit.detail;
            String payOnIdObjectString = gson.toJson(walletType);// converting your object to json
            String payOnIdTxnInfoResponse = gson.toJson(envelopeResult); // converting your object to json
            Intent intent = new Intent(getViewContext(), PayOnIdConfirmTxnActivity.class);
            intent.putExtra("inent_pay_on_id_txn_response", payOnIdTxnInfoResponse);
            intent.putExtra("inten_wallet_obj", payOnIdObjectString);
            startActivityForResult(intent, 311);
        }
    }

    /**
     * Always styles the button disabled first, then returns at the first failed check. The button
     * is enabled only when the amount is non-empty, not ".", within the limits and above zero, and
     * the reference is non-empty, not a single space and free of special characters. Example: with
     * a minimum of 1, an amount of 0.50 leaves it disabled.
     */
    void updateNextButtonState() {
        String raw = getRawAmount();
        String constrainedAmount = getAmountText();

        ButtonStyles.styleButtonDisabled(binding.btnNext, this);
        if ("".equalsIgnoreCase(raw) || ".".equalsIgnoreCase(raw) || TextUtils.isEmpty(constrainedAmount) || " ".equalsIgnoreCase(constrainedAmount))
            return;

        if (AppUtils.hasSpecialChar(constrainedAmount)) return;
        if (!isAmountInRange()) {
            return;
        }

        if (raw.length() > 0 && constrainedAmount.length() > 0) {
            if (Double.parseDouble(raw) > 0) {
                ButtonStyles.styleLoginButtonEnabled(binding.btnNext, this);
            }
        }
    }


    private void updateCurrencyPadding(String currency) {
        // paddingLeft holds the field's right padding and is passed back as the right padding, so
        // only the left padding changes.
        int paddingLeft = binding.etAmount.getPaddingRight();
        int paddingTop = binding.etAmount.getPaddingTop();
        int paddingBottom = binding.etAmount.getPaddingBottom();
        Logger.log("I", "AMT ;" + currency);
        if ("".equalsIgnoreCase(currency)) {
            binding.etAmount.setPadding(0, paddingTop, paddingLeft, paddingBottom);
            binding.tvCurrency.setText("");
        } else {
            if ("0.0".equalsIgnoreCase(currency)) {
                binding.etAmount.setText("");
                binding.etAmount.setPadding(0, paddingTop, paddingLeft, paddingBottom);
                binding.tvCurrency.setText("");
            } else {
                float density = getResources().getDisplayMetrics().density;
                // Converts 47 dp to pixels to make room for the currency label; at density 2.0
                // that is 94 px.
                int newPaddingLeft = (int) (47 * density);
                binding.etAmount.setPadding(newPaddingLeft, paddingTop, paddingLeft, paddingBottom);
                binding.tvCurrency.setText(getString(R.string.lkr));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 311 with RESULT_OK, non-null data and status "ac_close" is acted on; every
        // other result is ignored.
        if (requestCode == 311) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String status = data.getStringExtra("ac_st_name");
                    String loadActivity = data.getStringExtra("ac_load_activity");
                    Logger.log("I", "onActivityResult +++++++++ " + logTag);
                    Logger.log("I", "requestCode :" + requestCode);
                    Logger.log("I", "resultCode  :" + resultCode);
                    Logger.log("I", "status  :" + status);
                    Logger.log("I", "loadActivity  :" + loadActivity);
                    if ("ac_close".equalsIgnoreCase(status)) {
                        // When the confirm screen names itself as the activity to load, the
                        // transfer is started again from here. Otherwise the close status and
                        // target are passed up to this screen's caller, and this screen finishes.
                        if ("ac_hold_pay_on_id_confirm_activity".equalsIgnoreCase(loadActivity)) {
                            requester.initiateTransfer();
                        } else {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("ac_st_name", "ac_close");
                            returnIntent.putExtra("ac_load_activity", loadActivity);
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        }
                    }
                }
            }
        }
    }

    //========= Request Results ========//

    @Override
    public void onTransferLimits(TransferLimitResponseEnvelope responseEnvelope) {
        // The dialog is dismissed before the response is examined, so it closes whatever the
        // outcome.
        dismissDialog();
        try {
            String message = responseEnvelope.response.message;
            String responseCode = responseEnvelope.response.responseCode;
            // "00" stores the limits and shows them; login error codes open the session-timeout
            // screen; any other code shows the server message. A missing response or a parse
            // failure lands in the catch, which shows a generic alert.
            if ("00".equalsIgnoreCase(responseCode)) {
                transferLimit = responseEnvelope.response;
                showLimits();
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception ex) {
            Logger.log("I", "Error " + ex);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onPayOnIdTxnResponse(TransactionInfoResponseEnvelope responseEnvelope) {
        dismissDialog();
        try {
            String message = responseEnvelope.response.message;
            String responseCode = responseEnvelope.response.responseCode;
            // Only "00" moves on to the confirm screen. The three listed codes show the server
            // message under a specific title, and any other code falls through to the login check
            // and then to the generic alert.
            if ("00".equalsIgnoreCase(responseCode)) {
                navigateToConfirm(responseEnvelope.response);
            } else if ("13003".equalsIgnoreCase(responseCode)) {
                showErrorDialog(responseEnvelope.response.message, getString(R.string.pay_on_id_error_sorry));
            } else if ("13005".equalsIgnoreCase(responseCode)) {
                showErrorDialog(responseEnvelope.response.message, getString(R.string.pay_on_id_error_insufficient_balance));
            } else if ("13002".equalsIgnoreCase(responseCode)) {
                showErrorDialog(responseEnvelope.response.message, getString(R.string.pay_on_id_error_sorry));
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception ex) {
            Logger.log("I", "Error " + ex);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onPayOnIdResendOtpResponse(PinVerifyResponseEnvelope envelope) {

    }

    @Override
    public void showPayOnIdResult(PinSubmitResponseEnvelope txnResponse) {

    }

    @Override
    public void onPayOnIdTransactionResponse(PayOnIdTransactionResponseEnvelope payOnIdTxnResponse) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onMobileValidated(MobileNumberResponseEnvelope response) {

    }

    @Override
    public void onFlaggedMobileValidated(MobileNumberResponseEnvelope response) {

    }

    @Override
    public void onPayOnIdTxns(PayOnIdTransactionsListResponseEnvelope response) {

    }


    @Override
    public void showPayOnIdTxnList(PayOnIdTransactionsListResponseEnvelope response) {

    }

    @Override
    public void onSelectableMobileListResponse(SelectableMobileListResponseEnvelope response) {

    }

    @Override
    public void onModifyPayOnIdResponse(PayOnIdTransactionInfoResponseEnvelope payOnIdTxnResponse) {

    }

    @Override
    public String getAuthToken() {
        // The token comes from AppUtils, using this activity as the context.
        return AppUtils.getJwtToken(getViewContext());
    }

    @Override
    public String getAppDeviceId() {
        // Supplies the registered customer id from AppUtils.
        return AppUtils.getRegCustomerId(getViewContext());
    }

    @Override
    public String getPin() {
        // Returns the wallet's account number, or null until a limits response with a detail has
        // been stored.
        if (transferLimit != null && transferLimit.detail != null)
            return transferLimit.detail.accountNumber;
        return null;
    }

    @Override
    public BigDecimal getAmount() {
        try {
            // An empty amount returns null, and so does any text BigDecimal cannot parse, such as
            // ".", because the exception is swallowed.
            if (!TextUtils.isEmpty(getRawAmount()))
                return new BigDecimal(getRawAmount());
        } catch (Exception ex) {
        }
        return null;
    }

    @Override
    public String getFromDate() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String getToDate() {
        return null;
    }

    @Override
    public String getWalletType() {
        // Always "LKR", matching the currency label set in setupViews.
        return "LKR";
    }

    @Override
    public String getRemarks() {
        // Supplies the reference field's text.
        return getAmountText();
    }

    @Override
    public String getMobileNumber() {
        // An empty extra is reported as null, the same as a missing one.
        if (!TextUtils.isEmpty(mobileNumber)) {
            return mobileNumber;
        }
        return null;
    }

    @Override
    public String getTransactionsId() {
        return null;
    }

    public String getSubtitle() {
        return getAmountText();
    }
}
