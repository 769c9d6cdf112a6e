/*
 * Runs the step that confirms a 4-digit one-time code sent when binding a device. onCreate reads
 * the auth token, session and customer ids, mobile, e-mail and countdown length from the launching
 * intent, and the DeviceBindingView getters hand them to the WalletService presenter.
 * PinBoxController manages the four digit boxes plus a hidden field, and each change to that field
 * re-evaluates the next arrow. call() sends the confirm request, and onConfirm2FaOtpResponse
 * either returns the customer to the caller with result code 33 or shows invalid-code or
 * blocked-account dialogs that can lead to dialCustomerCare. A CountDownTimer keeps the resend
 * button disabled until it finishes, and a successful resend restarts it.
 */
package com.syrovex.digital.payApp.ui.activity.onboard;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.api.dto2.MinimalResponse;
import com.syrovex.digital.payApp.api.dto2.WalletCountResponse;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.PinBoxController;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.DeviceBindingBinding;
import com.syrovex.digital.payApp.request.WalletService;
import com.syrovex.digital.payApp.app.listener.DeviceBindingView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DeviceBindingActivity extends BaseActivity implements DeviceBindingView, SensitiveParams,
        PinBoxController.Callback {

    /**
     * Prefix of the class simple name plus ": ", handed to the WalletService constructor in
     * onCreate.
     */
    private final String logTag = getClass().getSimpleName() + ": ";

    /**
     * All values except placeholderEmail are filled from intent extras in onCreate and stay null
     * when an extra is absent; placeholderEmail is matched as a substring, not compared whole.
     */
    private String mobileNumber, email, customerDsid,
            placeholderEmail = "@tobe.updated.com", deviceAuth, customerId, customerKmlId;
    /**
     * Countdown length in milliseconds; getIntExtra defaults it to 0, in which case the timer
     * finishes at once and resend is enabled. It also picks the tick format, with minutes shown
     * only above 60000.
     */
    private int otpTimeMillis;
    private EditText digit1Field;
    private EditText digit2Field;
    private EditText digit3Field;
    private EditText digit4Field;
    private TextView titleView;
    private FloatingActionButton nextFab;
    /**
     * Hidden field passed to PinBoxController; its text watcher drives updateNextButton, and
     * clearDigits empties it along with the boxes.
     */
    private EditText otpField;
    private ProgressBar progressBarOnBoarding;
    private LinearLayout contentLayout;
    /**
     * Decides whether dialCustomerCare closes this screen after starting the call; set true for a
     * blocked account and false for an invalid code.
     */
    private boolean finishOnCall = false;

    private DeviceBindingBinding binding;
    private WalletService presenter;
    /**
     * Stays null until the first startOtpCountdown, which is why cancelCountdown checks for null.
     */
    private CountDownTimer countDownTimer = null;
    private Button resendButton;
    private TextView timerText, resendHintText;

    /**
     * Shows the progress overlay and styles the next arrow disabled until hideLoading reverses
     * both.
     */
    @Override
    public void showProgress() {

        contentLayout.setVisibility(View.VISIBLE);
        progressBarOnBoarding.setVisibility(View.VISIBLE);
        ButtonStyles.styleArrowObDisabled(nextFab, this);

    }

    /**
     * Reverses showProgress and is the first step of onConfirm2FaOtpResponse, so the overlay goes
     * away whatever the outcome.
     */
    public void hideLoading() {

        contentLayout.setVisibility(View.GONE);
        progressBarOnBoarding.setVisibility(View.GONE);
        ButtonStyles.styleArrowObEnabled(nextFab, this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * These four getters return the launch extras unchanged, so the presenter sees null for any
     * extra the caller omitted.
     */
    @Override
    public String getAuthToken() {
        return deviceAuth;
    }

    @Override
    public String getAppDeviceId() {
        return customerId;
    }

    @Override
    public String getDeviceSessionId() {
        return customerDsid;
    }

    @Override
    public String getKeepMeLogged() {
        return customerKmlId;
    }

    /**
     * Joins the trimmed box texts in order, so empty boxes shorten the result: "1", "2", "", "4"
     * gives "124", length 3.
     */
    @Override
    public String getOtp() {
        return (digit1Field.getText().toString().trim()) +
                (digit2Field.getText().toString().trim()) +
                (digit3Field.getText().toString().trim()) +
                (digit4Field.getText().toString().trim());
    }

    /**
     * The arrow is enabled only at exactly four characters, so any empty box keeps it disabled.
     */
    void updateNextButton() {
        if (getOtp().length() != 4) {
            ButtonStyles.styleArrowObDisabled(nextFab, this);
        } else {
            ButtonStyles.styleArrowObEnabled(nextFab, this);
        }
    }

    /**
     * Handles the confirm reply: on "success" it stores the home-lock flag and finishes with a
     * result; otherwise it routes on responseCode, checking login-error codes before the two
     * specific codes.
     */
    @Override
    public void onConfirm2FaOtpResponse(WalletCountResponse walletCountResponse, String hubViewStatus, String customer) {

        hideLoading();
        // The request has been answered, so resend becomes usable at once: the countdown is
        // stopped and its texts are cleared or hidden.
        if (resendButton != null) {
            ButtonStyles.styleRefreshButtonEnabled(resendButton, this);
            cancelCountdown();
            timerText.setText("");
            resendHintText.setVisibility(View.INVISIBLE);
        }

        // Any exception here, such as a missing response object or a non-numeric flag, ends in the
        // generic unknown-error alert.
        try {

            String status = walletCountResponse.response.status;
            String msg = walletCountResponse.response.message;
            String responseCode = walletCountResponse.response.responseCode;
            ErrorResponse errorData = walletCountResponse.response.errorResponse;

            if ("success".equalsIgnoreCase(status)) {

                // A flag of "0" sets home lock to true and any other integer sets it to false; a
                // flag that is not a number throws into the catch below.
                if (Integer.parseInt(walletCountResponse.response.flag) == 0) {
                    AppUtils.saveHomeLock(this, true);
                } else {
                    AppUtils.saveHomeLock(this, false);
                }

                // Uses the customer from the response body, while the two callback strings go to
                // the result extras.
                finishWithResult(walletCountResponse.response.customer, hubViewStatus, customer);

            } else {
                // Session-expiry codes go to the time-out screen before any specific code is
                // checked.
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else if ("12309".equalsIgnoreCase(responseCode)) {
                    if (errorData != null) {
                        if (errorData.remainingAttempts != null) {
                            this.finishOnCall = false;
                            clearDigits();
                            showInvalidOtpDialog(errorData.remainingAttempts);
                        } else {
                            showDialog(getString(R.string.alert), msg);
                        }
                    }
                } else if ("12313".equalsIgnoreCase(responseCode)) {
                    if (errorData != null) {
                        if (errorData.remainingTime != null) {
                            this.finishOnCall = true;
                            showAccountBlockedDialog(errorData.remainingTime);
                        } else {
                            showDialog(getString(R.string.alert), msg);
                        }
                    }
                } else {
                    showDialog(getString(R.string.alert), msg);
                }
            }

        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Serialises the customer with Gson and returns it with result code 33. hubViewStatus goes
     * under "int_device_b_auth", the same key onCreate reads deviceAuth from.
     */
    private void finishWithResult(Customer customer, String hubViewStatus, String sessionKey) {
        Gson gson = new Gson();
        String jsonCustomer = gson.toJson(customer, Customer.class);
        Intent intent = new Intent();
        intent.putExtra("int_device_b_auth", hubViewStatus);
        intent.putExtra("int_device_session_key", sessionKey);
        intent.putExtra("int_device_b_customer", jsonCustomer);
        setResult(33, intent);
        finish();
    }

    /**
     * Disables resend while the confirm request is pending; onConfirm2FaOtpResponse enables it
     * again.
     */
    @Override
    public void call() {
        ButtonStyles.styleRefreshButtonDisabled(resendButton, this);
        presenter.confirmTwoFactorOtp();
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The binding must be set before initViews, which reads every view from it.
        binding = DeviceBindingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Extras are read before initViews because it formats the title from mobileNumber and
        // email and starts the countdown from otpTimeMillis.
        deviceAuth = getIntent().getStringExtra("int_device_b_auth");
        customerDsid = getIntent().getStringExtra("int_device_b_customer_dsid");
        customerId = getIntent().getStringExtra("int_device_b_customer_id");
        customerKmlId = getIntent().getStringExtra("int_device_b_customer_kml");
        mobileNumber = getIntent().getStringExtra("int_device_b_mobile");
        email = getIntent().getStringExtra("int_device_b_emaill");
        email = getIntent().getStringExtra("int_device_b_emaill");
        otpTimeMillis = getIntent().getIntExtra("int_device_b_otp_time", 0);
        presenter = new WalletService(this, logTag);

        initViews();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the binding is dropped so no later tick or finish touches
        // released views.
        cancelCountdown();
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 290 is the code requestCallPermission uses; only the first result is checked because a
        // single permission is requested.
        if (requestCode == 290) {

            if (grantResults.length > 0) {

                boolean readAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (readAccepted) {

                    dialCustomerCare();
                } else {
                    showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
                }
            }
        }
    }

    /**
     * On success the old digits are cleared and a fresh countdown starts for the new code;
     * failures follow the same session-expiry check as the confirm reply.
     */
    @Override
    public void onOtpResent(MinimalResponse phoneOtpResponse) {

        dismissDialog();

        try {

            String status = phoneOtpResponse.response.status;
            String msg = phoneOtpResponse.response.message;
            String responseCode = phoneOtpResponse.response.responseCode;

            if ("success".equalsIgnoreCase(status)) {
                clearDigits();
                startOtpCountdown();
            } else {
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), msg);
                }
            }

        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /*
     ****************************************************************
     * Support methods
     *****************************************************************
     */

    private void initViews() {

        // Views are cached before bindListeners and PinBoxController run, since both work on these
        // fields.
        this.titleView = binding.textTitle;
        this.digit1Field = binding.editTextPin1;
        this.digit2Field = binding.editTextPin2;
        this.digit3Field = binding.editTextPin3;
        this.digit4Field = binding.editTextPin4;

        this.otpField = binding.pinHiddenEditText;

        this.nextFab = binding.fabNext;
        this.resendButton = binding.buttonResend;
        this.timerText = binding.tvResendTxt;
        this.resendHintText = binding.tvResendCounting;
        this.progressBarOnBoarding = binding.progressBarOnBoarding;
        this.contentLayout = binding.progressLayout.rootView;

        bindListeners();

        // The arrow starts disabled because the boxes are empty. The PinBoxController below gets
        // this activity as context and callback, and its instance is not kept.
        ButtonStyles.styleArrowObDisabled(nextFab, this);
        /*
         * Pin Box Controller Initialization block begins
         */

        new PinBoxController(this, this.digit1Field, this.digit2Field, this.digit3Field, this.digit4Field, this.otpField, null, false, this);

        /*
         * Pin Box Controller Initialization block ends
         */

        String phIdentifier = AppUtils.formatMobile12(mobileNumber);
        // Placeholder e-mail addresses are not shown in the title
        if (email != null && !email.contains(placeholderEmail)) {
            phIdentifier = phIdentifier + " and " + email;
        }

        // For example the formatted mobile alone, or the formatted mobile followed by " and " and
        // the e-mail when a real address was supplied, is inserted into the title string.
        titleView.setText(String.format(getString(R.string.txt_title_reg_step2_customer_no), phIdentifier));

        // Focuses the first box and starts the countdown as soon as the screen is built.
        this.digit1Field.requestFocus();
        startOtpCountdown();
    }

    /**
     * Disables resend and shows both timer texts, then starts a timer ticking every 5 ms.
     */
    private void startOtpCountdown() {

        ButtonStyles.styleRefreshButtonDisabled(resendButton, this);
        timerText.setVisibility(View.VISIBLE);
        resendHintText.setVisibility(View.VISIBLE);

        countDownTimer = new CountDownTimer(otpTimeMillis, 5) {
            @Override
            public void onTick(long millisUntilFinished) {
                String remainingTime;
                // Example: with otpTimeMillis 120000 and 95000 ms left, minutes = 1 and seconds =
                // 95 − 60 = 35, giving "1 min 35 secs". With otpTimeMillis 30000 and 12000 left,
                // it gives "12 secs".
                if (otpTimeMillis > 60000) {
                    remainingTime = String.format(
                            Locale.ENGLISH,
                            "%d min %02d secs",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                    );
                } else {
                    remainingTime = String.format(
                            Locale.ENGLISH,
                            "%02d secs",
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                    );
                }
                // Each tick keeps resend disabled and rewrites the remaining time.
                if (resendButton != null) {
                    ButtonStyles.styleRefreshButtonDisabled(resendButton, DeviceBindingActivity.this);
                    timerText.setVisibility(View.VISIBLE);
                    timerText.setText(remainingTime);
                }
            }

            @Override
            public void onFinish() {
                // When time runs out, resend is enabled and the timer texts are cleared or hidden.
                if (resendButton != null) {
                    ButtonStyles.styleRefreshButtonEnabled(resendButton, DeviceBindingActivity.this);
                    timerText.setText("");
                    resendHintText.setVisibility(View.INVISIBLE);
                }
            }
        }.start();
    }

    /**
     * Clearing the hidden field fires its watcher, which rereads the already emptied boxes and
     * disables the next arrow.
     */
    private void clearDigits() {

        this.digit1Field.setText("");
        this.digit2Field.setText("");
        this.digit3Field.setText("");
        this.digit4Field.setText("");
        this.otpField.setText("");
    }

    private void bindListeners() {
        // The resend button sends resendTwoFactorOtp, not confirmTwoFactorOtp.
        binding.buttonResend.setOnClickListener(this::onResendClick);

        // Only afterTextChanged does work, re-evaluating the arrow after every edit to the hidden
        // field.
        binding.pinHiddenEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                updateNextButton();
            }

        });
    }

    void cancelCountdown() {
        if (this.countDownTimer != null) this.countDownTimer.cancel();
    }

    /*
     ****************************************************************
     * Action methods
     *****************************************************************
     */

    private void onResendClick(View view) {

        presenter.resendTwoFactorOtp();
    }


    /**
     * Checked against the application context; a false result leads the dialog handlers to request
     * the permission first.
     */
    public boolean hasCallPermission() {

        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * ACTION_CALL needs CALL_PHONE, so without it the method returns without calling. After the
     * call starts, the screen closes only when finishOnCall is set.
     */
    private void dialCustomerCare() {
        Logger.log("I", "KSKKSJDKSJD");
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + "0110000000"));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(callIntent);
        if (this.finishOnCall) finish();
    }

    /**
     * The result comes back in onRequestPermissionsResult under code 290, which dials when the
     * permission is granted.
     */
    private void requestCallPermission() {

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                290);
    }

    private void showInvalidOtpDialog(String data) {

        DialogFactory.showInvalidOtpDialog(this, data,
                (type, checked) -> onInvalidOtpResult(type, checked));
    }

    /**
     * Type 2 starts the call path, asking for permission first when needed; other types leave the
     * screen as it is.
     */
    private void onInvalidOtpResult(final int type, final boolean checked) {

        if (2 == type) {
            if (hasCallPermission()) {
                dialCustomerCare();
            } else {
                requestCallPermission();
            }
        }
    }

    private void showAccountBlockedDialog(String data) {

        DialogFactory.showAccountBlockedDialog(this, data,
                (type, checked) -> onAccountBlockedResult(type, checked));

    }

    /**
     * Type 2 starts the call path as in onInvalidOtpResult, and type 0 closes the screen; other
     * types do nothing.
     */
    private void onAccountBlockedResult(final int type, final boolean checked) {

        if (2 == type) {
            if (hasCallPermission()) {
                dialCustomerCare();
            } else {
                requestCallPermission();
            }
        }

        if (type == 0) {
            finish();
        }
    }

}
