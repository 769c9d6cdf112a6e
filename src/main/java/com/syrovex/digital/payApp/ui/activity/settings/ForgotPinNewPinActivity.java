/*
 * Lets the user choose a new PIN in the forgot-PIN flow and passes it to the confirmation screen.
 * The four digit boxes and the hidden input are wired to a PinBoxController. Each text change on
 * the hidden input re-runs updateValidationState, which shows or hides the two error labels and
 * enables the next button only when both AppUtils checks return VALID_PIN. Next starts
 * ForgotPinNewPinConfActivity for a result, carrying the entered PIN. Back or close, or an
 * "ac_close" result coming back from that screen, finishes this one with an "ac_close" result so
 * the screen below can close as well.
 */
package com.syrovex.digital.payApp.ui.activity.settings;

import android.app.Activity;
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
import com.syrovex.digital.payApp.binding.ChangePinStep2Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.PinBoxController;
import com.syrovex.digital.payApp.app.listener.ProfileView2;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.api.dto.CustomerDetailResponse;
import com.syrovex.digital.payApp.api.dto.CustomerSummaryResponse;
import com.syrovex.digital.payApp.api.dto.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto.ResetPinResponse;
import com.syrovex.digital.payApp.request.CardPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.PinValidation;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class ForgotPinNewPinActivity extends BaseActivity implements
        ProfileView2, SensitiveParams, PinBoxController.Callback {


    private final String logTag = this.getClass().getSimpleName() + ": ";
    private ChangePinStep2Binding binding;

    private TextView titleText;
    private ImageButton backButton;
    private ImageButton helpButton;

    private EditText pinBox1, pinBox2, pinBox3, pinBox4, hiddenPinInput;


    private Button submitButton;
    private TextView pinErrorText1, pinErrorText2;

    /**
     * Holds the "int_customer_pin_prev" extra. It is read once in onCreate and only returned by
     * getCurrentPin.
     */
    private String previousPin;

    private void setUpListeners() {
        binding.nextButton.setOnClickListener(this::onNextClicked);
        binding.navHeader.navBackButton.setOnClickListener(this::onCancelClicked);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClicked);

        // Only the hidden input is watched, so validation runs when its text changes and not on
        // edits made straight to the four visible boxes.
        binding.hiddenPinInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateValidationState();
            }
        });
    }

    /**
     * Passes null because openConfirmPin ignores its argument and reads the PIN from the boxes
     * itself.
     */
    private void onNextClicked(View v) {
        openConfirmPin(null);
    }

    private void onCancelClicked(View v) {
        closeWithResult();
    }

    private void onCloseClicked(View v) {
        closeWithResult();
    }

    /**
     * Shared by back and close. The caller gets RESULT_OK with ac_st_name "ac_close".
     * ForgotPinOtpConfActivity reacts to that by finishing too, so one tap unwinds both screens.
     */
    private void closeWithResult() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_reset_pin_activity");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void initViews() {
        pinBox1 = binding.pinDigi1;
        pinBox2 = binding.pinDigit2;
        pinBox3 = binding.pinDigit3;
        pinBox4 = binding.pinDigit4;
        hiddenPinInput = binding.hiddenPinInput;
        pinErrorText1 = binding.passwordError;
        pinErrorText2 = binding.passwordForceError;
        submitButton = binding.nextButton;
        backButton = binding.navHeader.navBackButton;
        helpButton = binding.navHeader.navCloseButton;
        titleText = binding.navHeader.titleText;

        setUpListeners();
        // The button starts disabled, and only updateValidationState enables it, once both checks
        // pass.
        ButtonStyles.styleButtonDisabled(submitButton, this);
        titleText.setText(getString(R.string.forgot_pin_h));
        backButton.setVisibility(View.VISIBLE);
        // Only the back control is shown. The close button keeps its space but is invisible.
        helpButton.setVisibility(View.INVISIBLE);

        // The controller is not stored. It takes this activity as both its context and its
        // callback.
        new PinBoxController(this, pinBox1, pinBox2, pinBox3, pinBox4, hiddenPinInput, null, false, this);
    }

    /**
     * Concatenates the trimmed box texts. Boxes holding "5", "0", "9" and "7" give "5097", and an
     * empty box simply shortens the result, for example to "509".
     */
    @Override
    public String getEnteredPin() {
        return (pinBox1.getText().toString().trim() + pinBox2.getText().toString().trim() +
                pinBox3.getText().toString().trim() + pinBox4.getText().toString().trim());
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
     * The two AppUtils results are compared case-insensitively with the name of
     * PinValidation.VALID_PIN. Any other value, including null, counts as a failure. Each label
     * reflects its own check, but the button needs both checks to pass. So with one check failing,
     * the button stays disabled while only one label is visible.
     */
    void updateValidationState() {

        String pinText = this.getEnteredPin();
        String seqResult = AppUtils.checkIncreasingPin(pinText);
        String dist = AppUtils.getPinRepeatStatus(pinText);


        Logger.log("I", logTag + "seq : " + seqResult);
        Logger.log("I", logTag + "dis : " + dist);

            if (PinValidation.VALID_PIN.name().equalsIgnoreCase(seqResult)) {
                pinErrorText1.setVisibility(View.GONE);
            } else {
                pinErrorText1.setVisibility(View.VISIBLE);
            }

            if (PinValidation.VALID_PIN.name().equalsIgnoreCase(dist)) {
                pinErrorText2.setVisibility(View.GONE);
            } else {
                pinErrorText2.setVisibility(View.VISIBLE);
            }

            if (PinValidation.VALID_PIN.name().equalsIgnoreCase(seqResult) &&
                    PinValidation.VALID_PIN.name().equalsIgnoreCase(dist)) {
                ButtonStyles.styleLoginButtonEnabled(submitButton, this);
            }else{
                ButtonStyles.styleButtonDisabled(submitButton, this);
            }


        Logger.log("I", logTag + "---------------");
    }

    @Override
    public String getCurrentPin() {
        return previousPin;
    }

    /**
     * The argument is not used. The PIN goes in "int_customer_pin", which
     * ForgotPinNewPinConfActivity reads as the value the second entry must match. Request code 311
     * ties the reply to onActivityResult below.
     */
    public void openConfirmPin(Object myLicenseResponse) {
        Intent intent = new Intent(this, ForgotPinNewPinConfActivity.class);
        intent.putExtra("int_customer_pin", getEnteredPin());
        startActivityForResult(intent, 311);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies to 311 that carry data are handled. A plain finish from the
        // confirmation screen returns no data, so this screen stays open for another try.
        if (requestCode == 311 && resultCode == Activity.RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);

            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");

            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);

            // Forwards the close with the same ac_load_activity, so the request unwinds one more
            // screen. Any other status is ignored.
            if ("ac_close".equalsIgnoreCase(statusName)) {
                Intent intent = new Intent();
                intent.putExtra("ac_st_name", "ac_close");
                intent.putExtra("ac_load_activity", loadActivity);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before initViews, which reads every view from it.
        binding = ChangePinStep2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Null when the extra is absent. It is only handed out through getCurrentPin.
        previousPin = getIntent().getStringExtra("int_customer_pin_prev");
        initViews();
        new CardPresenter(this, logTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view tree. The view fields still refer to the old views.
        binding = null;
    }

    /**
     * Left empty, because this screen shows no outcome of presenter requests.
     */
    @Override
    public void onCurrentPinValidated(CardPinValidationResponse base) {

    }

    @Override
    public void onForgotPinRequested(OtpTimerResponse avatarResponse) {

    }

    @Override
    public void onForgotPinConfirmed(ResetPinResponse statsResponse) {

    }

    @Override
    public void onForgotPinOtpVerified(CustomerSummaryResponse linksResponse) {

    }

    @Override
    public void onPinChanged(Object linksResponse) {

    }

    @Override
    public void onForgotPinOtpResent(CustomerDetailResponse badgesResponse) {

    }

    @Override
    public void call() {

    }

    /**
     * This screen has no OTP to report.
     */
    @Override
    public String getOtp() {
        return null;
    }

    /**
     * Hands this activity to the presenter as its context.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
