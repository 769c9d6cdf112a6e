/*
 * Shows the user's transfer history as a paged list and routes taps and child-screen results from
 * it. onCreate builds a TransferRequester presenter, which fetches pages and calls back into
 * onPayOnIdTxns for the first page and showPayOnIdTxnList for later ones. Near the bottom of the
 * list, the scroll listener appends a null placeholder and asks for the next page window. The
 * filter dialog stores a yyyy-MM-dd range that the presenter reads through getFromDate and
 * getToDate. Tapping a row requests its details, and results from the three child screens, all
 * started with request code 311, come back through onActivityResult.
 */
package com.syrovex.digital.payApp.ui.activity.payOnId;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.model.txn.PinSubmitResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.MobileNumberResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionInfoResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PinVerifyResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionsListResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.SelectableMobileListResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.TransactionInfo;
import com.syrovex.digital.payApp.model.txn.TransactionInfoResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.TransferLimitResponseEnvelope;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.PoiStep1Binding;
import com.syrovex.digital.payApp.request.TransferRequester;
import com.syrovex.digital.payApp.app.listener.DeviceInfoProvider;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.PoiTransactionAdapter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The presenter reads request parameters through the get... methods and reports results through
 * the on... and show... callbacks; the empty overrides are callbacks this screen does nothing
 * with.
 */
public class PayOnIdTxnHistoryActivity extends BaseActivity implements SensitiveParams, ViewEventListener, DeviceInfoProvider {

    TextView titleText;
    ImageButton primaryButton;
    ImageButton secondaryButton;
    ImageButton backButton;
    ImageButton filterButton;
    FloatingActionButton fabRefresh;
    private PoiTransactionAdapter adapter;
    /**
     * One list, mutated by both first-page and load-more handlers; while a further page is in
     * flight its last entry is a null placeholder that those handlers remove before appending.
     */
    private ArrayList<TransactionInfo> items;
    private int lastVisiblePosition;
    /**
     * Despite its name this holds the layout manager's total item count, set in onScrolled and
     * compared against lastVisiblePosition.
     */
    private int firstVisiblePosition;
    private String toDate;
    /**
     * Both are set only by the date pickers, stay null until a date is picked, and keep their last
     * values when the filter dialog is reopened.
     */
    private String fromDate;
    private SimpleDateFormat dateFormat;
    /**
     * Holds the payOnIdTransactionsId of the last tapped row, not a phone number; getMobileNumber
     * and getTransactionsId both return it.
     */
    private String mobileNo;
    private TransferRequester presenter;
    PoiStep1Binding binding;
    private final String logTag=getClass().getSimpleName()+": ";
    /**
     * Shared by onUpdated and openEnterMobile, so a row tap blocks the floating button for two
     * seconds and the reverse.
     */
    private long lastClickTime = 0;
    /**
     * pageIndex, pageSize and isLoading are static, so every instance of this activity shares
     * them; resetPaging puts the window back to 0 and 20 before each fresh load.
     */
    private static int pageIndex;
    private static int pageSize = 20;
    private static boolean isLoading;
    /**
     * Guards the scroll listener so only one load-more request is pending; the page handlers clear
     * it.
     */
    private boolean isLoadingMore = false;
    /**
     * Size of the last non-empty page, or 0 once a page came back empty; onCancelled stops
     * requesting pages while it is 0.
     */
    private int lastPageSize = 0;
    /**
     * Picker positions for the range; showPeriodDialog resets all six to today before they are
     * used.
     */
    private int fromYear = 1988;
    private int fromMonth = 0;
    private int fromDay = 14;
    private int toYear = 1988;
    private int toMonth = 0;
    private int toDay = 14;
    String dateFormatPattern = "yyyy-MM-dd";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews reads its views, and the presenter must exist
        // before initViews calls loadHistory.
        binding = PoiStep1Binding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        presenter = new TransferRequester(this,logTag);
        initViews();

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onUpdated(Object o, String action) {
        // Taps within 2000 ms of the last accepted one are dropped without moving lastClickTime,
        // e.g. accepted at 5000, ignored at 6500, accepted again at 7000.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return;
        lastClickTime = SystemClock.elapsedRealtime();
        TransactionInfo transactionInfo = (TransactionInfo) o;
        if (transactionInfo != null) {
            // getTransactionsId() hands this id to the presenter for the detail request.
            mobileNo = transactionInfo.payOnIdTransactionsId;
            presenter.loadTransferDetails();
        }
    }

    @Override
    public void onRemoved(Object o) {

    }

    @Override
    public void onSelected(Object o) {

    }

    @Override
    public void onPayOnIdTxnResponse(TransactionInfoResponseEnvelope transactionInfoResponseEnvelope) {

    }

    @Override
    public void onMobileValidated(MobileNumberResponseEnvelope mobileNumberResponseEnvelope) {

    }

    @Override
    public void onTransferLimits(TransferLimitResponseEnvelope limitResponseEnvelope) {

    }

    @Override
    public void onPayOnIdResendOtpResponse(PinVerifyResponseEnvelope feeResponseEnvelope) {

    }

    @Override
    public void showPayOnIdResult(PinSubmitResponseEnvelope balanceResponseEnvelope) {

    }

    @Override
    public void onFlaggedMobileValidated(MobileNumberResponseEnvelope mobileNumberResponseEnvelope) {

    }

    @Override
    public void onSelectableMobileListResponse(SelectableMobileListResponseEnvelope selectableMobileListResponseEnvelope) {

    }

    @Override
    public String getWalletType() {
        return null;
    }

    @Override
    public String getTransactionsId() {
        // The detail request reads the tapped transfer's id here.
        return getMobileNumber();
    }

    public String getCurrency() {
        return null;
    }

    @Override
    public String getRemarks() {
        return null;
    }

    @Override
    public BigDecimal getAmount() {
        return null;
    }

    /**
     * Opens the mobile number entry screen; its result comes back through onActivityResult under
     * code 311.
     */
    private void openEnterMobile() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return;
        lastClickTime = SystemClock.elapsedRealtime();
        Intent intent = new Intent(this, PayOnIdEnterMobileNoActivity.class);
        startActivityForResult(intent, 311);
    }

    /**
     * Clears the list in place, keeping the same instance handed to the adapter in
     * setupRecyclerView, then refetches from the first page window.
     */
    private void reloadHistory() {
        if (items!=null) {
            items.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
        }else{
            items = new ArrayList<>();
        }
        isLoading = true;
        resetPaging();
        presenter.loadHistory(pageIndex, pageSize);
    }
    private void setupRecyclerView() {
        binding.rvTransactions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // lastVisiblePosition is a zero-based index, so with 20 items and row 15 the last
                // visible one, 20 <= 15 + 5 holds and a further page is requested.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisiblePosition = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if (!isLoadingMore && firstVisiblePosition <= (lastVisiblePosition + 5)) {
                    // onCancelled is the load-more entry point here: it appends the placeholder
                    // and asks for the next page.
                    onCancelled();
                    isLoadingMore = true;
                }
            }
        });
        // Created here, before any request, so the response handlers always find a non-null list
        // and adapter.
        items = new ArrayList<>();
        adapter = new PoiTransactionAdapter(this, this, items);
        binding.rvTransactions.setHasFixedSize(true);
        // Uses the subclass below so a layout pass that hits an inconsistent item count does not
        // crash the screen.
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvTransactions.setLayoutManager(linearLayoutManager);
        binding.rvTransactions.scrollToPosition(RecyclerView.SCROLLBARS_INSIDE_OVERLAY);
        binding.rvTransactions.setVerticalScrollBarEnabled(false);
        binding.rvTransactions.setHorizontalScrollBarEnabled(false);
        binding.rvTransactions.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        binding.rvTransactions.setAdapter(adapter);
    }
    /**
     * LinearLayoutManager that swallows IndexOutOfBoundsException from onLayoutChildren; the
     * placeholder add and remove calls change the list between layout passes.
     */
    public class WrapContentLinearLayoutManager extends LinearLayoutManager {
        public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                // Ignore inconsistent adapter state during layout
            }
        }
    }


    private void initViews() {
        titleText = binding.header.titleText;
        primaryButton = binding.header.navMenuRightButton;
        secondaryButton = binding.header.navMenuRightDownButton;
        backButton = binding.header.navBackButton;
        fabRefresh = binding.fab;
        filterButton = binding.header.navMenuTopButton;
        // setup
        titleText.setText(getString(R.string.cash_to_mobile_transactions));
        primaryButton.setVisibility(View.GONE);
        secondaryButton.setVisibility(View.GONE);
        filterButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this::onBackClicked);
        fabRefresh.setOnClickListener(this::onFabClicked);
        filterButton.setOnClickListener(this::onFilterClicked);
        // Locale.US keeps the formatted digits and separators fixed whatever the device locale is,
        // so the presenter gets stable yyyy-MM-dd strings.
        dateFormat = new SimpleDateFormat(dateFormatPattern,
                Locale.US);
        // load
        isLoading = true;
        // Must run before loadHistory, because the response handler appends to items and notifies
        // adapter.
        setupRecyclerView();
        resetPaging();
        presenter.loadHistory(pageIndex, pageSize);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onFabClicked(View view) {
        openEnterMobile();
    }

    private void onFilterClicked(View v) {
        showPeriodDialog();
    }

    /**
     * Builds the date range dialog; it can only be left through OK or the close button, since back
     * and outside taps are disabled.
     */
    private void showPeriodDialog() {
        final Calendar cal = Calendar.getInstance();
        // Each opening seeds both pickers at today, dropping any earlier picker position.
        toYear = fromYear = cal.get(Calendar.YEAR);
        toMonth = fromMonth = cal.get(Calendar.MONTH);
        toDay = fromDay = cal.get(Calendar.DAY_OF_MONTH);

        final Dialog dialog = new Dialog(this, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_transaction_period_poi);
        final Button okButton = dialog.findViewById(R.id.btn_ok);
        final ImageButton closeButton = dialog.findViewById(R.id.btn_dialog_welcome_close);
        TextInputEditText fromField = dialog.findViewById(R.id.et_year1);
        TextInputEditText toField = dialog.findViewById(R.id.et_year2);

        // OK starts disabled and both watchers below enable it only while both fields hold text;
        // the fields can only be filled through the pickers.
        ButtonStyles.styleButtonDisabled(okButton, this);
        fromField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String fromText = fromField.getText().toString();
                String toText = toField.getText().toString();
                if (fromText.length() > 0 && toText.length() > 0) {
                    ButtonStyles.styleLoginButtonEnabled(okButton, PayOnIdTxnHistoryActivity.this);
                } else {
                    ButtonStyles.styleButtonDisabled(okButton, PayOnIdTxnHistoryActivity.this);
                }
            }
        });
        toField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String fromText = fromField.getText().toString();
                String toText = toField.getText().toString();
                if (fromText.length() > 0 && toText.length() > 0) {
                    ButtonStyles.styleLoginButtonEnabled(okButton, PayOnIdTxnHistoryActivity.this);
                } else {
                    ButtonStyles.styleButtonDisabled(okButton, PayOnIdTxnHistoryActivity.this);
                }
            }
        });

        // Focus and click both open the picker and the soft keyboard is suppressed, so typed text
        // cannot reach the range strings.
        fromField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                disableSoftKeyboard(fromField);
                if (hasFocus) {
                    fromField.setError(null);
                    showFromDatePicker(fromField);
                }
            }
        });
        fromField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableSoftKeyboard(fromField);
                fromField.setError(null);
                showFromDatePicker(fromField);
            }
        });
        toField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                disableSoftKeyboard(toField);
                if (hasFocus) {
                    toField.setError(null);
                    showToDatePicker(toField);
                }
            }
        });
        toField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableSoftKeyboard(toField);
                toField.setError(null);
                showToDatePicker(toField);
            }
        });
        // OK hands the dialog along so onPeriodConfirmed can dismiss it before reloading.
        okButton.setOnClickListener(view -> onPeriodConfirmed(dialog,view));
        closeButton.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    private void onPeriodConfirmed(Dialog dialog,View v) {
        dialog.dismiss();
        // The presenter reads the chosen range through getFromDate() and getToDate(). As in
        // reloadHistory(), items is cleared here.
        items.clear();
        // Refetches from the first page window with the new range.
        adapter.notifyDataSetChanged();
        isLoading = true;
        resetPaging();
        presenter.loadHistory(pageIndex, pageSize);
    }

    /**
     * Restores the window incrementPage and decrementPage move; without it a reload would ask for
     * whatever window the last load-more left.
     */
    private void resetPaging() {
        pageIndex = 0;
        pageSize = 20;
    }

    @Override
    public String getMobileNumber() {
        // Returns "0" when no row has been tapped yet.
        if (!TextUtils.isEmpty(mobileNo)) {
            return mobileNo;
        }
        return "0";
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
    public String getAppDeviceId() {
        return AppUtils.getDeviceId(this);
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Reports whether a history, detail or first page request is in flight.
     */
    @Override
    public boolean isEnabled() {
        return isLoading;
    }

    @Override
    public String getPin() {
        return null;
    }

    @Override
    public void onTouchAction(View view, MotionEvent motionEvent, String s) {

    }

    /**
     * Handles the first page: code "00" goes to onHistoryPageLoaded, a login error code opens the
     * session timeout screen, any other code shows the server message, and any exception, such as
     * a null envelope, shows a generic alert.
     */
    @Override
    public void onPayOnIdTxns(PayOnIdTransactionsListResponseEnvelope historyResponseEnvelope) {
        isLoading = false;
        dismissDialog();
        try {
            BaseResponse baseResponse = historyResponseEnvelope.response;
            String message = baseResponse.message;
            String responseCode = baseResponse.responseCode;
            if ("00".equalsIgnoreCase(responseCode)) {
                onHistoryPageLoaded(historyResponseEnvelope.response);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                /// inActive Session
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * A non-empty page replaces the placeholder, if any, with the new rows. An empty one ends
     * paging and, the first time, shows the get-started dialog; once the flag is saved it goes
     * straight to mobile entry.
     */
    private void onHistoryPageLoaded(PayOnIdTransactionsListResponseEnvelope.PayOnIdTransactionsListResponse response) {
        if (response != null && response.payOnIdTransactionsList != null && response.payOnIdTransactionsList.size() > 0) {
            ArrayList<TransactionInfo> returnDataList = response.payOnIdTransactionsList;
            lastPageSize = returnDataList.size();
            // On a fresh load items was cleared, so nothing is removed; after load-more this drops
            // the null placeholder.
            if (items.size() > 0) {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            }
            items.addAll(returnDataList);
            adapter.notifyDataSetChanged();
            isLoadingMore = false;
            // Marks the get-started dialog as no longer needed once any history exists, so later
            // empty results skip it.
            AppUtils.savePayOnIdGetStartedShown(this, true);
        } else {
            lastPageSize = 0;
            removeLoadingItem();
            if (!AppUtils.isPayOnIdGetStartedShown(this)) {
                showEmptyHistoryDialog();
            } else {
                openEnterMobile();
            }
        }
    }

    /**
     * Either button of the dialog leads to mobile entry; the type and positive arguments are
     * ignored.
     */
    private void showEmptyHistoryDialog() {
        DialogFactory.showEmptyHistoryDialog(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int type, boolean positive) {
             openEnterMobile();
            }
        });
    }

    /**
     * Drops the trailing placeholder if present, clears isLoadingMore and redraws the whole list.
     */
    private void removeLoadingItem() {
        if (items.size() > 0) {
            items.remove(items.size() - 1);
        }
        adapter.notifyItemRemoved(items.size());
        adapter.notifyDataSetChanged();
        isLoadingMore = false;
    }

    /**
     * Same as onHistoryPageLoaded for later pages, but an empty page only removes the placeholder
     * and shows no dialog or new screen.
     */
    private void appendHistoryPage(PayOnIdTransactionsListResponseEnvelope.PayOnIdTransactionsListResponse response) {
        if (response != null && response.payOnIdTransactionsList != null && response.payOnIdTransactionsList.size() > 0) {
            ArrayList<TransactionInfo> returnDataList = response.payOnIdTransactionsList;
            lastPageSize = returnDataList.size();
            if (items.size() > 0) {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            }
            items.addAll(returnDataList);
            adapter.notifyDataSetChanged();
            isLoadingMore = false;
        } else {
            lastPageSize = 0;
            removeLoadingItem();
        }
    }

    /**
     * Handles load-more replies; on a non-"00" code or an exception it steps the page window back
     * and drops the placeholder, so the next scroll retries the same window.
     */
    @Override
    public void showPayOnIdTxnList(PayOnIdTransactionsListResponseEnvelope historyResponseEnvelope) {
        isLoading = false;
        try {
            BaseResponse baseResponse = historyResponseEnvelope.response;
            String responseCode = baseResponse.responseCode;
            if ("00".equalsIgnoreCase(responseCode)) {
                appendHistoryPage(historyResponseEnvelope.response);
            } else {
                isLoadingMore = false;
                decrementPage();
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            isLoadingMore = false;
            decrementPage();
            items.remove(items.size() - 1);
            adapter.notifyItemRemoved(items.size());
        }
    }

    /**
     * Example: after one incrementPage from 0/20 the window is 21/41; this sets pageSize to 20 and
     * pageIndex to 0.
     */
    private void decrementPage() {
        // Moves the page window back one step, undoing incrementPage().
        pageSize = pageIndex - 1;
        pageIndex = pageSize - 20;
    }

    /**
     * Detail reply for a tapped row, with the same code handling as onPayOnIdTxns; success opens
     * the detail screen.
     */
    @Override
    public void onPayOnIdTransactionResponse(PayOnIdTransactionResponseEnvelope payOnIdTxnDetailResponseEnvelope) {
        isLoading = false;
        dismissDialog();
        try {
            BaseResponse baseResponse = payOnIdTxnDetailResponseEnvelope.response;
            String message = baseResponse.message;
            String responseCode = baseResponse.responseCode;
            if ("00".equalsIgnoreCase(responseCode)) {
                openTxnDetail(payOnIdTxnDetailResponseEnvelope.response);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                /// inActive Session
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    private void openTxnDetail(PayOnIdTransactionResponseEnvelope.PayOnIdTransactionResponse response) {
        // The response is passed to the detail screen as a Gson JSON string under the
        // "inent_pay_on_id_txn_response" extra, spelled as the receiver must read it.
        String json = new Gson().toJson(response);
        Intent intent = new Intent(this, PayOnIdTxnDetailActivity.class);
        intent.putExtra("inent_pay_on_id_txn_response", json);
        startActivityForResult(intent, 311);
    }

    /**
     * Reply to a change request; the list is redrawn before the code is checked, and success opens
     * the delete success screen.
     */
    @Override
    public void onModifyPayOnIdResponse(PayOnIdTransactionInfoResponseEnvelope payOnIdDeleteResponseEnvelope) {
        dismissDialog();
        adapter.notifyDataSetChanged();
        try {
            BaseResponse baseResponse = payOnIdDeleteResponseEnvelope.response;
            String message = baseResponse.message;
            String responseCode = baseResponse.responseCode;

            if ("00".equalsIgnoreCase(responseCode)) {
                openDeleteSuccess(payOnIdDeleteResponseEnvelope.response);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                /// inActive Session
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }

    }

    private void openDeleteSuccess(PayOnIdTransactionInfoResponseEnvelope.PayOnIdTransactionInfoResponse response) {
        getContext();
        // Started with code 311 so its close result can trigger reloadHistory in onActivityResult.
        Intent intent = new Intent(this, PayOnIdTxnDeleteSuccessActivity.class);
        startActivityForResult(intent, 311);
    }

    /**
     * Load-more step: does nothing on an empty list; otherwise appends a null placeholder and,
     * while the last page was non-empty, advances the window and requests it.
     */
    @Override
    public void onCancelled() {
        if (items.size() > 0) {
            items.add(null);
            adapter.notifyItemInserted(items.size() - 1);
            if (lastPageSize > 0) {
                // Trace: after a first page of 20, lastPageSize is 20, so the window moves from
                // 0/20 to 21/41 and loadMoreHistory(21, 41) is called.
                incrementPage();
            }
            if (lastPageSize > 0) {
                presenter.loadMoreHistory(pageIndex, pageSize);
            } else {
                // The last page was empty, so the placeholder comes straight back out and no
                // request is sent.
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            }
        }

    }

    /**
     * This method disable soft key board.
     */
    public void disableSoftKeyboard(EditText editText) {
        if (editText == null) return;
        // setShowSoftInputOnFocus exists from API 21; older devices fall back to making the text
        // selectable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setShowSoftInputOnFocus(false);
        } else {
            editText.setTextIsSelectable(true);
        }
    }

    /**
     * Opens a calendar for the start date; the pick is stored both as parts, to reopen at the same
     * day, and as the formatted fromDate string.
     */
    void showFromDatePicker(final TextInputEditText dateField) {
        final Calendar cal = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                fromYear = year;
                fromMonth = monthOfYear;
                fromDay = dayOfMonth;
                fromDate = dateFormat.format(newDate.getTime());
                dateField.setText(fromDate);
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
        // updateDate after show moves the picker from today to the last picked start date, or to
        // the today value showPeriodDialog set.
        datePickerDialog.updateDate(fromYear, fromMonth, fromDay);
        // No future dates can be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    }

    /**
     * Mirror of showFromDatePicker for the end date, writing the to... parts and toDate.
     */
    void showToDatePicker(final TextInputEditText dateField) {
        final Calendar cal = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                toYear = year;
                toMonth = monthOfYear;
                toDay = dayOfMonth;
                toDate = dateFormat.format(newDate.getTime());
                dateField.setText(toDate);
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
        datePickerDialog.updateDate(toYear, toMonth, toDay);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on code 311 with RESULT_OK, extra "ac_st_name" equal to "ac_close", and
        // non-null data; anything else leaves the screen as is.
        if (requestCode == 311 && resultCode == RESULT_OK) {
            if (data != null) {
                String stName = data.getStringExtra("ac_st_name");
                String loadActivity = data.getStringExtra("ac_load_activity");
                Logger.log("I", "onActivityResult +++++++++ " + logTag);
                Logger.log("I", "requestCode :" + requestCode);
                Logger.log("I", "resultCode  :" + resultCode);
                Logger.log("I", "status  :" + stName);
                Logger.log("I", "loadActivity  :" + loadActivity);
                if ("ac_close".equalsIgnoreCase(stName)) {
                    // Returning from mobile entry or delete success redraws the history from the
                    // first page.
                    if ("ac_hold_pay_on_id_history_activity".equalsIgnoreCase(loadActivity)) {
                        isLoading = true;
                        reloadHistory();
                    } else if ("ac_pay_on_id_txn_delete_success_activity".equalsIgnoreCase(loadActivity)) {
                        isLoading = true;
                        reloadHistory();
                    } else if ("ac_pay_on_id_txn_confirm_activity".equalsIgnoreCase(loadActivity)) {
                        // From the confirm screen this activity closes only if it has no rows.
                        finishIfEmpty();
                    } else {
                        // Any other target is passed up unchanged, so screens further back can
                        // route on it.
                        finishWithResult(loadActivity);
                    }
                }
            }
        }
    }

    /**
     * Finishes toward home when the list is null or empty; with rows it stays open.
     */
    private void finishIfEmpty() {
        if (items == null) {
            finishWithResult();
        } else if (items.size() == 0) {
            finishWithResult();
        }
    }

    /**
     * Each step starts the new window one past the old pageSize and ends 20 later: 0/20 becomes
     * 21/41, then 42/62.
     */
    private void incrementPage() {
        pageIndex = pageSize + 1;
        pageSize = pageIndex + 20;
    }

    /**
     * Tells the caller to close back to the home screen.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_home_activity");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Finishes with the close status and passes the received target name on to the caller.
     */
    private void finishWithResult(String loadActivity) {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", loadActivity);
        setResult(RESULT_OK, intent);
        finish();
    }
}
