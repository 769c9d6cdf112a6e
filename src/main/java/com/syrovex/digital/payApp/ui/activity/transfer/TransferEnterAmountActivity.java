/*
 * Collects an amount, a sender reference and a receiver reference for a transfer from the user's
 * wallet, and starts the transfer. The recipient comes from the launching intent or from a
 * selection screen returned through onActivityResult. Each selection triggers a transfer-limit
 * lookup on PaymentRequests, and its reply fills in the source wallet and the per-transaction
 * minimum and maximum. The activity is also the presenter's PassengerView: PaymentRequests reads
 * the amount, references and ids from its getters and reports back through onTransferLimitResponse
 * or onTransferResponse. updateSubmitState runs after every input or selection change, and a
 * successful initiate opens TransferConfirmActivity with the result serialized as JSON.
 */
package com.syrovex.digital.payApp.ui.activity.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ActivityTransferSelectAccountBinding;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDetails;
import com.syrovex.digital.payApp.transfer.AccountDetail;
import com.syrovex.digital.payApp.transfer.BeneficiaryAccount;
import com.syrovex.digital.payApp.transfer.BeneficiaryListResponse;
import com.syrovex.digital.payApp.transfer.OtpTimerResponse;
import com.syrovex.digital.payApp.transfer.TransferExecuteResponse;
import com.syrovex.digital.payApp.transfer.TransferResponse;
import com.syrovex.digital.payApp.transfer.TransferLimit;
import com.syrovex.digital.payApp.transfer.TransferLimitResponse;
import com.syrovex.digital.payApp.transfer.TransferOtpResponse;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DecimalInputWatcher;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.PassengerView;
import com.syrovex.digital.payApp.request.PaymentRequests;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AccountTarget;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.TransferScope;
import com.syrovex.digital.payApp.util.WalletType2;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

/**
 * Implements the PassengerView callbacks, so it must keep the presenter's getters consistent with
 * what the screen shows; many getters return null because this screen's requests do not use those
 * fields.
 */
public class TransferEnterAmountActivity extends BaseActivity implements SensitiveParams, PassengerView {

    private final String logTag = getClass().getSimpleName() + ": ";
    ActivityTransferSelectAccountBinding binding;
    private PaymentRequests presenter;
    /**
     * Set only when an own account is picked, and then payee is null; getOnUsCode and
     * getToPaymentOptionId depend on which of the two is non-null.
     */
    private BeneficiaryAccount ownAccount;
    private BeneficiaryDetails payee;
    private String transferType;
    /**
     * Set to "Y" when the recipient comes from the combined payee/own-account list, and copied
     * onto the payee in openConfirmScreen.
     */
    private String ownTransferFlag;
    /**
     * Holds the recipient's account number rather than a name; updateSubmitState treats an empty
     * value as "no recipient chosen".
     */
    private String payeeName;
    /**
     * Filled from the limit lookup's accountDetail, and is the source of getFromPaymentOptionId,
     * so it stays null until a successful limit response.
     */
    private AccountDetail wallet;
    private List<TransferLimit> accounts;
    /**
     * -1 means "no limit loaded yet"; isAmountInRange refuses any amount while both bounds are
     * still -1.
     */
    private double minAmount = -1;
    private double maxAmount = -1;

    /**
     * Clears every recipient-related field and both limits, so a new selection cannot be checked
     * against the previous recipient's limits; the last call disables the submit button again.
     */
    private void resetForm() {
        binding.transferTo .accountNumberText.setText("");
        binding.transferTo .nameText.setText("");
        binding.transferLimitText.setText("");

        payee = null;
        ownAccount = null;
        transferType = null;
        payeeName = null;
        accounts = new ArrayList<TransferLimit>();
        ownTransferFlag = null;
        minAmount = -1;
        maxAmount = -1;
        updateSubmitState();
    }

    /**
     * Records the transfer type, requests its limits, and then parses the selected JSON as either
     * an own account (OWN_CASA) or a payee (anything else); exactly one of ownAccount and payee
     * ends up set, since resetForm ran first.
     */
    private void loadSelectedAccount(String selectedValue, String requestType) {
        transferType = requestType;
        presenter.fetchTransferLimit(transferType);
        if (AccountTarget.OWN_CASA.name().equalsIgnoreCase(requestType)) {

            Gson g = new Gson();
            BeneficiaryAccount payload = g.fromJson(selectedValue, BeneficiaryAccount.class);
            ownAccount = payload;

            // Only a non-empty account number sets payeeName, so an own account without a number
            // leaves the submit button disabled.
            if (!TextUtils.isEmpty(ownAccount.accountNumber)) {
                payeeName = ownAccount.accountNumber;
                binding.transferTo .accountNumberText.setText(payeeName);
                binding.transferTo .accountNumberText.setVisibility(View.VISIBLE);
                updateSubmitState();
            }
            if (ownAccount.bank != null) {
                if (!TextUtils.isEmpty(ownAccount.bank.name)) {
                    binding.transferTo .nameText.setText(ownAccount.bank.name);
                }
            }

            // A non-empty alias overwrites the bank name set just above, so the alias wins when
            // both exist.
            if (!TextUtils.isEmpty(ownAccount.optionAlias)) {
                binding.transferTo .nameText.setText(ownAccount.optionAlias);
            }


        } else {

            Gson g = new Gson();
            BeneficiaryDetails payload = g.fromJson(selectedValue, BeneficiaryDetails.class);
            payee = payload;
            showPayeeInfo();
        }
    }

    private String getReference() {
        return binding.myRefInput.getText().toString();
    }

    /**
     * Gives the ownership code used to pick a limit row: ON_US when the recipient's bank name
     * equals the fixed name (case-insensitive), OFF_US otherwise. The payee is checked first, so
     * an own account is used only when there is no payee with a bank; with no bank at all the
     * result is "".
     */
    private String getOnUsCode() {

        if (payee != null) {
            if (payee.bank != null) {
                if ("HNB".equalsIgnoreCase(payee.bank.name)) {
                    return TransferScope.ON_US.getCode();
                } else {
                    return TransferScope.OFF_US.getCode();
                }
            }
        }

        if (ownAccount != null) {
            if (ownAccount.bank != null) {

                if ("HNB".equalsIgnoreCase(ownAccount.bank.name)) {
                    return TransferScope.ON_US.getCode();
                } else {
                    return TransferScope.OFF_US.getCode();
                }
            }
        }

        return "";
    }

    private String getRemark() {
        return binding.receiverRefInput.getText().toString();
    }

    /**
     * Splits the limit rows by transferTypeName into OWN_CASA and OTHER_ACCOUNTS, then searches
     * the group for the current transfer type for a row whose ownership equals getOnUsCode. For
     * example, an OTHER_ACCOUNTS transfer to an OFF_US payee takes the OTHER_ACCOUNTS row with
     * ownership OFF_US. If several rows match, the last one wins; if none match, the result is
     * null.
     */
    private TransferLimit findMatchingAccount(List<TransferLimit> transferLimits) {
        Logger.log("I", "transferType: " + transferType);

        String onUsCode = getOnUsCode();

        List<TransferLimit> ownCasaTails = new ArrayList<TransferLimit>();
        List<TransferLimit> otherAccountTails = new ArrayList<TransferLimit>();

        for (TransferLimit wallet : transferLimits) {

            if (AccountTarget.OWN_CASA.name().equalsIgnoreCase(wallet.transferTypeName)) {
                ownCasaTails.add(wallet);
            } else if (AccountTarget.OTHER_ACCOUNTS.name().equalsIgnoreCase(wallet.transferTypeName)) {
                otherAccountTails.add(wallet);
            }
        }

        TransferLimit selectedTransferLimit = null;
        // Any type other than OWN_CASA, including a null transferType, falls through to the
        // OTHER_ACCOUNTS rows.
        if (AccountTarget.OWN_CASA.name().equalsIgnoreCase(transferType)) {

            for (TransferLimit transferLimit : ownCasaTails) {
                if (onUsCode.equalsIgnoreCase(transferLimit.ownership)) {
                    selectedTransferLimit = transferLimit;
                }
            }
        } else {

            for (TransferLimit transferLimit : otherAccountTails) {
                if (onUsCode.equalsIgnoreCase(transferLimit.ownership)) {
                    selectedTransferLimit = transferLimit;
                }
            }
        }

        return selectedTransferLimit;
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onSelectPayeeClicked(View v) {
        openPayeeSelection();
    }

    /**
     * Reformats the amount when the field loses focus; onAmountCorrected does the same when the
     * keyboard closes, because the field can keep focus while the keyboard is hidden.
     */
    private void onAmountFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            formatAmountInput();
        }
    }

    private void onAmountCorrected(boolean isOpen) {
        if (!isOpen) {
            formatAmountInput();
        }
    }

    private void onReferenceInfoClicked(View v) {
        DialogFactory.showInfoDialog(this, getString(R.string.reference_info));
    }

    private void onReceiverReferenceInfoClicked(View v) {
        DialogFactory.showInfoDialog(this, getString(R.string.receiver_reference_info));
    }

    /**
     * Starts the initiate request; the reply arrives in onTransferResponse.
     */
    private void onSubmitClicked(View v) {
        presenter.initiateTransfer();
    }

    /**
     * Sends the initiate result, the wallet and the transfer type to the confirmation screen as
     * JSON extras. The payee extra is only added for payee transfers, so the confirm screen gets
     * no payee for own-account transfers. It shares request code 311 with payee selection, and
     * onActivityResult tells them apart by the returned extras.
     */
    private void openConfirmScreen(TransferResponse.TransferResultBody transferResult) {

        Intent intent = new Intent(TransferEnterAmountActivity.this, TransferConfirmActivity.class);
        intent.putExtra("inten_transfer_initaite_resp_obj", new Gson().toJson(transferResult));
        intent.putExtra("inten_wallet_obj", new Gson().toJson(wallet));

        if (payee != null) {

            // ownTransferFlag is null after a plain resetForm, so it is replaced with an empty
            // string before serialization.
            if (ownTransferFlag != null) {
                payee.ownTransferFlag = ownTransferFlag;
            } else {
                payee.ownTransferFlag = "";
            }

            intent.putExtra("inten_payee_details_obj", new Gson().toJson(payee));
        }
        intent.putExtra("inten_transfer_type", transferType);

        startActivityForResult(intent, 311);
    }
    /**
     * Replaces the stored limits only when the reply has at least one row, so an empty list leaves
     * the earlier limits and bounds in place. The wallet is refreshed whenever accountDetail is
     * present.
     */
    private void handleLookupResponse(TransferLimitResponse.TransferLimitResponseBody rq) {

        if (rq.transferLimits != null && rq.transferLimits.size() > 0) {
            accounts = rq.transferLimits;
            showPayLimit(rq.transferLimits);
        }

        if (rq.accountDetail != null) {
            showWalletInfo(rq.accountDetail);
        }

    }
    private void openPayeeSelection() {
        startActivityForResult(new Intent(TransferEnterAmountActivity.this, SelectOwnAccOrPayeeActivity.class), 311);
    }

    /**
     * Shows and stores the bounds only when a matching row has both minimum and maximum strings.
     * Otherwise the previous bounds stay, and after resetForm they stay at -1, which keeps submit
     * disabled. Double.parseDouble here throws on non-numeric limits, and onTransferLimitResponse
     * catches that.
     */
    private void showPayLimit(List<TransferLimit> accounts) {
        TransferLimit match = findMatchingAccount(accounts);

        // update input card limit
        if (match != null && !TextUtils.isEmpty(match.minTransferLimitPerTrx) && !TextUtils.isEmpty(match.maxTransferLimitPerTrx)) {
            String minLimitStr = AppUtils.formatAmount(Double.parseDouble(match.minTransferLimitPerTrx), 2, true);
            String maxLimitStr = AppUtils.formatAmount(Double.parseDouble(match.maxTransferLimitPerTrx), 2, true);

            String limitDescription = String.format(getString(R.string.pay_on_id_limit), minLimitStr, maxLimitStr);
            binding.transferLimitText.setText(limitDescription);
            binding.transferLimitText.setVisibility(View.VISIBLE);
            // The bounds used for validation come from parseDoubleSafe, separately from the
            // display parse above.
            minAmount = AppUtils.parseDoubleSafe(match.minTransferLimitPerTrx);
            maxAmount = AppUtils.parseDoubleSafe(match.maxTransferLimitPerTrx);
            updateSubmitState();
        }
    }

    /**
     * Chooses left padding for the amount field from the currency label it is given. "" and "0.0"
     * remove the padding and clear the label, and "0.0" also empties the amount. Any other text
     * reserves 55 dp, for example 110 px at density 2.0, and shows the currency label.
     */
    private void updateAmountPadding(String currency) {

        int paddingRight = binding.amountInput.getPaddingRight();
        int paddingTop = binding.amountInput.getPaddingTop();
        int paddingBottom = binding.amountInput.getPaddingBottom();

        Logger.log("I", "AMT ;" + currency);
        if ("".equalsIgnoreCase(currency)) {
            binding.amountInput.setPadding(0, paddingTop, paddingRight, paddingBottom);
            binding.lkrText.setText("");
        } else if ("0.0".equalsIgnoreCase(currency)) {
            binding.amountInput.setText("");
            binding.amountInput.setPadding(0, paddingTop, paddingRight, paddingBottom);
            binding.lkrText.setText("");
        } else {
            // leave room for the currency label in front of the amount
            int paddingLeft = (int) (55 * getResources().getDisplayMetrics().density);
            binding.amountInput.setPadding(paddingLeft, paddingTop, paddingRight,
                    paddingBottom);
            binding.lkrText.setText(getString(R.string.lkr));
        }
    }

    private void setupViews() {

        binding.navHeader.navMenuRightButton.setVisibility(View.INVISIBLE);
        // Clears all labels first so nothing stale shows before the limit lookup returns.
        binding.navHeader.navBackButton.setOnClickListener(view -> onBackClicked(view));
        //reset
        binding.transferLimitText.setText("");
        binding.transferLimitText.setVisibility(View.INVISIBLE);
        binding.fromAccount .balanceText.setText("");
        binding.fromAccount .accountNameText.setText("");
        binding.transferTo .accountNumberText.setText("");
        binding.transferTo .nameText.setText("");

        // setup header
        binding.navHeader.titleText.setText(getString(R.string.transfer_money));

        // setup TO section

        binding.transferTo .nameText.setText(getString(R.string.select_a_payee_or_own_acc));

        binding.transferTo .accountNumberText.setVisibility(View.GONE);
        binding.transferTo .selectButton.setOnClickListener(view -> onSelectPayeeClicked(view));
        binding.transferTo .selectButton.setVisibility(View.VISIBLE);

        // The decimal watcher is registered before the state watcher below, so updateSubmitState
        // sees the text after DecimalInputWatcher has processed it.
        binding.amountInput.addTextChangedListener(new DecimalInputWatcher(binding.amountInput));
        binding.amountInput.setOnFocusChangeListener((v, hasFocus) -> onAmountFocusChanged(v, hasFocus));
        binding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                updateSubmitState();
            }
        });


        binding.myRefInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                updateSubmitState();
            }
        });


        binding.receiverRefInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                updateSubmitState();
            }
        });

        // The keyboard listener is optional here: if registering it throws, the error is logged
        // and the amount is reformatted only on focus loss.
        try {
            KeyboardVisibilityEvent.setEventListener(this, isOpen -> {
                onAmountCorrected(isOpen);
            });
        } catch (Exception e) {
            Logger.log("I", "Error correcting amount");
        }

        binding.myRefIcon.setOnClickListener(view -> onReferenceInfoClicked(view));

        binding.receiverRefIcon.setOnClickListener(view -> onReceiverReferenceInfoClicked(view));

        binding.nextButton.setOnClickListener(view -> onSubmitClicked(view));

        // Runs once with empty fields so the button starts disabled, and the field starts with
        // padding for the currency label.
        updateSubmitState();
        updateAmountPadding(getString(R.string.lkr));


        // A payee passed in the intent is always treated as OTHER_ACCOUNTS. With no payee, limits
        // are requested with a null type, which still returns the wallet shown in the FROM
        // section.
        if (payee != null) {

            transferType = AccountTarget.OTHER_ACCOUNTS.name();

            presenter.fetchTransferLimit(transferType);
            showPayeeInfo();

        } else {
            presenter.fetchTransferLimit(null);
        }
    }

    /**
     * Builds the FROM label as "<wallet type label> - <account number>", using "N/A" for an
     * unknown or missing type or an empty number. It also stores accountDetail as the wallet used
     * by getFromPaymentOptionId and openConfirmScreen.
     */
    private void showWalletInfo(AccountDetail accountDetail) {
        wallet = accountDetail;

        String formatedValue;
        String formatedAccountNumber = "";
        String formatedAccountNumber2 = "N/A";

        if (accountDetail.walletType != null) {

            if (WalletType2.SOLO_MAX_WALLET.name().equalsIgnoreCase(accountDetail.walletType.name)) {
                formatedAccountNumber = getString(R.string.solo_max_wallet);

            } else if (WalletType2.SOLO_WALLET.name().equalsIgnoreCase(accountDetail.walletType.name)) {
                formatedAccountNumber = getString(R.string.solo_wallet);

            } else {
                formatedAccountNumber = "N/A";

            }
        } else {
            formatedAccountNumber = "N/A";
        }
        formatedValue = formatedAccountNumber + " - " + (TextUtils.isEmpty(accountDetail.fromAccountNumber) ? formatedAccountNumber2 : accountDetail.fromAccountNumber);

        binding.fromAccount .accountNameText.setText(formatedValue);

        Logger.log("I", "Wallet acc type and No: " + formatedValue);

        // A non-numeric balance makes parseDouble throw, which ends in the generic error dialog in
        // onTransferLimitResponse.
        if (!TextUtils.isEmpty(accountDetail.availableBalance)) {
            formatedAccountNumber = "LKR " + AppUtils.formatAmount(Double.parseDouble(accountDetail.availableBalance), 2, true);
            binding.fromAccount .balanceText.setText(formatedAccountNumber);
            Logger.log("I", "Wallet balance: " + formatedAccountNumber);
        }

    }

    /**
     * Reformats the amount through AppUtils.formatAmount only when it parses to a positive number;
     * "" and "." are skipped because parseDouble would throw on them. Zero or negative values are
     * left as typed. getNetAmount removes commas first, so text that is already formatted parses
     * again.
     */
    private void formatAmountInput() {
        String noCommaValue = getNetAmount();

        if (noCommaValue.length() > 0 && !".".equalsIgnoreCase(noCommaValue)) {
            double amt = Double.parseDouble(noCommaValue);

            if (amt > 0) {
                String formatedAmount = AppUtils.formatAmount(amt, 2, true);
                binding.amountInput.setText(formatedAmount);
            }

        }

    }

    /**
     * Shows displayName, or nickName if displayName is empty; if both are empty, the name text
     * keeps its previous content. The second line reads "<bank name> - <account number>", with
     * "N/A" for either part that is missing.
     */
    private void showPayeeInfo() {

        String formatedValue;
        String formatedAccountNumber = "N/A";
        String formatedBankName = "N/A";

        if (!TextUtils.isEmpty(payee.displayName)) {

            formatedValue = payee.displayName;

            binding.transferTo .nameText.setText(formatedValue);
        } else {

            if (!TextUtils.isEmpty(payee.nickName)) {

                formatedValue = payee.nickName;

                binding.transferTo .nameText.setText(formatedValue);
            }

        }

        // payeeName is only set when the payee has an account number, which is the gate
        // updateSubmitState uses for a recipient.
        if (!TextUtils.isEmpty(payee.accountNumber)) {

            formatedAccountNumber = payee.accountNumber;


            payeeName = formatedAccountNumber;
            updateSubmitState();
        }

        if (payee.bank != null) {

            if (!TextUtils.isEmpty(payee.bank.name)) {

                formatedBankName = payee.bank.name;

            }
        }

        formatedValue = formatedBankName + " - " + formatedAccountNumber;

        binding.transferTo .accountNumberText.setText(formatedValue);
        binding.transferTo .accountNumberText.setVisibility(View.VISIBLE);
    }

    /**
     * Compares the amount without commas to the loaded bounds, inclusive at both ends. With min
     * 100 and max 500000: 100 passes, 50 fails, and 0 always fails. Before any limits load, both
     * bounds are -1, so every amount fails.
     */
    private boolean isAmountInRange() {
        double amount = AppUtils.parseDoubleSafe(getNetAmount());

        // both not initialized
        if (maxAmount == -1 && minAmount == -1) {
            return false;
        }

        if (amount == 0) {
            return false;
        }

        return amount >= minAmount && amount <= maxAmount;
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    /**
     * Returns the same JWT as getAuthToken.
     */
    public String getSessionToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getTransferOtp() {
        return null;
    }

    /**
     * Only own-account transfers have a destination option id; payee transfers return null and
     * rely on getToAccountNo and getBankId.
     */
    @Override
    public String getToPaymentOptionId() {
        if (ownAccount != null) {
            if (!TextUtils.isEmpty(ownAccount.customerPaymentOptionId)) {
                return ownAccount.customerPaymentOptionId;
            }
        }
        return null;
    }

    @Override
    public String getTransferType() {
        return transferType;
    }

    @Override
    public String getFromPaymentOptionId() {
        if (wallet != null) {
            if (!TextUtils.isEmpty(wallet.id)) {
                return wallet.id;
            }
        }
        return null;
    }

    @Override
    public String getTransferRoutingType() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getTransferId() {
        return null;
    }

    @Override
    public String getPinType() {
        return null;
    }

    @Override
    public String getBeneficiaryRemarks() {
        return getRemark();
    }

    /**
     * The recipient account number and name come only from a payee; for own-account transfers both
     * are null.
     */
    @Override
    public String getToAccountNo() {
        if (payee != null) {
            return payee.accountNumber;
        }

        return null;
    }

    @Override
    public String getAccountName() {
        if (payee != null) {
            return payee.nickName;
        }

        return null;
    }

    @Override
    public String getSenderRemarks() {
        // The initiate request sends this as the sender's reference.
        return getReference();
    }

    @Override
    public String getEmail() {
        return null;
    }

    /**
     * Response code "00" opens the confirmation screen, a login error code sends the user to the
     * session timeout screen, and any other code shows the server message. Any exception, such as
     * a missing response body, shows the generic error instead.
     */
    @Override
    public void onTransferResponse(TransferResponse udActionResponse) {
        dismissDialog();

        try {
            String serviceMessage = udActionResponse.response.message;
            String serviceCode = udActionResponse.response.responseCode;


            if ("00".equalsIgnoreCase(serviceCode)) {
                // success
                openConfirmScreen(udActionResponse.response);
            } else if (AppUtils.isLoginErrorCode(serviceCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), serviceMessage);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onProceedTransferResponse(TransferExecuteResponse baReportResponse) {

    }

    /**
     * Uses the same code handling as onTransferResponse, but a "00" reply updates limits and
     * wallet in place. Exceptions from handleLookupResponse, such as a non-numeric limit or
     * balance, also end in the generic error dialog.
     */
    @Override
    public void onTransferLimitResponse(TransferLimitResponse seatManageResponse) {
        dismissDialog();
        try {
            String serviceMessage = seatManageResponse.response.message;
            String serviceCode = seatManageResponse.response.responseCode;


            if ("00".equalsIgnoreCase(serviceCode)) {
                // success
                handleLookupResponse(seatManageResponse.response);
            } else if (AppUtils.isLoginErrorCode(serviceCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), serviceMessage);

            }

        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onResendTransferOtpResponse(OtpTimerResponse otpTimerResponse) {
    }

    @Override
    public String getTransactionId() {
        return null;
    }

    /**
     * All amount checks and the request use this comma-free form of the field text.
     */
    @Override
    public String getNetAmount() {
        return AppUtils.removeCommas(binding.amountInput.getText().toString());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onConfirmPinResponse(TransferOtpResponse otpResponse) {

    }

    @Override
    public void onOwnAccountListResponse(BeneficiaryListResponse passengerResponse) {

    }

    @Override
    public String getBeneficiaryId() {
        return null;
    }

    @Override
    public String getBankId() {
        // The initiate request sends this as the bank id.
        if (payee != null) {
            if (payee.bank != null) {
                // Concatenating with an empty string turns the bank id into a string; own-account
                // transfers return null.
                return payee.bank.bankId + "";
            }
        }
        return null;
    }

    @Override
    public String getPin() {
        return null;
    }

    /**
     * Handles both uses of code 311 and acts only on RESULT_OK with status "ac_close". The
     * branches are checked in order: a hold request from the confirm screen re-sends initiate; a
     * combined-list selection becomes an OTHER_ACCOUNTS transfer flagged "Y"; a typed selection
     * loads with its own type. Anything else passes the close on to the caller with a
     * wallet-refresh flag and finishes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 311) {

            if (resultCode == RESULT_OK) {
                // success
                if (data != null) {
                    String status = data.getStringExtra("ac_st_name");
                    String loadActivity = data.getStringExtra("ac_load_activity");

                    Logger.log("I", "onActivityResult +++++++++ " + logTag);

                    Logger.log("I", "requestCode :" + requestCode);
                    Logger.log("I", "resultCode  :" + resultCode);
                    Logger.log("I", "status  :" + status);
                    Logger.log("I", "loadActivity  :" + loadActivity);

                    if ("ac_close".equalsIgnoreCase(status)) {

                        String transferSelectedType = data.getStringExtra("inten_transfer_type");
                        String onlyCasaAccountSelectedValue = data.getStringExtra("inten_TO_acc_obj");
                        String payeeOrOwnAccountSelectedValue = data.getStringExtra("inten_payee_all_obj");

                        if ("ac_hold_transfer_confirm_activity".equalsIgnoreCase(loadActivity)) {
                            presenter.initiateTransfer();
                        } else if (!TextUtils.isEmpty(payeeOrOwnAccountSelectedValue)) {

                            if (!TextUtils.isEmpty(payeeOrOwnAccountSelectedValue)) {

                                // resetForm clears transferType and ownTransferFlag, so both must
                                // be set after it and before loadSelectedAccount reads
                                // transferType.
                                resetForm();
                                transferType = AccountTarget.OTHER_ACCOUNTS.name();
                                ownTransferFlag = "Y";

                                loadSelectedAccount(payeeOrOwnAccountSelectedValue, transferType);
                            }

                        }
                        // select account/ wallet
                        else if (!TextUtils.isEmpty(transferSelectedType)) {

                            resetForm();
                            loadSelectedAccount(onlyCasaAccountSelectedValue, transferSelectedType);
                        }

                        //from confirmation
                        else {
                            // Forwards the confirm screen's loadActivity unchanged so the caller
                            // can decide where to go, and asks it to refresh the wallet balance.
                            Intent passData = new Intent();
                            passData.putExtra("ac_st_name", "ac_close");
                            passData.putExtra("ac_load_activity", loadActivity);
                            passData.putExtra("inten_refresh_wallet_balance", "Y");

                            setResult(RESULT_OK, passData);
                            finish();
                        }

                    }

                }
            }
        }

    }

    /**
     * Disables the button first and returns early on the first failed check, so it is re-enabled
     * only when every check passes. The checks are: an amount other than "" or "."; non-blank
     * references without special characters; a chosen recipient; and an amount inside the loaded
     * limits. For example, amount "1,500.00" with limits 100–500000 and both references filled
     * enables the button.
     */
    void updateSubmitState() {
        String amt = getNetAmount();
        String ref = getReference();
        String remark = getRemark();


        ButtonStyles.styleButtonDisabled(binding.nextButton, this);

        // "" and "." are excluded here because the Double.parseDouble below would throw on them.
        if (!"".equalsIgnoreCase(amt) && !".".equalsIgnoreCase(amt)) {

            // A reference made of a single space counts as empty.
            if (TextUtils.isEmpty(ref) || " ".equalsIgnoreCase(ref)) {
                return;
            }

            if (AppUtils.hasSpecialChar(ref))
                return;

            if (TextUtils.isEmpty(remark) || " ".equalsIgnoreCase(remark)) {
                return;
            }

            if (AppUtils.hasSpecialChar(remark))
                return;


            if (TextUtils.isEmpty(payeeName)) {
                return;
            }

            if (!isAmountInRange()) {
                return;
            }

            if (amt.length() > 0 && ref.length() > 0 && remark.length() > 0 && Double.parseDouble(amt) > 0) {

                ButtonStyles.styleLoginButtonEnabled(binding.nextButton, this);

            }

        }
    }

    /**
     * The presenter must exist and the intent payee must be parsed before setupViews, because
     * setupViews calls fetchTransferLimit and branches on payee.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTransferSelectAccountBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        presenter = new PaymentRequests(this, logTag);
        String payeeJson = getIntent().getStringExtra("inten_payee_details_obj");

        if (!TextUtils.isEmpty(payeeJson)) {
            Gson g = new Gson();
            BeneficiaryDetails payload = g.fromJson(payeeJson, BeneficiaryDetails.class);
            payee = payload;
        }

        setupViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        // Releases the view binding with the activity.
        binding = null;
    }
}
