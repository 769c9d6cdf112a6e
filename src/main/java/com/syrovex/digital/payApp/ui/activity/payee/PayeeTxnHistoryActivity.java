/*
 * Shows a paged list of one payee's transactions and opens a detail screen for a tapped
 * transaction. onCreate reads the payee from a JSON intent extra, creates a BillService with this
 * activity, and requests the first range. Scrolling near the end appends a null progress row and
 * asks for the next range, and the list handlers strip that row, append the new records and clear
 * isLoading. pageIndex, pageSize, lastPageCount and isLoading are shared by the scroll listener,
 * onCancelled and the handlers, so each path has to leave all four consistent. When the detail
 * screen finishes with a close status, this screen finishes with the same status.
 */
package com.syrovex.digital.payApp.ui.activity.payee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.beneficiary.AccountLookupResponse;
import com.syrovex.digital.payApp.beneficiary.AddBeneficiaryResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDtoResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryListResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryTxnListResponse;
import com.syrovex.digital.payApp.beneficiary.GetBeneficiaryResponse;
import com.syrovex.digital.payApp.beneficiary.TransactionDetailResponse;
import com.syrovex.digital.payApp.beneficiary.TransactionRecord;
import com.syrovex.digital.payApp.beneficiary.UpdateBeneficiaryResponse;
import com.syrovex.digital.payApp.binding.TransferStep9AddPayeeTxnBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.app.listener.PayeeView;
import com.syrovex.digital.payApp.request.BillService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.TransactionListAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

public class PayeeTxnHistoryActivity extends BaseActivity implements PayeeView, SensitiveParams, ViewEventListener {
    /**
     * Class simple name plus ": ", used as a log prefix and handed to BillService.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    private BillService txnHistoryPresenter;
    TransferStep9AddPayeeTxnBinding binding;
    private BeneficiaryDtoResponse.BeneficiaryDtoResult payeeDetails;
    /**
     * These act as a start/end pair rather than offset and count: incrementPage turns (0, 20) into
     * (21, 41).
     */
    private int pageIndex = 0, pageSize = 20;
    /**
     * elapsedRealtime of the last accepted tap, in milliseconds, used to drop taps that come too
     * quickly.
     */
    private long lastClickTime = 0;
    /**
     * Backing list for the adapter; while a page is loading, its last entry is the null that the
     * code calls the progress item.
     */
    private ArrayList<TransactionRecord> txnItems;
    private TransactionListAdapter txnAdapter;
    /**
     * Written by the scroll listener; firstVisiblePosition actually holds the total item count,
     * not a position.
     */
    private int firstVisiblePosition, lastVisiblePosition;
    /**
     * True from the moment the scroll listener starts a next-page request until a handler clears
     * it, so further scroll events don't start another one.
     */
    private boolean isLoading = false;
    /**
     * Size of the most recent non-empty page, or 0 after an empty or missing page; onCancelled
     * only requests more while this is above 0.
     */
    private int lastPageCount = 0;

    /**
     * Drops the last entry (taken to be the progress row) if the list has one, refreshes the whole
     * adapter and clears isLoading; used when a page comes back with no records.
     */
    private void removeLoadingItem() {
        //   remove progress item
        if (txnItems.size() > 0) {
            txnItems.remove(txnItems.size() - 1);
        }
        // After the removal, the new size equals the index of the row that was removed; this runs
        // even on an empty list, and the full refresh follows anyway.
        txnAdapter.notifyItemRemoved(txnItems.size());
        txnAdapter.notifyDataSetChanged();
        isLoading = false;
    }


    /**
     * Called from showPayeeTxnList. For a non-empty page, it records the page size, removes the
     * trailing entry, appends the records and refreshes. Example: 20 records plus the null row,
     * then a page of 15, gives 35 records and lastPageCount 15.
     */
    private void appendTransactions(BeneficiaryTxnListResponse.BeneficiaryTxnListResult responseData) {
        if (responseData != null) {
            List<TransactionRecord> trList = responseData.beneficiaryTxnDtoList;

            if (trList != null && trList.size() > 0) {
                List<TransactionRecord> items = responseData.beneficiaryTxnDtoList;
                lastPageCount = items.size();
                // The trailing row is removed before addAll so the progress item doesn't end up
                // between old and new records; on the first load the list is empty and nothing is
                // removed.
                if (txnItems.size() > 0) {
                    txnItems.remove(txnItems.size() - 1);
                    txnAdapter.notifyItemRemoved(txnItems.size());
                }
                txnItems.addAll(items);
                txnAdapter.notifyDataSetChanged();
                isLoading = false;
            } else {
                // A zero count makes onCancelled stop asking for further ranges.
                lastPageCount = 0;
                removeLoadingItem();
            }
        } else {
            lastPageCount = 0;
            removeLoadingItem();
        }
    }

    /**
     * Same steps as appendTransactions, reached from onPayeeTxnList.
     */
    private void appendTransactionsOnLoad(BeneficiaryTxnListResponse.BeneficiaryTxnListResult responseData) {
        if (responseData != null) {
            List<TransactionRecord> trList = responseData.beneficiaryTxnDtoList;

            if (trList != null && trList.size() > 0) {
                List<TransactionRecord> items = responseData.beneficiaryTxnDtoList;
                lastPageCount = items.size();
                if (txnItems.size() > 0) {
                    txnItems.remove(txnItems.size() - 1);
                    txnAdapter.notifyItemRemoved(txnItems.size());
                }
                txnItems.addAll(items);
                txnAdapter.notifyDataSetChanged();
                isLoading = false;


            } else {
                lastPageCount = 0;
                removeLoadingItem();
            }
        } else {
            lastPageCount = 0;
            removeLoadingItem();
        }
    }


    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Puts the range back to its starting values (0, 20).
     */
    private void resetPaging() {
        pageIndex = 0;
        pageSize = 20;
    }

    @Override
    public Context getContext() {
        return PayeeTxnHistoryActivity.this;
    }

    private void initViews() {
        binding.navHeader.navCloseButton.setVisibility(View.INVISIBLE);
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);
        binding.navHeader.titleText.setText(getString(R.string.payee_transaction_history));
        // The first request uses the field initial values, pageIndex 0 and pageSize 20.
        txnHistoryPresenter.fetchPayeeTxnList(pageIndex, pageSize);

        // Nothing has changed the range yet, so this writes the same values again. The handlers
        // use txnItems and txnAdapter, which setupRecyclerView creates right after this request.
        resetPaging();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        binding.recyclerViewHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Example: with 20 items loaded and index 15 as the last visible item, the check
                // below compares 20 with 15 + 5.
                firstVisiblePosition = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // load the next page when close to the end of the list
                if (!isLoading) {
                    // This fires when no more than five items remain beyond the last visible one;
                    // 20 <= 20 in the example, so a load starts.
                    if (firstVisiblePosition <= lastVisiblePosition + 5) {
                        // onCancelled serves as the load-more routine: it adds the progress row
                        // and requests the next range.
                        onCancelled();
                        // Set after the call, so it stays true until one of the response handlers
                        // clears it.
                        isLoading = true;
                    }
                }
            }
        });
        txnItems = new ArrayList<>();
        txnAdapter = new TransactionListAdapter(PayeeTxnHistoryActivity.this, this, txnItems);
        binding.recyclerViewHistory.setHasFixedSize(true);
        binding.recyclerViewHistory.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewHistory.scrollToPosition(0);
        binding.recyclerViewHistory.setVerticalScrollBarEnabled(false);
        binding.recyclerViewHistory.setHorizontalScrollBarEnabled(false);
        binding.recyclerViewHistory.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        binding.recyclerViewHistory.setAdapter(txnAdapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TransferStep9AddPayeeTxnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // JSON form of the payee; if the extra is missing or empty, payeeDetails stays null and
        // the id getters return null.
        String payeeObj = intent.getStringExtra("inten_payee_details_obj");
        if (!TextUtils.isEmpty(payeeObj)) {
            Gson gson = new Gson();
            payeeDetails = gson.fromJson(payeeObj, BeneficiaryDtoResponse.BeneficiaryDtoResult.class);
        }

        // Created before initViews, because initViews sends the first request through it.
        txnHistoryPresenter = new BillService(this, logTag);
        initViews();
    }

    @Override
    public void onUpdated(Object object, String tag) {
        // Two-second tap guard: taps at 5000 ms and 6500 ms open only one detail request.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();
        TransactionRecord aItem = (TransactionRecord) object;
        if (aItem != null) {
            txnHistoryPresenter.fetchPayeeTxnDetail(aItem.transactionId);
        }
    }

    @Override
    public void onSelected(Object object) {
    }

    /**
     * Serializes the detail result to JSON under the same extra key that onCreate reads, and
     * starts the detail screen with request code 311, which onActivityResult checks; a null result
     * opens nothing.
     */
    private void openPayeeDetail(TransactionDetailResponse.TransactionDetailResult responseData) {
        if (responseData != null) {
            Intent intent = new Intent(this, PayeeTxnDetailActivity.class);
            Gson gson = new Gson();
            String payeeObj = gson.toJson(responseData);
            intent.putExtra("inten_payee_details_obj", payeeObj);
            startActivityForResult(intent, 311);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 311) {
            if (resultCode == RESULT_OK && data != null) {
                String statusName = data.getStringExtra("ac_st_name");
                String loadActivity = data.getStringExtra("ac_load_activity");
                Logger.log("I", "onActivityResult +++++++++ " + logTag);
                Logger.log("I", "requestCode :" + requestCode);
                Logger.log("I", "resultCode  :" + resultCode);
                Logger.log("I", "status  :" + statusName);
                Logger.log("I", "loadActivity  :" + loadActivity);

                // Forwards a close: the child's loadActivity is passed upward and this screen
                // finishes too. Any other status, or a cancelled result, leaves this screen open.
                if ("ac_close".equalsIgnoreCase(statusName)) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("ac_st_name", "ac_close");
                    returnIntent.putExtra("ac_load_activity", loadActivity);
                    setResult(RESULT_OK, returnIntent);
                    finish();

                }
            }
        }
    }


    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getNickName() {
        return null;
    }

    @Override
    public String getPaymentType() {
        return null;
    }

    @Override
    public String getBeneficiaryAccount() {
        if (payeeDetails != null && payeeDetails.beneficiaryDto != null) {
            // String concatenation turns the stored account number into text for the presenter.
            return payeeDetails.beneficiaryDto.accountNumber + "";
        }
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getBeneficiaryName() {
        return null;
    }

    @Override
    public String getBankId() {
        return null;
    }

    @Override
    public String getPinType() {
        return null;
    }

    @Override
    public String getBeneficiaryId() {
        if (payeeDetails != null && payeeDetails.beneficiaryDto != null) {
            return payeeDetails.beneficiaryDto.beneficiaryId + "";
        }
        return null;
    }

    @Override
    public void onRemoved(Object object) {

    }

    @Override
    public void onTouchAction(View view, MotionEvent motionEvent, String tag) {
    }

    /**
     * response.response is read as a BaseResponse for the status and then passed on as the detail
     * result. "00" opens the detail screen, login error codes open the session-timeout screen,
     * other codes show the server message, and any exception shows a generic alert.
     */
    @Override
    public void showPayeeTxnDetail(TransactionDetailResponse response) {
        dismissDialog();
        try {

            BaseResponse baseResponse = response.response;
            String message = baseResponse.message;
            String statusCode = baseResponse.responseCode;
            if ("00".equalsIgnoreCase(statusCode)) {
                openPayeeDetail(response.response);
            } else {
                if (AppUtils.isLoginErrorCode(statusCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }

        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onPayeeListLoaded(BeneficiaryListResponse response) {

    }

    @Override
    public void onPayeeListRefreshed(BeneficiaryListResponse response) {

    }

    @Override
    public void showPayeeDetails(BeneficiaryDtoResponse response) {

    }

    @Override
    public void onAddPayeeResponse(AddBeneficiaryResponse response) {

    }

    @Override
    public void onPayeeRemoved(GetBeneficiaryResponse response) {

    }

    @Override
    public void onAccountLookup(AccountLookupResponse response) {

    }

    @Override
    public void onPayeeUpdated(UpdateBeneficiaryResponse response) {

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
     * Runs only when the list already holds records. It appends the null progress row, moves the
     * range forward if the last page had records, and requests it; otherwise it removes the row
     * again at once. Example: lastPageCount 20 with range (0, 20) requests (21, 41).
     */
    @Override
    public void onCancelled() {
        if (txnItems.size() > 0) {
            txnItems.add(null);
            txnAdapter.notifyItemInserted(txnItems.size() - 1);
            if (lastPageCount > 0) {
                incrementPage();
            }
            if (lastPageCount > 0) {
                txnHistoryPresenter.loadMorePayeeTxns(pageIndex, pageSize);
            } else {
                // remove progress item
                txnItems.remove(txnItems.size() - 1);
                txnAdapter.notifyItemRemoved(txnItems.size());
            }
        }
    }

    /**
     * Success appends via appendTransactionsOnLoad. On any other code or exception, it drops the
     * trailing row, steps the range back so the next scroll asks for the same range again, and
     * clears isLoading; it shows no dialog or session check.
     */
    @Override
    public void onPayeeTxnList(final BeneficiaryTxnListResponse response) {
        dismissDialog();
        try {

            BaseResponse baseResponse = response.response;
            String statusCode = baseResponse.responseCode;
            if ("00".equalsIgnoreCase(statusCode)) {
                appendTransactionsOnLoad(response.response);
            } else {
                // remove progress item
                txnItems.remove(txnItems.size() - 1);
                txnAdapter.notifyItemRemoved(txnItems.size());
                decrementPage();
                isLoading = false;
            }

        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            // remove progress item
            txnItems.remove(txnItems.size() - 1);
            txnAdapter.notifyItemRemoved(txnItems.size());
            decrementPage();
            isLoading = false;
        }
    }

    /**
     * Success appends via appendTransactions. Login error codes open the session-timeout screen,
     * other codes show the server message, and exceptions show a generic alert.
     */
    @Override
    public void showPayeeTxnList(final BeneficiaryTxnListResponse response) {
        dismissDialog();
        try {

            BaseResponse baseResponse = response.response;
            String message = baseResponse.message;
            String statusCode = baseResponse.responseCode;
            if ("00".equalsIgnoreCase(statusCode)) {
                appendTransactions(response.response);
            } else {
                if (AppUtils.isLoginErrorCode(statusCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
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
     * The new start is one past the old end, and the new end is 20 past the new start, so each
     * range after the first covers 21 values.
     */
    private void incrementPage() {
        pageIndex = pageSize + 1;
        pageSize = pageIndex + 20;
    }

    /**
     * Undoes incrementPage: (21, 41) becomes (0, 20), and (42, 62) becomes (21, 41).
     */
    private void decrementPage() {
        // At the first range pageIndex is 0, so the range stays at (0, 20).
        if (pageIndex > 0) {
            pageSize = pageIndex - 1;
            pageIndex = pageSize - 20;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is released only after super.onDestroy has run.
        binding = null;
    }
}
