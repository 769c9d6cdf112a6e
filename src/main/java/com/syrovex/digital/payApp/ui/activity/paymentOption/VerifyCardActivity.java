/*
 * Screen that approves a newly added payment option, and can delete it, for the option id and type
 * passed in the launching intent. For a bank account (CASA) it shows two tabs: a four-box code
 * entry (Auth) and a text field formatted by CurrencyInputWatcher (TXN). For a card only that text
 * field is used, and approvalType records which mode is active. The Next button or the
 * PinBoxController callback call() invokes AccountService.approveCardPayment. The menu's Delete
 * item goes through PinPadActivity (request 512) to ProfileService.deletePaymentOption. Results
 * arrive through the PaymentView callbacks, which open success or failure screens with request
 * 311; a close result from those screens is passed back to this screen's caller.
 */
package com.syrovex.digital.payApp.ui.activity.paymentOption;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionDetailResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsCountResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsResponse;
import com.syrovex.digital.payApp.binding.AddCardStep5Binding;
import com.syrovex.digital.payApp.app.listener.ConsentListener;
import com.syrovex.digital.payApp.app.listener.PaymentView;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.CurrencyInputWatcher;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.PinBoxController;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.AuthType;
import com.syrovex.digital.payApp.util.CardAccountEvent;
import com.syrovex.digital.payApp.util.PaymentMethod;
import com.syrovex.digital.payApp.util.PaymentOptionAction;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.request.AccountService;
import com.syrovex.digital.payApp.request.ProfileService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.pin.PinPadActivity;

import me.piruin.quickaction.QuickAction;
import me.piruin.quickaction.QuickIntentAction;

/**
 * Both services are constructed with this activity, and it answers the interface getters from its
 * own fields. Only onPaymentOptionDeleted and onPaymentOptionDetailLoaded act on a result; the
 * other result callbacks are empty.
 */
public class VerifyCardActivity extends BaseActivity implements PaymentView, SensitiveParams, ConsentListener, PinBoxController.Callback {
    private ProfileService paymentOptionPresenter;
    private AccountService otpManager;
    private ConstraintLayout authLayout;
    private Button actionButton;
    /**
     * approvalInput holds the TXN entry and otpDigit1..4 the Auth code boxes; hiddenOtpInput is
     * only handed to PinBoxController.
     */
    private EditText approvalInput, otpDigit1, otpDigit2, otpDigit3, otpDigit4, hiddenOtpInput;

    private TextInputLayout txnInputLayout;
    private TextView messageText, subMessageText, titleText, txnHintText;
    private ImageButton closeButton, backButton;
    private AddCardStep5Binding binding;

    private QuickAction bottomSheet, shareSheet;
    private final String logTag = getClass().getSimpleName() + ": ";
    /**
     * Both come from the launching intent; the type is compared case-insensitively with the
     * PaymentMethod labels to choose texts, images and the approval mode.
     */
    private String paymentOptionId, paymentOptionType;
    /**
     * When true, closing just finishes; when false, closing returns a RESULT_OK intent to the
     * caller.
     */
    private boolean fromWallet;
    /**
     * Only tested for null in openSuccess; its value is never shown.
     */
    private String buttonTextExtra;
    /**
     * approvalType holds an AuthType name, "TXN" or "Auth". pinCode and pinType are filled from
     * the PIN pad result (request 512) and stay null until then.
     */
    private String approvalType, pinCode, pinType;
    private TabLayout approvalTabs;

    /**
     * The header back and close buttons and tvVerifyLtr all lead to handleClose; the header's
     * right button opens the delete menu.
     */
    private void bindClickListeners() {
        binding.navHeader.navMenuRightButton.setOnClickListener(this::onMenuClicked);
        binding.btnNext.setOnClickListener(this::onOtpSendClicked);
        binding.tvVerifyLtr.setOnClickListener(this::onCloseClicked);
        binding.navHeader.navBackButton.setOnClickListener(this::onCloseClicked);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClicked);

        // The button state is recomputed on every edit. The button is enabled only while
        // getCardNumber() is non-empty.
        binding.cardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }


    /**
     * Runs only for CASA. It starts in Auth mode: the text field is hidden with INVISIBLE so it
     * keeps its space, and the code boxes are shown. The button starts disabled, and in this mode
     * the request is sent from call().
     */
    private void setupApprovalTabs() {
        ButtonStyles.styleButtonDisabled(actionButton, this);
        txnInputLayout.setVisibility(View.INVISIBLE);
        txnHintText.setVisibility(View.INVISIBLE);

        approvalTabs.setVisibility(View.VISIBLE);
        authLayout.setVisibility(View.VISIBLE);
        otpDigit1.setInputType(InputType.TYPE_CLASS_NUMBER);
        otpDigit2.setInputType(InputType.TYPE_CLASS_NUMBER);
        otpDigit3.setInputType(InputType.TYPE_CLASS_NUMBER);
        otpDigit4.setInputType(InputType.TYPE_CLASS_NUMBER);

        // The controller is not stored; this activity is passed as its callback, whose call()
        // sends the approval request.
        new PinBoxController(this, otpDigit1, otpDigit2, otpDigit3, otpDigit4, hiddenOtpInput, null, false, this);

        otpDigit1.requestFocus();
        // Tab 0 is selected before the listener is attached, so no onTabSelected runs for it;
        // bindViews has already set approvalType to Auth to match.
        approvalTabs.getTabAt(0).select();
        approvalTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Returning to code entry always disables the button, whatever digits are already
                // typed.
                if (position == 0) {
                    ButtonStyles.styleButtonDisabled(actionButton, VerifyCardActivity.this);
                    txnInputLayout.setVisibility(View.INVISIBLE);
                    txnHintText.setVisibility(View.INVISIBLE);
                    authLayout.setVisibility(View.VISIBLE);
                    approvalType = AuthType.Auth.name();
                    Logger.log("I", "approvalType;selected:" + approvalType);
                } else if (position == 1) {
                    txnInputLayout.setVisibility(View.VISIBLE);
                    authLayout.setVisibility(View.INVISIBLE);
                    txnHintText.setVisibility(View.VISIBLE);

                    approvalType = AuthType.TXN.name();
                    updateSubmitState();

                    Logger.log("I", "approvalType;selected:" + approvalType);
                }
            }
        });
        Logger.log("I", "approvalType  :" + approvalType);

    }


    private void onMenuClicked(View v) {
        bottomSheet.show(v);
    }

    /**
     * Sends the approval request in either mode; nothing here checks the input first.
     */
    private void onOtpSendClicked(View v) {
        otpManager.approveCardPayment();
    }

    private void onCloseClicked(View v) {
        handleClose();
    }

    /**
     * Only action id 2, the Delete item built in bindViews, is handled. Deleting needs a PIN, so
     * the PIN pad opens first.
     */
    private void onSheetActionClicked(me.piruin.quickaction.ActionItem item) {
        if (2 == item.getActionId()) {
            launchPinPad();
        }
    }

    /**
     * A caller that opened this from a wallet card tap gets no result. Any other caller gets
     * ac_close plus a load-activity key naming the screen to show.
     */
    private void handleClose() {
        if (fromWallet) {
            finish();
        } else {
            Intent intentResult = new Intent();
            intentResult.putExtra("ac_st_name", "ac_close");
            intentResult.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
            setResult(RESULT_OK, intentResult);
            finish();
        }
    }

    /**
     * Needs paymentOptionType already read, since the texts and the mode branch on it. The
     * defaults hide the tabs and code boxes (GONE), so a card uses only approvalInput. A type
     * matching neither label keeps the layout texts and the TXN mode set in onCreate.
     */
    private void bindViews() {
        actionButton = binding.btnNext;
        approvalInput = binding.cardNumber;
        closeButton = binding.navHeader.navCloseButton;
        titleText = binding.navHeader.titleText;
        backButton = binding.navHeader.navMenuRightButton;
        messageText = binding.tvCardTitle;
        subMessageText = binding.tvPinMsg;

        approvalTabs = binding.tabLayoutDealsAndCoupons;
        authLayout = binding.constLayContentPin;
        txnInputLayout = binding.textInputCard;
        txnHintText = binding.countryCodePicker;
        otpDigit1 = binding.pinDigit1;
        otpDigit2 = binding.pinDigit2;
        otpDigit3 = binding.pinDigit3;
        otpDigit4 = binding.pinDigit4;
        hiddenOtpInput = binding.pinHiddenEditText;

        // Listeners are attached only after approvalInput and the code boxes are assigned. The
        // text watcher calls getCardNumber(), which reads them.
        bindClickListeners();
        ButtonStyles.styleButtonDisabled(actionButton, this);
        approvalInput.addTextChangedListener(new CurrencyInputWatcher(approvalInput));
        closeButton.setVisibility(View.INVISIBLE);
        backButton.setVisibility(View.VISIBLE);
        approvalTabs.setVisibility(View.GONE);
        authLayout.setVisibility(View.GONE);

        // Auth is set before setupApprovalTabs so that the first tab, selected without a callback,
        // agrees with approvalType.
        if (PaymentMethod.CASA.getLabel().equalsIgnoreCase(paymentOptionType)) {
            messageText.setText(getString(R.string.bank_acc_approve_txt_1b));
            subMessageText.setText(getString(R.string.bank_acc_approve_txt_2));
            titleText.setText(getString(R.string.bank_acc_add_title));
            approvalType = AuthType.Auth.name();

            setupApprovalTabs();

        } else if (PaymentMethod.CREDIT_DEBIT_CARD.getLabel().equalsIgnoreCase(paymentOptionType)) {
            messageText.setText(getString(R.string.card_approve_txt_1));
            subMessageText.setText(getString(R.string.card_approve_txt_2));
            titleText.setText(getString(R.string.card_add_title));
            approvalType = AuthType.TXN.name();
        }

        // Popup with a delete action, and a share popup
        QuickAction.setDefaultColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        QuickAction.setDefaultTextColor(Color.BLACK);
        // The id 2 given here is the value onSheetActionClicked tests for.
        me.piruin.quickaction.ActionItem deleteItem = new me.piruin.quickaction.ActionItem(2, "Delete", R.drawable.ic_delete);

        bottomSheet = new QuickAction(this, QuickAction.VERTICAL);
        bottomSheet.setColorRes(R.color.colorBackground);
        bottomSheet.setTextColorRes(R.color.colorBlack);
        bottomSheet.setEnabledDivider(false);
        bottomSheet.addActionItem(deleteItem);
        bottomSheet.setOnActionItemClickListener(this::onSheetActionClicked);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        shareIntent.setType("text/plain");

        QuickIntentAction sheetBuilder = new QuickIntentAction(this);
        sheetBuilder.setActivityIntent(shareIntent);
        shareSheet = sheetBuilder.create();
        shareSheet.setAnimStyle(QuickAction.Animation.REFLECT);
    }

    @Override
    public String getCardPin() {
        return pinCode;
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    /**
     * Returns the value for the current mode. In TXN, " 5.00 " becomes "5.00". In Auth, boxes
     * "4","7","1","" give "471". Any other approvalType falls back to the trimmed text field.
     */
    @Override
    public String getCardNumber() {
        if (AuthType.TXN.name().equalsIgnoreCase(approvalType)) {
            return approvalInput.getText().toString().trim();
        } else if (AuthType.Auth.name().equalsIgnoreCase(approvalType)) {
            return getOtpCode();
        }
        return approvalInput.getText().toString().trim();
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public String getPaymentOptionId() {
        return paymentOptionId;
    }

    /**
     * Returns the mode name ("TXN" or "Auth") through this getter, not a date.
     */
    @Override
    public String getExpiryDate() {
        return approvalType;
    }


    /**
     * Any non-empty value enables the button; the value is trimmed first, so spaces alone keep it
     * disabled.
     */
    void updateSubmitState() {
        if (getCardNumber().length() > 0) {
            ButtonStyles.styleLoginButtonEnabled(actionButton, this);
        } else {
            ButtonStyles.styleButtonDisabled(actionButton, this);
        }
    }

    /**
     * The object must be a PaymentOptionsCountResponse. A wrong type or a null response throws and
     * shows the generic unknown-error alert. Success opens the delete-success screen, a login
     * error code opens the session timeout screen, and anything else shows the server message.
     */
    @Override
    public void onPaymentOptionDeleted(Object objectOperation) {
        dismissDialog();
        try {
            PaymentOptionsCountResponse operationServiceTypeResponse = (PaymentOptionsCountResponse) objectOperation;
            BaseResponse baseResponse = operationServiceTypeResponse.response;
            String status = baseResponse.status;
            String message = baseResponse.message;
            String errorCode = baseResponse.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                openSuccess();
            } else if (AppUtils.isLoginErrorCode(errorCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public String getPinType() {
        return pinType;
    }

    /**
     * Sends the same request as the Next button, in whatever mode approvalType currently holds.
     */
    @Override
    public void call() {
        Logger.log("I", "Otp code entered");
        Logger.log("I", "Calling API");
        Logger.log("I", "Selected approvalType: " + approvalType);
        otpManager.approveCardPayment();
    }

    /**
     * Joins boxes 1 to 4 in order; empty boxes add nothing, so the result can be shorter than four
     * characters.
     */
    public String getOtpCode() {
        String   digit1 = otpDigit1.getText().toString().trim();
        String   digit2 = otpDigit2.getText().toString().trim();
        String   digit3 = otpDigit3.getText().toString().trim();
        String   digit4 = otpDigit4.getText().toString().trim();
        return  digit1+ digit2+ digit3+ digit4;
    }

    /**
     * The header text is set but the title and alert container are hidden, so only the description
     * and the dismiss button appear. A null or empty description is replaced by the server_error
     * string.
     */
    public void showErrorDialog(String header, String description) {
        final Dialog dialog = new Dialog(this, R.style.DefaultDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.custom_dialog_generic);
        Button dialogButton = dialog.findViewById(R.id.btn_welcome_start);
        TextView title = dialog.findViewById(R.id.tv_dialog_header);
        TextView desc = dialog.findViewById(R.id.tv_dialog_desc);
        LinearLayout alertContianer = dialog.findViewById(R.id.lin_lay_alert_container);
        alertContianer.setVisibility(View.GONE);
        title.setText(AppUtils.capitalizeFirst(header));
        title.setVisibility(View.GONE);
        if (null == description) {
            description = getString(R.string.server_error);
        } else if (description.length() == 0) {
            description = getString(R.string.server_error);
        }
        desc.setText(description);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * The argument is ignored. The type chooses the message and image key, and a type matching
     * neither label sends only the button text. Request 311 lets onActivityResult forward a close
     * from that screen.
     */
    public void openAddSuccess(Object object) {
        Intent intent = new Intent(this, AddCardSuccessfulActivity.class);
        if (PaymentMethod.CASA.getLabel().equalsIgnoreCase(paymentOptionType)) {
            intent.putExtra("int_message", getString(R.string.account_approve_success));
            intent.putExtra("int_img", CardAccountEvent.ADD_ACCOUNT_SUCCESS.name());
        } else if (PaymentMethod.CREDIT_DEBIT_CARD.getLabel().equalsIgnoreCase(paymentOptionType)) {
            intent.putExtra("int_message", getString(R.string.card_approve_success));
            intent.putExtra("int_img", CardAccountEvent.ADD_CARD_SUCCESS.name());
        }
        intent.putExtra("int_btn_txt", getString(R.string.btn_home));
        startActivityForResult(intent, 311);
    }

    /**
     * For 311, from the success or failure screens, only a child result of ac_close makes this
     * screen pass the child's load-activity value on unchanged and finish, so the close reaches
     * this screen's caller. Null data or any other status leaves the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 311 && resultCode == RESULT_OK) {
            if (null != data) {
                Logger.log("I", "onActivityResult +++++++++ " + logTag);
                Logger.log("I", "requestCode :" + requestCode);
                Logger.log("I", "resultCode  :" + resultCode);
                String statusAction = data.getStringExtra("ac_st_name");
                String loadActivity = data.getStringExtra("ac_load_activity");
                Logger.log("I", "loadActivity:" + loadActivity);
                Logger.log("I", "statusName  :" + statusAction);
                if ("ac_close".equalsIgnoreCase(statusAction)) {
                    Intent intentResult = new Intent();
                    intentResult.putExtra("ac_st_name", "ac_close");
                    intentResult.putExtra("ac_load_activity", loadActivity);
                    setResult(RESULT_OK, intentResult);
                    finish();
                }
            }
        } else if (requestCode == 512 && resultCode == RESULT_OK) {
            if (null != data) {
                pinCode = data.getStringExtra("inten_pin_code");
                String pinServiceName = data.getStringExtra("pin_service_name");
                pinType = data.getStringExtra("int_ba_pin_type");
                if ((PaymentOptionAction.payment_option_delete.name()).equalsIgnoreCase(pinServiceName)) {
                    paymentOptionPresenter.deletePaymentOption();
                }
            }
        }

    }


    /**
     * Names the pending action in pin_service_name; onActivityResult reads that key back from the
     * result to decide whether to delete.
     */
    private void launchPinPad() {
        Intent intent = new Intent(this, PinPadActivity.class);
        intent.putExtra("pin_service_name", PaymentOptionAction.payment_option_delete.name());
        startActivityForResult(intent, 512);
    }

    @Override
    public void onBackPressed() {
        handleClose();
    }

    /**
     * Intent extras and both services are set before bindViews, because bindViews branches on the
     * type and attaches listeners whose code reads these fields. TXN is the default mode unless
     * bindViews switches a CASA option to Auth.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddCardStep5Binding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        paymentOptionId = getIntent().getStringExtra("int_payment_option_id");
        paymentOptionType = getIntent().getStringExtra("int_payment_option_type");
        // A missing extra counts as false, so the caller receives a result on close.
        fromWallet = getIntent().getBooleanExtra("int_is_from_wallet_card_tap", false);
        buttonTextExtra = getIntent().getStringExtra("int_btn_txt");
        otpManager = new AccountService(this, logTag);
        paymentOptionPresenter = new ProfileService(this, logTag);
        AppUtils.saveHomeLock(this, false);
        approvalType = AuthType.TXN.name();
        bindViews();
    }

    @Override
    protected void onDestroy() {       //Dont forget to unbind view
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onToggle(boolean loading) {
    }
    
    @Override
    public String getMobileNumber() {
        return null;
    }
    
    @Override
    public void onPaymentOptionsLoaded(PaymentOptionsResponse resp) {
    }
    
    @Override
    public void onPaymentOptionCount(Object obj) {
    }
    
    @Override
    public void onPaymentOptionUpdate(Object obj) {
    }
    
    /**
     * Checks run in order: success opens the add-success screen; a login error code opens the
     * session timeout screen; "6928" opens the verification-failed screen; "6929" shows the
     * title-less error dialog with the server message. Anything else gets an alert, and a null
     * response throws into the generic alert.
     */
    @Override
    public void onPaymentOptionDetailLoaded(PaymentOptionDetailResponse resp) {
        dismissDialog();
        try {
            BaseResponse baseResponse = resp.response;
            String status = baseResponse.status;
            String message = baseResponse.message;
            String errorCode = baseResponse.responseCode;
            
            if ("success".equalsIgnoreCase(status)) {
                openAddSuccess(null);
            } else if (AppUtils.isLoginErrorCode(errorCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("6928".equalsIgnoreCase(errorCode)) {
                openVerifyFailed();
            } else if ("6929".equalsIgnoreCase(errorCode)) {
                showErrorDialog("", message);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }
    
    @Override
    public void onCardPinValidated(CardPinValidationResponse resp) {
    }
    
    @Override
    public void showDefaultPaymentOptionResult(Object obj) {
    }
    
    @Override
    public void onPaymentOptionReactivateResponse(Object obj) {
    }

    /**
     * Each type gets three message lines and its own image key for
     * VerifyPaymentOptionFailedActivity; other types get only the button text. Request 311 routes
     * that screen's close back through onActivityResult.
     */
    private void openVerifyFailed() {
        Intent intent = new Intent(this, VerifyPaymentOptionFailedActivity.class);
        if (PaymentMethod.CASA.getLabel().equalsIgnoreCase(paymentOptionType)) {
            intent.putExtra("int_message", getString(R.string.msg_account_delete_because_verification_failed_1));
            intent.putExtra("int_message2", getString(R.string.msg_account_delete_because_verification_failed_2));
            intent.putExtra("int_message3", getString(R.string.msg_account_delete_because_verification_failed_3));
            intent.putExtra("int_img", CardAccountEvent.ACCOUNT_VERIFY_FAILED.name());
        } else if (PaymentMethod.CREDIT_DEBIT_CARD.getLabel().equalsIgnoreCase(paymentOptionType)) {
            intent.putExtra("int_message", getString(R.string.msg_card_delete_because_verification_failed_1));
            intent.putExtra("int_message2", getString(R.string.msg_card_delete_because_verification_failed_2));
            intent.putExtra("int_message3", getString(R.string.msg_card_delete_because_verification_failed_3));
            intent.putExtra("int_img", CardAccountEvent.CARD_VERIFY_FAILED.name());
        }
        intent.putExtra("int_btn_txt", getString(R.string.btn_home));
        startActivityForResult(intent, 311);
    }


    /**
     * The button label is "show wallet" when no int_btn_txt extra was passed, and "home" for any
     * value at all.
     */
    private void openSuccess() {
        Intent intent = new Intent(this, UpdatePaymentOptionSuccessfulActivity.class);
        if (PaymentMethod.CASA.getLabel().equalsIgnoreCase(paymentOptionType)) {
            intent.putExtra("int_message", getString(R.string.msg_account_delete_success));
            intent.putExtra("int_img", CardAccountEvent.CARD_DELETE.name());
        } else if (PaymentMethod.CREDIT_DEBIT_CARD.getLabel().equalsIgnoreCase(paymentOptionType)) {
            intent.putExtra("int_message", getString(R.string.msg_card_delete_success));
            intent.putExtra("int_img", CardAccountEvent.ACCOUNT_DELETE.name());
        }
        if (null == buttonTextExtra) {
            intent.putExtra("int_btn_txt", getString(R.string.btn_show_wallet));
        } else {
            intent.putExtra("int_btn_txt", getString(R.string.btn_home));
        }
        startActivityForResult(intent, 311);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /** The option the approval and delete requests act on (sent as customerPaymentOptionId). */
    @Override
    public String getCustomerId() {
        return paymentOptionId;
    }

    /** The PIN entered on the PIN pad, sent with the delete request. */
    @Override
    public String getPin() {
        return pinCode;
    }
    
    @Override
    public String getOptionAlias() {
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

}
