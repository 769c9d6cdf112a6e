/*
 * Shows the signed-in customer's transaction history as a paged list, with a dialog that filters
 * by date range and transaction type. The HistoryPresenter is built with this activity, and the
 * LimitView getters below expose the current filter (fromDate, toDate, getTransactionType) and the
 * paging offset. Results come back through onTransactionHistory, which replaces the list, and
 * onMoreTransactionHistory, which appends a page. txnItems is the one list handed to the adapter;
 * while a page loads it ends in a null loading row that onCancelled adds and appendTxns or
 * removeLoadingItem removes.
 */
package com.syrovex.digital.payApp.ui.activity.history;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.binding.TransactionHistoryBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.StringSpinnerAdapter;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.dto.transaction.TransactionDetail;
import com.syrovex.digital.payApp.dto.transaction.TransactionResponse;
import com.syrovex.digital.payApp.app.listener.LimitView;
import com.syrovex.digital.payApp.request.HistoryPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.TxnHistoryAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TxnHistoryActivity extends BaseActivity implements SensitiveParams, LimitView, ViewEventListener {
    /**
     * Pattern for dateFormat in onCreate; picked dates reach fromDate and toDate in this form.
     */
    String datePattern = "yyyy-MM-dd";
    /**
     * Holds the spinner's display label, not an API value; getTransactionType converts it when
     * read. resetFilters puts back this default.
     */
    String filterType = "All";
    private ImageButton backButton, searchButton, clearButton, prevButton, calendarButton, refreshButton;
    private TextView titleView, periodLabel;
    private ConstraintLayout filterPanel;
    private RecyclerView txnList;
    private LinearLayout noHistoryLayout;

    private TxnHistoryAdapter txnAdapter;

    private HistoryPresenter txnLoader;
    private TransactionHistoryBinding binding;
    private SimpleDateFormat dateFormat;
    private String fromDate;
    private String toDate;
    /**
     * Last positions of the from and to pickers (month is 0-based, as in Calendar).
     * showPeriodDialog sets all six to today before either picker can open, so these starting
     * values are never shown.
     */
    private int fromYear = 1988;
    private int fromMonth = 0;
    private int fromDay = 14;
    private int toYear = 1988;
    private int toMonth = 0;
    private int toDay = 14;

    /**
     * Passed to HistoryPresenter and used in onActivityResult logging.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    /**
     * The same instance is given to the adapter through setItems, so edits here change what the
     * adapter shows once it is notified.
     */
    private ArrayList<TransactionDetail> txnItems = new ArrayList<>();

    // Enabled when only a filter is chosen, or when both dates and a filter are set
    private void updateSubmitState(String fromDate, String toDate, String status, Button button) {
        // Starts disabled, and each early return leaves it so. Only a fall-through reaches the
        // enable call. Example: from "", to "", status "All" takes the empty first branch and
        // enables; from set and to "" returns disabled.
        ButtonStyles.styleButtonDisabled(button, this);
        if (TextUtils.isEmpty(fromDate) && TextUtils.isEmpty(toDate) && !TextUtils.isEmpty(status))
            ;
        else if (TextUtils.isEmpty(fromDate))
            return;
        else if (TextUtils.isEmpty(toDate))
            return;
        else if (TextUtils.isEmpty(status))
            return;

        ButtonStyles.styleLoginButtonEnabled(button, this);
    }

    @Override
    public void onSelected(Object obj) {

    }

    @Override
    public void onTouchAction(View aView, MotionEvent aEvent, String aID) {

    }

    @Override
    public void onUpdated(Object item, String status) {
        // A null item does nothing. Otherwise the transaction goes to the detail screen as JSON
        // under request code 311, which onActivityResult checks.
        if (item != null) {
            hideProgress();
            TransactionDetail txn = (TransactionDetail) item;
            Intent intent = new Intent(this, TxnHistoryDetailsActivity.class);
            intent.putExtra("int_customer_payee_txn", new Gson().toJson(txn));
            startActivityForResult(intent, 311);

            dismissDialog();
        }
    }


    private void removeLoadingItem() {
        // Drops the trailing null loading row added by onCancelled. On an empty list nothing is
        // removed, yet position 0 is still reported as removed.
        if (txnItems.size() > 0)
            txnItems.remove(txnItems.size() - 1);
        txnAdapter.notifyItemRemoved(txnItems.size());
        txnAdapter.notifyDataSetChanged();
        // Tells the adapter loading has finished, so its load-more listener can ask for the next
        // page.
        txnAdapter.setLoaded();
    }

    private String trimFilterLabel(String txt) {
        String qrPayment = getString(R.string.qr_payments);
        String billPayment = getString(R.string.bill_payments);
        // Only these two labels, matched ignoring case, lose their last character, e.g. a
        // six-letter label keeps its first five. Any other label is returned as is.
        if (qrPayment.equalsIgnoreCase(txt)) {
            return qrPayment.substring(0, qrPayment.length() - 1);
        } else if (billPayment.equalsIgnoreCase(txt)) {
            return billPayment.substring(0, billPayment.length() - 1);
        }
        return txt;
    }

    @Override
    public void onRemoved(Object obj) {

    }

    private void bindClickListeners() {
        // The right header button closes the screen, like back and close. The down-right button
        // opens the filter dialog.
        binding.header.navBackButton.setOnClickListener(this::closeOnBack);
        binding.header.navCloseButton.setOnClickListener(this::closeOnCancel);
        binding.header.navMenuRightButton.setOnClickListener(this::closeOnHeader);
        binding.header.navMenuRightDownButton.setOnClickListener(this::openPeriodDialog);
        binding.btnResetFilter.setOnClickListener(this::resetFilters);
    }

    private void closeOnBack(View view) {
        finish();
    }

    private void closeOnCancel(View view) {
        finish();
    }

    private void closeOnHeader(View view) {
        finish();
    }

    private void openPeriodDialog(View view) {
        showPeriodDialog();
    }

    private void resetFilters(View view) {
        // Clearing dates and restoring "All" then loading with true makes the same request as
        // onCreate's first load.
        toDate = null;
        fromDate = null;
        filterType = "All";
        txnLoader.loadHistory(true);
    }

    private void dismissPeriodDialog(Dialog dialog, View view) {
        // The dialog's pickers and spinner already wrote fromDate, toDate and filterType, so the
        // load reads the chosen filter. Passing false makes the result show the filter panel.
        dialog.dismiss();
        txnLoader.loadHistory(false);
    }

    private void setupTxnList() {
        // A fresh layout manager and adapter are built each time showTxns receives results,
        // replacing the earlier adapter and its load-more listener.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TxnHistoryActivity.this, RecyclerView.VERTICAL, false);
        linearLayoutManager.setStackFromEnd(false);
        txnList.setLayoutManager(linearLayoutManager);
        txnAdapter = new TxnHistoryAdapter(this, TxnHistoryActivity.this, true);
        txnAdapter.setLayoutManager(linearLayoutManager);
        txnAdapter.addLoadMoreListener(txnList);
        txnList.smoothScrollToPosition(0);
        txnList.setVerticalScrollBarEnabled(false);
        txnList.setHorizontalScrollBarEnabled(false);
        txnList.setAdapter(txnAdapter);
        txnAdapter.setItems(txnItems);
    }

    private void showTxns(ArrayList<TransactionDetail> txns, boolean isReset) {
        // isReset hides the filter summary. Otherwise the label is built from the filter.
        if (isReset) {
            filterPanel.setVisibility(View.GONE);
        } else {
            filterPanel.setVisibility(View.VISIBLE);
            String filter = "";
            // Example: filterType "All" with both dates gives "All, " plus the two short dates
            // joined by " - ". Without both dates every comma is removed, leaving "All " with its
            // trailing space. An empty filterType and no dates gives an empty label.
            if (!TextUtils.isEmpty(filterType))
                filter = filterType + ", ";
            if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate))
                filter += DateFormatter.toShortDayMonth(fromDate) + " - " + DateFormatter.toShortDayMonth(toDate);
            else
                filter = filter.replace(",", "");
            periodLabel.setText(filter);
        }
        // A non-empty result replaces the whole list and rebuilds the adapter. An empty one clears
        // the list and shows the no-history layout instead.
        if (txns.size() > 0) {
            txnList.setVisibility(View.VISIBLE);
            noHistoryLayout.setVisibility(View.GONE);
            txnItems.clear();
            txnItems.addAll(txns);
            setupTxnList();
        } else {
            txnItems.clear();
            txnList.setVisibility(View.INVISIBLE);
            noHistoryLayout.setVisibility(View.VISIBLE);
        }


    }


    private void bindViews() {
        // All widgets come from the view binding, so bindViews must run after setContentView in
        // onCreate.
        NavHeaderBinding headerBinding = binding.header;
        backButton = headerBinding.navBackButton;
        searchButton = headerBinding.navMenuRightButton;
        clearButton = headerBinding.navCloseButton;
        titleView = headerBinding.titleText;
        prevButton = headerBinding.navBackCloseButton;
        calendarButton = headerBinding.navMenuRightDownButton;
        refreshButton = headerBinding.navMenuTopButton;
        periodLabel = binding.tvPeriod;
        filterPanel = binding.layoutFilter;
        txnList = binding.rvTransactions;
        noHistoryLayout = binding.layoutNoHistory;

        bindClickListeners();

        // Of the header buttons only search and calendar stay visible, with the title. The filter
        // summary stays hidden until a filtered load.
        noHistoryLayout.setVisibility(View.GONE);
        clearButton.setVisibility(View.GONE);
        prevButton.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        calendarButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        refreshButton.setVisibility(View.GONE);
        searchButton.setVisibility(View.VISIBLE);
        titleView.setText(getString(R.string.txn_history));
        filterPanel.setVisibility(View.GONE);

    }

    private void showPeriodDialog() {
        // Picker positions are reset to today on every opening. The fromDate, toDate and
        // filterType strings are not reset, and closing the dialog without OK restores the
        // values they had when it opened.
        final String prevFilterType = filterType;
        final String prevFromDate = fromDate;
        final String prevToDate = toDate;
        // Both pickers start at today's date on each opening. The stored position from an earlier
        // opening is not kept.
        Calendar calendar = Calendar.getInstance();
        toYear = fromYear = calendar.get(Calendar.YEAR);
        toMonth = fromMonth = calendar.get(Calendar.MONTH);
        toDay = fromDay = calendar.get(Calendar.DATE);
        final Dialog dialog = new Dialog(this, R.style.DefaultDialogTheme);

        // With cancel and outside touch off, the dialog closes only through OK or the close
        // button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_transaction_period);
        final Button okButton = dialog.findViewById(R.id.btn_ok);
        final ImageButton btnClose = dialog.findViewById(R.id.btn_dialog_welcome_close);
        final TextInputEditText etDate1 = dialog.findViewById(R.id.et_year1);
        final TextInputEditText etDate2 = dialog.findViewById(R.id.et_year2);
        final Spinner spinnerTransactions = dialog.findViewById(R.id.spinner_filter);
        List<String> values = Arrays.asList(
                getString(R.string.all),
                getString(R.string.qr_payments),
                getString(R.string.bill_payments),
                getString(R.string.direct_pay),
                getString(R.string.coupons),
                getString(R.string.gifting),
                getString(R.string.aum_receives),
                getString(R.string.pay_on_id),
                getString(R.string.transfers),
                getString(R.string.top_ups)
        );

        StringSpinnerAdapter adapter = new StringSpinnerAdapter(
                TxnHistoryActivity.this,
                R.layout.simple_spinner_dropdown_item,
                values);
        spinnerTransactions.setAdapter(adapter);

        spinnerTransactions.setSelection(0);

        spinnerTransactions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int itemPos, long itemSelectedId) {
                try {
                    // The view can be null, and the listener checks for that. Any exception is
                    // only logged, so filterType keeps its earlier label.
                    TextView selectedTextView = (TextView) view;
                    if (selectedTextView != null)
                        if (selectedTextView.getText() != null)
                            filterType = selectedTextView.getText().toString();
                    // Reads the fields' current text, not the member dates, so the button follows
                    // what is shown in the dialog.
                    String fromDate = etDate1.getText().toString();
                    String toDate = etDate2.getText().toString();
                    updateSubmitState(fromDate, toDate, filterType, okButton);
                } catch (Exception e) {
                    Logger.log("I", "Error(TsnTypeDropdown): " + e.getMessage() + "20");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        // OK starts disabled until a listener judges the inputs.
        ButtonStyles.styleButtonDisabled(okButton, this);

        etDate1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String fromDate = etDate1.getText().toString();
                String toDate = etDate2.getText().toString();

                // updateSubmitState then disables again and enables only under its own rule, so
                // its result decides the final button state.
                if (fromDate.length() > 0 && toDate.length() > 0)
                    ButtonStyles.styleLoginButtonEnabled(okButton, TxnHistoryActivity.this);
                else
                    ButtonStyles.styleButtonDisabled(okButton, TxnHistoryActivity.this);

                updateSubmitState(fromDate, toDate, filterType, okButton);
            }
        });

        etDate2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String fromDate = etDate1.getText().toString();
                String toDate = etDate2.getText().toString();

                if (fromDate.length() > 0 && toDate.length() > 0)
                    ButtonStyles.styleLoginButtonEnabled(okButton, TxnHistoryActivity.this);
                else
                    ButtonStyles.styleButtonDisabled(okButton, TxnHistoryActivity.this);
                updateSubmitState(fromDate, toDate, filterType, okButton);
            }
        });

        // Focus and click both open the picker. The soft keyboard is suppressed so the field is
        // filled only through the picker.
        etDate1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                disableSoftKeyboard(etDate1);
                if (hasFocus) {
                    etDate1.setError(null);
                    pickFromDate(etDate1);
                }
            }
        });

        etDate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableSoftKeyboard(etDate1);
                etDate1.setError(null);
                pickFromDate(etDate1);
            }
        });


        etDate2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                disableSoftKeyboard(etDate2);
                if (hasFocus) {
                    etDate2.setError(null);
                    pickToDate(etDate2);
                }
            }
        });

        etDate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableSoftKeyboard(etDate2);
                etDate2.setError(null);
                pickToDate(etDate2);
            }
        });

        // No values are copied here; the pickers and spinner already set the member fields.
        okButton.setOnClickListener(view -> {
            dismissPeriodDialog(dialog, view);
        });


        btnClose.setOnClickListener(view -> {
            // Puts back the values captured when the dialog opened and does not reload. Picks made
            // while it was open are discarded.
            filterType = prevFilterType;
            fromDate = prevFromDate;
            toDate = prevToDate;
            dialog.dismiss();
        });

        dialog.show();
    }

    private void appendTxns(ArrayList<TransactionDetail> txns) {
        // A non-empty page replaces the loading row with the new items. A null or empty page only
        // removes the row, through removeLoadingItem.
        if (txns != null && txns.size() > 0) {
            if (txnItems.size() > 0)
                txnItems.remove(txnItems.size() - 1);
            txnAdapter.notifyItemRemoved(txnItems.size());
            txnItems.addAll(txns);
            txnAdapter.setItems(txnItems);
            // Marks loading finished so scrolling can request the following page.
            txnAdapter.setLoaded();
        } else
            removeLoadingItem();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters. The binding and views come first, the presenter before its first load,
        // and dateFormat before any picker can format a date.
        binding = TransactionHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindViews();
        txnLoader = new HistoryPresenter(this, logTag);
        dateFormat = new SimpleDateFormat(datePattern, Locale.US);
        txnLoader.loadHistory(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding with the activity.
        binding = null;
    }

    @Override
    public String getFromDate() {
        return fromDate;
    }

    @Override
    public String getToDate() {
        return toDate;
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(TxnHistoryActivity.this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(TxnHistoryActivity.this);
    }

    @Override
    public String getTransactionType() {
        // null passes through. Otherwise spaces and hyphens become underscores after trimming,
        // e.g. "A b-c" gives "A_b_c".
        if (filterType == null)
            return null;
        return trimFilterLabel(filterType).replace(" ", "_").replace("-", "_");
    }

    public void disableSoftKeyboard(EditText editText) {
        if (editText == null)
            return;
        // From API 21 the field can still focus without showing the keyboard. Older versions only
        // make the text selectable instead.
        if (Build.VERSION.SDK_INT >= 21) {
            editText.setShowSoftInputOnFocus(false);
        } else {
            editText.setTextIsSelectable(true);
        }
    }

    @Override
    public int getOffset() {
        return txnItems.size();
    }

    @Override
    public void onCancelled() {
        Logger.log("I", "List size: " + txnItems.size());
        Logger.log("I", "Page size: 20");

        // Pages hold 20 items, so fewer than 20 means no further page is requested. Example: with
        // 20 items a null goes in at index 20, the size becomes 21 and the next page is asked for.
        if (txnItems.size() >= 20) {
            // A null entry stands for the loading row while the next page loads
            txnItems.add(null);
            txnAdapter.notifyItemInserted(txnItems.size() - 1);
            txnLoader.loadNextHistoryPage();
        }
    }

    @Override
    public void onTransactionHistory(TransactionResponse txnResponse, boolean isReset) {
        // Any progress dialog is dismissed first, whatever the outcome.
        dismissDialog();
        try {
            String message = txnResponse.response.message;
            String responseCode = txnResponse.response.responseCode;

            // "00" means success. A login error code opens the session time-out screen, and any
            // other code shows the server's message. A missing response part ends in the catch
            // with a generic alert.
            if ("00".equalsIgnoreCase(responseCode)) {
                showTxns(txnResponse.response.transactionList, isReset);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(TxnHistoryActivity.this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onMoreTransactionHistory(TransactionResponse txnResponse) {
        try {
            String responseCode = txnResponse.response.responseCode;

            // Codes other than "00" and login errors remove the loading row.
            if ("00".equalsIgnoreCase(responseCode)) {
                appendTxns(txnResponse.response.transactionList);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(TxnHistoryActivity.this, null);
            } else {
                removeLoadingItem();
            }
        } catch (Exception e) {
            // A malformed page response also removes the loading row, so the list does not stay in
            // the loading state.
            Logger.log("I", "Error " + e);
            removeLoadingItem();
        }
    }

    void pickFromDate(TextInputEditText date) {
        Calendar cal = Calendar.getInstance();
        // The dialog is built at today's date and then moved to the last picked from-date after
        // show(). Its max date is now, so future days cannot be picked.
        DatePickerDialog dialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        Calendar cal = Calendar.getInstance();
                        // Example: monthOfYear 0 is January, so the pattern writes month 01. The
                        // parts are kept so the next opening starts at this date.
                        cal.set(year, monthOfYear, dayOfMonth);
                        fromYear = year;
                        fromMonth = monthOfYear;
                        fromDay = dayOfMonth;
                        fromDate = dateFormat.format(cal.getTime());
                        date.setText(fromDate);
                    }
                },
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        dialog.show();
        dialog.updateDate(fromYear, fromMonth, fromDay);
        DatePicker datePicker = dialog.getDatePicker();
        datePicker.setMaxDate(System.currentTimeMillis());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);
        // Reacts only to the detail screen opened in onUpdated, and only when it returns OK with
        // that load-activity value. The list is then reloaded as on first entry; statusName is
        // only logged.
        if (requestCode == 311 && resultCode == Activity.RESULT_OK && data != null) {
            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);
            if ("ac_hold_transaction_history_activity".equalsIgnoreCase(loadActivity)) {
                txnLoader.loadHistory(true);
            }
        }
    }

    void pickToDate(TextInputEditText date) {
        Calendar cal = Calendar.getInstance();
        // Works as pickFromDate does, but stores into the to-date fields. Nothing here compares
        // the to-date with the from-date.
        DatePickerDialog dialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        Calendar cal = Calendar.getInstance();
                        cal.set(year, monthOfYear, dayOfMonth);
                        toYear = year;
                        toMonth = monthOfYear;
                        toDay = dayOfMonth;
                        toDate = dateFormat.format(cal.getTime());
                        date.setText(toDate);
                    }
                },
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        dialog.show();
        dialog.updateDate(toYear, toMonth, toDay);
        DatePicker datePicker = dialog.getDatePicker();
        datePicker.setMaxDate(System.currentTimeMillis());
    }
}
