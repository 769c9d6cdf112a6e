/*
 * Runs the second send-money step. onCreate reads the receiver as two Customer JSON extras with a
 * manual-entry flag, plus a wallet validate response, then builds a P2PTransferPresenter and asks
 * it for transfer limits. onTransferLimitsResponse stores that response and fills the balance,
 * wallet label, limits and receiver fields. Every edit to the amount, the two references or the
 * email option re-runs validateForm, which styles the next button. Continue calls
 * presenter.submitTransfer, and a "00" reply is packed into TransferDetails JSON for
 * SendMoneyStep3Activity; emailAdded and additionalEmail are shared with AdditionalEmailCallback.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.sendMoney;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.api.profile.AccountDetail;
import com.syrovex.digital.payApp.api.profile.CustomerWalletInfoResponse;
import com.syrovex.digital.payApp.api.profile.TransferDetails;
import com.syrovex.digital.payApp.api.profile.TransferLimit;
import com.syrovex.digital.payApp.api.profile.TransferLimitResponse;
import com.syrovex.digital.payApp.api.profile.TransferResponse;
import com.syrovex.digital.payApp.api.profile.WalletType;
import com.syrovex.digital.payApp.binding.TransferStep4Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DecimalInputWatcher;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ResultCallback;
import com.syrovex.digital.payApp.app.listener.MenuView;
import com.syrovex.digital.payApp.request.P2PTransferPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.AccountTarget;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.WalletType2;

import java.util.ArrayList;

public class SendMoneyStep2Activity extends BaseActivity implements MenuView, SensitiveParams {

    private final String logTag = this.getClass().getSimpleName() + ": ";

    private P2PTransferPresenter presenter;
    /**
     * Package-private so that AdditionalEmailCallback can set them. additionalEmail stays null
     * until the dialog returns text, and emailAdded records that the email option is on, which
     * makes validateForm demand a non-empty email.
     */
    String additionalEmail;
    boolean emailAdded = false;
    /**
     * Read from the intent and only forwarded into TransferDetails.
     */
    private boolean saveFriend = false;


    private void setupListeners() {
        // mobileNumberInput is the amount field here, since getAmountText reads it. This watcher
        // is added before the one below, so it sees each change first.
        binding.mobileNumberInput.addTextChangedListener(new DecimalInputWatcher(binding.mobileNumberInput));

        Typeface typeface = Typeface.createFromAsset(getAssets(), "app_font_bold.ttf");
        binding.mobileNumberInput.setTypeface(typeface);


        binding.navHeader.navBackButton.setOnClickListener(view -> onBackClick(view));
        binding.currentAddressIcon.setOnClickListener(view -> onWhyReferenceClick(view));
        binding.receiverRefIcon.setOnClickListener(view -> onWhyReceiverReferenceClick(view));

        binding.mobileNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // onAmountChanged validates and then sets the padding. When the text is exactly
                // "0.0", that empties the box, which fires this watcher again with "" and resets
                // the padding and currency label.
                onAmountChanged(s.toString());
                validateForm();
            }
        });


        binding.refInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                validateForm();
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
            public void afterTextChanged(Editable s) {
                validateForm();
            }
        });


        binding.ageCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // emailAdded is set before the dialog answers, so the next button stays disabled
                // until an email is entered.
                if (isChecked) {
                    emailAdded = true;
                    validateForm();
                    DialogFactory.showTransferStep2Dialog(additionalEmail, SendMoneyStep2Activity.this, new ResultCallback() {
                        @Override
                        public void onResult(int value, boolean criteriaMetFlag, String message) {
                            // Result 0 stores the entered text and shows it with its edit link;
                            // emailAdded is already true from the checkbox.
                            if (value == 0) {
                                Logger.log("I", "additional email: " + message);
                                additionalEmail = message;
                                binding.editText.setVisibility(View.VISIBLE);
                                binding.additionalEmailText.setText(additionalEmail);
                                binding.additionalEmailText.setVisibility(View.VISIBLE);
                                validateForm();
                            }
                            // Result 1 unchecks the box, which runs the else branch below.
                            // emailAdded therefore ends false and the email views are hidden,
                            // whatever was set just before.
                            if (1 == value) {
                                emailAdded = true;
                                validateForm();
                                binding.ageCheckBox.setChecked(false);
                            }
                        }
                    });
                } else {
                    // additionalEmail keeps its text and is passed to the dialog again the next
                    // time it opens.
                    binding.editText.setVisibility(View.GONE);
                    binding.additionalEmailText.setVisibility(View.GONE);
                    emailAdded = false;
                    validateForm();
                }
            }
        });


        // The edit link uses AdditionalEmailCallback, which on result 1 keeps the option on when
        // the dialog returned text, instead of unchecking the box.
        binding.editText.setOnClickListener(view -> onAddEmailClick(view));

        binding.nextButton.setOnClickListener(view -> onContinueClick(view));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onWhyReferenceClick(View view) {
        DialogFactory.showPoiReferenceRequiredDialog(this, getResources().getString(R.string.send_money_why_this_requred_my_referance));
    }

    private void onWhyReceiverReferenceClick(View view) {
        DialogFactory.showPoiReferenceRequiredDialog(this, getResources().getString(R.string.send_money_why_this_requred_receiver_referance));
    }


    private void onAddEmailClick(View view) {
        DialogFactory.showTransferStep2Dialog(additionalEmail, this, new AdditionalEmailCallback(this));
    }

    private void onContinueClick(View view) {
        // Submits whatever the form holds; no check on the button's style is made here.
        presenter.submitTransfer();
    }


    private Customer soloFriend;
    private Customer selectedFriend;
    private boolean isManualEntry = false;

    /**
     * When isManualEntry is false the receiver comes from soloFriend, parsed from the contacts
     * extra; when it is true the receiver comes from selectedFriend. A null or empty transaction
     * id becomes "".
     */
    private void navigateToStep3(TransferResponse data) {

        String name, mobileNumber;


        if (!isManualEntry) {
            name = soloFriend.firstName;
            mobileNumber = soloFriend.phone1;
        } else {
            name = selectedFriend.firstName;
            mobileNumber = selectedFriend.phone1;
        }

        String transactionz = "";
        if (!TextUtils.isEmpty(data.response.transactionId)) {
            transactionz = data.response.transactionId;
        }


        // walletTypeText holds the formatted balance and balanceText holds the wallet label, as
        // set in updateBalance. walletLabel stays null if the limits response had no wallet type.
        TransferDetails successVal = new TransferDetails(data, getAmountText(), binding.refInput.getText().toString(), binding.receiverRefInput.getText().toString(), emailAdded, getAdditionalEmailOrNa(), walletLabel, name, mobileNumber, binding.walletDetailsContainer.walletTypeText.getText().toString(), transactionz, saveFriend, data.response.transfer.externalTransferReference, data.response.transfer.symphonyTransactionId);
        Intent intent = new Intent(this, SendMoneyStep3Activity.class);
        intent.putExtra("send_money_amount_trnas_data", new Gson().toJson(successVal, TransferDetails.class));
        startActivity(intent);
    }


    /**
     * Both start at 0, so before limits arrive only an amount of exactly 0 falls inside the range.
     */
    private double minAmount = 0, maxAmount = 0;

    private TextView limitText, currencyLabel;

    private String walletTypeName;
    private String walletLabel;


    /**
     * With a non-empty list, the first entry sets both bounds. With an empty list, the enforced
     * minimum is 0 and the maximum comes from the limit argument. The text always shows the
     * argument's own figures: for an empty list with a global min of 100 and max of 50000, 100 is
     * shown as the minimum but 0 is enforced. Reassigning limit changes only the local copy.
     */
    private void updateLimits(ArrayList<TransferLimit> transferLimits, TransferLimit limit) {
        if (transferLimits.size() > 0) {
            limit = transferLimits.get(0);

            //limits
            minAmount = limit.minTransferLimit;
            maxAmount = limit.maxTransferLimit;
        } else {
            minAmount = 0;
            maxAmount = limit.maxTransferLimit;
        }

        String minLimitFormatted = AppUtils.formatAmount(limit.minTransferLimit, 2, true);
        String maxLimitFormatted = AppUtils.formatAmount(limit.maxTransferLimit, 2, true);
        // The resource receives the formatted minimum first and the maximum second.
        String formattedString = String.format(getString(R.string.pay_on_id_limit), minLimitFormatted, maxLimitFormatted);
        limitText.setText(formattedString);


    }

    /**
     * A null account detail skips everything. typeName is matched case-insensitively against the
     * two WalletType2 constant names, and anything else gives "N/A". The account number, or "N/A"
     * when it is empty, is appended after " - ". The label block is skipped when walletType is
     * null, which leaves walletLabel unset.
     */
    private void updateBalance(AccountDetail accountDetail) {
        if (accountDetail != null) {

            String tempVal = String.valueOf(accountDetail.availableBalance);
            if (tempVal != null && tempVal.length() > 0) {

                String formattedAmount = AppUtils.formatAmount(Double.parseDouble(tempVal), 2, true);
                String labelString = String.format(getString(R.string.wallet_max_act_balance), formattedAmount);
                binding.walletDetailsContainer.walletTypeText.setText(labelString);
            }

            String accountNumberForUi = accountDetail.fromAccountNumber;


            WalletType walletType = accountDetail.walletType;
            if (walletType != null) {
                String typeName = walletType.typeName;

                walletTypeName = typeName;
                String walletLabelNew = "";
                if (WalletType2.SOLO_MAX_WALLET.name().equalsIgnoreCase(typeName)) {
                    walletLabelNew = getString(R.string.solo_max_wallet);
                } else if (WalletType2.SOLO_WALLET.name().equalsIgnoreCase(typeName)) {
                    walletLabelNew = getString(R.string.solo_wallet);
                } else {
                    walletLabelNew = "N/A";
                }

                walletLabelNew += " - " + (TextUtils.isEmpty(accountNumberForUi) ? "N/A" : accountNumberForUi);
                walletLabel = walletLabelNew;
                binding.walletDetailsContainer.balanceText.setText(walletLabelNew);
            }
        }


    }

    /**
     * Only the left padding changes; the other three sides are re-read on each call. "" and
     * exactly "0.0" drop the left padding to 0 and clear the currency label, and "0.0" also
     * empties the box. Any other text gets 57dp so it clears the label, for example 114 px at
     * density 2.0.
     */
    private void updateAmountPadding(String editTextAmount) {

        int initialRightPadding = binding.mobileNumberInput.getPaddingRight();
        int initialTopPadding = binding.mobileNumberInput.getPaddingTop();
        int initialBottomPadding = binding.mobileNumberInput.getPaddingBottom();

        Logger.log("I", "AMT ;" + editTextAmount);

        if ("".equalsIgnoreCase(editTextAmount)) {
            binding.mobileNumberInput.setPadding(0, initialTopPadding, initialRightPadding, initialBottomPadding);
            currencyLabel.setText("");
        } else if ("0.0".equalsIgnoreCase(editTextAmount)) {
            binding.mobileNumberInput.setText("");
            binding.mobileNumberInput.setPadding(0, initialTopPadding, initialRightPadding, initialBottomPadding);
            currencyLabel.setText("");
        } else {
            int leftPaddingPx = (int) (57 * getResources().getDisplayMetrics().density);
            binding.mobileNumberInput.setPadding(leftPaddingPx, initialTopPadding, initialRightPadding, initialBottomPadding);
            currencyLabel.setText(getString(R.string.lkr));
        }

    }

    /**
     * On the non-manual path, the header is filled only when soloFriend has a non-empty first
     * name. The manual path sets the name and number as they are.
     */
    private void updateContactFields() {
        Logger.log("I", "isNumberEnteredManually -" + isManualEntry);
        if (!isManualEntry) {
            if (soloFriend.firstName != null && soloFriend.firstName.length() > 0) {
                binding.receiverDetailsContainer.titleText.setText(soloFriend.firstName);
                binding.receiverDetailsContainer.subtitleText.setText(soloFriend.phone1);
            }
        } else {
            binding.receiverDetailsContainer.titleText.setText(selectedFriend.firstName);
            binding.receiverDetailsContainer.subtitleText.setText(selectedFriend.phone1);
        }

    }

    /**
     * The edit link and email text start hidden until an email is entered. limitText and
     * currencyLabel are kept as fields for updateLimits and updateAmountPadding.
     */
    private void initViews() {
        EditText superAppRefInput;
        EditText amountInput;
        EditText receiverRefInput;
        AppCompatCheckBox ageCheckBox;
        ConstraintLayout additionalInfoContainer;


        binding.navHeader.titleText.setText(getString(R.string.send_money_steps_title));
        binding.navHeader.navCloseButton.setVisibility(View.INVISIBLE);
        binding.transferToDetailsContainer.nameText.setVisibility(View.GONE);
        binding.editText.setVisibility(View.GONE);
        binding.additionalEmailText.setVisibility(View.GONE);
        // Initialize Views
        amountInput = binding.mobileNumberInput;
        limitText = binding.countryCodePicker;
        superAppRefInput = binding.refInput;
        receiverRefInput = binding.receiverRefInput;

        ageCheckBox = binding.ageCheckBox;
        additionalInfoContainer = binding.additionalInfoContainer;

        currencyLabel = binding.amountLkrText;

    }

    public void onAmountChanged(CharSequence charSequence) {
        validateForm();
        updateAmountPadding(charSequence.toString());
    }

    private CustomerWalletInfoResponse validateResponse;


    /**
     * The next button is styled enabled only when the comma-stripped amount parses and lies within
     * minAmount..maxAmount inclusive, both references are non-empty, and either the email option
     * is off or additionalEmail is non-empty. With bounds of 10 and 1000, "1,500" becomes 1500 and
     * disables it. If parsing throws, for example on ".", the catch only logs and the button keeps
     * its previous style.
     */
    final void validateForm() {
        String amountText = getAmountText();
        String refNumber = binding.refInput.getText().toString();
        String ref2Number = binding.receiverRefInput.getText().toString();

        if (!TextUtils.isEmpty(amountText)) {
            // trynz to extract TotalAmount
            try {
                double amount = Double.parseDouble(amountText);

                // check max and min
                if (amount >= minAmount && amount <= maxAmount) {
                    if (!TextUtils.isEmpty(refNumber)) {
                        if (!TextUtils.isEmpty(ref2Number)) {
                            if (emailAdded) {
                                if (!TextUtils.isEmpty(additionalEmail)) {
                                    ButtonStyles.styleLoginButtonEnabled(binding.nextButton, this);
                                } else {
                                    ButtonStyles.styleButtonDisabled(binding.nextButton, this);
                                }

                            } else {
                                ButtonStyles.styleLoginButtonEnabled(binding.nextButton, this);
                            }
                        } else {
                            ButtonStyles.styleButtonDisabled(binding.nextButton, this);
                        }
                    } else {
                        ButtonStyles.styleButtonDisabled(binding.nextButton, this);
                    }
                } else {
                    ButtonStyles.styleButtonDisabled(binding.nextButton, this);
                }
            } catch (Exception e) {
                Logger.log("I", "Aum Qr Creation Error " + e.getMessage());
            }

        } else {
            ButtonStyles.styleButtonDisabled(binding.nextButton, this);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TransferStep4Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intentz = getIntent();

        String num = intentz.getStringExtra("ac_mob_number");
        String firstData = intentz.getStringExtra("send_money_selected_friend");
        String secondData = intentz.getStringExtra("send_money_selected_friend_contacts");
        // getBoolean gives false when a key is absent, so a missing manual flag selects the
        // soloFriend path.
        isManualEntry = intentz.getExtras().getBoolean("send_money_manually)entered");
        saveFriend = intentz.getExtras().getBoolean("send_money_saved_friedn");
        String validateResp = intentz.getStringExtra("send_money_validate_resp");


        // Gson returns null for a null JSON string, so a missing extra leaves the matching field
        // null.
        validateResponse = new Gson().fromJson(validateResp, CustomerWalletInfoResponse.class);

        soloFriend = new Gson().fromJson(secondData, Customer.class);
        selectedFriend = new Gson().fromJson(firstData, Customer.class);

        presenter = new P2PTransferPresenter(this, logTag);

        initViews();
        setupListeners();

        // Requested last, after the views and listeners exist, because its callback fills them.
        presenter.fetchTransferLimits();

    }


    private TransferLimitResponse walletValidateResponse;


    @Override
    public String getTransferType() {
        return AccountTarget.P2P_TRANSFER.toString();
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public void onTransferLimitsResponse(TransferLimitResponse successData) {
        dismissDialog();
        try {
            String status = successData.response.status;
            String message = successData.response.message;
            String resCode = successData.response.responseCode;

            // These steps run in this order. An exception in any of them, such as a missing field,
            // lands in the catch and shows the generic alert.
            if ("success".equalsIgnoreCase(status)) {

                // getFromPaymentOptionId reads this response, so it must be stored before a transfer is
                // submitted.
                walletValidateResponse = successData;
                updateBalance(successData.response.accountDetail);
                updateLimits(successData.response.transferLimits, successData.response.globalConfigLimit);
                updateContactFields();
            } else {
                // Login error codes open the session timeout screen; other failures show the
                // server's message.
                if (AppUtils.isLoginErrorCode(resCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public String getFromPaymentOptionId() {
        return walletValidateResponse.response.accountDetail.paymentOptionId;
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * Unlike onTransferLimitsResponse, success here is responseCode "00", not the status text.
     */
    @Override
    public void onP2pSendResponse(TransferResponse successData) {
        dismissDialog();
        try {
            String status = successData.response.status;
            String message = successData.response.message;
            String resCode = successData.response.responseCode;
            ErrorResponse error = successData.response.errorResponse;

            if ("00".equalsIgnoreCase(resCode)) {
                navigateToStep3(successData);
            } else {
                if (AppUtils.isLoginErrorCode(resCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);

            e.printStackTrace();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public String getCustomerFriendId() {
        // The customer friend id comes from the validate response passed in the intent extras.
        return validateResponse.response.customerFriendId;
    }

    @Override
    public String getBeneficiaryRemarks() {
        // getBeneficiaryRemarks returns the receiver reference, getAmount the amount, getSenderRemarks the
        // sender reference and getNotificationEmail the email text.
        return binding.receiverRefInput.getText().toString();
    }

    public String getAmountText() {
        // Strips commas, so "1,250.50" becomes "1250.50"; validateForm, getAmount and
        // TransferDetails all use this form.
        return AppUtils.removeCommas(binding.mobileNumberInput.getText().toString());
    }

    @Override
    public String getAmount() {
        return getAmountText();
    }

    @Override
    public String getSenderRemarks() {
        return binding.refInput.getText().toString();
    }

    @Override
    public String getNotificationEmail() {
        // Reads the shown text view rather than additionalEmail, and returns "" whenever the
        // option is off.
        if (!emailAdded) {
            return "";
        }
        return binding.additionalEmailText.getText().toString();
    }

    /**
     * Ignores emailAdded. After the box is unchecked the text view keeps its last email, so that
     * email is still returned here.
     */
    public String getAdditionalEmailOrNa() {
        String addEmail = binding.additionalEmailText.getText().toString();
        if (!TextUtils.isEmpty(addEmail)) {
            return addEmail;
        } else {
            return "N/A";
        }

    }


    @Override
    public void refreshData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding reference once the activity is destroyed.
        binding = null;
    }

    TransferStep4Binding binding;
}
