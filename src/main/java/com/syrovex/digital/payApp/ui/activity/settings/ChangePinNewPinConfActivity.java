/*
 * Third step of a PIN change: the user retypes the new PIN, and the change is submitted once it
 * matches. The old and new PINs arrive as intent extras from the new-PIN screen. Every edit of the
 * hidden input compares the typed digits with the expected PIN, which toggles the mismatch label
 * and the submit button. Pressing next calls the presenter's changePin, and onPinChanged routes
 * the reply to the success screen, a session-timeout screen or an error dialog. Results from the
 * success screen carrying "ac_close" are relayed back up the chain.
 */
package com.syrovex.digital.payApp.ui.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.api.dto.ChangePinResponse;
import com.syrovex.digital.payApp.api.dto.CustomerDetailResponse;
import com.syrovex.digital.payApp.api.dto.CustomerSummaryResponse;
import com.syrovex.digital.payApp.api.dto.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto.ResetPinResponse;
import com.syrovex.digital.payApp.app.listener.ProfileView2;
import com.syrovex.digital.payApp.binding.ChangePinStep3Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.PinBoxController;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.request.CardPresenter;

public class ChangePinNewPinConfActivity extends BaseActivity implements ProfileView2, SensitiveParams, PinBoxController.Callback {

    private final String logTag = this.getClass().getSimpleName() + ": ";

    private ChangePinStep3Binding binding;

    private EditText pinDigit1, pinDigit2, pinDigit3, pinDigit4, pinInput;
    private Button submitButton;
    private ImageButton backButton;
    /**
     * mismatchError reuses the layout's passwordError label with mismatch text, and emptyError is
     * the passwordForceError label. Both start hidden.
     */
    private TextView titleText, mismatchError, emptyError;

    /**
     * Both values come from the new-PIN screen. previousPin is what getCurrentPin exposes, and
     * expectedPin is the value the typed digits must equal.
     */
    private String previousPin, expectedPin;

    /**
     * Finishes without setResult, so the caller gets RESULT_CANCELED and stays open. That lets the
     * user pick another new PIN instead of closing the whole flow, as finishWithCloseResult would.
     */
    private void finishScreen() {
        finish();
    }

    /**
     * The same close result as the earlier screens, which each relay it upward so the whole
     * PIN-change chain finishes.
     */
    private void finishWithCloseResult() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_view_profile_activity");
        setResult(RESULT_OK, intent);
        finish();
    }

    private void bindListeners() {
        binding.nextButton.setOnClickListener(this::onNextClicked);
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClicked);

        // Re-runs the match check after every change to the hidden input, so the button and
        // mismatch label always reflect the current digits.
        binding.hiddenPinInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                validateConfirmPin();
            }
        });
    }

    private void onNextClicked(View view) {
        // The presenter's reply is handled in onPinChanged.
        presenter.changePin();
    }

    private void onBackClicked(View view) {
        showExitConfirm();
    }

    private void onCloseClicked(View view) {
        showExitConfirm();
    }

    /**
     * Shown for error code 6118. Choosing 0 returns the user to the new-PIN screen through
     * finishScreen.
     */
    private void showErrorDialog() {
        DialogFactory.showLastPinErrorDialog(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int newValue, boolean value) {
                if (newValue == 0) {
                    finishScreen();
                }
            }
        });
    }

    private void initViews() {
        pinDigit1 = binding.pinDigi1;
        pinDigit2 = binding.pinDigit2;
        pinDigit3 = binding.pinDigit3;
        pinDigit4 = binding.pinDigit4;
        pinInput = binding.hiddenPinInput;
        mismatchError = binding.passwordError;
        emptyError = binding.passwordForceError;
        submitButton = binding.nextButton;
        backButton = binding.navHeader.navBackButton;
        titleText = binding.navHeader.titleText;

        bindListeners();
        ButtonStyles.styleButtonDisabled(submitButton, this);

        titleText.setText(getString(R.string.change_pin_h));
        // The back button keeps its listener but is hidden, so the close button is the visible
        // exit.
        backButton.setVisibility(View.INVISIBLE);
        mismatchError.setVisibility(View.INVISIBLE);
        emptyError.setVisibility(View.INVISIBLE);

        mismatchError.setText(getString(R.string.error_pin_miss_match));

        new PinBoxController(this, pinDigit1,pinDigit2,pinDigit3,pinDigit4,pinInput,null,false,this);
    }

    private void showExitConfirm() {
        DialogFactory.showExitConfirmation(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int newValue, boolean value) {
                if (newValue == 0) {
                    finishWithCloseResult();
                }
            }
        });
    }

    @Override
    public String getEnteredPin() {
        return pinDigit1.getText().toString().trim() +
                pinDigit2.getText().toString().trim() +
                pinDigit3.getText().toString().trim() +
                pinDigit4.getText().toString().trim();
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getJwtToken(this);
    }

    public String getCustomerUserId() {
        return AppUtils.getRegCustomerId(this);
    }

    void validateConfirmPin() {
        String pin = getEnteredPin();
        // Hidden first, so the label reflects only the current input and clears as soon as the
        // digits match.
        mismatchError.setVisibility(View.INVISIBLE);

        // Empty input disables the button without an error. Any non-empty input that is not
        // exactly expectedPin shows the mismatch label, including partial input. For example, with
        // expected "5831", typing "58" shows the error until all four digits match.
        if (pin.length() == 0) {
            ButtonStyles.styleButtonDisabled(submitButton, this);
        } else {
            if (!expectedPin.equals(pin)) {
                mismatchError.setVisibility(View.VISIBLE);
                ButtonStyles.styleButtonDisabled(submitButton, this);
            } else {
                ButtonStyles.styleLoginButtonEnabled(submitButton, this);
            }
        }

        Logger.log("I",logTag+"---------------");
    }

    @Override
    public String getCurrentPin() {
        return previousPin;
    }
    @Override
    public void onPinChanged(Object object) {
        // The progress dialog is dismissed before any branch, so it never stays over the result
        // screen or an error dialog.
        dismissDialog();

        // Any exception in the cast or the field reads ends in the generic alert. Examples are an
        // object that is not a ChangePinResponse, or a null response.
        try {

            ChangePinResponse resObj = (ChangePinResponse) object;
            BaseResponse r = resObj.response;
            final String status = r.status;
            final String message = r.message;
            final String errorCode = r.responseCode;

            // A "success" status wins regardless of the code. Login error codes are checked before
            // 6118 and send the user to the session-timeout screen. Any other failure shows the
            // server's message.
            if ("success".equalsIgnoreCase(status)) {
                startSuccessActivity(null);
            } else if (AppUtils.isLoginErrorCode(errorCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("6118".equalsIgnoreCase(errorCode)) {
                showErrorDialog();
            } else {
                showDialog(getString(R.string.alert), message);
            }

        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * The parameter is ignored. Request code 311 lets onActivityResult relay the success screen's
     * "ac_close" result upward.
     */
    public void startSuccessActivity(Object o) {
        Intent intent = new Intent(this, ChangePinSuccessfulActivity.class);
        startActivityForResult(intent, 311);
    }

    @Override
    public void onForgotPinRequested(OtpTimerResponse otpTimerResponse) {
    }
    @Override
    public void call() {
    }

    @Override
    public void onForgotPinConfirmed(ResetPinResponse resetPinResponse) {
        // not required
    }

    @Override
    public void onForgotPinOtpVerified(CustomerSummaryResponse customerSummaryResponse) {
        // not required
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same relay as the new-PIN screen: a 311 reply with RESULT_OK, data and "ac_close" makes
        // this screen set an identical result and finish, keeping the child's loadActivity.
        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            final String statusName = data.getStringExtra("ac_st_name");
            final String loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);

            if ("ac_close".equalsIgnoreCase(statusName)) {
                Intent intent = new Intent();
                intent.putExtra("ac_st_name", "ac_close");
                intent.putExtra("ac_load_activity", loadActivity);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChangePinStep3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both extras are read before initViews, so expectedPin is set before any text change can
        // trigger validateConfirmPin.
        previousPin = getIntent().getStringExtra("int_customer_pin_prev");
        expectedPin = getIntent().getStringExtra("int_customer_pin");
        initViews();
        // Kept in a field because onNextClicked calls changePin on it. The field itself is
        // declared further down the class.
        presenter = new CardPresenter(this, logTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    private CardPresenter presenter;

    @Override
    public void onCurrentPinValidated(CardPinValidationResponse cardPinValidationResponse) {
        // not required
    }

    @Override
    public void onForgotPinOtpResent(CustomerDetailResponse customerDetailResponse) {
        // not required
    }

    @Override
    public String getOtp() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
