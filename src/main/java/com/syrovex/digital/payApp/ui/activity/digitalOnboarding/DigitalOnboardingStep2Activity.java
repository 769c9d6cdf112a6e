/*
 * Second onboarding step: collects email and date of birth, checks the email with the server
 * through EmailValidationService, and forwards the step 1 extras plus email and dob to step 3.
 * onCreate reads the step 1 extras and creates the service; initViews then pre-fills saved DOB and
 * email and sets the first button state before setListeners attaches the watchers. Afterwards the
 * continue button is enabled only by showEmailCheck, when the server reports a new email and an
 * adult DOB is set; email edits only disable it. DOB is picked in a date picker capped at 18 years
 * before today.
 */
package com.syrovex.digital.payApp.ui.activity.digitalOnboarding;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.customer.EmailCheckResponse;
import com.syrovex.digital.payApp.date.DateBean;
import com.syrovex.digital.payApp.binding.KycOnboardingStep2Binding;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.OnboardingView;
import com.syrovex.digital.payApp.request.EmailValidationService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DigitalOnboardingStep2Activity extends BaseActivity implements OnboardingView, SensitiveParams {

    private final String logTag = getClass().getSimpleName() + ": ";
    /**
     * dob holds the yyyy-MM-dd form sent to step 3 while the field shows MM/dd/yyyy; saved emails
     * containing placeholderDomain are not pre-filled.
     */
    private String email, fullName, salutation, occupation, displayDob, dob, placeholderDomain = "@tobe.updated.com";
    /**
     * dobSet and underAge together decide whether showEmailCheck may enable the button.
     */
    private boolean dobSet = false;
    private int selectedDay, selectedMonth, selectedYear;
    private EmailValidationService emailPresenter;
    private ImageButton backButton;
    private TextView titleView;
    private Button continueButton;

    private KycOnboardingStep2Binding binding;
    private TextInputEditText emailInput, dobInput;

    /**
     * Counts fields pre-filled by initViews (DOB and email); the button is enabled there only when
     * both are filled and the DOB is adult.
     */
    int filledFieldCount = 0;
    boolean underAge = false;

    private void closeWithResult() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
        setResult(RESULT_OK, intent);
        finish();
    }

    private void openDobPicker() {
        String dobText = dobInput.getText().toString();

        if (dobText.trim().length() > 0) {
            DateBean dateBeanDob = AppUtils.parseDateOfBirth(dobText, true);
            dateBeanDob.getYear();
            dateBeanDob.getMonth();
            dateBeanDob.getDate();
        }

        showDatePicker();
    }

    /**
     * Re-reads the email from the field on click; dob comes from the last picker choice or the
     * pre-fill, so it is yyyy-MM-dd or still null if neither happened.
     */
    private void openStep3() {

        email = emailInput.getText().toString();

        Logger.log("I", "DIGITAL_ONBOARDING_STEP_2 ->> " + "email-" + email + " DOB-" + dob
                + " original fomat " + AppUtils.getRegCustomerDob(DigitalOnboardingStep2Activity.this));

        Intent intent = new Intent(DigitalOnboardingStep2Activity.this, DigitalOnboardingStep3Activity.class);
        intent.putExtra("salutation", salutation);
        intent.putExtra("full_name", fullName);
        intent.putExtra("occupation", occupation);
        intent.putExtra("email", email);
        intent.putExtra("dob", dob);
        startActivity(intent);
    }

    private void setListeners() {
        binding.navHeader.navCloseButton.setOnClickListener(this::onBackClicked);

        binding.btnNext.setOnClickListener(this::onContinueClicked);

        binding.imgBtnDateSelection.setOnClickListener(this::onCalendarIconClicked);

        // etJob is the DOB field; initViews makes it non-focusable, so taps arrive as clicks and
        // open the picker.
        binding.etJob.setOnClickListener(this::onDobFieldClicked);

        binding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This is needed
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is needed
            }

            @Override
            public void afterTextChanged(Editable s) {
                onEmailChanged(s.toString());
            }
        });

        binding.etJob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This is needed
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is needed
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A DOB change while an email is present re-runs the server check, whose response
                // then sets the button state.
                onDobChanged(s.toString());
            }
        });

        dobInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String dob = dobInput.getText().toString();

                    if (dob.trim().length() > 0) {
                        DateBean dateBeanDob = AppUtils.parseDateOfBirth(dob, true);
                        selectedYear = dateBeanDob.getYear();
                        selectedMonth = dateBeanDob.getMonth();
                        selectedDay = dateBeanDob.getDate();
                    }
                    showDatePicker();
                }
            }
        });

        // On the keyboard Done action a valid email is sent for the server check; an empty or
        // invalid one shows an alert, clears the field and reopens the keyboard. Returning false
        // leaves the default Done handling in place.
        emailInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                case EditorInfo.IME_ACTION_DONE: {
                    String inputEmail = v.getText().toString();

                    if (inputEmail != null) {
                        if (inputEmail.length() > 0) {
                            if (AppUtils.isValidEmail(inputEmail)) {
                                AppUtils.hideKeyboard(DigitalOnboardingStep2Activity.this, emailInput);
                                emailPresenter.validateEmail(inputEmail);
                            } else {
                                showDialog(getString(R.string.alert), getString(R.string.invalid_email_message));
                                emailInput.setText("");
                                emailInput.requestFocus();
                                AppUtils.showKeyboard(DigitalOnboardingStep2Activity.this, emailInput);
                            }
                        } else {
                            showDialog(getString(R.string.alert), getString(R.string.invalid_email_message));

                            emailInput.setText("");
                            emailInput.requestFocus();
                            AppUtils.showKeyboard(DigitalOnboardingStep2Activity.this, emailInput);
                        }
                    }
                }
                    break;
                }
                return false;
            }
        });
    }

    private void onBackClicked(View v) {
        closeWithResult();
    }

    private void onContinueClicked(View v) {
        openStep3();
    }

    private void onCalendarIconClicked(View v) {
        openDobPicker();
    }

    private void onDobFieldClicked(View v) {
        openDobPicker();
    }

    private void initViews() {

        NavHeaderBinding navHeader = binding.navHeader;

        backButton = navHeader.navBackButton; // initially hidden
        titleView = navHeader.titleText;
        continueButton = binding.btnNext;
        emailInput = binding.etEmail;
        dobInput = binding.etJob;

        titleView.setText(getResources().getString(R.string.digital_onboarging_create_account_title));

        backButton.setVisibility(View.INVISIBLE);

        ButtonStyles.styleButtonDisabled(continueButton, this);

        dobInput.setFocusable(false);

        Logger.log("I", "CUSDOB " + AppUtils.getRegCustomerDob(DigitalOnboardingStep2Activity.this));

        // Parsing first tries the MM/dd/yyyy form; any exception here, including a parse failure,
        // falls back to loadSavedDob, which reads the same saved value as yyyy-MM-dd HH:mm:ss.
        try {
            String custDob = AppUtils.getRegCustomerDob(DigitalOnboardingStep2Activity.this);
            if (custDob != null) {
                SimpleDateFormat fmtIn = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd");
                Date date = fmtIn.parse(custDob);

                int age = calculateAge(custDob, "MM/dd/yyyy");

                // An under-age DOB is not shown in the field, yet it still counts as filled and
                // sets dob and dobSet; underAge then keeps the button off and makes the picker
                // open at the adult limit.
                if (age >= 18) {
                    dobInput.setText(custDob);
                    Logger.log("I", "AGE 18+");
                    underAge = false;
                } else {
                    Logger.log("I", "AGE 18-");
                    underAge = true;
                }
                filledFieldCount++;
                dobSet = true;
                dob = fmtOut.format(date);
            }
        } catch (Exception e) {
            loadSavedDob();
            Logger.log("E", e.getMessage());
            e.printStackTrace();
        }

        String custEmail = AppUtils.getRegCustomerEmail(DigitalOnboardingStep2Activity.this);
        if (custEmail != null) {
            // Saved emails with the placeholder domain are skipped and do not count as filled.
            if (!custEmail.contains(placeholderDomain)) {
                emailInput.setText(custEmail);
                filledFieldCount++;
            }
        }

        // With fewer than two filled fields nothing changes here and the button stays disabled
        // from the call above.
        if (filledFieldCount == 2) {
            if (underAge) {
                ButtonStyles.styleButtonDisabled(continueButton, this);
            } else {
                ButtonStyles.styleLoginButtonEnabled(continueButton, this);
            }
        }
    }

    /**
     * Same steps as the first attempt in initViews but for the yyyy-MM-dd HH:mm:ss form; if this
     * also fails, nothing is filled, dob stays null and only the error is logged.
     */
    private void loadSavedDob() {
        try {
            String custDob = AppUtils.getRegCustomerDob(DigitalOnboardingStep2Activity.this);
            if (custDob != null) {
                SimpleDateFormat fmtIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                SimpleDateFormat fmtDisplay = new SimpleDateFormat("MM/dd/yyyy");
                SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd");

                Date dobDate = fmtIn.parse(custDob);

                String dobStr = fmtDisplay.format(dobDate);

                int age = calculateAge(custDob, "yyyy-MM-dd HH:mm:ss");

                if (age >= 18) {
                    dobInput.setText(dobStr);
                    Logger.log("I", "AGE 18+");
                    underAge = false;
                } else {
                    Logger.log("I", "AGE 18-");
                    underAge = true;
                }
                filledFieldCount++;
                dobSet = true;
                dob = fmtOut.format(dobDate);
            }
        } catch (Exception e) {
            Logger.log("E", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Whole years from dobStr to now: the year difference, minus one if this year's birthday has
     * not yet come. Example: a year difference of 18 with the birth month after the current month
     * gives 17; the same month with a later birth day also gives 17; on the birthday itself it
     * stays 18. Throws if dobStr does not match format.
     */
    public static int calculateAge(String dobStr, String format) throws Exception {
        SimpleDateFormat fmt = new SimpleDateFormat(format);

        Calendar dob = Calendar.getInstance();
        dob.setTime(fmt.parse(dobStr));

        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

        int month = today.get(Calendar.MONTH);
        int dobMonth = dob.get(Calendar.MONTH);

        if (dobMonth > month) {
            age--;
        } else if (dobMonth == month) {
            int day = today.get(Calendar.DAY_OF_MONTH);
            int dobDay = dob.get(Calendar.DAY_OF_MONTH);
            if (dobDay > day) {
                age--;
            }
        }
        return age;
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(DigitalOnboardingStep2Activity.this);
    }

    /**
     * The id returned is the registered customer id read through AppUtils.
     */
    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(DigitalOnboardingStep2Activity.this);
    }

    /**
     * Handles the email-check result. A null response is ignored; a missing inner response throws
     * and is caught, showing the unknown-error alert. On success a new email enables the button
     * only when an adult DOB is set, and an existing email shows an alert and disables it. Other
     * statuses open the session-timeout screen for login error codes, or else show the server
     * message and clear the email.
     */
    @Override
    public void showEmailCheck(EmailCheckResponse response) {
        dismissDialog();

        if (response != null) {

            String status = null;
            String message = null;
            String responseCode = null;
            boolean isExistingEmail = false;

            try {

                status = response.response.status;

                message = response.response.message;

                responseCode = response.response.responseCode;

                if ("success".equalsIgnoreCase(status)) {

                    isExistingEmail = response.response.isExistingEmail;

                    Logger.log("I", "isExistingEmail " + isExistingEmail);

                    if (!isExistingEmail) { // Success Response

                        if (dobSet && !underAge) {
                            // Posted to the main looper so the style change runs on the UI thread.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {

                                    // Enable continue button
                                    ButtonStyles.styleLoginButtonEnabled(continueButton,
                                            DigitalOnboardingStep2Activity.this);

                                }
                            });

                        } else {

                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ButtonStyles.styleButtonDisabled(continueButton, DigitalOnboardingStep2Activity.this);
                                }
                            });

                        }

                    } else {

                        String msgToShow = String.format(getString(R.string.invalid_email_already_exists),
                                emailInput.getText().toString());

                        showDialog(getString(R.string.alert), msgToShow);
                        ButtonStyles.styleButtonDisabled(continueButton, DigitalOnboardingStep2Activity.this);
                    }

                } else {

                    if (AppUtils.isLoginErrorCode(responseCode)) {
                        AppUtils.openSessionTimeOutScreen(DigitalOnboardingStep2Activity.this, null);
                    } else {
                        String infoMsg = message;

                        showDialog(getString(R.string.alert), infoMsg);

                        emailInput.setText("");
                        emailInput.requestFocus();
                    }
                }
            } catch (Exception e) {
                showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
                e.printStackTrace();
            }
        }
    }

    /**
     * Always disables first and only ever disables further, so after an email edit the button
     * stays off until a later showEmailCheck result enables it.
     */
    public void onEmailChanged(CharSequence enteredText) {

        ButtonStyles.styleButtonDisabled(continueButton, this);

        if (enteredText.toString().length() == 0) {
            ButtonStyles.styleButtonDisabled(continueButton, this);
        } else {

            int dobLen = dobInput.getText().toString().length();

            if (dobLen > 0) {
                if (!AppUtils.isValidEmail(enteredText.toString())) {
                    ButtonStyles.styleButtonDisabled(continueButton, this);
                }
            } else {
                ButtonStyles.styleButtonDisabled(continueButton, this);
            }
        }
    }

    public void onDobChanged(CharSequence enteredText) {
        if (enteredText.toString().length() == 0) {
            ButtonStyles.styleButtonDisabled(continueButton, this);
        } else {

            int emailLen = emailInput.getText().toString().length();

            if (emailLen > 0) {
                emailPresenter.validateEmail(emailInput.getText().toString());
            } else {
                ButtonStyles.styleButtonDisabled(continueButton, this);
            }
        }
    }

    /**
     * Dates after 18 years before today cannot be picked, so any chosen date is adult, which is
     * why onDateSet clears underAge.
     */
    void showDatePicker() {
        final Calendar c = Calendar.getInstance();

        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Calendar newDate = Calendar.getInstance();
                // The picker's month is zero-based, matching Calendar.set.
                newDate.set(year, month, day);

                selectedYear = year;
                selectedMonth = month;
                selectedDay = day;

                SimpleDateFormat fomat1 = new SimpleDateFormat("MM/dd/yyyy");
                displayDob = fomat1.format(newDate.getTime());

                dobInput.setText(displayDob);

                SimpleDateFormat fomat2 = new SimpleDateFormat("yyyy-MM-dd");
                dob = fomat2.format(newDate.getTime());
                dobSet = true;

                underAge = false;
            }

        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, -18);

        Date dateMax = maxDate.getTime();

        dialog.getDatePicker().setMaxDate(dateMax.getTime());
        dialog.show();

        Logger.log("I", "INITALDATE " + dob);

        // Sets the starting date: the saved dob when it is adult, otherwise, or when no dob
        // exists, the day before the 18-year limit. updateDate runs after show and replaces the
        // today value passed to the constructor.
        if (dob != null) {
            if (!underAge) {
                Logger.log("I", "INITALDATE not uder age");
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(sdf.parse(dob));

                    dialog.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                } catch (Exception e) {
                    Logger.log("E", e.getMessage());
                }
            } else {
                Logger.log("I", "INITALDATE  uder age");
                Calendar minInitialDateCalendar = Calendar.getInstance();
                minInitialDateCalendar.add(Calendar.YEAR, -18);
                minInitialDateCalendar.add(Calendar.DATE, -1);
                dialog.updateDate(minInitialDateCalendar.get(Calendar.YEAR), minInitialDateCalendar.get(Calendar.MONTH),
                        minInitialDateCalendar.get(Calendar.DATE));
            }
        } else {
            Logger.log("I", "INITALDATE not uder age");
            Calendar minInitialDateCalendar = Calendar.getInstance();
            minInitialDateCalendar.add(Calendar.YEAR, -18);
            minInitialDateCalendar.add(Calendar.DATE, -1);
            dialog.updateDate(minInitialDateCalendar.get(Calendar.YEAR), minInitialDateCalendar.get(Calendar.MONTH),
                    minInitialDateCalendar.get(Calendar.DATE));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = KycOnboardingStep2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // emailPresenter is created before setListeners because the watchers and the Done action
        // call it. initViews must run before setListeners, which uses dobInput and emailInput
        // assigned there; this order also keeps the pre-filled text from firing the watchers.
        Intent extras = getIntent();
        emailPresenter = new EmailValidationService(this, logTag);

        if (extras.getExtras() != null) {
            salutation = extras.getExtras().getString("salutation");
            fullName = extras.getExtras().getString("full_name");
            occupation = extras.getExtras().getString("occupation");
        }

        initViews();

        setListeners();
    }

}
