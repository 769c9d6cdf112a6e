/*
 * Lists the user's saved billers fetched from the server, loads further pages as the user scrolls,
 * and filters the rows by alias while the user types. onCreateView builds the views and the pager,
 * and resetViews installs a fresh list and adapter. Each time the tab becomes visible,
 * refreshBillers asks the pager for the first page, and the reply comes back through
 * showMyReloadBillers to showBillers. Scrolling near the end calls onCancelled, which adds a null
 * footer, moves the page window and requests the next page; that reply goes through
 * showMoreMyReloadBillers to appendBillers, or on failure to stepBackPage and removeLoadingFooter.
 * Tapping a row reaches onUpdated, which hands the biller to the host BillerReloadStep2Activity.
 */
package com.syrovex.digital.payApp.ui.activity.billerReload;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SearchView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.billerpayee.BillDetailListResponse;
import com.syrovex.digital.payApp.billerpayee.BillerDetailResponse;
import com.syrovex.digital.payApp.billerpayee.BillerPackageListResponse;
import com.syrovex.digital.payApp.billerpayee.MyBiller;
import com.syrovex.digital.payApp.billerpayee.PayeeTypeListResponse;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.app.listener.FilterView;
import com.syrovex.digital.payApp.request.HistoryRequest;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.adapter.ReceivedListAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

public class MyBillersFragment extends BaseFragment implements SensitiveParams, FilterView, ViewEventListener {

    /**
     * Passed to HistoryRequest in onCreateView as its tag.
     */
    private final String logTag = getClass().getSimpleName() + ": ";
    private LinearLayout noItemsView;
    private ScrollView contentScroll;
    private RecyclerView recyclerView;
    private ReceivedListAdapter adapter;
    private SearchView searchView;
    /**
     * Created in onCreateView with this fragment as its FilterView, so it stays null until the
     * view exists.
     */
    private HistoryRequest pager;
    /**
     * May end with a null entry that onCancelled adds as a loading footer. appendBillers and
     * removeLoadingFooter drop the last element on the assumption that it is that footer.
     */
    private ArrayList<MyBiller> billers;
    /**
     * pageOffset and pageLimit form the window sent as strings to loadMoreMyBillers. They start at
     * 0 and 20, and advancePage moves them.
     */
    private int pageOffset = 0;
    private int pageLimit = 20;
    private boolean loading = false;
    /**
     * Holds the size of the most recent page. A value of 0 stops onCancelled from requesting
     * another page.
     */
    private int resultCount = 0;
    /**
     * Both are set in onScrolled. firstVisibleItem holds the adapter's total item count, not a
     * position.
     */
    private int lastVisibleItem, firstVisibleItem;

    /**
     * Case-insensitive substring match on payeeAlias. An empty query matches every item. Only the
     * adapter gets the filtered list; billers keeps the full set, so clearing the query restores
     * everything.
     */
    private void filterBillers(String query) {
        ArrayList<MyBiller> filterdList = new ArrayList<>();
        for (MyBiller item : billers) {
            // The null check skips the loading footer, so it never reaches the filtered list.
            if (item != null && item.payeeAlias.toLowerCase().contains(query.toLowerCase())) {
                filterdList.add(item);
            }
        }

        adapter.setItems(filterdList);
    }

    /**
     * Handles the first-page reply. Whether the page has rows decides whether the empty view or
     * the list and search box are shown.
     */
    private void showBillers(BillDetailListResponse.BillDetailListData data) {
        if (data != null && data.billDetailList != null && data.billDetailList.size() > 0) {
            List<MyBiller> items = data.billDetailList;
            resultCount = items.size();
            // This is the first page, so anything still in the list is dropped before the new
            // rows are appended.
            billers.clear();
            billers.addAll(items);
            adapter.notifyDataSetChanged();
            loading = false;
        } else {
            resultCount = 0;
            // At this point refreshBillers has already emptied the list, so nothing is removed;
            // only the loading flag is cleared.
            removeLoadingFooter();
        }

        if (resultCount > 0) {
            noItemsView.setVisibility(View.GONE);
            contentScroll.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.VISIBLE);
        }

        if (resultCount == 0) {
            noItemsView.setVisibility(View.VISIBLE);
            contentScroll.setVisibility(View.GONE);
            searchView.setVisibility(View.GONE);
        }
    }

    /**
     * Same as showBillers, but leaves view visibility alone, so an empty next page keeps the
     * items already shown.
     */
    private void appendBillers(BillDetailListResponse.BillDetailListData data) {
        if (data != null && data.billDetailList != null && data.billDetailList.size() > 0) {
            List<MyBiller> items = data.billDetailList;
            resultCount = items.size();
            if (billers.size() > 0) {
                billers.remove(billers.size() - 1);
                // Because the removal has already happened, billers.size() now equals the footer's
                // old index.
                adapter.notifyItemRemoved(billers.size());
            }
            billers.addAll(items);
            adapter.notifyDataSetChanged();
            loading = false;
        } else {
            // An empty next page sets resultCount to 0, so onCancelled makes no further requests.
            resultCount = 0;
            removeLoadingFooter();
        }

    }

    /**
     * Every keystroke refilters against the full list. Both callbacks return false, so SearchView
     * keeps its default handling.
     */
    private void setupSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                filterBillers(query);
                return false;
            }
        });
    }

    private void resetPaging() {
        pageOffset = 0;
        pageLimit = 20;
    }

    private void setupRecycler() {
        // The loading flag allows only one onCancelled per page. appendBillers or
        // removeLoadingFooter clears it again.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView1, int newState) {
                super.onScrollStateChanged(recyclerView1, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView1, int dx, int dy) {
                super.onScrolled(recyclerView1, dx, dy);
                // This cast relies on setupRecycler installing a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView1.getLayoutManager();
                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                if (!loading) {
                    // Example: with 20 items and position 15 the last visible, 20 <= 20, so the
                    // next page is requested.
                    if (firstVisibleItem <= lastVisibleItem + 5) {
                        //end of list
                        onCancelled();
                        loading = true;
                    }
                }
            }
        });
        // billers is replaced here, so the new adapter is given the fresh list.
        billers = new ArrayList<>();
        adapter = new ReceivedListAdapter(getActivity(), this, billers);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.scrollToPosition(0);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * All three views are hidden until the first reply decides which ones to show.
     */
    private void resetViews() {
        noItemsView.setVisibility(View.GONE);
        contentScroll.setVisibility(View.GONE);
        searchView.setVisibility(View.GONE);
        billers = new ArrayList<>();
        resetPaging();
        setupRecycler();
    }

    /**
     * Example trace: from 0/20 the window becomes 21/41, then 42/62.
     */
    private void advancePage() {
        pageOffset = pageLimit + 1;
        pageLimit = pageOffset + 20;
    }

    /**
     * Undoes advancePage so the failed page is requested again.
     */
    private void stepBackPage() {
        // The guard leaves the first window at 0/20. Example: from 21/41, pageLimit becomes 20 and
        // pageOffset becomes 0.
        if (pageOffset > 0) {
            pageLimit = pageOffset - 1;
            pageOffset = pageLimit - 20;
        }
    }

    /**
     * Called after a failed or empty page. It removes the footer row, refreshes the adapter and
     * allows paging again.
     */
    private void removeLoadingFooter() {
        if (billers.size() > 0) {
            billers.remove(billers.size() - 1);
        }
        adapter.notifyItemRemoved(billers.size());
        adapter.notifyDataSetChanged();
        loading = false;
    }

    /**
     * Both getters read from AppUtils on every call, using the current activity.
     */
    public String getSessionId() {
        return AppUtils.getJwtToken(getActivity());
    }

    public String getUserId() {
        return AppUtils.getRegCustomerId(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_reload_biller_contacts, container, false);
        pager = new HistoryRequest(this, logTag);
        searchView = layout.findViewById(R.id.searchView2);
        recyclerView = layout.findViewById(R.id.recycler_view_data);
        noItemsView = layout.findViewById(R.id.ll_no_items_found_view);
        contentScroll = layout.findViewById(R.id.sv_recylerview_container);
        resetViews();
        setupSearch();
        return layout;
    }

    /**
     * Can run before onCreateView. In that case it only prepares an empty list, and no request is
     * made because pager is still null.
     */
    public void refreshBillers(){
        if(billers==null){
            billers = new ArrayList<>();
        }else{
            billers.clear();
        }
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
        resetPaging();
        if (pager != null) {
            // The reply arrives in showMyReloadBillers.
            pager.loadMyBillers();
        }
    }

    @Override
    public void onCancelled() {
        // An empty list never pages, so the first page must come from refreshBillers.
        if (billers.size() > 0) {
            // The null entry is the footer marker that filterBillers skips and that appendBillers
            // and removeLoadingFooter take off again.
            billers.add(null);
            adapter.notifyItemInserted(billers.size() - 1);
            if (resultCount > 0) {
                advancePage();
            }

            if (resultCount > 0) {
                pager.loadMoreMyBillers("" + pageOffset, "" + pageLimit);
            } else {
                // The footer is removed straight away. Loading then stays true, so scrolling sends
                // no request until showBillers clears it after a fresh first page.
                billers.remove(billers.size() - 1);
                adapter.notifyItemRemoved(billers.size());
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Runs each time the tab is shown, reloading from the first page after a 200 ms delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshBillers();
                }
            }, 200);

        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 50);
            // When the tab is hidden, any progress indicator this fragment showed is dismissed.
            dismissProgress();
        }
    }

    @Override
    public void showMyReloadBillers(BillDetailListResponse serverResponse) {
        // The progress indicator is dismissed first, whatever the outcome.
        dismissProgress();
        try {

            String statusCode = serverResponse.response.responseCode;
            String statusDescription = serverResponse.response.messageDescription;
            String responseCode = serverResponse.response.responseCode;
            ErrorResponse error = serverResponse.response.errorResponse;

            // "00" means success. A login error code opens the session timeout screen, and any
            // other code shows the server's message. Any exception, such as a missing response
            // body, ends in the generic alert.
            if ("00".equalsIgnoreCase(responseCode)) {
                showBillers(serverResponse.response);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(getActivity(), null);
            } else {
                showAlert(getString(R.string.alert), statusDescription);
            }

        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showAlert(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void showMoreMyReloadBillers(BillDetailListResponse serverResponse) {
        try {

            String statusCode = serverResponse.response.responseCode;
            String statusDescription = serverResponse.response.messageDescription;
            String responseCode = serverResponse.response.responseCode;
            ErrorResponse error = serverResponse.response.errorResponse;

            if ("00".equalsIgnoreCase(responseCode)) {
                appendBillers(serverResponse.response);
            } else {
                // A failed later page rolls the window back and removes the footer, so the next
                // scroll asks for the same page again.
                stepBackPage();
                removeLoadingFooter();
            }

        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            stepBackPage();
            removeLoadingFooter();
        }
    }

    @Override
    public void onSelected(Object item) {

    }

    @Override
    public void showReloadRegexList(PayeeTypeListResponse serverResponse) {

    }

    @Override
    public void showReloadPackages(BillerPackageListResponse serverResponse) {

    }

    @Override
    public void showReloadBillerDetail(BillerDetailResponse serverResponse) {

    }

    @Override
    public void onRemoved(Object item) {

    }

    @Override
    public void onTouchAction(View view, MotionEvent event, String message) {

    }

    @Override
    public void onUpdated(Object item, String flag) {
        // The adapter calls this because the fragment is passed to it as the listener. The host
        // must be a BillerReloadStep2Activity for the cast below to hold.
        MyBiller myBiller = (MyBiller) item;
        if (myBiller != null) {
            Logger.log("I", "ReloadBiller myBiller " + myBiller.payeeAlias);
            ((BillerReloadStep2Activity) getActivity()).onBillerSelected(myBiller);

        }
    }
}
