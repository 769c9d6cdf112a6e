/*
 * Creates a bill reminder for one payee, or edits the saved one when the "inten_br_is_add" extra
 * equals Y. onCreate reads the intent extras and builds the AccountRequest presenter. setupViews
 * fills the header, amount and frequency spinner, and in Y mode asks the presenter to load the
 * saved reminder, which returns through onBillReminderLoaded into showBillReminder. The frequency,
 * date and time inputs each set a flag and call updateSubmitButton, which enables OK only when all
 * three are set. Submitting calls editBillReminder or addBillReminder; their callbacks either show
 * a success dialog that finishes with result 502 or 501, or report the server error.
 */
package com.syrovex.digital.payApp.ui.activity.billers;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.BillReminderAddBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DecimalInputWatcher;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.StringSpinnerAdapter;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.customerpayee.BillReminder;
import com.syrovex.digital.payApp.customerpayee.CustomerBillReminderResponse;
import com.syrovex.digital.payApp.customerpayee.CustomerPayeeCountResponse;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.app.listener.AccountView;
import com.syrovex.digital.payApp.request.AccountRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.RecurrenceInterval;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the AccountView handed to AccountRequest. The getters below supply values from this
 * screen, and the callbacks receive the server results.
 */
public class AddBillReminderActivity extends BaseActivity implements AccountView, SensitiveParams {

    /**
     * Prefix passed to AccountRequest together with this view.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";

    private BillReminderAddBinding b;

    private String billerLogoUrl;
    private String billerAlias;
    private String selectedDate;
    private String selectedFrequency;
    /**
     * Created in initDefaultDate with the yyyy-MM-dd pattern and Locale.US. onDateSet depends on
     * it, and it exists by then because setupViews runs initDefaultDate before bindListeners
     * attaches the date field's click listener.
     */
    private SimpleDateFormat dateFormat;
    String datePattern = "yyyy-MM-dd";
    /**
     * Raw "inten_br_is_add" extra. Only a case-insensitive match of Y selects edit mode; any other
     * value, including null, selects add mode.
     */
    private String addMode;
    private String payeeId;
    /**
     * Amount from the intent. It is shown in the amount field with any "LKR" text removed.
     */
    private String latestAmount;

    /**
     * Set by the spinner listener. Together with the date and time flags it decides whether OK is
     * enabled.
     */
    private boolean isFrequencySelected;
    private boolean isDateSelected;
    private boolean isTimeSelected;
    private boolean isAmountEntered;

    private AccountRequest reminderPresenter;

    List<String> frequencyOptions;

    /**
     * Placeholder start values for the date picker. initDefaultDate replaces them with today
     * before the picker can open, and onDateSet replaces them with the last chosen date.
     */
    private int selectedYear = 1988;
    private int selectedMonth = 0;
    private int selectedDay = 14;
    /**
     * Set after a saved reminder is copied in. updateSubmitButton clears it on its first call with
     * all three flags true, which keeps OK disabled for that one call.
     */
    private boolean isPrefilled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = BillReminderAddBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Intent i = getIntent();
        // Extras are optional. Without them these fields stay null and the screen opens in add
        // mode with no logo, alias or amount.
        if (i.getExtras() != null) {
            billerLogoUrl = i.getExtras().getString("biller_type_logo_url");
            billerAlias = i.getExtras().getString("biller_account_alias");
            addMode = i.getExtras().getString("inten_br_is_add");
            payeeId = i.getExtras().getString("cutomer_payee_id");
            latestAmount = i.getExtras().getString("inten_bill_remiinder_latest");
        }
        // The presenter must exist before setupViews, which may call loadBillReminders in Y
        // mode.
        reminderPresenter = new AccountRequest(this, logTag);
        // setupViews runs before bindListeners, so the latest amount written by setupViews does
        // not pass through either amount watcher.
        setupViews();
        bindListeners();
    }

    /**
     * Maps the spinner's displayed text back to a RecurrenceInterval name by comparing it,
     * ignoring case, with each localized option string. For example, the weekly option text gives
     * "WEEKLY". The default prompt or any unmatched text gives an empty string.
     */
    private String localizedToFrequencyName(String localizedFrequencyName) {
        String frequencyName = "";
        if (getResources().getString(R.string.bill_reminder_option_daily).equalsIgnoreCase(localizedFrequencyName)) {
            frequencyName = RecurrenceInterval.DAILY.name();
        } else if (getResources().getString(R.string.bill_reminder_option_weekly).equalsIgnoreCase(localizedFrequencyName)) {
            frequencyName = RecurrenceInterval.WEEKLY.name();
        } else if (getResources().getString(R.string.bill_reminder_option_monthly).equalsIgnoreCase(localizedFrequencyName)) {
            frequencyName = RecurrenceInterval.MONTHLY.name();
        } else if (getResources().getString(R.string.bill_reminder_option_quarterly).equalsIgnoreCase(localizedFrequencyName)) {
            frequencyName = RecurrenceInterval.QUARTERLY.name();
        } else if (getResources().getString(R.string.bill_reminder_option_biannually).equalsIgnoreCase(localizedFrequencyName)) {
            frequencyName = RecurrenceInterval.HALF_YEARLY.name();
        } else if (getResources().getString(R.string.bill_reminder_option_annually).equalsIgnoreCase(localizedFrequencyName)) {
            frequencyName = RecurrenceInterval.ANNUALLY.name();
        }

        return frequencyName;
    }

    /**
     * Inverse lookup used when prefilling: returns the spinner position for a RecurrenceInterval
     * name, matching the order of frequencyOptions. For example, "MONTHLY" gives 3, the position
     * of the monthly string. Unknown names give 0, which showBillReminder treats as no match.
     */
    private int frequencyIndex(String frequencyName) {
        int frequencyIndex = 0;
        if (RecurrenceInterval.DAILY.name().equalsIgnoreCase(frequencyName)) {
            frequencyIndex = 1;
        } else if (RecurrenceInterval.WEEKLY.name().equalsIgnoreCase(frequencyName)) {
            frequencyIndex = 2;
        } else if (RecurrenceInterval.MONTHLY.name().equalsIgnoreCase(frequencyName)) {
            frequencyIndex = 3;
        } else if (RecurrenceInterval.QUARTERLY.name().equalsIgnoreCase(frequencyName)) {
            frequencyIndex = 4;
        } else if (RecurrenceInterval.HALF_YEARLY.name().equalsIgnoreCase(frequencyName)) {
            frequencyIndex = 5;
        } else if (RecurrenceInterval.ANNUALLY.name().equalsIgnoreCase(frequencyName)) {
            frequencyIndex = 6;
        }

        return frequencyIndex;
    }

    /**
     * When the dialog's listener fires, its arguments are ignored and the activity finishes with
     * result code 501 and an empty intent.
     */
    private void onAddSucceeded() {
        DialogFactory.showReminderDeleteSuccessDialog(this, getResources().getString(R.string.bill_reminder_add_stauts_message), new IntBooleanListener() {
            @Override
            public void onValueChanged(int value, boolean isOk) {
                Intent i = new Intent();
                setResult(501, i);
                finish();
            }
        });
    }

    private void closeScreen() {
        finish();
    }

    /**
     * Same flow as onAddSucceeded but with the edit message and result code 502, so the caller can
     * tell an edit from an add.
     */
    private void onEditSucceeded() {
        DialogFactory.showReminderDeleteSuccessDialog(this, getResources().getString(R.string.bill_reminder_edit_stauts_message), new IntBooleanListener() {
            @Override
            public void onValueChanged(int value, boolean isOk) {
                Intent i = new Intent();
                setResult(502, i);
                finish();
            }
        });
    }

    /**
     * Returns the amount text as displayed, including any commas; formatAmount strips them before
     * parsing.
     */
    private String getAmountText() {
        String intentText = b.etRemindAmount.getText().toString();
        return intentText == null ? "" : intentText;
    }

    /**
     * Both paths send the frequency as a RecurrenceInterval name and the date and time joined by
     * one space. Only Y mode first tries to rewrite the time from 12-hour to 24-hour form.
     */
    private void submitReminder() {
        if (YesNoFlag.Y.name().equalsIgnoreCase(addMode)) {
            String frequency = localizedToFrequencyName(b.spinner.getSelectedItem().toString());
            String date = b.etRemindDate.getText().toString();
            String time = b.etRemindTime.getText().toString();
            SimpleDateFormat dateFormat24Hour = new SimpleDateFormat("h:mm a");
            SimpleDateFormat time24Format = new SimpleDateFormat("HH:mm:ss");
            // Convert a 12-hour time to 24-hour; on failure the text is sent unchanged
            try {
                // A prefilled value such as "2:30 PM" parses and becomes "14:30:00". A value from
                // the time picker, such as "14:30:00", has no AM/PM marker, so it fails to parse
                // and is sent as it is.
                Date parsedDate = dateFormat24Hour.parse(time);
                Logger.log("I", "BillReminder time ->" + "Source 12hour time " + time);
                String convertedTime = time24Format.format(parsedDate);
                time = convertedTime;
                Logger.log("I", "BillReminder time ->" + "Converted 24hour time " + convertedTime);
            } catch (Exception e) {
                e.printStackTrace();

            }

            // The amount is sent exactly as displayed; unlike formatAmount, nothing strips commas
            // here.
            String amount = b.etRemindAmount.getText().toString();
            String datetime = date + " " + time;
            this.reminderPresenter.editBillReminder(frequency, datetime, amount);

        } else {
            String frequency = localizedToFrequencyName(b.spinner.getSelectedItem().toString());
            String date = b.etRemindDate.getText().toString();
            String time = b.etRemindTime.getText().toString();
            String amount = b.etRemindAmount.getText().toString();
            String datetime = date + " " + time;
            this.reminderPresenter.addBillReminder(frequency, datetime, amount);
        }
    }

    /**
     * Called from setupViews so that the first date picker opens on today and the formatter exists
     * before any date can be set.
     */
    private void initDefaultDate() {
        Calendar calendar = Calendar.getInstance();
        this.selectedYear = calendar.get(Calendar.YEAR);
        this.selectedMonth = calendar.get(Calendar.MONTH);
        this.selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        this.dateFormat = new SimpleDateFormat(datePattern, Locale.US);
    }

    /**
     * Back and close both just finish without setting a result. The date and time fields open
     * pickers on click.
     */
    private void bindListeners() {
        b.navHeader.navBackButton.setOnClickListener(v -> onBackClicked(v));
        b.navHeader.navCloseButton.setOnClickListener(v -> onCloseClicked(v));
        b.btnOk.setOnClickListener(v -> onSubmitClicked(v));
        b.etRemindDate.setOnClickListener(v -> onDateClicked(v));
        b.etRemindTime.setOnClickListener(v -> onTimeClicked(v));
        b.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The selected row view can be null, in which case selectedFrequency keeps its
                    // previous value. A failed cast or any other error is only logged.
                    TextView selectedTextView = (TextView) view;
                    if (selectedTextView != null && (selectedTextView).getText() != null) {
                        selectedFrequency = ((TextView) view).getText().toString();
                    }
                    // Position 0 holds the default prompt text, so choosing it clears the
                    // frequency flag and disables OK.
                    if (getResources().getString(R.string.bill_reminder_option_default).equalsIgnoreCase(selectedFrequency)) {
                        isFrequencySelected = false;
                    } else {
                        isFrequencySelected = true;
                    }
                    updateSubmitButton();
                } catch (Exception e) {
                    Logger.log("I", "Error" + e.getMessage());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        b.etRemindAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field returns early, so the amount flag stays set once it has been
                // set.
                if (editable.toString().length() == 0) {
                    return;
                }
                isAmountEntered = true;
                updateSubmitButton();
            }
        });

    }

    private void onBackClicked(View v) {
        closeScreen();
    }

    private void onCloseClicked(View v) {
        closeScreen();
    }

    private void onSubmitClicked(View v) {
        submitReminder();
    }

    private void onDateClicked(View v) {
        showDatePicker();
    }

    private void onTimeClicked(View v) {
        showTimePicker();
    }

    /**
     * Copies the loaded reminder into the form. Each non-empty field sets its control and flag;
     * the frequency is set only when frequencyIndex finds a match, and the amount only when it
     * parses above zero. A missing DTO leaves the form untouched. A failure, such as an amount
     * that is not a number, is logged and stops the copying at that point.
     */
    private void showBillReminder(CustomerBillReminderResponse response) {

        try {
            BillReminder billReminder = response.response.customerBillReminderDto;
            if (billReminder != null) {
                if (!TextUtils.isEmpty(response.response.customerBillReminderDto.frequency)) {
                    int frequencyIndex = frequencyIndex(response.response.customerBillReminderDto.frequency);
                    if (frequencyIndex != 0) {
                        // setSelection lets the spinner listener set isFrequencySelected from the
                        // displayed text, instead of setting it here.
                        b.spinner.setSelection(frequencyIndex);
                    }
                }
                if (!TextUtils.isEmpty(response.response.customerBillReminderDto.remindDate)) {
                    b.etRemindDate.setText(response.response.customerBillReminderDto.remindDate);
                    isDateSelected = true;
                }
                if (!TextUtils.isEmpty(response.response.customerBillReminderDto.remindTime)) {
                    b.etRemindTime.setText(response.response.customerBillReminderDto.remindTime);
                    isTimeSelected = true;
                }
                String amount = response.response.customerBillReminderDto.amount;
                if (amount != null && !TextUtils.isEmpty(amount)) {
                    double amountValue = Double.parseDouble(response.response.customerBillReminderDto.amount);
                    if (amountValue > 0) {
                        String amountFormatted = AppUtils.formatAmount(amountValue, 2, true);
                        b.etRemindAmount.setText(amountFormatted);
                        isAmountEntered = true;
                    }
                }

                // Marks the prefill, so the next updateSubmitButton call with all flags set keeps
                // OK disabled.
                isPrefilled = true;
                updateSubmitButton();
            }

        } catch (Exception e) {
            Logger.log("I", "view bill reminder Error " + e.getMessage());
        }
    }

    /**
     * The dialog is built on today, then moved to the stored year, month and day, and dates before
     * now are blocked. The month is zero-based: month 2 with day 5 formats as -03-05.
     */
    private void showDatePicker() {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.set(year, monthOfYear, dayOfMonth);
                selectedYear = year;
                selectedMonth = monthOfYear;
                selectedDay = dayOfMonth;
                AddBillReminderActivity.this.selectedDate = dateFormat.format(selectedDate.getTime());

                b.etRemindDate.setText(AddBillReminderActivity.this.selectedDate);
                isDateSelected = true;
                updateSubmitButton();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
        // Calling updateDate after show moves the picker to the last chosen date, or to today
        // before any choice has been made.
        datePickerDialog.updateDate(selectedYear, selectedMonth, selectedDay);
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
    }

    /**
     * Opens in 24-hour mode at the current time and always writes the seconds as 00; for example,
     * picking 9:05 gives "09:05:00".
     */
    private void showTimePicker() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
                Calendar selectedTime = Calendar.getInstance();
                selectedTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                selectedTime.set(Calendar.MINUTE, minuteOfHour);
                selectedTime.set(Calendar.SECOND, 0);

                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                String time = sdf.format(selectedTime.getTime());

                b.etRemindTime.setText(time);
                isTimeSelected = true;
                updateSubmitButton();
            }
        }, hour, minute, true);

        timePickerDialog.show();
    }

    /**
     * Fills the view from the intent values, builds the seven-item frequency list with the default
     * prompt first, and sets up amount formatting. It ends by evaluating the button state and, in
     * Y mode, loading the saved reminder.
     */
    private void setupViews() {

        b.navHeader.titleText.setText("");
        b.navHeader.navCloseButton.setVisibility(View.GONE);
        if (billerLogoUrl != null) {
            // Logo loads skip both the disk and memory caches, so each visit fetches the logo
            // again. A failed load shows the default merchant icon.
            Glide.with(this).load(billerLogoUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).error(R.drawable.ic_merchant_default).into(b.imgVendorLogo);
        }
        if (!TextUtils.isEmpty(billerAlias)) {
            b.tvBillerName.setText(billerAlias);
        }

        if (latestAmount != null || !TextUtils.isEmpty(latestAmount)) {
            // Removes every "LKR" occurrence; any surrounding spaces are kept.
            b.etRemindAmount.setText(latestAmount.replaceAll("LKR", ""));
        }
        // The order here must match frequencyIndex, which returns these positions for a saved
        // frequency name.
        frequencyOptions = Arrays.asList(
                getString(R.string.bill_reminder_option_default),
                getString(R.string.bill_reminder_option_daily),
               getString(R.string.bill_reminder_option_weekly),
                getString(R.string.bill_reminder_option_monthly),
                getString(R.string.bill_reminder_option_quarterly),
                getString(R.string.bill_reminder_option_biannually),
                getString(R.string.bill_reminder_option_annually)
        );
        StringSpinnerAdapter frequencyAdapter = new StringSpinnerAdapter(
                this,
                R.layout.simple_spinner_dropdown_item,
                frequencyOptions
        );
        b.spinner.setAdapter(frequencyAdapter);
        b.spinner.setSelection(0);

        // DecimalInputWatcher sees each edit to the amount, while formatAmount runs only when the
        // keyboard closes.
        b.etRemindAmount.addTextChangedListener(new DecimalInputWatcher(b.etRemindAmount));
        Typeface boldFont = Typeface.createFromAsset(getAssets(), "app_font_bold.ttf");
        b.etRemindAmount.setTypeface(boldFont);
        try {
            // Reformat the amount once the keyboard is hidden
            KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
                @Override
                public void onVisibilityChanged(boolean isOpen) {
                    if (!isOpen) {
                        formatAmount();
                    }
                }
            });
        } catch (Exception e) {
            Logger.log("I", "ERROR ;" + e.getMessage());
        }
        initDefaultDate();
        updateSubmitButton();

        if (YesNoFlag.Y.name().equalsIgnoreCase(addMode)) {
            this.reminderPresenter.loadBillReminders();
        }
    }

    /**
     * Removes commas, then reformats only a positive number by passing it with 2 and true to
     * AppUtils.formatAmount; for example, "1,234.5" is parsed as 1234.5. An empty field, a lone
     * "." or zero leaves the text unchanged.
     */
    private void formatAmount() {
        String inputAmount = getAmountText();
        inputAmount = inputAmount.replace(",", "");
        if (inputAmount.length() > 0) {
            if (!".".equalsIgnoreCase(inputAmount)) {
                double amountValue = Double.parseDouble(inputAmount);
                if (amountValue > 0) {
                    String amountFormatted = AppUtils.formatAmount(amountValue, 2, true);
                    b.etRemindAmount.setText(amountFormatted);
                }

            }
        }
    }

    /**
     * Called after every flag change and once from setupViews. OK is enabled only when the
     * frequency, date and time flags are all true.
     */
    private void updateSubmitButton() {

        Logger.log("I", "ASASAS isFrequancySelected-" + isFrequencySelected + " isDateSelected-" + isDateSelected + " isTimeSelected-" + isTimeSelected);
        if (isFrequencySelected && isDateSelected && isTimeSelected) {
            // Right after prefilling an existing reminder the button stays disabled once
            if (isPrefilled) {
                ButtonStyles.styleButtonDisabled(b.btnOk, this);
                // Clearing the flag here limits the effect to one call; the next change to
                // frequency, date, time or amount enables OK.
                isPrefilled = false;
            } else {
                ButtonStyles.styleLoginButtonEnabled(b.btnOk, this);
            }

        } else {
            ButtonStyles.styleButtonDisabled(b.btnOk, this);
        }
    }

    /**
     * This screen supplies no alias or account number, so both getters return null.
     */
    @Override
    public String getPayeeAlias() {
        return null;
    }


    @Override
    public String getPayeeAccountNo() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onBillReminderLoaded(CustomerBillReminderResponse customerBillReminderResponse) {
        dismissDialog();

        try {
            BaseResponse baseResponse = customerBillReminderResponse.response;
            String status = baseResponse.status;
            String message = baseResponse.message;
            String responseCode = baseResponse.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                showBillReminder(customerBillReminderResponse);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert),message);
            }
        } catch (Exception ex) {
            dismissDialog();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));

        }
    }

    @Override
    public String getAuthToken() {
        // The token and the id below are read from AppUtils on each call; this screen does not
        // store them.
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public void onEditReminderResponse(CustomerBillReminderResponse customerBillReminderResponse) {
        dismissDialog();

        try {
            BaseResponse baseResponse = customerBillReminderResponse.response;
            String status = baseResponse.status;
            String message = baseResponse.message;
            String responseCode = baseResponse.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                onEditSucceeded();
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert),message);
            }
        } catch (Exception ex) {
            dismissDialog();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));

        }
    }

    @Override
    public String getPayeeId() {
        // Payee id from the "cutomer_payee_id" extra; it is null when the screen was opened
        // without extras.
        return payeeId;
    }

    @Override
    public void onPayeeAdded(CustomerPayeeCountResponse response) {

    }

    @Override
    public void onBillReminderResponse(GenericResponse genericResponse) {

        dismissDialog();
        try {
            BaseResponse baseResponse = genericResponse.response;
            String status = baseResponse.status;
            String message = baseResponse.message;
            String responseCode = baseResponse.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                onAddSucceeded();
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert),message);
            }
        } catch (Exception ex) {
            dismissDialog();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));

        }
    }

}
