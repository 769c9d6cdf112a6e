/*
 * Shows the customer's saved billers in a two-column paged grid, with an add button and an
 * empty-state view. Nothing loads when the view is built. A "billers_and_mybillers_tab" broadcast
 * with tab id "1" runs checkFirstTimeRun, which reloads at once or after a one-time intro dialog.
 * That receiver is registered only between onResume and onPause. reloadBillers asks the
 * TransferPresenter for the first page, onCancelled appends a null placeholder row and asks for
 * the next page, and onBillerListLoaded routes each reply into the billers list given to the
 * adapter. Page bounds live in static fields, reset on setup and before every full reload.
 */
package com.syrovex.digital.payApp.ui.activity.billers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.GridSpacingItemDecoration;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.app.listener.InfoView;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.customerpayee.BillerCategory;
import com.syrovex.digital.payApp.customerpayee.BillerCategoryListResponse;
import com.syrovex.digital.payApp.customerpayee.BillerTabStatusResponse;
import com.syrovex.digital.payApp.customerpayee.CustomerPayee;
import com.syrovex.digital.payApp.customerpayee.PayeeTypeListResponse;
import com.syrovex.digital.payApp.customerpayee.PayeesResponse;
import com.syrovex.digital.payApp.request.TransferPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.adapter.BillerListAdapter2;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

public class MyBillersFragment extends BaseFragment implements SensitiveParams, InfoView, ViewEventListener, View.OnClickListener {

    /**
     * Built from the runtime class name plus this class's name, so it repeats the same name unless
     * subclassed. It is passed to the TransferPresenter.
     */
    private final String tag = this.getClass().getSimpleName() + ": " + MyBillersFragment.class.getSimpleName();

    private FloatingActionButton addBillerFab;
    private LinearLayout contentLayout;
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;

    private TransferPresenter presenter;
    private BillerListAdapter2 adapter;
    /**
     * The same list object is handed to BillerListAdapter2 in setupRecycler, and each change made
     * here is followed by an adapter notify call. A trailing null element is the loading-more
     * placeholder.
     */
    private List<CustomerPayee> billers;

    /**
     * Size of the last non-empty page received. It is set to 0 after an empty or missing page,
     * which makes onCancelled stop requesting more.
     */
    private int loadedCount = 0;
    /**
     * Static, so the window is shared by every instance of this fragment and outlives recreation.
     * resetPaging restores 0..20, and advancePage and stepBackPage move it.
     */
    private static int pageStart = 0;
    private static int pageEnd = 20;


    /**
     * Only written and logged, in onVisibilityChanged.
     */
    private boolean isFragmentVisible = false;

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this.getActivity());
    }


    /**
     * Returns the stored registered customer id, not a device identifier.
     */
    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this.getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {

        Logger.log("I" , " SelectedTab my Billers" );

        View view = inflater.inflate(R.layout.fragment_my_billers, container, false);

        presenter = new TransferPresenter(this, tag);

        addBillerFab = view.findViewById(R.id.fbtn_add_biiler);
        contentLayout = view.findViewById(R.id.lin_lay_my_billers_list);
        emptyLayout = view.findViewById(R.id.ll_no_items_found_view);
        recyclerView = view.findViewById(R.id.rv_my_billers);


        // Must exist before setupViews, because setupRecycler hands this list to the adapter.
        billers = new ArrayList<CustomerPayee>();

        addBillerFab.setOnClickListener(this);

        // setupRecycler needs the views looked up above. No data is requested here; loading waits
        // for the tab broadcast.
        setupViews();
        setupListeners();

        return view;

    }

    private void setupListeners() {


    }

    private void openAddBiller() {
        Intent intent = new Intent(this.getActivity(), AddBillerActivity.class);
        startActivity(intent);
    }





    /**
     * Starts in list state, so the empty view appears only after a reply leaves billers empty.
     */
    private void setupViews() {

        showListState();
        resetPaging();
        setupRecycler();

    }

    private void setupRecycler() {
        // Two columns. The same manager is also given to the adapter below.
        GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // The 20 dp spacing is converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(20), false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter receives this fragment both as its event listener and as its load-more
        // listener.
        adapter = new BillerListAdapter2(this.getActivity(), this, billers);
        adapter.setLayoutManager(layoutManager);
        adapter.setRecyclerView(recyclerView);
        adapter.setLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Any non-empty stored value marks the intro as seen. The callback stores "false", which still
     * counts as seen because only the length is checked. On first run the list loads only after
     * the dialog calls back, whatever its two arguments are.
     */
    private void checkFirstTimeRun() {
        String biller_first_time_run = AppUtils.getStringPref(this.getActivity(), "biller_first_time_run");
        if (biller_first_time_run != null && biller_first_time_run.length() > 0) {
            Logger.log("I", "Biller  Not first time run");
            reloadBillers();
        } else {
            Logger.log("I", "Biller first time run ");
            DialogFactory.showBillReminderIntroDialog(this.getActivity(), new IntBooleanListener() {
                @Override
                public void onValueChanged(int value1, boolean value2) {
                    AppUtils.savePrefString(getActivity(), "biller_first_time_run", "false");
                    reloadBillers();
                }
            });
        }
    }

    private void showEmptyState() {
        contentLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    private void showListState() {
        contentLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }


    /**
     * The list is cleared and paging reset so that onBillersLoaded sees pageStart 0 and replaces
     * the list rather than appending. The "N" argument is used only here; load-more passes "Y".
     */
    private void reloadBillers() {
        billers.clear();
        recyclerView.scrollToPosition(0);
        resetPaging();
        presenter.getCustomerPayees("N");
    }


    private void advancePage() {
        Logger.log("I", "UPDATE_PAGING");

        // pageStart becomes one past the old end, and the window spans 21 indices. Example: 0..20
        // becomes 21..41, then 42..62.
        pageStart = pageEnd;
        pageStart = pageStart + 1;
        pageEnd = pageStart + 20;

        Logger.log("I", "PAGE_START: " + pageStart);
        Logger.log("I", "PAGE_END: " + pageEnd);
    }

    /**
     * Undoes advancePage so the failed page is requested again.
     */
    private void stepBackPage() {
        // Inverse of advancePage: 42..62 goes back to 21..41, and 21..41 back to 0..20. The guard
        // leaves the first window unchanged.
        if (pageStart > 0) {
            pageEnd = pageStart - 1;
            pageStart = pageEnd - 20;
        }
    }

    private void stopLoadingMore() {
        // Removes the last element, which after a load-more request is the null placeholder added
        // by onCancelled. The removal is announced, then the whole list is redrawn and the
        // adapter's loading flag is cleared with setLoaded.
        if (billers.size() > 0)
            billers.remove(billers.size() - 1);

        adapter.notifyItemRemoved(billers.size());
        adapter.notifyDataSetChanged();
        adapter.setLoaded();
        Logger.log("I", "STOPPED_LOADING_MORE");
    }

    /**
     * Result is rounded to the nearest pixel. Example: 20 dp at density 2.0 gives 40 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }


    /**
     * Bounds are exposed as decimal strings, for example "21" and "41" after one advancePage.
     */
    @Override
    public String getPageStart() {
        return String.valueOf(pageStart);
    }

    @Override
    public String getPageEnd() {
        return String.valueOf(pageEnd);
    }


    /**
     * Does nothing while the list is empty. Otherwise it appends a null row and notifies the
     * adapter. It asks for the next page with "Y" only if the last page had items; when
     * loadedCount is 0 the placeholder is removed at once and the window stays put.
     */
    @Override
    public void onCancelled() {
        Logger.log("I", "LOADING_MORE");
        Logger.log("I", "LIST_SIZE: " + loadedCount);

        if (billers.size() > 0) {
            billers.add(null);

            adapter.notifyItemInserted(billers.size() - 1);

            if (loadedCount > 0) {
                advancePage();
            }

            if (loadedCount > 0) {
                presenter.getCustomerPayees("Y");
            } else {
                billers.remove(billers.size() - 1);
                adapter.notifyItemRemoved(billers.size());
            }
        }
    }

    private void resetPaging() {
        Logger.log("I", "RESET PAGING");

        pageStart = 0;
        pageEnd = 20;

        Logger.log("I", "PAGE_START: " + pageStart);
        Logger.log("I", "PAGE_END: " + pageEnd);
    }

    @Override
    public void onBillerCategoryListResponse(BillerCategoryListResponse response) {

    }

    @Override
    public void onFilterSelected(BillerCategory response, int pos) {

    }

    @Override
    public void showBillers(PayeeTypeListResponse response) {

    }

    /**
     * A first page (pageStart 0) replaces the list; on a later page the last element of billers is
     * the null row from onCancelled. An empty or missing page sets loadedCount to 0, which stops
     * later page requests.
     */
    private void onBillersLoaded(PayeesResponse response) {

        if (response.response != null && response.response.customerPayees != null &&
                response.response.customerPayees.size() > 0) {
            // The page is copied first so that loadedCount reflects only this page's size. For
            // example, 20 items sets it to 20, and the next onCancelled then advances.
            List<CustomerPayee> tempCps = new ArrayList<CustomerPayee>();

            tempCps.addAll(response.response.customerPayees);

            loadedCount = tempCps.size();

            // drop the loading placeholder added for paging
            if (pageStart == 0) {
                billers.clear();
            } else if (billers.size() > 0) {
                billers.remove(billers.size() - 1);
                adapter.notifyItemRemoved(billers.size());
            }

            billers.addAll(tempCps);
            adapter.notifyDataSetChanged();
            adapter.setLoaded();

        } else {
            loadedCount = 0;
            stopLoadingMore();
        }


        // Decided after either branch, so an empty first page, or a failed load that removed the
        // last row, shows the empty view.
        if (billers.size() == 0)
            showEmptyState();
        else
            showListState();


    }

    @Override
    public void onBillerListLoaded(PayeesResponse response) {
        // Handler() binds to the calling thread's Looper, so this callback must run on a thread
        // that has one. The progress dialog is closed one second later whatever the outcome.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        }, 1000);

        // A null response gets only the delayed dismissal; the paging window and placeholder row
        // are left as they are.
        if (response != null) {
            try {
                // A null response.response throws here and lands in the catch block.
                String status = response.response.status;
                String message = response.response.message;
                String responseCode = response.response.responseCode;
                ErrorResponse errorResponse = response.response.errorResponse;

                if ("success".equalsIgnoreCase(status)) {
                    onBillersLoaded(response);

                } else if (AppUtils.isLoginErrorCode(responseCode)) {
                    // Login error codes open the session timeout screen, and the page window is
                    // not stepped back on this path.
                    AppUtils.openSessionTimeOutScreen(getActivity(), null);
                    stopLoadingMore();
                } else {
                    // On a first-page failure pageStart is 0, so stepBackPage keeps 0..20. On
                    // later pages it returns to the previous window before the placeholder is
                    // dropped.
                    stepBackPage();
                    stopLoadingMore();
                }

            } catch (Exception e) {
                Logger.log("I", "Error " + e);
                stepBackPage();
                stopLoadingMore();
                showDialog(this.getString(R.string.alert), this.getString(R.string.alert_error_un_known));
            }
        }

    }

    @Override
    public void onBillerTabStatus(BillerTabStatusResponse response) {

    }


    @Override
    public void onVisibilityChanged(boolean isVisible) {
        // Any open dialog is closed as soon as the fragment is hidden, even if the delayed
        // dismissal from onBillerListLoaded has not fired yet.
        this.isFragmentVisible = isVisible;
        Logger.log("I", "FRG_VISIBILITY my billers is visible-" + isFragmentVisible);
        super.onVisibilityChanged(isVisible);
        if (!isFragmentVisible) {
            dismissDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        this.getActivity().unregisterReceiver(tabChangedReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // On Android 14 (API 34) devices, an app targeting API 34 must pass an export flag when
        // registering a receiver for non-system broadcasts. This branch passes RECEIVER_EXPORTED;
        // other combinations use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                this.getActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this.getActivity().registerReceiver(tabChangedReceiver, new IntentFilter("billers_and_mybillers_tab"), Context.RECEIVER_EXPORTED);
        } else {
            this.getActivity().registerReceiver(tabChangedReceiver, new IntentFilter("billers_and_mybillers_tab"));
        }
    }

    private BroadcastReceiver tabChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only tab id "1" triggers loading; null or any other id is ignored. Every such
            // broadcast reloads from the first page once the intro has been seen. getActivity()
            // must be a BillersAndMyBillersActivity, or the cast throws ClassCastException.
            String tabId = intent.getStringExtra("billers_and_mybillers_tab_changed");

            if (tabId != null) {
                if ("1".equals(tabId)) {
                    ((BillersAndMyBillersActivity)getActivity()).showSettingsButton();
                    checkFirstTimeRun();
                    Logger.log("I" , " SelectedTab my Billers" );
                }
            }
        }
    };


    @Override
    public void onClick(View v) {
        // Only the add button is given this listener, in onCreateView.
        if (v.getId() == R.id.fbtn_add_biiler) {
            openAddBiller();
        }
    }


    @Override
    public void onTouchAction(View view, MotionEvent event, String fieldId) {

    }

    @Override
    public void onRemoved(Object data) {

    }

    /**
     * Null is ignored; any other data must be a CustomerPayee, or the cast throws
     * ClassCastException. The payee goes to ViewBillerActivity both as its id and as a full Gson
     * JSON copy, started for a result with request code 311.
     */
    @Override
    public void onUpdated(Object data, String modifiedFieldId) {
        if (null != data) {
            CustomerPayee selectedCustomerPayee = (CustomerPayee) data;
            Gson gson = new Gson();
            String cusPayeeStr = gson.toJson(selectedCustomerPayee, CustomerPayee.class);
            String cutomer_payee_id = selectedCustomerPayee.customerPayeeId;

            Intent intent = new Intent(this.getActivity() , ViewBillerActivity.class);
            intent.putExtra("cutomer_payee_id", cutomer_payee_id);
            intent.putExtra("biller_customer_payee_str", cusPayeeStr);
            startActivityForResult(intent, 311);

        }
    }


    @Override
    public void onSelected(Object data) {

    }

    @Override
    public String getSelectedFilterTagId() {
        return null;
    }

    @Override
    public String getSearchText() {
        return null;
    }

    @Override
    public String getMyBillerTabDefault() {
        return null;
    }
}
