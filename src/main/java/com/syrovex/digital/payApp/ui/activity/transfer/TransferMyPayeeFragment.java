/*
 * Shows the user's saved payees as a paged list inside a host SelectOwnAccOrPayeeActivity, and
 * hands a tapped payee back to that activity. onCreateView builds a BillService with this fragment
 * as its view, then setupViews wires the list. onPayeeListLoaded fills the list from scratch, and
 * onPayeeListRefreshed appends later pages. Scrolling near the end calls onCancelled, which adds a
 * null placeholder row, moves the paging window forward and asks for more. payeeItems, isLoading,
 * lastPageCount and the pageNumber/pageSize pair are shared across these steps, and a reload is
 * set off when the tab becomes visible, by a preference flag checked in onResume, or by a
 * broadcast received while resumed.
 */
package com.syrovex.digital.payApp.ui.activity.transfer;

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
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.beneficiary.AddBeneficiaryResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDetails;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDtoResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryListResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryTxnListResponse;
import com.syrovex.digital.payApp.beneficiary.AccountLookupResponse;
import com.syrovex.digital.payApp.beneficiary.GetBeneficiaryResponse;
import com.syrovex.digital.payApp.beneficiary.TransactionDetailResponse;
import com.syrovex.digital.payApp.beneficiary.UpdateBeneficiaryResponse;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.app.listener.PayeeView;
import com.syrovex.digital.payApp.request.BillService;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.adapter.OtherAccountListAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.util.ArrayList;
import java.util.List;

public class TransferMyPayeeFragment extends BaseFragment implements SensitiveParams, PayeeView, ViewEventListener {

    /**
     * Created in onCreateView with this fragment and logTag; reloadList and onCancelled send their
     * page requests through it.
     */
    private BillService presenter;
	
	private final String logTag = getClass().getSimpleName() + ": ";

    /**
     * Paging window sent with each request; resetPaging sets 0 and 20, and advancePage and
     * stepBackPage move it with the arithmetic shown there.
     */
    private int pageNumber = 0, pageSize = 20;
    /**
     * Time of the last accepted tap in onUpdated, taken from SystemClock.elapsedRealtime, for the
     * 2000 ms debounce.
     */
    private long lastClickTime = 0;

    private RecyclerView recyclerView;
    private OtherAccountListAdapter adapter;
    private ArrayList<BeneficiaryDetails> payeeItems;
    /**
     * Set once the scroll listener triggers a load-more, and cleared by showPage, appendPage or
     * removeLoadingItem; while it is set, further scrolling triggers nothing.
     */
    private boolean isLoading = false;
    /**
     * Size of the most recent non-empty page, or 0 after an empty or failed one; onCancelled only
     * requests another page while it is above zero, and showPage uses it to choose which container
     * to show.
     */
    private int lastPageCount = 0;
    private ConstraintLayout dataContainer;
    private LinearLayout emptyContainer;

    /**
     * Filled in the scroll listener; firstVisibleItem actually holds the layout manager's item
     * count, not a position.
     */
    private int firstVisibleItem, lastVisibleItem;
    private FloatingActionButton addButton;
    /**
     * Set when the fragment becomes visible and cleared when it is hidden; onResume checks the
     * tab-changed preference only while it is set.
     */
    private boolean reloadPending = false;

    /**
     * Drops the last row, which onCancelled adds as a null placeholder, then refreshes the adapter
     * and clears isLoading. On an empty list nothing is removed, but the notify calls still run.
     */
    private void removeLoadingItem() {
        if (payeeItems.size() > 0) {
            payeeItems.remove(payeeItems.size() - 1);
        }
        adapter.notifyItemRemoved(payeeItems.size());
        adapter.notifyDataSetChanged();
        isLoading = false;
    }

    /**
     * Replaces the list with a first page. A non-empty page is copied in and sets lastPageCount to
     * its size, e.g. 20, while null or empty content sets lastPageCount to 0 and drops the last
     * row. Afterwards exactly one of dataContainer or emptyContainer is shown, chosen by
     * lastPageCount.
     */
    private void showPage(final BeneficiaryListResponse.BeneficiaryListResult content) {
        if(content!=null && content.beneficiaryDtoList != null && content.beneficiaryDtoList.size() > 0) {
            List<BeneficiaryDetails> list = content.beneficiaryDtoList;

            lastPageCount = list.size();

            // This is the first page, so anything still in the list is dropped before the new
            // rows are appended.
            payeeItems.clear();

            payeeItems.addAll(list);

            adapter.notifyDataSetChanged();
            isLoading = false;
        }else{
            lastPageCount = 0;
            removeLoadingItem();
        }

        if (lastPageCount > 0) {
            dataContainer.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        }
        if (lastPageCount == 0) {
            dataContainer.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds a later page: the trailing placeholder row is removed before the new rows are appended,
     * so it never sits between pages. An empty or missing page sets lastPageCount to 0, which
     * stops onCancelled from asking for more.
     */
    private void appendPage(final BeneficiaryListResponse.BeneficiaryListResult content) {
        if(content != null && content.beneficiaryDtoList != null && content.beneficiaryDtoList.size() > 0) {
            List<BeneficiaryDetails> list = content.beneficiaryDtoList;

            lastPageCount = list.size();

            if (payeeItems.size() > 0) {
                payeeItems.remove(payeeItems.size() - 1);
                adapter.notifyItemRemoved(payeeItems.size());
            }
            payeeItems.addAll(list);
            adapter.notifyDataSetChanged();
            isLoading = false;
        }else{
            lastPageCount = 0;
            removeLoadingItem();
        }
    }

    private void onAddClicked(View view) {

        openSelectPayee();
    }


    /**
     * Both containers start hidden until the first page decides which one to show. payeeItems is
     * created here and then replaced in setupList by the list handed to the adapter.
     */
    private void setupViews() {
        dataContainer.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.GONE);

        addButton.setOnClickListener(this::onAddClicked);

        payeeItems = new ArrayList<>();

        resetPaging();
        setupList();
    }

    /**
     * Restarts from the first page: it empties the list, resets paging to 0 and 20, hides both
     * containers and requests a fresh page. It can run before the adapter exists, hence the null
     * checks.
     */
    private void reloadList() {

        if (payeeItems == null) {
            payeeItems = new ArrayList<>();
        } else {
            payeeItems.clear();
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        resetPaging();
        dataContainer.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.GONE);
        presenter.loadPayeeList(pageNumber, pageSize);

    }

    private void resetPaging() {
        pageNumber = 0;
        pageSize = 20;
    }

    /**
     * Moves the window forward: from 0 and 20 it gives pageNumber 21 and pageSize 41, and the next
     * call gives 42 and 62.
     */
    private void advancePage() {
        pageNumber = pageSize + 1;
        pageSize = pageNumber + 20;
    }

    /**
     * Undoes advancePage so the failed page is requested again.
     */
    private void stepBackPage() {
        // From 42 and 62, pageSize becomes 41 and pageNumber 21; from 21 and 41 it goes back to 20
        // and 0. At pageNumber 0 nothing changes.
        if (pageNumber > 0) {
            pageSize = pageNumber - 1;
            pageNumber = pageSize - 20;
        }
    }

    private void setupList() {
        // detect end of scroll
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast relies on the LinearLayoutManager that is set further down in this
                // method.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisibleItem = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                // Fires once the total item count is within five of the last visible position,
                // e.g. 20 items with position 15 visible (20 <= 20). isLoading is set after the
                // call whether or not a request went out.
                if (!isLoading && firstVisibleItem <= lastVisibleItem + 5) {
                    onCancelled();
                    isLoading = true;
                }
            }
        });


        // The adapter is built with this list, which the other methods change before their notify
        // calls.
        payeeItems = new ArrayList<>();
        adapter = new OtherAccountListAdapter(getActivity(), this, payeeItems);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.scrollToPosition(0);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showPayeeTxnList(BeneficiaryTxnListResponse result) {

    }

    @Override
    public void onPayeeTxnList(BeneficiaryTxnListResponse result) {

    }

    @Override
    public void showPayeeTxnDetail(TransactionDetailResponse result) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.syrovex.digital.payApp.R.layout.fragment_transfer_my_payee, container, false);
        presenter = new BillService(this, logTag);

        recyclerView = view.findViewById(R.id.recycler_view_history);
        dataContainer = view.findViewById(R.id.lay_data_container);
        emptyContainer = view.findViewById(R.id.lay_no_data_container);
        addButton = view.findViewById(R.id.floatingActionButton);

        setupViews();
        return view;
    }

    @Override
    public void showPayeeDetails(BeneficiaryDtoResponse response) {

    }

    @Override
    public void onAddPayeeResponse(AddBeneficiaryResponse response) {


    }

    @Override
    public void onPayeeUpdated(UpdateBeneficiaryResponse response) {

    }



    /**
     * Handles a first-page response. Code "00" shows the page, a login error code opens the
     * session timeout screen, and any other code shows the server message in an alert. An
     * exception while reading the response, such as a null body, ends in the generic error alert.
     */
    @Override
    public void onPayeeListLoaded(BeneficiaryListResponse response) {
        dismissDialog();
        try {
            String response_message = response.response.message;
            String responseCode = response.response.responseCode;
            ErrorResponse errorResponse= response.response.errorResponse;

            if ("00".equalsIgnoreCase(responseCode)) {
                showPage(response.response);
                return;
            } else if(AppUtils.isLoginErrorCode(responseCode) ) {
                AppUtils.openSessionTimeOutScreen(getActivity(),null);
                return;
            }
            showDialog(getString(R.string.alert), response_message);
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Later pages never show a dialog; on any failure the placeholder row is dropped so the list
     * returns to its last good state, and the next scroll asks for the same page again.
     */
    @Override
    public void onPayeeListRefreshed(BeneficiaryListResponse response) {
        try {
            String responseCode = response.response.responseCode;

            if ("00".equalsIgnoreCase(responseCode)) {
                appendPage(response.response);
            } else {
                stepBackPage();
                removeLoadingItem();
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            stepBackPage();
            removeLoadingItem();
        }
    }

    @Override
    public void onAccountLookup(AccountLookupResponse response) {


    }


    /**
     * Serves as the load-more step and acts only when rows already exist. It appends a null
     * placeholder row, advances paging and requests the next window if the previous page had
     * items; otherwise the placeholder is taken straight back out. Later the placeholder is
     * removed by appendPage or removeLoadingItem.
     */
    @Override
    public void onCancelled() {
        if (payeeItems.size() > 0) {
            payeeItems.add(null);
            adapter.notifyItemInserted(payeeItems.size() - 1);
            if (lastPageCount > 0) {
                advancePage();
            }

            if (lastPageCount > 0) {
                presenter.loadMorePayees(pageNumber, pageSize);
            } else {
                payeeItems.remove(payeeItems.size() - 1);
                adapter.notifyItemRemoved(payeeItems.size());
            }
        }
    }

    /**
     * Becoming visible schedules a full reload 100 ms later on a Handler bound to the calling
     * thread's Looper; being hidden clears reloadPending and calls dismissDialog.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        if (visible) {
            reloadPending = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    reloadList();
                }
            }, 100);

        } else {
            reloadPending = false;
            dismissDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Wrapped in try because unregisterReceiver throws IllegalArgumentException when the
        // receiver is not registered.
        try {
            getActivity().unregisterReceiver(transferChangeReceiver);
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // On API 34 and above, apps targeting 34 must pass an exported flag when registering a
        // receiver at runtime, or registration throws a SecurityException.
        if (Build.VERSION.SDK_INT >= 34 && getActivity().getApplicationInfo().targetSdkVersion >= 34) {
            getActivity().registerReceiver(transferChangeReceiver, new IntentFilter("trnasfer_tab_change"), Context.RECEIVER_EXPORTED);
        } else {
            getActivity().registerReceiver(transferChangeReceiver, new IntentFilter("trnasfer_tab_change"));
        }

        Logger.log("I", "On Resume Fragment");
        // A pending reload together with the saved flag equal to Y triggers one reload, and the
        // flag is then set to N so the next resume does not reload again.
        if (reloadPending) {

            String transfer_tab_changed = AppUtils.getStringPref(getActivity(), "sh_transfer_tab_changed");
            if (transfer_tab_changed != null && transfer_tab_changed.length() > 0) {
                if (YesNoFlag.Y.toString().equalsIgnoreCase(transfer_tab_changed)) {

                    reloadList();
                    AppUtils.savePrefString(getActivity(), "sh_transfer_tab_changed", YesNoFlag.N.toString());

                }

            }
        }
    }

    /**
     * Registered in onResume and unregistered in onPause, so it acts only while the fragment is
     * resumed. A transfer_tab_change_value extra of "1" triggers reloadList; any other value, or a
     * missing extra, is ignored.
     */
    private BroadcastReceiver transferChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String transfer_tab_changed = intent.getStringExtra("transfer_tab_change_value");

            if (transfer_tab_changed != null && "1".equals(transfer_tab_changed)) {
                reloadList();
            }
        }
    };

    /**
     * Has the same host requirement as onUpdated; the add button reaches this method through
     * onAddClicked.
     */
    private void openSelectPayee() {

        SelectOwnAccOrPayeeActivity activity = (SelectOwnAccOrPayeeActivity) getActivity();
        activity.openAddPayee();

    }

    /**
     * Row taps arrive here. A tap within 2000 ms of the last accepted one is dropped, and an
     * accepted one passes the item and position to the host, which must be a
     * SelectOwnAccOrPayeeActivity or the cast throws ClassCastException.
     */
    @Override
    public void onUpdated(Object data, String position) {
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 2000) {
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();

        SelectOwnAccOrPayeeActivity activity = (SelectOwnAccOrPayeeActivity) getActivity();
        activity.returnSelectedAccount(data, position);

    }

    @Override
    public void onRemoved(Object data) {

    }

    @Override
    public void onSelected(Object data) {

    }

    @Override
    public void onTouchAction(View view, MotionEvent event, String tag) {

    }



    /**
     * Returns the stored JWT; getAppDeviceId returns the registered customer id, and the remaining
     * getters below return null.
     */
    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(getActivity());
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(getActivity());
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
    public String getBankId() {
        return null;
    }

    @Override
    public String getPaymentType() {
        return null;
    }

    @Override
    public String getBeneficiaryId() {
        return null;
    }

    @Override
    public String getBeneficiaryName() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getPinType() {
        return null;
    }

    @Override
    public String getBeneficiaryAccount() {
        return null;
    }

    @Override
    public void onPayeeRemoved(GetBeneficiaryResponse response) {

    }
}
