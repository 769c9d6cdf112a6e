/*
 * Second step of a PIN change, where the user picks a new four-digit PIN. The current PIN checked
 * on the first screen arrives as an intent extra and is only carried forward. Each edit to the
 * hidden input reruns two AppUtils rule checks, which show their error labels and enable the
 * submit button only when both pass. Submitting passes the old and new PINs to
 * ChangePinNewPinConfActivity. An "ac_close" result coming back from that screen is relayed
 * upward, so the whole flow closes together.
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
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.api.dto.CustomerDetailResponse;
import com.syrovex.digital.payApp.api.dto.CustomerSummaryResponse;
import com.syrovex.digital.payApp.api.dto.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto.ResetPinResponse;
import com.syrovex.digital.payApp.app.listener.ProfileView2;
import com.syrovex.digital.payApp.binding.ChangePinStep2Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.PinBoxController;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.PinValidation;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.request.CardPresenter;

/**
 * Most ProfileView2 callbacks are empty here because this screen makes no presenter request of its
 * own. It only collects the new PIN and exposes it through getEnteredPin and getCurrentPin.
 */
public class ChangePinNewPinActivity extends BaseActivity implements ProfileView2, SensitiveParams, PinBoxController.Callback {

    private final String logTag = this.getClass().getSimpleName() + ": ";

    private ChangePinStep2Binding binding;

    /**
     * Each visible box holds one digit. The hidden pinInput is the field whose text changes drive
     * validation, and PinBoxController ties the boxes and the hidden field together.
     */
    private EditText pinDigit1, pinDigit2, pinDigit3, pinDigit4, pinInput;
    private Button submitButton;
    private ImageButton backButton;
    private TextView titleText, sequenceError, repeatError;

    /**
     * The current PIN verified on the previous screen, read from the "int_customer_pin_prev"
     * extra. This screen never checks it and only forwards it.
     */
    private String prevPin;

    /**
     * The "ac_close" status with "ac_hold_view_profile_activity" makes the caller's
     * onActivityResult close as well, so leaving here unwinds every step of the flow.
     */
    private void finishWithCloseResult() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_view_profile_activity");
        setResult(RESULT_OK, intent);
        finish();
    }

    private void bindListeners() {
        binding.nextButton.setOnClickListener(this::onSubmitClicked);
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClicked);

        // Validation listens to the hidden input, not the visible boxes. Because afterTextChanged
        // fires after every edit, the button state always matches the latest digits.
        binding.hiddenPinInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                validatePin();
            }
        });
    }

    private void onSubmitClicked(View view) {
        startConfirmActivity(null);
    }

    private void onBackClicked(View view) {
        showExitConfirm();
    }

    private void onCloseClicked(View view) {
        showExitConfirm();
    }

    private void initViews() {
        pinDigit1 = binding.pinDigi1;
        pinDigit2 = binding.pinDigit2;
        pinDigit3 = binding.pinDigit3;
        pinDigit4 = binding.pinDigit4;
        pinInput = binding.hiddenPinInput;
        sequenceError = binding.passwordError;
        repeatError = binding.passwordForceError;
        submitButton = binding.nextButton;
        backButton = binding.navHeader.navBackButton;
        titleText = binding.navHeader.titleText;

        bindListeners();
        ButtonStyles.styleButtonDisabled(submitButton, this);

        titleText.setText(getString(R.string.change_pin_h));
        // The back button keeps its showExitConfirm listener but is hidden, so the close button is
        // the visible way out.
        backButton.setVisibility(View.INVISIBLE);

        new PinBoxController(this, pinDigit1,pinDigit2,pinDigit3,pinDigit4,pinInput,null,false,this);
    }

    private void showExitConfirm() {
        DialogFactory.showExitConfirmation(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int newValue, boolean value) {
                // Only a 0 from the dialog closes the flow; any other value leaves the user here
                // with the typed digits intact.
                if (newValue == 0) {
                    finishWithCloseResult();
                }
            }
        });
    }

    @Override
    public String getEnteredPin() {
        // Joins the trimmed text of the four boxes, and empty boxes add nothing. For example,
        // boxes "4", "7", "", "" give "47", so a length below 4 means the PIN is incomplete.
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

    /**
     * Each AppUtils check returns a status name, which is compared with VALID_PIN.name() ignoring
     * case. The two error labels are toggled independently, so both can show at once. Any other
     * status, including null, counts as a failure because equalsIgnoreCase(null) is false.
     */
    void validatePin() {
        String pin = getEnteredPin();
        String seqStatus = AppUtils.checkIncreasingPin(pin);
        String disStatus = AppUtils.getPinRepeatStatus(pin);
        Logger.log("I",logTag+"seq : "+seqStatus);
        Logger.log("I",logTag+"dis : "+disStatus);


        if (PinValidation.VALID_PIN.name().equalsIgnoreCase(seqStatus)) {
            sequenceError.setVisibility(View.GONE);
        } else {
            sequenceError.setVisibility(View.VISIBLE);
        }

        if (PinValidation.VALID_PIN.name().equalsIgnoreCase(disStatus)) {
            repeatError.setVisibility(View.GONE);
        } else {
            repeatError.setVisibility(View.VISIBLE);
        }

        // The submit button is enabled only when both checks pass, and is restyled as disabled on
        // every other edit.
        if (PinValidation.VALID_PIN.name().equalsIgnoreCase(seqStatus)
                && PinValidation.VALID_PIN.name().equalsIgnoreCase(disStatus)) {
            ButtonStyles.styleLoginButtonEnabled(submitButton, this);
        } else {
            ButtonStyles.styleButtonDisabled(submitButton, this);
        }

        Logger.log("I",logTag+"---------------");
    }

    @Override
    public String getCurrentPin() {
        return prevPin;
    }

    /**
     * The parameter is ignored. Request code 311 is the code onActivityResult filters on, so only
     * this child's reply is handled.
     */
    public void startConfirmActivity(Object o) {
        Intent intent = new Intent(this, ChangePinNewPinConfActivity.class);
        intent.putExtra("int_customer_pin_prev", getCurrentPin());
        intent.putExtra("int_customer_pin", getEnteredPin());
        startActivityForResult(intent, 311);
    }

    @Override
    public void onForgotPinRequested(OtpTimerResponse otpTimerResponse) {
        // not required
    }

    @Override
    public void onForgotPinConfirmed(ResetPinResponse resetPinResponse) {
        // not required
    }

    @Override
    public void call() {
        // not required
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 311 reply with RESULT_OK and non-null data is read. On "ac_close" this screen
        // sets the same result, forwarding the child's loadActivity unchanged, and finishes. Any
        // other status leaves this screen open.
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
        binding = ChangePinStep2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read before initViews. If the caller omitted the extra, this is null and is forwarded to
        // the confirmation screen as null.
        prevPin = getIntent().getStringExtra("int_customer_pin_prev");
        initViews();
        new CardPresenter(this, logTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the binding after teardown drops this activity's reference to the inflated view
        // tree.
        binding = null;
    }

    @Override
    public void onCurrentPinValidated(CardPinValidationResponse cardPinValidationResponse) {
        // not required
    }

    @Override
    public void onPinChanged(Object object) {
        // not required
    }

    @Override
    public void onForgotPinOtpResent(CustomerDetailResponse customerDetailResponse) {
        // not required
    }

    @Override
    public void onForgotPinOtpVerified(CustomerSummaryResponse customerSummaryResponse) {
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
