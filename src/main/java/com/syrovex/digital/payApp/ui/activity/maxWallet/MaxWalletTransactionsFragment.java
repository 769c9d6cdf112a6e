/*
 * Lists a wallet's transaction history with a date-range filter and manual paging, in a fragment
 * hosted by MaxWalletAccountDetailsActivity. Becoming visible triggers, after 200 ms, a
 * WalletHistoryService history request with the flag true for the host's wallet id.
 * onTransactionHistory replaces the list and rebuilds the RecyclerView. The load-more text
 * requests a further page, which onMoreTransactionHistory appends. The period dialog writes
 * startDate and endDate as each picker is set, and getStartDate, getEndDate and getOffset expose
 * that state and the current row count.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.account.OtpTimerResponse;
import com.syrovex.digital.payApp.dto.transaction.TransactionDetail;
import com.syrovex.digital.payApp.dto.transaction.TransactionResponse;
import com.syrovex.digital.payApp.c.a.wallet.StatementResponse;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.WalletType;
import com.syrovex.digital.payApp.request.WalletHistoryService;
import com.syrovex.digital.payApp.app.listener.FieldView;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.activity.history.TxnHistoryDetailsActivity;
import com.syrovex.digital.payApp.ui.adapter.TransactionHistoryAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MaxWalletTransactionsFragment extends BaseFragment implements SensitiveParams, FieldView, ViewEventListener {

    private WalletHistoryService presenter;
    private Context activityContext;

    // TXN
    private TransactionHistoryAdapter adapter;
    /**
     * Created in resetTransactions and handed to each new adapter; getOffset, appendTransactions
     * and stopLoadingMore all read or change it, so it must exist before any of them run.
     */
    private List<TransactionDetail> transactions;
    private TextView noFilterText, customFilterText, clearFilterText, loadMoreText;
    private ImageView filterImage;

    private Button upgradeButton;
    private RecyclerView recyclerView;
    private SimpleDateFormat dateFormatter;
    /**
     * Used with Locale.US, so picked dates always format as yyyy-MM-dd with Western digits
     * whatever the device locale.
     */
    String datePattern = "yyyy-MM-dd";
    /**
     * Both hold yyyy-MM-dd strings written by the pickers, and are null until a date is picked or
     * after the filter is cleared.
     */
    private String startDate, endDate;

    private boolean isVisibleToUser = false;

    /**
     * Acts only when the "max_wallet_details_tab_change_value" extra is "0", and then only logs.
     */
    private BroadcastReceiver tabChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String tabchange_result = intent.getStringExtra("max_wallet_details_tab_change_value");
            if (tabchange_result != null) {
                if ("0".equals(tabchange_result)) {
                    Logger.log("I", "MaxWalletDetails TABS Txn History");
                }
            }
        }
    };

    @Override
    public String getEndDate() {
        return endDate;
    }

    /**
     * Equals the rows currently held, so it grows as pages are appended: after a first reply of 20
     * rows and a second of 15 it reports 35.
     */
    @Override
    public int getOffset() {
        return transactions.size();
    }

    @Override
    public String getStartDate() {
        return startDate;
    }

    @Override
    public void onSelected(Object arg0) {

    }

    /**
     * A null object is ignored; any other must be a TransactionDetail or the cast throws. The row
     * goes to TxnHistoryDetailsActivity as a Gson JSON string under "int_customer_payee_txn", with
     * request code 311.
     */
    @Override
    public void onUpdated(Object object, String value) {
        if (object != null) {
            hideProgress();

            TransactionDetail transaction = (TransactionDetail) object;

            Intent intent = new Intent(getActivity(), TxnHistoryDetailsActivity.class);

            intent.putExtra("int_customer_payee_txn",
                    new Gson().toJson(transaction));

            startActivityForResult(intent, 311);

            dismissDialog();
        }
    }

    @Override
    public void onRemoved(Object arg0) {

    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(activityContext);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(activityContext);
    }

    /**
     * Only logs the row count and a fixed page size of 20; the list and adapter are left
     * unchanged.
     */
    @Override
    public void onCancelled() {
        Logger.log("I", "List size: " + transactions.size());
        Logger.log("I", "Page size: 20");
    }

    /**
     * Drops the last held row, then reports the removal at index size, which after removal is the
     * old last index: with 21 rows, row 20 is removed and notifyItemRemoved(20) follows, then a
     * full refresh and resetLoadRequested.
     */
    private void stopLoadingMore() {
        if (transactions.size() > 0) {
            transactions.remove(transactions.size() - 1);
        }

        adapter.notifyItemRemoved(transactions.size());
        adapter.notifyDataSetChanged();
        adapter.resetLoadRequested();
        Logger.log("I", "STOPPED_LOADING_MORE");
    }

    // TXN - start

    private void setupListeners() {
        // Each listener that sends a request first checks the host's wallet id and sends nothing
        // when it is null or empty.
        filterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPeriodDialog();
            }
        });

        clearFilterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dates are nulled before the request, so if the service reads getStartDate
                // and getEndDate the reload carries no range.
                showDefaultState();
                startDate = null;
                endDate = null;

                String accountId = ((MaxWalletAccountDetailsActivity) getActivity()).getWalletId();
                if (accountId != null && accountId.length() > 0) {
                    presenter.getWalletHistory(true, accountId);
                }
            }
        });

        loadMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String accountId = ((MaxWalletAccountDetailsActivity) getActivity()).getWalletId();
                if (accountId != null && accountId.length() > 0) {
                    presenter.getWalletHistoryPage(accountId);
                    // Hidden only when a request is actually sent; appendTransactions shows it
                    // again only if the returned page has rows.
                    loadMoreText.setVisibility(View.GONE);
                }
            }
        });

        upgradeButton.setOnClickListener(this::onUpgradeClick);
    }

    private void onUpgradeClick(View view) {
        openSoloMaxUpgrade();
    }

    /**
     * Sends the request with the flag false, relying on startDate and endDate already written by
     * the pickers; the dialog closes even when no wallet id is available.
     */
    private void onPeriodConfirmed(Dialog dialog, View view) {
        dialog.dismiss();
        String accountId = ((MaxWalletAccountDetailsActivity) getActivity()).getWalletId();
        if (accountId != null && accountId.length() > 0) {
            presenter.getWalletHistory(false, accountId);
        }
    }

    /**
     * The picker opens on today, then updateDate moves it to the stored end fields.
     * showPeriodDialog resets those fields to today and each pick overwrites them, so reopening
     * within one dialog shows the last choice. setMaxDate(now) blocks future days, and the chosen
     * date is written to endDate at once, before the period is confirmed.
     */
    private void showEndDatePicker(TextInputEditText editText) {
        Calendar newCalendar = Calendar.getInstance();
        DatePickerDialog toDatePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // Picker months and Calendar months are both zero-based, so monthOfYear passes
                // straight through and the formatter prints month index 0 as "01".
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                endYear = year;
                endMonth = monthOfYear;
                endDay = dayOfMonth;
                endDate = dateFormatter.format(newDate.getTime());
                editText.setText(endDate);
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        toDatePickerDialog.show();
        toDatePickerDialog.updateDate(endYear, endMonth, endDay);

        long now = System.currentTimeMillis();
        toDatePickerDialog.getDatePicker().setMaxDate(now);
    }

    private void openSoloMaxUpgrade() {
        Logger.log("I", "Solo Max upgrade clicked");
        ((MaxWalletAccountDetailsActivity) getActivity()).confirmWalletAction();
    }

    /**
     * Builds a new adapter on every call, so each full response replaces rather than appends. The
     * load-more text is shown through an undelayed post, which runs before any hide that
     * showTransactions posted with a delay.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setStackFromEnd(false);

        recyclerView.setLayoutManager(layoutManager);

        adapter = new TransactionHistoryAdapter(getActivity(), this, true);
        adapter.setLayoutManager(layoutManager);
        adapter.addLoadMoreListener(recyclerView);

        recyclerView.smoothScrollToPosition(0);

        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setAdapter(adapter);

        adapter.setTransactions(transactions);
        new Handler(Looper.getMainLooper()).post(() -> {
            loadMoreText.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void showStatement(StatementResponse paTxnResponse) {
    }

    /**
     * Swaps the no-filter text and filter icon for the range label and clear action;
     * showDefaultState is its exact reverse.
     */
    private void showResults() {
        noFilterText.setVisibility(View.GONE);
        filterImage.setVisibility(View.GONE);

        customFilterText.setVisibility(View.VISIBLE);
        clearFilterText.setVisibility(View.VISIBLE);
    }

    // TXN
    @Override
    public void onMoreTransactionHistory(TransactionResponse paTxnResponse) {

        // A "00" code appends the page, and a login error code opens the session-timeout screen.
        // Any other code is dropped without an alert, leaving the load-more text hidden since its
        // click hid it. An exception, such as from a null response, runs stopLoadingMore. The
        // local list shadows the field, which appendTransactions reaches as this.transactions.
        dismissDialog();
        try {
            BaseResponse response = paTxnResponse.response;
            String transactionStatus = response.status;
            String message = response.message;
            String responseCode = response.responseCode;
            ErrorResponse error = response.errorResponse;

            if ("00".equalsIgnoreCase(responseCode)) {
                ArrayList<TransactionDetail> transactions = paTxnResponse.response.transactionList;
                appendTransactions(transactions);
            } else {
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(getActivity(), null);
                }
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            stopLoadingMore();
        }

    }

    /**
     * The boolean goes to showTransactions, where true restores the default header and false shows
     * the picked range. A "00" code replaces the list, login error codes open the session-timeout
     * screen, and other codes show the server message. A null response or a null list lands in the
     * catch and shows the generic alert.
     */
    @Override
    public void onTransactionHistory(TransactionResponse paTxnResponse, boolean isLoadMore) {

        dismissDialog();
        try {
            BaseResponse response = paTxnResponse.response;
            String transactionStatus = response.status;
            String message = response.message;
            String responseCode = response.responseCode;
            ErrorResponse error = response.errorResponse;

            if ("00".equalsIgnoreCase(responseCode)) {
                ArrayList<TransactionDetail> transactions = paTxnResponse.response.transactionList;
                showTransactions(transactions, isLoadMore);
            } else {
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(getActivity(), null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * For an empty result the hide is delayed 50 ms so it runs after the show posted by
     * setupRecyclerView, leaving the load-more text hidden; with rows, only the show runs.
     */
    private void showTransactions(ArrayList<TransactionDetail> transactions, boolean isFreshSearch) {
        // Hide load more when the result is empty
        if (transactions.size() == 0) {
            new Handler().postDelayed(() -> {
                loadMoreText.setVisibility(View.GONE);
            }, 50);
        }

        // Update filter text
        if (isFreshSearch) {
            showDefaultState();
        } else {
            String filterInfo = DateFormatter.toShortDayMonth(startDate) + " - " + DateFormatter.toShortDayMonth(endDate);
            customFilterText.setText(filterInfo);
            showResults();
        }

        // Reset and populate RecyclerView
        this.transactions.clear();
        this.transactions.addAll(transactions);
        setupRecyclerView();
    }

    private void showDefaultState() {
        noFilterText.setVisibility(View.VISIBLE);
        filterImage.setVisibility(View.VISIBLE);
        customFilterText.setVisibility(View.GONE);
        clearFilterText.setVisibility(View.GONE);
    }

    /**
     * Runs on each view creation. It gives a new empty list and hides the load-more and upgrade
     * controls until a response and the visibility callback set them.
     */
    private void resetTransactions() {
        transactions = new ArrayList<>();
        showDefaultState();
        Logger.log("I", "Loyalty Earned TAB Other Initial");
        loadMoreText.setVisibility(View.GONE);
        upgradeButton.setVisibility(View.GONE);
    }

    // date picker start
    private void showPeriodDialog() {
        // Both picker positions reset to today each time the dialog opens, while startDate and
        // endDate keep any earlier picks. The dialog ignores back and outside touches, so only the
        // close and OK buttons end it.
        Calendar mcurrentDate = Calendar.getInstance();
        endYear = startYear = mcurrentDate.get(Calendar.YEAR);
        endMonth = startMonth = mcurrentDate.get(Calendar.MONTH);
        endDay = startDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        final Dialog dialog_transaction_period = new Dialog(getActivity(),
                R.style.DefaultDialogTheme);
        dialog_transaction_period
                .setCancelable(false);
        dialog_transaction_period
                .setCanceledOnTouchOutside(false);
        dialog_transaction_period.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        // Removing the title bar
        dialog_transaction_period.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Setting dialog_transaction_period view
        dialog_transaction_period
                .setContentView(R.layout.custom_dialog_transaction_period_wallet_details);
        Button btn_ok = (Button) dialog_transaction_period
                .findViewById(R.id.btn_ok);

        ImageButton btn_dialog_close = (ImageButton) dialog_transaction_period
                .findViewById(R.id.btn_dialog_welcome_close);

        final TextInputEditText et_year1 = (TextInputEditText) dialog_transaction_period
                .findViewById(R.id.et_year1);

        final TextInputEditText et_year2 = (TextInputEditText) dialog_transaction_period
                .findViewById(R.id.et_year2);

        // The OK button starts styled as disabled. Both watchers test the same condition, so an
        // edit to either field restyles it as enabled only while both fields are non-empty.
        ButtonStyles.styleButtonDisabled(btn_ok, getActivity());

        et_year1.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                String str = et_year1.getText().toString();
                String str2 = et_year2.getText().toString();

                if (str.length() > 0 && str2.length() > 0) {
                    ButtonStyles.styleLoginButtonEnabled(btn_ok, getActivity());
                } else {
                    ButtonStyles.styleButtonDisabled(btn_ok, getActivity());
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });

        et_year2.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                String str = et_year1.getText().toString();
                String str2 = et_year2.getText().toString();

                if (str.length() > 0 && str2.length() > 0) {
                    ButtonStyles.styleLoginButtonEnabled(btn_ok, getActivity());
                } else {
                    ButtonStyles.styleButtonDisabled(btn_ok, getActivity());
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });

        // The focus listener opens the picker on the first tap, which only gives focus; the click
        // listener covers later taps while focused. The keyboard is suppressed on every focus
        // change, including focus loss.
        et_year1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                disableSoftKeyboard(et_year1);
                if (hasFocus) {
                    et_year1.setError(null);
                    showStartDatePicker(et_year1);
                }
            }
        });

        et_year1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableSoftKeyboard(et_year1);
                et_year1.setError(null);
                showStartDatePicker(et_year1);
            }
        });

        et_year2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                disableSoftKeyboard(et_year2);
                if (hasFocus) {
                    et_year2.setError(null);
                    showEndDatePicker(et_year2);
                }
            }
        });

        et_year2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableSoftKeyboard(et_year2);
                et_year2.setError(null);
                showEndDatePicker(et_year2);
            }
        });


        btn_ok.setOnClickListener((view) -> {
            onPeriodConfirmed(dialog_transaction_period, view);
        });

        // Closing sends no request, but dates already picked stay in startDate and endDate.
        btn_dialog_close.setOnClickListener((view) -> {
            dialog_transaction_period.dismiss();
        });

        dialog_transaction_period.show();
    }

    /**
     * Null input is ignored. On API 21 and later the field takes focus without raising the soft
     * keyboard; older versions make the text selectable instead.
     */
    public void disableSoftKeyboard(EditText mEditText) {
        if (mEditText == null) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mEditText.setShowSoftInputOnFocus(false);
        } else {
            mEditText.setTextIsSelectable(true);
        }
    }

    /**
     * Picker positions for the two date pickers. Within this class showPeriodDialog overwrites
     * them with today before either picker can open.
     */
    private int startYear = 1988;
    private int startMonth = 0;
    private int startDay = 14;
    private int endYear = 1988;
    private int endMonth = 0;
    private int endDay = 14;

    /**
     * Mirrors showEndDatePicker for the start field. It opens on today, jumps to the stored start
     * fields, blocks future days and writes startDate as soon as a date is set.
     */
    void showStartDatePicker(final TextInputEditText editText) {
        Calendar newCalendar = Calendar.getInstance();
        DatePickerDialog fromDatePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, monthOfYear, dayOfMonth);
                        startYear = year;
                        startMonth = monthOfYear;
                        startDay = dayOfMonth;
                        startDate = dateFormatter.format(newDate.getTime());
                        editText.setText(startDate);
                    }

                }, newCalendar.get(Calendar.YEAR),
                newCalendar.get(Calendar.MONTH),
                newCalendar.get(Calendar.DAY_OF_MONTH));
        fromDatePickerDialog.show();
        fromDatePickerDialog.updateDate(startYear, startMonth, startDay);

        long now = System.currentTimeMillis();
        fromDatePickerDialog.getDatePicker().setMaxDate(now);
    }

    // end of date picker

    private void appendTransactions(ArrayList<TransactionDetail> transactions) {

        // A non-empty page is appended and the adapter gets the whole list. A null or empty page
        // calls stopLoadingMore, which drops the last held row, and hides the load-more text. Both
        // visibility changes are posted 10 ms later.
        if (transactions != null && transactions.size() > 0) {
            this.transactions.addAll(transactions);
            adapter.setTransactions(this.transactions);
            adapter.resetLoadRequested();

            new Handler().postDelayed(() -> {
                loadMoreText.setVisibility(View.VISIBLE);
            }, 10);

        } else {
            stopLoadingMore();
            new Handler().postDelayed(() -> {
                loadMoreText.setVisibility(View.GONE);
            }, 10);
        }
    }

    // TXN - end

    @Override
    public void onAttach(Context context) {
        // activityContext feeds getAuthToken and getAppDeviceId and is set only when the attaching
        // context is an Activity.
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activityContext = context;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_solo_max_txn_details, container, false);

        presenter = new WalletHistoryService(this, "MaxWalletTrasactionsFragment : ");

        // TXN
        recyclerView = view.findViewById(R.id.recycler_view_credit_card);
        noFilterText = view.findViewById(R.id.tv_no_filter);
        customFilterText = view.findViewById(R.id.tv_custom_filter);
        clearFilterText = view.findViewById(R.id.tv_clear_filter);
        filterImage = view.findViewById(R.id.img_btn_histiry_filter);
        loadMoreText = view.findViewById(R.id.tv_load_more);

        upgradeButton = view.findViewById(R.id.btn_max);

        // The formatter must exist before any picker runs, and setupListeners needs every view
        // found first. resetTransactions creates the list that getOffset and the responses use.
        dateFormatter = new SimpleDateFormat(datePattern, Locale.US);
        setupListeners();
        resetTransactions();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After 200 ms, requests history with the flag true when the host has a wallet id. It then
        // hides the upgrade button for SOLO_MAX_WALLET and shows it for any other type. It relies
        // on onCreateView having created presenter and the views, and leaving visibility only
        // closes the dialog.
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String accountId = ((MaxWalletAccountDetailsActivity) getActivity()).getWalletId();
                    if (accountId != null && accountId.length() > 0) {
                        presenter.getWalletHistory(true, accountId);
                    }
                    String type = ((MaxWalletAccountDetailsActivity) getActivity()).getPaymentOptionType();
                    if (WalletType.SOLO_MAX_WALLET.toString().equalsIgnoreCase(type)) {
                        upgradeButton.setVisibility(View.GONE);
                    } else {
                        upgradeButton.setVisibility(View.VISIBLE);
                    }
                }
            }, 200);
        } else {
            this.isVisibleToUser = false;
            dismissDialog();
        }
    }


    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException; the catch
     * keeps that from crashing the pause.
     */
    @Override
    public void onPause() {
        super.onPause();

        try {
            getActivity().unregisterReceiver(tabChangeReceiver);
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }
    }

    /**
     * From Android 14, for apps targeting it, registration without RECEIVER_EXPORTED or
     * RECEIVER_NOT_EXPORTED throws, so the flag is passed only on that path.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && this.getActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getActivity().registerReceiver(tabChangeReceiver, new IntentFilter("directpay_tab_change"), Context.RECEIVER_EXPORTED);
        } else {
            getActivity().registerReceiver(tabChangeReceiver, new IntentFilter("directpay_tab_change"));
        }
        Logger.log("I", "On Resume Fragment");
    }

    @Override
    public void onTouchAction(View action, MotionEvent event, String parentName) {

    }

    @Override
    public void onWalletOpeningOtpSent(OtpTimerResponse response) {

    }
}
