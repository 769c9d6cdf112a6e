/*
 * Loads a customer's sent and received fund requests and shows them as two tabs of a view pager,
 * then sends the user to detail, accept or pay screens when an item is picked. onCreate checks the
 * connection and queues both list loads on a background executor. Each list answer increments a
 * shared counter, and only when both have arrived are the tabs built, with each list passed to its
 * page as JSON. Picking an item fetches the request's detail for its role, and the detail answer
 * chooses the next screen or dialog. Screens opened with request code 311 report back through
 * onActivityResult, which reloads one page or passes the result up and closes.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.requestMoney;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.fundtransfer.DlRequestFundResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestAcceptResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestActionResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestListItem;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestPinResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestSettingResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetail;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse2;
import com.syrovex.digital.payApp.api.fundtransfer.RequestFundListResponse;
import com.syrovex.digital.payApp.api.fundtransfer.SentRequestFund;
import com.syrovex.digital.payApp.api.fundtransfer.TransferResponse;
import com.syrovex.digital.payApp.api.profile.AccountDetail;
import com.syrovex.digital.payApp.api.profile.CustomerWalletInfoResponse;
import com.syrovex.digital.payApp.binding.ActivityRequestSentBinding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ResultCallback2;
import com.syrovex.digital.payApp.app.listener.DetailView;
import com.syrovex.digital.payApp.request.TransactionRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.SwipeDisabledViewPager;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.PaymentRequestState;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.TransferRole;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestSentMoneyMainActivity extends BaseActivity implements
        DetailView,
        SensitiveParams, ResultCallback2 {

    public SwipeDisabledViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Holds the class's simple name plus ": ", and is passed to TransactionRequest and printed in
     * onActivityResult logs.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";

    private ActivityRequestSentBinding binding;
    /**
     * receiverFragment is the position 1 page (typed RequestMoneySenderFragment) and
     * senderFragment the position 0 page (typed MoneyRequestSenderFragment); the two types differ,
     * so findPage can tell the pages apart by class.
     */
    private RequestMoneySenderFragment receiverFragment;
    private MoneyRequestSenderFragment senderFragment;
    private RequestPagerAdapter pagerAdapter;
    /**
     * Each list answer is stored here by showSentRequests or showReceivedRequests, and is read by
     * checkLoadComplete and by getItem when a page is created.
     */
    private RequestFundListResponse senderResponse;
    private RequestFundListResponse receiverResponse;
    /**
     * Only its length is used, as the number of list answers checkLoadComplete waits for.
     */
    private final String[] tabRoles = {TransferRole.SENDER.name(), TransferRole.RECEIVER.name()};
    private TextView senderTabText;
    private TextView receiverTabText;
    /**
     * One worker thread, so the SENDER load is issued before the RECEIVER load, both off the main
     * thread; it is shut down in onDestroy.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Passed to TextView.setTextSize(float), which reads the value in sp, so the selected tab
     * label grows from 12sp to 16sp.
     */
    float unselectedTextSize = 12f;
    float selectedTextSize = 16f;
    /**
     * Created in onCreate with this activity as its view, before any load, and used for every list
     * and detail call.
     */
    private TransactionRequest transactionRequest;

    /**
     * Pager adapter for the sender and receiver tabs.
     */
    public class RequestPagerAdapter extends FragmentPagerAdapter {

        RequestPagerAdapter(FragmentManager fragmentManager) {
            // Behavior 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
            // the page on screen is moved to the resumed state.
            super(fragmentManager, 1);
            new Gson();
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                // These fields are replaced each time a page is created, and onActivityResult and
                // onConfirmResult reload data through them. A page the pager restores without
                // getItem is looked up with findPage.
                senderFragment = new MoneyRequestSenderFragment();
                Bundle args = new Bundle();
                // A null list leaves the bundle without "bdl_money_request_data", so the page gets
                // empty arguments.
                if (senderResponse != null) {
                    Gson gson = new Gson();
                    String json1 = gson.toJson(senderResponse);
                    args.putString("bdl_money_request_data", json1);
                }
                senderFragment.setArguments(args);
                return senderFragment;
            } else {
                receiverFragment = new RequestMoneySenderFragment();
                Bundle args = new Bundle();
                if (receiverResponse != null) {
                    Gson gson = new Gson();
                    String json2 = gson.toJson(receiverResponse);
                    args.putString("bdl_money_request_data", json2);
                }

                receiverFragment.setArguments(args);
                return receiverFragment;
            }
        }

        @Override
        public int getCount() {
            // Exactly two pages: position 0 is the sender list and position 1 the receiver list,
            // matching the tab order set up in setupTabs.
            return 2;
        }


    }

    /**
     * Fetches the detail by customerFundRequestId with no role; its answer arrives in
     * onFundTransferDetail, which opens the accept screen with reload set to true.
     */
    private void openStatement(FundTransferDetail accountDetail) {
        transactionRequest.fetchFundRequestDetail(accountDetail.customerFundRequestId);
    }

    /**
     * The accept screen receives both objects as JSON extras. The reload flag is false when opened
     * from a list item already in ACCEPT state and true when opened from onFundTransferDetail.
     */
    private void openAcceptScreen(AccountDetail accountDetail, FundTransferDetail fundTransferDetails, boolean needReloadOnResume) {
        Intent i = new Intent(this, RequestMoneyAcceptActivity.class);
        Gson gson = new Gson();
        String accountDetailsJson = gson.toJson(accountDetail);
        i.putExtra("intent_account_details_obj", accountDetailsJson);
        String fundTransferDetailsJson = gson.toJson(fundTransferDetails);
        i.putExtra("ac_fund_transfer_details", fundTransferDetailsJson);
        i.putExtra("need_reload_on_resume", needReloadOnResume);
        // Every screen started from this activity uses request code 311, which is the only code
        // onActivityResult acts on.
        startActivityForResult(i, 311);
    }


    private void closeScreen() {
        finish();
    }

    private void setupTabs() {
        // Runs only after both lists have arrived, so getItem serializes the stored answers when
        // it builds each page.
        pagerAdapter = new RequestPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Moves the tab indicator when the pager changes page, while the next listener moves the
        // pager when a tab is tapped; together they keep both in step.
        TabLayout.TabLayoutOnPageChangeListener mOnPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        viewPager.addOnPageChangeListener(mOnPageChangeListener);
        TabLayout.ViewPagerOnTabSelectedListener mOnTabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(viewPager);
        tabLayout.addOnTabSelectedListener(mOnTabSelectedListener);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                Logger.log("I", "TAB selected: " + position);
                updateTabStyles(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // If tab 0 is already selected, select() reports a reselect, which the styling listener
        // ignores, so the styles are applied directly after it.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        Objects.requireNonNull(tab).select();
        updateTabStyles(0);
        dismissDialog();
    }

    /**
     * The dialog's result goes to onConfirmResult, which reloads the receiver page on button 0.
     */
    private void showErrorDialog(String message) {
        DialogFactory.showGenericDialog(this, getString(R.string.alert),
                message, getString(R.string.btn_ok),
                (b, b1) -> onConfirmResult(b, b1));
    }

    private void onConfirmResult(int i, boolean b) {
        // Button 0 reloads the receiver list; if the field is null, for example after the pager
        // restored its pages without calling getItem, the page is looked up by class first.
        if (i == 0) {
            if (receiverFragment == null) {
                receiverFragment = findPage(RequestMoneySenderFragment.class);
            }
            receiverFragment.reloadData();
        }
    }

    /**
     * Two separate calls; their answers come back through showSentRequests and
     * showReceivedRequests and are counted by loadedCount.
     */
    private void loadRequestLists() {
        transactionRequest.loadFundRequests(TransferRole.SENDER.name());
        transactionRequest.loadFundRequests(TransferRole.RECEIVER.name());
    }


    private void onBackClick(View v) {
        closeScreen();
    }

    /**
     * Value 0 from the request dialog fetches the detail and goes to the accept screen, and value
     * 1 asks for the request's settings; any other value does nothing, and the dismiss flag is not
     * used.
     */
    private void onRmRequestResult(FundTransferDetail fundRequest, int value, boolean dismiss) {
        if (value == 0) {
            openStatement(fundRequest);
        } else if (1 == value) {
            processRequest(fundRequest);
        }
    }

    /**
     * Any button on this alert closes the screen, because neither list could be shown.
     */
    private void onErrorDialogResult(int i, boolean b) {
        closeScreen();
    }

    private void checkConnectionAndLoad() {
        // When offline nothing is loaded; the dialog's OK button closes the screen.
        if (isConnected()) {
            hideProgress();
            startLoading();
        } else {
            showNoInternetDialog();
        }
    }


    /**
     * The SENDER tab always goes to the details screen. The RECEIVER tab chooses by status name,
     * ignoring case: PENDING opens the pay dialog, ACCEPT opens the accept screen, and any other
     * status opens the details screen. Any other tab name does nothing.
     */
    private void openRequestDetails(FundRequestDetailResponse response, String tabName) {
        if (TransferRole.SENDER.name().equalsIgnoreCase(tabName)) {
            Intent i = new Intent(RequestSentMoneyMainActivity.this, RequestMoneyDetailsActivity.class);
            Gson gson = new Gson();
            String fundTransferDetailsJson = gson.toJson(response.response.fundTransferDetail);
            i.putExtra("ac_fund_transfer_details", fundTransferDetailsJson);
            // Only this path sets the sender flag; the receiver path below opens the same screen
            // without it.
            i.putExtra("inten_is_from_sender", true);
            startActivityForResult(i, 311);

        } else if (TransferRole.RECEIVER.name().equalsIgnoreCase(tabName)) {
            FundTransferDetail fundRequest = response.response.fundTransferDetail;
            // A missing detail or status leaves the user on the list with no dialog or screen.
            if (fundRequest != null && fundRequest.status != null) {
                if (PaymentRequestState.PENDING.name().equalsIgnoreCase(fundRequest.status.name)) {
                    showRmRequestDialog(response.response.fundTransferDetail);
                } else if (PaymentRequestState.ACCEPT.name().equalsIgnoreCase(fundRequest.status.name)) {
                    openAcceptScreen(response.response.accountDetail, response.response.fundTransferDetail, false);
                } else {
                    Intent i = new Intent(RequestSentMoneyMainActivity.this, RequestMoneyDetailsActivity.class);
                    Gson gson = new Gson();
                    String fundTransferDetailsJson = gson.toJson(response.response.fundTransferDetail);
                    i.putExtra("ac_fund_transfer_details", fundTransferDetailsJson);
                    startActivityForResult(i, 311);
                }
            }

        }
    }

    /**
     * Runs on the executor so the two network calls are issued off the main thread.
     */
    private void startLoading() {
        executor.execute(() -> loadRequestLists());
    }


    /**
     * Asks for the request's settings by customerFundRequestId; the onFundRequestSettings callback
     * in this class has an empty body.
     */
    private void processRequest(FundTransferDetail fundTransferDetail) {
        transactionRequest.requestSettings(fundTransferDetail.customerFundRequestId);
    }


    // Runs once both the sender and the receiver lists have answered.
    private void checkLoadComplete() {
        // Acts only when the counter reaches tabRoles.length (2), so the tabs are built once,
        // after both showSentRequests and showReceivedRequests have run. A session error from either list comes
        // first. The alert appears only when both lists return a code other than "00", and it
        // shows the sender list's message. If just one list fails, the tabs are still set up.
        if (loadedCount == tabRoles.length) {
            // Either list's session error opens the timeout screen before any other check, so one
            // expired session is enough even if the other list succeeded.
            if (senderResponse != null && AppUtils.isLoginErrorCode(senderResponse.response.responseCode)) {
                dismissDialog();
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if (receiverResponse != null && AppUtils.isLoginErrorCode(receiverResponse.response.responseCode)) {
                dismissDialog();
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if (senderResponse != null && !"00".equalsIgnoreCase(senderResponse.response.responseCode) && receiverResponse != null && !"00".equalsIgnoreCase(receiverResponse.response.responseCode)) {
                dismissDialog();
                showAlertDialog(senderResponse.response.message);
            } else {
                setupTabs();
            }
        }
    }

    /**
     * Must run before setupTabs and updateTabStyles, because it assigns the viewPager, tabLayout
     * and tab label fields they use.
     */
    private void setupToolbar() {
        TextView titleText = binding.toolbarLayout.titleText;
        titleText.setText(getString(R.string.request_money_steps_title_2));
        binding.toolbarLayout.directPayCallButton.setVisibility(View.GONE);
        binding.toolbarLayout.navBackButton.setOnClickListener(v -> onBackClick(v));
        viewPager = binding.viewPager;
        tabLayout = binding.tabLayout;
        senderTabText = binding.senderTabText;
        receiverTabText = binding.receiverTabText;
    }


    /**
     * Position 0 makes the sender label large with colorStatusBar and the receiver label small
     * with colorControl; position 1 swaps them. Any other position leaves both labels unchanged.
     */
    private void updateTabStyles(int selectedPosition) {
        if (selectedPosition == 0) {
            senderTabText.setTextSize(selectedTextSize);
            senderTabText.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));
            receiverTabText.setTextSize(unselectedTextSize);
            receiverTabText.setTextColor(ContextCompat.getColor(this, R.color.colorControl));
        } else if (selectedPosition == 1) {
            senderTabText.setTextSize(unselectedTextSize);
            senderTabText.setTextColor(ContextCompat.getColor(this, R.color.colorControl));
            receiverTabText.setTextSize(selectedTextSize);
            receiverTabText.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));
        }
    }

    /**
     * Shown when onCreate finds no connection; whatever the button reports, the screen closes.
     */
    private void showNoInternetDialog() {
        DialogFactory.showGenericDialog(this, getString(R.string.alert),
                getString(R.string.msg_please_check_internet_connection),
                getString(R.string.btn_ok),
                new IntBooleanListener() {
                    @Override
                    public void onValueChanged(int i, boolean b) {
                        closeScreen();
                    }
                });
    }

    /**
     * The dialog reports an int and a boolean, which are passed with the same request to
     * onRmRequestResult.
     */
    private void showRmRequestDialog(FundTransferDetail fundTransferDetail) {
        DialogFactory.showRmRequestToPay(this, fundTransferDetail,
                (b1, b2) -> onRmRequestResult(fundTransferDetail, b1, b2));
    }


    private void showAlertDialog(String message) {
        DialogFactory.showGenericDialog(this, getString(R.string.alert),
                message, getString(R.string.btn_ok),
                (b, b1) -> onErrorDialogResult(b, b1));
    }

    @Override
    public String getAuthToken() {
        // Supplies the stored JWT for the requests TransactionRequest makes with this view.
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        // Returns the value of AppUtils.getRegCustomerId, not a hardware identifier.
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public void showReceivedRequests(RequestFundListResponse fundList) {
        // Stores the receiver list. The counter is shared with showSentRequests, so the two answers may
        // arrive in either order.
        loadedCount++;
        receiverResponse = fundList;
        checkLoadComplete();
    }


    /**
     * Code "00" opens the details screen with the returned fund transfer detail; a login error
     * code opens the timeout screen; "13317" shows an alert that reloads the receiver page; any
     * other code shows the server message.
     */
    @Override
    public void onFundRequestRejected(FundTransferDetailResponse2 fundRequestDetail) {
        dismissDialog();
        try {

            String status = fundRequestDetail.response.status;
            String message = fundRequestDetail.response.message;
            String code = fundRequestDetail.response.responseCode;
            ErrorResponse error = fundRequestDetail.response.errorResponse;
            if ("00".equalsIgnoreCase(code)) {
                Intent i = new Intent(RequestSentMoneyMainActivity.this, RequestMoneyDetailsActivity.class);
                Gson gson = new Gson();
                String fundTransferDetailsJson = gson.toJson(fundRequestDetail.response.fundTransferDetail);
                i.putExtra("ac_fund_transfer_details", fundTransferDetailsJson);
                startActivityForResult(i, 311);
            } else if (AppUtils.isLoginErrorCode(code)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("13317".equalsIgnoreCase(code)) {
                showErrorDialog(message);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            // Any exception while reading the answer, such as a null response field, ends in a
            // generic unknown error alert instead of a crash.
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }

    }

    @Override
    public void onFundRequestDeleted(FundRequestActionResponse response, int pinType) {

    }


    @Override
    public String getPageEnd() {
        // Paging value sent with list requests, returned as the string "20"; getPageStart returns
        // "0".
        return String.valueOf(20);
    }

    @Override
    public void onFundRequestDetail(FundRequestDetailResponse response, String tabName) {
        dismissDialog();
        try {

            String status = response.response.status;
            String message = response.response.message;
            String code = response.response.responseCode;
            ErrorResponse error = response.response.errorResponse;
            if ("00".equalsIgnoreCase(code)) {
                openRequestDetails(response, tabName);
            } else if (AppUtils.isLoginErrorCode(code)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void showSentRequests(RequestFundListResponse fundList) {
        loadedCount++;
        senderResponse = fundList;
        checkLoadComplete();
    }


    @Override
    public void onFundTransferDetail(FundTransferDetailResponse fundRequestDeclineResponse) {
        dismissDialog();
        try {

            String message = fundRequestDeclineResponse.response.message;
            String code = fundRequestDeclineResponse.response.responseCode;
            ErrorResponse error = fundRequestDeclineResponse.response.errorResponse;
            if ("00".equalsIgnoreCase(code)) {
                openAcceptScreen(fundRequestDeclineResponse.response.accountDetail, fundRequestDeclineResponse.response.fundTransferDetail, true);
            } else if (AppUtils.isLoginErrorCode(code)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("13317".equalsIgnoreCase(code)) {
                showErrorDialog(message);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onFinished() {
        startActivityForResult(new Intent(this, RequestMoneyStep1Activity.class), 311);
    }

    @Override
    public void onDataReceived(Object mObject, String role) {
        if (TransferRole.SENDER.name().equalsIgnoreCase(role)) {
            SentRequestFund sentRequestFund = (SentRequestFund) mObject;
            transactionRequest.fetchFundRequestDetailForRole(sentRequestFund.fundRequestId, role);
        } else if (TransferRole.RECEIVER.name().equalsIgnoreCase(role)) {
            FundRequestListItem item = (FundRequestListItem) mObject;
            transactionRequest.fetchFundRequestDetailForRole(item.customerFundRequestId, role);
        }
    }

    /**
     * Counts list answers from showSentRequests and showReceivedRequests. It is compared against
     * tabRoles.length.
     */
    private int loadedCount = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);
        // Results with another request code, a cancel, or no data are only logged.
        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            String ac_st_name = data.getStringExtra("ac_st_name");
            String ac_load_activity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity  :" + ac_load_activity);

            if ("ac_hold_rm_send_list_reload_activity".equalsIgnoreCase(ac_load_activity)) {
                if (senderFragment == null) {
                    senderFragment = findPage(MoneyRequestSenderFragment.class);
                }
                senderFragment.reloadData();
            } else if ("ac_hold_rm_receive_list_reload_activity".equalsIgnoreCase(ac_load_activity)) {
                if (receiverFragment == null) {
                    receiverFragment = findPage(RequestMoneySenderFragment.class);
                }
                receiverFragment.reloadData();
            } else if ("ac_hold_rm_send_receive_list_activity".equalsIgnoreCase(ac_load_activity)) {
                Logger.log("I", "Wait..");
            } else {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("ac_st_name", ac_st_name);
                resultIntent.putExtra("ac_load_activity", ac_load_activity);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRequestSentBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        transactionRequest = new TransactionRequest(this, logTag);

        setupToolbar();
        checkConnectionAndLoad();
    }

    @Override
    protected void onDestroy() {
        // shutdown stops new tasks but lets an already queued list load finish.
        executor.shutdown();
        super.onDestroy();
    }

    /**
     * Returns the first fragment held by the support fragment manager that is an instance of the
     * given type, or null when none is attached.
     */
    private <T extends Fragment> T findPage(Class<T> type) {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Override
    public void showSentRequestsPage(RequestFundListResponse fundList, String role) {
    }

    @Override
    public void onMobileNumberValidated(CustomerWalletInfoResponse walletInfo) {
    }

    @Override
    public String getReference() {
        return null;
    }

    @Override
    public void onFundRequestSettings(FundRequestSettingResponse response) {
    }

    @Override
    public void onFundRequestInitiated(DlRequestFundResponse response) {
    }

    @Override
    public void onFundRequestPaid(TransferResponse response) {
    }

    @Override
    public String getPageStart() {
        return "0";
    }

    @Override
    public String getPinType() {
        return null;
    }

    @Override
    public String getPaymentOptionId() {
        return null;
    }

    @Override
    public String getAmount() {
        return null;
    }

    @Override
    public void showReceivedRequestsPage(RequestFundListResponse fundList, String role) {
    }

    @Override
    public void onFundRequestCancelled(FundRequestAcceptResponse response) {
    }

    /**
     * Returns the activity itself as the Context for DetailView users.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getPin() {
        return null;
    }

    @Override
    public void onFundRequestSent(FundRequestPinResponse response) {
    }

    @Override
    public void stopRefreshing() {
    }

}
