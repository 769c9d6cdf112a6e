/*
 * Lists the user's own accounts for a transfer in a RecyclerView and passes the selected account
 * to the hosting SelectOwnAccOrPayeeActivity. A reload clears the row list, resets the static page
 * window and asks the PaymentRequests loader, built with this fragment as its view, to fetch the
 * list. onOwnAccountListResponse passes a successful body to showAccounts, which appends rows;
 * failures and empty pages go through stopLoadingMore. Reloads start when the tab becomes visible,
 * when a tab-change broadcast carries "1", and on resume when a stored flag is "Y". The same
 * accountItems object is handed to the adapter in setupRecyclerView, so later reloads clear it in
 * place rather than replace it.
 */
package com.syrovex.digital.payApp.ui.activity.transfer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.transfer.BeneficiaryListResponse;
import com.syrovex.digital.payApp.transfer.BeneficiaryAccount;
import com.syrovex.digital.payApp.transfer.OtpTimerResponse;
import com.syrovex.digital.payApp.transfer.TransferExecuteResponse;
import com.syrovex.digital.payApp.transfer.TransferLimitResponse;
import com.syrovex.digital.payApp.transfer.TransferOtpResponse;
import com.syrovex.digital.payApp.transfer.TransferResponse;
import com.syrovex.digital.payApp.app.listener.PassengerView;
import com.syrovex.digital.payApp.request.PaymentRequests;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.adapter.AccountAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.util.ArrayList;
import java.util.List;

public class OwnAccountListFragment extends BaseFragment implements SensitiveParams, PassengerView, ViewEventListener {
    /**
     * Static, so the page window is shared by every instance of this fragment and outlives a
     * recreated fragment; resetPaging sets it to 0..20 and updatePaging moves it forward.
     */
    private static int pageStart;
    private static int pageEnd = 20;
    private Context context;
    private PaymentRequests ownAccountLoader;
    private RecyclerView recyclerView;
    private AccountAdapter ownAccountAdapter;
    /**
     * Rows shown by the adapter; a null entry at the end is the loading placeholder, which
     * showAccounts and stopLoadingMore remove.
     */
    private ArrayList<BeneficiaryAccount> accountItems;
    /**
     * Size of the last page received; it is set to 0 on an empty page or a failure, which stops
     * onCancelled from advancing the page window.
     */
    private int listSize = 0;
    /**
     * Set by setUserVisibleHint; onResume checks the stored tab-changed flag only while this is
     * true.
     */
    private boolean isTabActive = false;

    /**
     * Elapsed-realtime time of the last accepted tap, used by onUpdated to drop repeats.
     */
    private long lastClickTime = 0;


    /**
     * Registered in onResume and unregistered in onPause, so broadcasts are handled only while the
     * fragment is resumed.
     */
    private BroadcastReceiver tabChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String tabName = intent.getStringExtra("transfer_tab_change_value");
            // Only the value "1" triggers a reload; any other value or a missing extra is ignored.
            if (tabName != null && "1".equals(tabName)) {
                reloadList();
            }
        }
    };

    /**
     * Drops the last row when it is the null loading placeholder and notifies its old position.
     * Example: with 5 rows ending in the placeholder, index 4 is removed and position 4 is
     * notified. Otherwise only the notifications run.
     */
    private void stopLoadingMore() {
        if (accountItems.size() > 0 && accountItems.get(accountItems.size() - 1) == null)
            accountItems.remove(accountItems.size() - 1);

        // accountItems.size() is read after any removal, so it equals the index the placeholder
        // held; the notification is sent even when nothing was removed.
        ownAccountAdapter.notifyItemRemoved(accountItems.size());
        ownAccountAdapter.notifyDataSetChanged();
        // setLoaded runs on every path through here, as it also does after a successful page in
        // showAccounts.
        ownAccountAdapter.setLoaded();
        Logger.log("I", "STOPPED_LOADING_MORE");
    }

    private void resetPaging() {
        Logger.log("I", "RESET PAGING");
        pageStart = 0;
        pageEnd = 20;
        Logger.log("I", "PAGE_START: " + pageStart);
        Logger.log("I", "PAGE_END: " + pageEnd);
    }

    private void setupRecyclerView() {
        LinearLayoutManager locationManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(locationManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter gets this fragment, which implements ViewEventListener, and the accountItems
        // list object itself.
        ownAccountAdapter = new AccountAdapter(getActivity(), OwnAccountListFragment.this, accountItems);
        ownAccountAdapter.setLayoutManager(locationManager);
        ownAccountAdapter.attachLoadMoreListener(recyclerView);

        recyclerView.setAdapter(ownAccountAdapter);
    }

    private void initList() {
        // The list must exist before setupRecyclerView, which passes it to the adapter.
        accountItems = new ArrayList<>();
        resetPaging();
        setupRecyclerView();
        Logger.log("I", "Loyalty Earned TAB Other Initial");
    }

    private void reloadList() {
        // accountItems is null only if this runs before initList; otherwise it is cleared in place
        // so the adapter keeps the same list object.
        if (accountItems == null) {
            accountItems = new ArrayList<>();
        } else {
            accountItems.clear();
        }
        RecyclerView.Adapter adapter = ownAccountAdapter;
        // Refreshes the view with the emptied list before the new fetch is requested, so old rows
        // are not left on screen.
        if (adapter != null) adapter.notifyDataSetChanged();
        resetPaging();
        ownAccountLoader.fetchOwnAccountList();
    }

    private void showAccounts(BeneficiaryListResponse.BeneficiaryListResponseBody beneficiaryList) {
        if (beneficiaryList != null) {
            List<BeneficiaryAccount> pageAccounts = beneficiaryList.beneficiaries;
            if (pageAccounts != null && pageAccounts.size() > 0) {
                // listSize records this page's size; onCancelled reads it to decide whether to
                // advance the page window.
                listSize = pageAccounts.size();
                // Drop the trailing loading placeholder
                if (accountItems.size() > 0 && accountItems.get(accountItems.size() - 1) == null) {
                    accountItems.remove(accountItems.size() - 1);
                    // Notifies the placeholder's old index, which equals the list size after
                    // removal.
                    ownAccountAdapter.notifyItemRemoved(accountItems.size());
                }
                // New rows are appended after the existing ones, so successive pages build one
                // list until a reload empties it.
                for (BeneficiaryAccount account : pageAccounts) {
                    accountItems.add(account);
                }
                ownAccountAdapter.notifyDataSetChanged();
                ownAccountAdapter.setLoaded();
            } else {
                // An empty page and a null body are both treated as the end of data: listSize
                // becomes 0 and loading stops.
                listSize = 0;
                stopLoadingMore();
            }
        } else {
            listSize = 0;
            stopLoadingMore();
        }
    }

    private void updatePaging() {
        Logger.log("I", "UPDATE_PAGING");
        // Example from the reset window 0..20: pageStart becomes 20 and pageEnd 40, then pageStart
        // is raised to 21, giving 21..40; the next call gives 41..60.
        pageStart = pageEnd;
        pageEnd = pageEnd + 20;
        if (pageStart > 0) {
            pageStart = pageStart + 1;
        }
        Logger.log("I", "PAGE_START: " + pageStart);
        Logger.log("I", "PAGE_END: " + pageEnd);
    }

    @Override
    public void onOwnAccountListResponse(BeneficiaryListResponse accountListResponse) {
        // The progress dialog is dismissed for every response, including a null one; a null
        // response does nothing else, so the list is left as it was.
        dismissDialog();
        if (accountListResponse != null) {
            try {
                BaseResponse response = accountListResponse.response;
                String status = response.status;
                String responseCode = response.responseCode;
                // Status is compared ignoring case, so "SUCCESS" also counts; any other status
                // ends loading, first opening the session-timeout screen when the response code is
                // a login error.
                if ("success".equalsIgnoreCase(status)) {
                    showAccounts(accountListResponse.response);
                } else if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(getActivity(), null);
                    stopLoadingMore();
                } else {
                    stopLoadingMore();
                }
            } catch (Exception e) {
                Logger.log("I", "Error " + e);
                stopLoadingMore();
            }
        }
    }

    /**
     * Of the SensitiveParams getters, this fragment supplies only the auth token and the device
     * id; the others return null.
     */
    @Override
    public String getToPaymentOptionId() {
        return null;
    }

    @Override
    public String getTransactionId() {
        return null;
    }

    @Override
    public String getNetAmount() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getPinType() {
        return null;
    }

    @Override
    public String getTransferOtp() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getBeneficiaryId() {
        return null;
    }

    @Override
    public String getTransferId() {
        return null;
    }

    @Override
    public String getToAccountNo() {
        return null;
    }

    @Override
    public String getPin() {
        return null;
    }

    @Override
    public String getBeneficiaryRemarks() {
        return null;
    }

    @Override
    public String getBankId() {
        return null;
    }

    @Override
    public String getFromPaymentOptionId() {
        return null;
    }

    @Override
    public String getTransferRoutingType() {
        return null;
    }

    @Override
    public String getTransferType() {
        return null;
    }

    @Override
    public String getSenderRemarks() {
        return null;
    }

    @Override
    public String getAccountName() {
        return null;
    }

    @Override
    public String getLanguage() {
        return null;
    }

    @Override
    public String getAuthToken() {
        // Reads from the context kept in onAttach.
        return AppUtils.getJwtToken(context);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(context);
    }

    /**
     * The transfer callbacks below have empty bodies; this fragment acts only on
     * onOwnAccountListResponse.
     */
    @Override
    public void onTransferLimitResponse(TransferLimitResponse seatItems) {

    }

    @Override
    public void onTransferResponse(TransferResponse bookingItems) {

    }

    @Override
    public void onProceedTransferResponse(TransferExecuteResponse baggageItems) {

    }

    @Override
    public void onConfirmPinResponse(TransferOtpResponse bookingItems) {

    }

    @Override
    public void onResendTransferOtpResponse(OtpTimerResponse passenger) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The context is kept only when it is an Activity; the token and device-id getters read
        // it.
        if (context instanceof Activity) {
            this.context = context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_transfer_own_account, container, false);
        // The loader is created with this fragment as its view and must exist before reloadList
        // runs.
        ownAccountLoader = new PaymentRequests(this, "OwnAccListFragment : ");
        recyclerView = rootView.findViewById(R.id.recycler_view_history);
        initList();
        return rootView;
    }

    /**
     * Acts only when rows exist: it appends a null placeholder and notifies it, advances the page
     * window if the last page was non-empty, then removes the placeholder again in the same call.
     * Example: with 20 rows and listSize 20, the list briefly holds 21 entries, the window moves
     * from 0..20 to 21..40, and 20 rows remain.
     */
    @Override
    public void onCancelled() {
        dismissDialog();

        Logger.log("I", "LOADING_MORE");
        Logger.log("I", "LIST_SIZE: " + listSize);
        if (accountItems.size() > 0) {
            accountItems.add(null);
            ownAccountAdapter.notifyItemInserted(accountItems.size() - 1);
            if (listSize > 0) {
                updatePaging();
            }
            accountItems.remove(accountItems.size() - 1);
            ownAccountAdapter.notifyItemRemoved(accountItems.size());
        }
    }

    @Override
    public void onSelected(Object movieItem) {

    }

    /**
     * getActivity() must return a SelectOwnAccOrPayeeActivity, or the cast below throws ClassCastException.
     */
    @Override
    public void onUpdated(Object obj, String tag) {
        // Ignore repeated taps within two seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }
        // lastClickTime moves only on an accepted tap, so the two seconds count from that tap;
        // example: accepted at 10000 ms, taps at 11500 and 11900 are dropped and one at 12100
        // passes. elapsedRealtime is monotonic, so wall-clock changes do not affect the check.
        lastClickTime = SystemClock.elapsedRealtime();
        ((SelectOwnAccOrPayeeActivity) getActivity()).returnSelectedAccount(obj, tag);
    }

    @Override
    public void onRemoved(Object obj) {

    }

    @Override
    public void onTouchAction(View view, MotionEvent motionEvent, String tag) {

    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            isTabActive = true;
            // new Handler() binds to the calling thread's looper, so the reload runs there about
            // 100 ms later, after setUserVisibleHint has returned.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    reloadList();
                }
            }, 100);
        } else {
            // Leaving the tab only dismisses the dialog; rows and paging are kept until the next
            // reload.
            isTabActive = false;
            dismissDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // unregisterReceiver throws when the receiver is not registered, so the call is wrapped
        // and the error only logged.
        try {
            getActivity().unregisterReceiver(tabChangeReceiver);
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On Android 14 and above, when the app also targets that level, a receiver registered at
        // runtime must state whether it is exported, so the flagged overload is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && getActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getActivity().registerReceiver(tabChangeReceiver, new IntentFilter("trnasfer_tab_change"), Context.RECEIVER_EXPORTED);
        } else {
            getActivity().registerReceiver(tabChangeReceiver, new IntentFilter("trnasfer_tab_change"));
        }
        Logger.log("I", "On Resume Fragment");

        // The stored flag is acted on once: after the reload it is set to N, so later resumes do
        // not reload until it is set to Y again.
        if (isTabActive) {
            String tabChanged = AppUtils.getStringPref(getActivity(), "sh_transfer_tab_changed");
            if (tabChanged != null && tabChanged.length() > 0) {
                if (YesNoFlag.Y.toString().equalsIgnoreCase(tabChanged)) {
                    reloadList();
                    AppUtils.savePrefString(getActivity(), "sh_transfer_tab_changed", YesNoFlag.N.toString());
                }
            }
        }
    }

}
