/*
 * Lets the user change the nickname of a saved card or bank account and submits the change through
 * ProfileService. onCreate parses the option from the "int_payment_option" JSON extra, creates the
 * presenter with this activity, then builds the screen with card or account wording chosen by the
 * option's type. The save button is enabled only while the alias field is non-empty. The save tap
 * goes to the presenter, and the reply comes back through onPaymentOptionUpdate; on success the
 * result screen opens with request code 311, and a close result from it is passed on to this
 * activity's caller.
 */
package com.syrovex.digital.payApp.ui.activity.paymentOption;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.wallet.PaymentOption;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsCountResponse2;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.app.listener.ConsentListener;
import com.syrovex.digital.payApp.binding.UpdatePayOptionBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.request.ProfileService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.CardAccountEvent;
import com.syrovex.digital.payApp.util.PaymentMethod;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class UpdatePaymentOptionActivity extends BaseActivity implements ConsentListener, SensitiveParams {

    /**
     * Prefix for this screen's log lines; it is also handed to ProfileService.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    private UpdatePayOptionBinding binding;
    private Button saveButton;

    private ImageButton closeButton;
    private TextView titleText;
    private TextInputEditText nickNameInput;
    private TextView infoText1;
    private TextView infoText2;
    private ProfileService presenter;
    private PaymentOption paymentOption;
    /**
     * Save, back and close go to their handlers, and every edit of the alias field re-checks
     * whether save may be enabled.
     */
    private void bindListeners() {
        binding.nextButton.setOnClickListener(this::onSaveClick);
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClick);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClick);

        binding.cardNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Also runs when initViews pre-fills the alias with setText, so a stored nickname
                // enables save as soon as the screen opens.
                updateSaveButtonState();
            }
        });
    }


    private void onSaveClick(View view) {
        presenter.updatePaymentOption();
    }

    /**
     * Back and close both finish without setting a result, so the caller gets no "ac_close" from
     * either.
     */
    private void onBackClick(View view) {
        finish();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void initViews() {
        saveButton = binding.nextButton;
        closeButton = binding.navHeader.navCloseButton;
        titleText = binding.navHeader.titleText;
        nickNameInput = binding.cardNumberInput;

        infoText1 = binding.cardTitleText;
        infoText2 = binding.cardSubtitleText;

        // Listeners are bound before the alias is pre-filled so the watcher sees that text; the
        // disabled style applied next is then replaced by updateSaveButtonState if the alias is
        // non-empty.
        bindListeners();
        ButtonStyles.styleButtonDisabled(saveButton, this);
        closeButton.setVisibility(View.INVISIBLE);

        // The option type name is compared case-insensitively with the PaymentMethod labels; a
        // type that matches neither keeps the layout's own title, info texts and button text.
        if (PaymentMethod.CREDIT_DEBIT_CARD.getLabel().equalsIgnoreCase(paymentOption.paymentOptionType.name)) {
            titleText.setText(getString(R.string.update_card_title));
            infoText1.setText(getString(R.string.update_card_txt1));
            infoText2.setText(getString(R.string.update_card_txt2));
            saveButton.setText(getString(R.string.btn_save_card));

        } else if (PaymentMethod.CASA.getLabel().equalsIgnoreCase(paymentOption.paymentOptionType.name)) {
            titleText.setText(getString(R.string.update_account_title));
            infoText1.setText(getString(R.string.update_account_txt1));
            infoText2.setText(getString(R.string.update_account_txt2));
            saveButton.setText(getString(R.string.update_account_title));
        }

        nickNameInput.setText(paymentOption.optionAlias);
    }


    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * Only the length is checked, so an alias of a single space (length 1) still enables save,
     * while an empty field disables it.
     */
    void updateSaveButtonState() {
        String nickName = getOptionAlias();
        if (nickName.length() == 0) {
            ButtonStyles.styleButtonDisabled(saveButton, this);
        } else {
            ButtonStyles.styleLoginButtonEnabled(saveButton, this);
        }
    }

    @Override
    public String getCustomerId() {
        // Returns the id of the payment option being edited, taken from the parsed extra.
        return paymentOption.customerPaymentOptionId;
    }

    @Override
    public void onToggle(boolean isShow) {
    }

    public void openSuccessScreen(Object object) {
        Intent intent = new Intent(this, UpdatePaymentOptionSuccessfulActivity.class);

        // The message and the image key follow the same card/account test as initViews; for any
        // other type, only the button text is sent.
        if (PaymentMethod.CREDIT_DEBIT_CARD.getLabel().equalsIgnoreCase(paymentOption.paymentOptionType.name)) {
            intent.putExtra("int_message", getString(R.string.msg_card_update_success));
            intent.putExtra("int_img", CardAccountEvent.CARD_UPDATE_NICK_NAME.name());

        } else if (PaymentMethod.CASA.getLabel().equalsIgnoreCase(paymentOption.paymentOptionType.name)) {
            intent.putExtra("int_message", getString(R.string.msg_account_update_success));
            intent.putExtra("int_img", CardAccountEvent.ACCOUNT_UPDATE_NICK_NAME.name());
        }
        intent.putExtra("int_btn_txt", getString(R.string.btn_ok));
        // The 311 request code is the one onActivityResult waits for.
        startActivityForResult(intent, 311);
    }


    @Override
    public void onPaymentOptionUpdate(Object object) {
        // The loading dialog is dismissed first, so it closes on success, on error and when
        // parsing fails.
        dismissDialog();
        try {
            // A reply of another type, or a null response or body, throws here and ends in the
            // generic unknown-error alert.
            PaymentOptionsCountResponse2 response = ((PaymentOptionsCountResponse2) object);

            BaseResponse res = response.response;
            String respCode = res.status;
            String errorMessage = res.message;
            String responseCode = res.responseCode;

            // The status string decides success; on failure, responseCode chooses between the
            // session-timeout screen and an alert with the server's message.
            if ("success".equalsIgnoreCase(respCode)) {
                openSuccessScreen(null);
            } else {
                if (AppUtils.isLoginErrorCode(responseCode)) { //session timeout
                    AppUtils.openSessionTimeOutScreen(UpdatePaymentOptionActivity.this, null);
                } else {
                    showDialog(getString(R.string.alert), errorMessage);
                }
            }
        } catch (Exception error) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onPaymentOptionCount(Object object) {
    }

    @Override
    public void onPaymentOptionDeleted(Object object) {
    }

    @Override
    public void showDefaultPaymentOptionResult(Object object) {
    }

    @Override
    public void onPaymentOptionReactivateResponse(Object object) {
    }

    @Override
    public String getPinType() {
        return null;
    }

    @Override
    public String getPin() {
        return null;
    }


    @Override
    public String getOptionAlias() {
        // Reads the live text of the alias field, so updateSaveButtonState always checks what is
        // currently typed.
        return nickNameInput.getText().toString().intern();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply from the success screen with "ac_close" closes this screen,
        // passing that status and the same load-activity value back to its caller; any other reply
        // leaves it open.
        if (requestCode == 311) {
            if (resultCode == RESULT_OK && data != null) {

                Logger.log("I", "onActivityResult +++++++++ " + logTag);
                Logger.log("I", "requestCode :" + requestCode);
                Logger.log("I", "resultCode  :" + resultCode);

                String statusName = data.getStringExtra("ac_st_name");
                String loadActivity = data.getStringExtra("ac_load_activity");

                Logger.log("I", "loadActivity:" + loadActivity);
                Logger.log("I", "statusName  :" + statusName);


                if ("ac_close".equalsIgnoreCase(statusName)) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("ac_st_name", "ac_close");
                    resultIntent.putExtra("ac_load_activity", loadActivity);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UpdatePayOptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String paymentOptionStr = getIntent().getStringExtra("int_payment_option");
        // paymentOption must be set before initViews runs, because initViews reads its type and
        // alias.
        paymentOption = new Gson().fromJson(paymentOptionStr, PaymentOption.class);

        // The presenter is created before initViews so that the save listener has a presenter to
        // call.
        presenter = new ProfileService(this, logTag);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view binding is cleared so the destroyed activity no longer holds its views.
        binding = null;
    }
}
