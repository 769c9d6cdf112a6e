/*
 * Shows the registered invitees in a RecyclerView and loads them page by page through
 * HistoryRequest2, which reads the current window from getPageStart and getPageEnd. onCreate
 * creates the presenter and the backing list, then initViews wires the adapter and requests the
 * first page. Results come back through onInviteesLoaded for the first page and
 * onMoreInviteesLoaded for later pages, and both feed handleInvitees. onCancelled starts each
 * further page by appending a null loading row, advancing the window and calling requestPage. The
 * invitees list is shared with FilterAdapter, and every change to it is followed by an adapter
 * notify call.
 */
package com.syrovex.digital.payApp.ui.activity.referral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ReferralRegisteredInvitesBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.app.listener.CounterView;
import com.syrovex.digital.payApp.customerinvitee.CustomerInvitee;
import com.syrovex.digital.payApp.customerinvitee.InviteeListResponse;
import com.syrovex.digital.payApp.request.HistoryRequest2;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.FilterAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;

public class RegisteredInviteesActivity extends BaseActivity
        implements CounterView, ViewEventListener, SensitiveParams {
    private final String TAG = this.getClass().getSimpleName() + ": ";

    private ReferralRegisteredInvitesBinding binding;
    private HistoryRequest2 presenter;
    private RecyclerView inviteesList;
    private FilterAdapter inviteesAdapter;
    private TextView headerText;

    /**
     * Handed to the presenter through getPageStart and getPageEnd. updatePaging moves them from 0/20 to
     * 21/40, then 41/60.
     */
    private int PAGE_START = 0;
    private int PAGE_END = 20;
    /**
     * Size of the last non-empty page, or 0 after an empty or missing page. onCancelled uses it to
     * decide whether to ask for another page.
     */
    private int LIST_SIZE = 0;
    /**
     * Backing list handed to FilterAdapter. A trailing null marks the loading row while a later
     * page is pending.
     */
    private ArrayList<CustomerInvitee> invitees;

    /**
     * First-page result. Unlike onMoreInviteesLoaded, its failure paths do not call rewindPaging.
     */
    @Override
    public void onInviteesLoaded(InviteeListResponse response) {
        dismissDialog();
        try {
            String status = response.response.status;
            String message = response.response.message;
            String errorCode = response.response.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                handleInvitees(response.response);
            } else if (AppUtils.isLoginErrorCode(errorCode)) {
                dismissDialog();
                stopLoadingMore();
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                dismissDialog();
                stopLoadingMore();
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            dismissDialog();
            showDialog(getString(R.string.alert),
                    getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onSelected(Object object) {}

    @Override
    public void onRemoved(Object object) {}

    @Override
    public void onUpdated(Object object, String status) {}

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public void onTouchAction(View view, MotionEvent event, String mode) {
        // not implementing
    }

    @Override
    public int getPageStart() {
        return PAGE_START;
    }

    @Override
    public int getPageEnd() {
        return PAGE_END;
    }

    /**
     * Does anything only when the list already holds items. The null placeholder is inserted first
     * so the adapter shows a loading row while the request runs. When LIST_SIZE is 0 the last page
     * came back empty, so the window is left alone, no request is made and the placeholder is
     * removed again.
     */
    @Override
    public void onCancelled() {
        dismissDialog();
        Logger.log("I", "LOADING_MORE");
        Logger.log("I", "LIST_SIZE: " + LIST_SIZE);
        if (invitees.size() > 0) {
            // a null entry stands for the loading row at the end of the list
            invitees.add(null);
            inviteesAdapter.notifyItemInserted(invitees.size() - 1);
            if (LIST_SIZE > 0) {
                updatePaging();
            }
            if (LIST_SIZE > 0) {
                presenter.requestPage();
            } else {
                invitees.remove(invitees.size() - 1);
                inviteesAdapter.notifyItemRemoved(invitees.size());
            }
        }
    }

    /**
     * On failure, rewindPaging runs before stopLoadingMore, moving back the window that
     * onCancelled advanced so the same page is requested on the next attempt. The session-timeout
     * path leaves the window as it is.
     */
    @Override
    public void onMoreInviteesLoaded(InviteeListResponse response) {
        dismissDialog();
        try {
            String status = response.response.status;
            String message = response.response.message;
            String errorCode = response.response.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                handleInvitees(response.response);
            } else if (AppUtils.isLoginErrorCode(errorCode)) {
                dismissDialog();
                stopLoadingMore();
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                dismissDialog();
                rewindPaging();
                stopLoadingMore();
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            dismissDialog();
            rewindPaging();
            stopLoadingMore();
            showDialog(getString(R.string.alert),
                    getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Removes the last entry, expected to be the loading null, refreshes the whole adapter and
     * calls resetLoading on it. On an empty list nothing is removed, but the notify calls still
     * run.
     */
    private void stopLoadingMore() {
        if (invitees.size() > 0) {
            invitees.remove(invitees.size() - 1);
        }
        inviteesAdapter.notifyItemRemoved(invitees.size());
        inviteesAdapter.notifyDataSetChanged();
        inviteesAdapter.resetLoading();
        Logger.log("I", "STOPPED_LOADING_MORE");
        dismissDialog();
    }

    private void closeWithResult() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ac_st_name", "ac_close");
        resultIntent.putExtra("ac_load_activity",
                "ac_hold_home_wallet_reload_activity");
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    private void bindClickListeners() {
        binding.navBar.navCloseButton.setOnClickListener(view -> onBackClick(view));
    }

    private void onBackClick(View view) {
        closeWithResult();
    }

    /**
     * The adapter receives this same layout manager and installs its own scroll listener on the
     * RecyclerView.
     */
    private void setupRecycler() {
        final LinearLayoutManager mLayoutManager = new
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setStackFromEnd(false);
        inviteesList.setLayoutManager(mLayoutManager);

        inviteesAdapter = new FilterAdapter(this, this,
                true, invitees);
        inviteesAdapter.setLayoutManager(mLayoutManager);
        inviteesAdapter.addScrollListener(inviteesList);
        inviteesList.setVerticalScrollBarEnabled(false);
        inviteesList.setHorizontalScrollBarEnabled(false);
        inviteesList.setAdapter(inviteesAdapter);
    }

    /**
     * Needs presenter and invitees set first: setupRecycler hands invitees to the adapter, and
     * requestFirstPage runs at the end. This is why onCreate assigns both before calling this
     * method.
     */
    private void initViews() {
        headerText = binding.navBar.titleText;
        inviteesList = binding.recyclerView;

        headerText.setText(getResources().getString(R.string.referrals_invitees_header));
        binding.navBar.navBackButton.setVisibility(View.INVISIBLE);
        bindClickListeners();
        setupRecycler();
        presenter.requestFirstPage();
    }

    /**
     * For a non-empty page: records its size in LIST_SIZE, drops the trailing entry if the list
     * has items (the loading null on later pages), appends the page, and scrolls to the top only
     * while PAGE_START is 0. An empty or missing page sets LIST_SIZE to 0, so the next onCancelled
     * stops paging.
     */
    private void handleInvitees(InviteeListResponse.InviteeListData data) {
        Logger.log("I", "Called me");
        ArrayList<CustomerInvitee> txnList = data != null ? data.customerInviteeList : null;
        if (data != null && txnList != null && txnList.size() > 0) {
            LIST_SIZE = txnList.size();
            if (invitees.size() > 0) {
                invitees.remove(invitees.size() - 1);
                inviteesAdapter.notifyItemRemoved(invitees.size());
            }

            invitees.addAll(txnList);
            inviteesAdapter.notifyDataSetChanged();

            if (PAGE_START == 0 && invitees.size() > 0) {
                inviteesList.smoothScrollToPosition(0);
            }
            inviteesAdapter.resetLoading();
        } else {
            LIST_SIZE = 0;
            stopLoadingMore();
        }
    }

    private void updatePaging() {
        Logger.log("I", "UPDATE_PAGING");
        PAGE_START = PAGE_END;
        PAGE_END = PAGE_START + 20;
        // The +1 puts the new start one past the previous end, while the first window stays at 0.
        if (PAGE_START > 0) {
            PAGE_START += 1;
        }
        Logger.log("I", "PAGE_START: " + PAGE_START);
        Logger.log("I", "PAGE_END: " + PAGE_END);
    }

    /**
     * Undoes updatePaging for a page that failed, so the next scroll asks for that page again.
     */
    private void rewindPaging() {
        // From 41/60, end becomes 40 and start 21. From 21/40, end becomes 20, which is not above
        // 20, so start returns to 0 and restores 0/20. At start 0 nothing changes.
        if (PAGE_START > 0) {
            PAGE_END = PAGE_END - 20;
            PAGE_START = (PAGE_END > 20) ? (PAGE_END - 19) : 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReferralRegisteredInvitesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new HistoryRequest2(this, TAG);
        invitees = new ArrayList<>();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view binding reference once the activity is destroyed.
        binding = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isConnected()) {
            refreshData();
        }
    }
}
