/*
 * Runs the PIN confirmation step of onboarding. The user types a four-digit PIN that must match
 * the PIN handed over by the previous screen, and only then is the profile submitted. The start
 * intent carries the customer JSON and registration details, which the getters expose to
 * RegistrationRequest together with the typed PIN. On Next, a push token is stored first, fetched
 * from Firebase or from an HMS token service that answers by broadcast, and only then is
 * addProfileInfo called. A successful reply stores the customer fields and the returned token in
 * preferences and opens HomeActivity. A duplicate-ID reply can instead return the entered data to
 * the caller.
 */
package com.syrovex.digital.payApp.ui.activity.onboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.JobIntentService;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.api.dto2.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto2.SignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SkipSignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SmsSendResponse;
import com.syrovex.digital.payApp.api.dto2.CustomerResponse;
import com.syrovex.digital.payApp.app.listener.ReceiptView;
import com.syrovex.digital.payApp.binding.ActivityRegisterStep6Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.PinBoxController;
import com.syrovex.digital.payApp.request.RegistrationRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.RegistrationStep;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class RegisterDigitalPinConfActivity extends BaseActivity implements ReceiptView, SensitiveParams, PinBoxController.Callback {

    private final String TAG = this.getClass().getSimpleName() + ": ";
    /**
     * Values read from the start intent in onCreate; customerPin is the PIN that validatePinMatch
     * compares against and that the bypass path splits into the four boxes.
     */
    private String customerJson,
            regLanguage, customerName, customerIdType, customerIdValue,
            customerPassword, customerPin;
    /**
     * Parsed from customerJson at start and replaced by the customer in a successful sign-up
     * reply, so completeRegistration stores the server's copy; getAppDeviceId returns its
     * customerId.
     */
    private Customer customerModel;
    /**
     * When true, initViews pre-fills the boxes with customerPin, so the user only has to press
     * Next.
     */
    private boolean bypassPinScreen;
    // Binding Instance
    private com.syrovex.digital.payApp.binding.ActivityRegisterStep6Binding binding;
    // UI Components
    private TextView tvPinSeqLtr, tvPinRepeatLtr;
    private TextView txtFormTitle;
    private TextView txtFormTitle0;
    private TextView tvStepprLeft, tvStepprRight;
    private EditText pinDigit1, pinDigit2, pinDigit3, pinDigit4, pinHiddenEditText;
    private FloatingActionButton fabNext, fabBack;

    private ProgressBar progressBarOnBoarding;
    private LinearLayout llProgressOnBoarding;

    // Presenter
    private RegistrationRequest presenter;
    // Data Conversion
    private Gson gson;
    // HMS Token receiver
    private BroadcastReceiver hmsTokenReceiver = new BroadcastReceiver() {
        // Receives the result of the service started by requestHcmToken; it is active only between
        // onResume and onPause. An empty or missing token ends in a retry message instead of a
        // submission.
        public void onReceive(Context cnt, Intent inten) {
            String hToken = inten.getStringExtra("inten_hms_token");
            if (!TextUtils.isEmpty(hToken)) {
                Logger.log("I", "HCM Token: " + hToken);
                // Saved before addProfileInfo, since getLanguage reads the stored token.
                AppUtils.saveFcmToken(RegisterDigitalPinConfActivity.this, hToken);
                // Closes the dialog opened by showProgressDialog in requestHcmToken.
                dismissDialog();
                hideProgress();
                presenter.addProfileInfo(RegisterDigitalPinConfActivity.this);
            } else {
                dismissDialog();
                showDialog(getString(R.string.alert), "Unable to connect. Please try again");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterStep6Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        gson = new Gson();
        customerJson = getIntent().getStringExtra("int_customer");
        regLanguage = getIntent().getStringExtra("int_reg_lang");
        customerName = getIntent().getStringExtra("int_customer_name");
        customerIdType = getIntent().getStringExtra("int_customer_id_type");
        customerIdValue = getIntent().getStringExtra("int_customer_id_value");
        customerPassword = getIntent().getStringExtra("int_customer_password");
        customerPin = getIntent().getStringExtra("int_customer_pin");
        customerModel = gson.fromJson(customerJson, Customer.class);
        bypassPinScreen = getIntent().getBooleanExtra("int_by_pass_screen", false);
        // Must run after the extras are read, because initViews uses bypassPinScreen and
        // customerPin to pre-fill the boxes; the presenter is only needed once Next is pressed.
        initViews();
        presenter = new RegistrationRequest(this, TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so a token broadcast that arrives while this
        // screen is paused is not handled here.
        if (hmsTokenReceiver != null) {
            unregisterReceiver(hmsTokenReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("inten_hms_token_data");
        if (hmsTokenReceiver != null) {
            // NOT_EXPORTED, from Android 13 where it exists, keeps the token broadcast within this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(hmsTokenReceiver, filter, RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(hmsTokenReceiver, filter);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied each time the window regains focus, so the navigation bar stays hidden after a
        // dialog or the keyboard has taken focus.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    private void initViews() {
        pinDigit1 = binding.editTextPin1;
        pinDigit2 = binding.editTextPin2;
        pinDigit3 = binding.editTextPin3;
        pinDigit4 = binding.editTextPin4;
        pinHiddenEditText = binding.pinHiddenEditText;
        tvPinSeqLtr = binding.tvPinSeqLtr;
        tvPinRepeatLtr = binding.tvPinRepeatLtr;
        txtFormTitle = binding.txtFormTitle;
        fabNext = binding.fabNext;
        txtFormTitle0 = binding.txtFormTitle0;
        tvStepprLeft = binding.tvStepprLeft;
        tvStepprRight = binding.tvStepprRight;
        fabBack = binding.fabBack;
        progressBarOnBoarding = binding.progressBarOnBoarding;
        llProgressOnBoarding = binding.llProgress.layoutRoot;
        // Listeners are attached before the bypass pre-fill below, so setting the hidden field
        // there already triggers validatePinMatch.
        setupListeners();
        // Next stays disabled until validatePinMatch sees a PIN equal to customerPin.
        ButtonStyles.styleArrowObDisabled(fabNext, this);
        tvStepprLeft.setText(R.string.reg_step_10_left);
        tvStepprRight.setText(R.string.reg_step_8_right);
        new PinBoxController(this, pinDigit1, pinDigit2, pinDigit3, pinDigit4, pinHiddenEditText, null, false, this);
        tvPinSeqLtr.setVisibility(View.INVISIBLE);
        tvPinRepeatLtr.setVisibility(View.INVISIBLE);
        txtFormTitle.setText(getString(R.string.txt_title_reg_step6_2));
        // tvPinSeqLtr doubles as the mismatch message; validatePinMatch toggles its visibility.
        tvPinSeqLtr.setText(getString(R.string.error_pin_miss_match));
        txtFormTitle0.setVisibility(View.GONE);

        pinDigit1.requestFocus();
        if (bypassPinScreen) {
            // Splits the stored PIN into one character per box, e.g. "1234" gives "1", "2", "3"
            // and "4". A customerPin shorter than four characters makes substring throw
            // StringIndexOutOfBoundsException.
            StringBuilder pinFull = new StringBuilder(customerPin);
            String r1 = pinFull.substring(0, 1);
            String r2 = pinFull.substring(1, 2);
            String r3 = pinFull.substring(2, 3);
            String r4 = pinFull.substring(3, 4);

            pinDigit1.setText(r1);
            pinDigit2.setText(r2);
            pinDigit3.setText(r3);
            pinDigit4.setText(r4);
            // Writing the hidden field fires its TextWatcher, which runs validatePinMatch and
            // enables Next when the boxes now match.
            pinHiddenEditText.setText(customerPin);
        }
    }

    private void setupListeners() {
        fabNext.setOnClickListener(this::onNextClicked);
        fabBack.setOnClickListener(this::onBackClicked);
        // Validation is tied to changes in the hidden field, not to the four visible boxes.
        pinHiddenEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                validatePinMatch();
            }
        });
    }

    private void onNextClicked(View view) {
        // Check internet and Token validity
        if (isConnected()) {
            // The token source depends on HMS availability: HMS goes through requestHcmToken,
            // otherwise Firebase through requestFcmToken. A null or empty stored token triggers a
            // fetch in both branches; only a non-empty one submits at once.
            if (AppUtils.isHmsAvailable(this)) {
                String fToken = AppUtils.getFcmToken(this);
                if (fToken != null) {
                    if (fToken.length() == 0) {
                        requestHcmToken();
                    } else {
                        presenter.addProfileInfo(this);
                    }
                } else {
                    requestHcmToken();
                }
            } else {
                String fToken = AppUtils.getFcmToken(this);
                if (fToken != null) {
                    if (fToken.length() == 0) {
                        requestFcmToken();
                    } else {
                        presenter.addProfileInfo(this);
                    }
                } else {
                    requestFcmToken();
                }
            }


        } else {
            refreshData();
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void logRegistrationCompleted() {
        Bundle bundle = new Bundle();
        bundle.putString("status", "completed");
        // The event name comes from RegistrationStep.PIN_CONF; it is logged only from
        // completeRegistration.
        FirebaseAnalytics.getInstance(this).logEvent(RegistrationStep.PIN_CONF.getLabel(), bundle);
    }

    /**
     * Compares the trimmed box contents with customerPin. Empty input disables Next without an
     * error; any other difference shows the mismatch text. With customerPin "1234", a half-typed
     * "12" already shows the mismatch, and "1234" enables Next.
     */
    void validatePinMatch() {
        String newPin = getEnteredCode();
        tvPinSeqLtr.setVisibility(View.INVISIBLE);
        if (newPin.length() == 0) {
            ButtonStyles.styleArrowObDisabled(fabNext, this);
        } else if (!customerPin.equals(newPin)) {
            tvPinSeqLtr.setVisibility(View.VISIBLE);
            ButtonStyles.styleArrowObDisabled(fabNext, this);
        } else {
            ButtonStyles.styleArrowObEnabled(fabNext, this);
        }
    }

    /**
     * Registration result. On success, data is the token that completeRegistration stores; a
     * success with no customer is treated as an unknown error. Login error codes go to the session
     * timeout screen, and 6110 and 6109 open the duplicate-ID dialog with isNic true and false. Any
     * exception while reading the response, including a null response body, falls back to the
     * unknown-error dialog.
     */
    @Override
    public void onAddProfileInfoResponse(SignUpResponse response, String data) {
        // Runs before the outcome is checked, so the buttons are re-enabled on every reply,
        // including failures.
        hideProgress();
        try {
            BaseResponse responseBase = response.response;
            String transactionStatus = responseBase.status;
            String transactionStatusMessage = responseBase.message;
            String responseCode = responseBase.responseCode;
            if ("success".equalsIgnoreCase(transactionStatus)) {
                Customer customer = response.response
                        .customer;
                if (customer != null) {
                    customerModel = customer;
                    // The registered flag is written before completeRegistration, which may still
                    // reject the result if data is null.
                    AppUtils.savePrefString(this, "customer_registered", "true");
                    completeRegistration(data);

                } else {
                    showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
                }
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                // Log Out
                AppUtils.openSessionTimeOutScreen(this, null);
            }
            else if ("6110".equalsIgnoreCase(responseCode)) {
                showDuplicateIdDialog(true);
            }
            else if ("6109".equalsIgnoreCase(responseCode)) {
                showDuplicateIdDialog(false);
            } else {
                showDialog(getString(R.string.alert), transactionStatusMessage);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }

    }

    private void showDuplicateIdDialog(boolean isNic) {
        // The dialog's result reaches onDuplicateIdResult, which decides whether data goes back to
        // the caller.
        DialogFactory.showDuplicateNicDialog(this, isNic, (resultCode, confirmed) -> onDuplicateIdResult(resultCode, confirmed));
    }

    /**
     * The remaining ReceiptView callbacks are left empty; this screen only calls addProfileInfo.
     */
    @Override
    public void onSaveWalletPinResponse(CustomerResponse response) {

    }

    @Override
    public void onKycDocumentsUploaded(GenericResponse response, int tokenCount) {

    }

    @Override
    public void onResendOtpResponse(SmsSendResponse response) {

    }

    @Override
    public void onInitRegistrationResponse(OtpTimerResponse response) {

    }

    @Override
    public void onConfirmOtpResponse(SkipSignUpResponse otpSkip, String mobileNo, String email) {

    }

    @Override
    public void call() {

    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void onDuplicateIdResult(int resultCode, boolean confirmed) {
        // Only resultCode 0 returns the data and closes the screen; confirmed is not read, and any
        // other code leaves the user on this screen.
        if (resultCode == 0) {
            returnPinResult();
        }
    }

    /**
     * Uses the same extra keys this screen was started with. getRegistrationLanguage, getFullName and
     * getPassword return regLanguage, customerName and customerPassword, and the PIN is read again
     * from the boxes.
     */
    private void returnPinResult() {
        Intent data = new Intent();
        data.putExtra("ac_st_name", "ac_close");
        data.putExtra("ac_load_activity", "ac_hold_nic_activity");
        data.putExtra("int_customer", customerJson);
        data.putExtra("int_reg_lang", getRegistrationLanguage());
        data.putExtra("int_customer_name", getFullName());
        data.putExtra("int_customer_id_type", customerIdType);
        data.putExtra("int_customer_id_value", customerIdValue);
        data.putExtra("int_customer_password", getPassword());
        data.putExtra("int_customer_pin", getEnteredCode());
        // The result is set before finish so the caller receives RESULT_OK with these extras.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public String getPersonalId() {
        return customerIdValue;
    }

    @Override
    public String getPin() {
        return getEnteredCode();
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        // Comes from customerModel, so it reflects the start intent's customer until a successful
        // reply replaces it.
        return customerModel.customerId;
    }

    @Override
    public String getPersonalIdType() {
        return customerIdType;
    }

    @Override
    public String getLanguage() {
        return AppUtils.getFcmToken(this);
    }

    @Override
    public String getPassword() {
        return customerPassword;
    }

    @Override
    public String getEnteredCode() {
        // Each box is trimmed and the parts are joined, so empty boxes add nothing; "1", "", "3",
        // "4" yields "134", which can never match a four-digit customerPin.
        return pinDigit1.getText().toString().trim() +
                pinDigit2.getText().toString().trim() +
                pinDigit3.getText().toString().trim() +
                pinDigit4.getText().toString().trim();
    }

    @Override
    public String getRegistrationLanguage() {
        return regLanguage;
    }

    @Override
    public String getRegistrationDeviceId() {
        return AppUtils.getDeviceId(this);
    }

    @Override
    public String getFullName() {
        return customerName;
    }

    @Override
    public String getDeviceType() {
        return AppUtils.getPlatformName();
    }

    @Override
    public void showLoading() {
        // Blocks Next and Back while a token fetch runs; hideProgress undoes it.
        llProgressOnBoarding.setVisibility(View.VISIBLE);
        progressBarOnBoarding.setVisibility(View.VISIBLE);
        ButtonStyles.styleArrowObDisabled(fabNext, this);
        fabBack.setClickable(false);
    }

    /**
     * Re-enables Next and Back whatever the PIN state; this is called on both success and failure
     * paths.
     */
    public void hideProgress() {
        llProgressOnBoarding.setVisibility(View.GONE);
        progressBarOnBoarding.setVisibility(View.GONE);
        ButtonStyles.styleArrowObEnabled(fabNext, this);
        fabBack.setClickable(true);
    }

    private void requestFcmToken() {
        // The Firebase request is asynchronous; onFcmTokenReceived saves the token and submits,
        // and onFcmTokenFailed shows a retry message.
        showLoading();
        Logger.log("I", "Fcm token is not available getting it from Firebase");
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(this::onFcmTokenReceived).addOnFailureListener(this::onFcmTokenFailed);

    }

    private void onFcmTokenReceived(String token) {
        Logger.log("I", "getInstanceId success");
        Logger.log("I", "FCM Token: " + token);
        AppUtils.saveFcmToken(this, token);
        hideProgress();
        presenter.addProfileInfo(this);
    }

    private void onFcmTokenFailed(Exception e) {
        Logger.log("I", "Get FCM Token failed " + e.getMessage());
        showDialog(getString(R.string.alert), "Unable to connect. Please try again");
        hideProgress();
    }

    private void requestHcmToken() {
        // Uses a dialog, not the inline progress, because hmsTokenReceiver closes it with
        // dismissDialog.
        showProgressDialog();
        Logger.log("I", "Hcm token is not available getting it from Huawei HCM");
        try {
            // The service class is looked up by name, so a missing class throws and is reported
            // below instead of crashing. The answer comes back through the "inten_hms_token_data"
            // broadcast.
            Intent intent = new Intent(this, Class.forName("com.syrovex.digital.payApp.service.HmsTokenService"));
            // JobIntentService requires the same job ID for every enqueue of a given service
            // class.
            JobIntentService.enqueueWork(this, Class.forName("com.syrovex.digital.payApp.service.HmsTokenService"), 2545, intent);

        } catch (Exception e) {
            dismissDialog();
            showDialog(getString(R.string.alert), e.getMessage());
        }
    }

    public void completeRegistration(Object data) {
        // data is the token from onAddProfileInfoResponse and is cast to String below; without it
        // or a customer, nothing is stored and an error is shown.
        if (data != null && customerModel != null) {
            // Log Firebase
            logRegistrationCompleted();

            AppUtils.saveRegCustomerId(this, customerModel.customerId);
            // Set Mobile
            AppUtils.saveRegMobile(this, customerModel.phone1);
            // Set Customer Name
            AppUtils.saveCustomerName(this, customerModel.name);
            // Set Token
            AppUtils.saveJwtToken(this, (String) data);
            AppUtils.savePayId(this, customerModel.payId);
            AppUtils.savePayId(this, customerModel.payId);
            AppUtils.saveHomeLock(this, true);

            // Voucher counts and the feature flag are reset to their starting values for the new
            // registration.
            AppUtils.saveAvailableVoucherCount(this, 0);
            AppUtils.saveVoucherViewedCount(this, 0);
            AppUtils.saveGanuDenuFeature(this, false);

            AppUtils.saveRegCustomerEmail(this, customerModel.email);
            AppUtils.saveRegCustomerDob(this, customerModel.dateOfBirth);

            AppUtils.saveCustomerCif(this, customerModel.cif);
            AppUtils.saveWalletAccCount(this, customerModel.customerWalletAccountCount);

            String regImgUrl = AppUtils.getUserImageUrl(customerModel);
            // The image URL is saved only when one can be derived, so a null leaves any earlier
            // value in place.
            if (regImgUrl != null) {
                AppUtils.saveRegImgUrl(this, regImgUrl);
            }
            AppUtils.clearCasaIdentity(this);

            Intent data2 = new Intent();
            // ac_close tells callers that check it, as RegisterMobileNoActivity does, to finish as
            // well, closing the onboarding chain.
            data2.putExtra("ac_st_name", "ac_close");
            setResult(RESULT_OK, data2);
            Intent homeIntent = new Intent(this, HomeActivity.class);
            homeIntent.putExtra("int_from_registration", true);
            // This screen finishes right away, so it never receives the request-311 result from
            // HomeActivity.
            startActivityForResult(homeIntent, 311);
            finish();

        } else {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }
}
