/*
 * Shows a searchable, category-filtered, paged grid of billers and opens a biller's payment
 * details when one is tapped. Startup asks the presenter for categories. A successful category
 * response builds the filter row and then requests the first biller page, whose response fills the
 * grid. Search text, the selected category id and the page bounds live in fields that the
 * view-interface getters return, and the selected category id is also kept in a preference so a
 * rebuilt filter row can restore its selection. Later pages are fetched by appending a null
 * placeholder row and advancing the bounds, then either appending the returned page or rewinding
 * the bounds on failure. A broadcast receiver, registered only while the fragment is resumed,
 * resets everything when this tab is selected again.
 */
package com.syrovex.digital.payApp.ui.activity.billers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.customerpayee.PayeeType;
import com.syrovex.digital.payApp.customerpayee.PayeeTypeListResponse;
import com.syrovex.digital.payApp.customerpayee.PayeesResponse;
import com.syrovex.digital.payApp.customerpayee.BillerCategory;
import com.syrovex.digital.payApp.customerpayee.BillerCategoryListResponse;
import com.syrovex.digital.payApp.customerpayee.BillerTabStatusResponse;
import com.syrovex.digital.payApp.common.framework.GridSpacingItemDecoration;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.request.TransferPresenter;
import com.syrovex.digital.payApp.app.listener.InfoView;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.adapter.BillerListAdapter;
import com.syrovex.digital.payApp.ui.adapter.CouponListAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllBillersFragment extends BaseFragment implements SensitiveParams, InfoView, ViewEventListener, View.OnClickListener {

    /**
     * Tag handed to the presenter at construction.
     */
    private final String logTag = this.getClass().getSimpleName() + ": AllBillersFragment";

    /**
     * The page bounds are static, so every instance of this fragment shares them. resetPaging sets
     * them to 0..20 and updatePaging moves them forward by 21 rows.
     */
    private static int pageStart = 0;
    private static int pageEnd = 20;
    /**
     * Row count of the most recent non-empty page, or 0 after an empty page; onCancelled asks for
     * another page only while this is above 0.
     */
    private int listSize = 0;

    /**
     * Cleared by the first search or later-page load; populateBillers reads it when choosing the
     * no-data text.
     */
    private boolean isFirstLoad = true;

    private EditText searchEditText;
    private ImageButton clearSearchButton;

    private RecyclerView filterRecyclerView;
    private RecyclerView billersRecyclerView;

    private LinearLayout noDataLayout,resultLayout;
    private TextView noResultText;

    private ArrayList<BillerCategory> filterTags;
    private List<PayeeType> billers;
    private BillerListAdapter filterAdapter;
    private CouponListAdapter billersAdapter;
    private TransferPresenter presenter;

    /**
     * "NA" means no search is active; showSearchResultCount rewrites the search field only when
     * the value differs from it.
     */
    private String searchValue = "NA";
    /**
     * "NA" stands for the leading all tag; onFilterSelected stores a real category id here for any
     * other tag.
     */
    private String selectedTagId = "NA";

    /**
     * Set when the details screen is launched and consumed by onResume, which then rebinds the
     * filter row.
     */
    private boolean needsReload = false;
    /**
     * Set once the field shows a result count, so the next tap on the field clears the search.
     */
    private boolean searchSubmitted = false;
    /**
     * Only stored and logged.
     */
    private boolean isVisibleToUser = false;

    @Override
    public String getMyBillerTabDefault() {
        return null;
    }

    @Override
    public String getSelectedFilterTagId() {
        return selectedTagId;
    }

    @Override
    public String getSearchText() {
        return searchValue;
    }

    private void setSearchValue(String searchKey) {
        this.searchValue = searchKey;
    }

    /**
     * The bounds are returned as decimal strings, for example "21" and "41" for the second page.
     */
    @Override
    public String getPageStart() {
        return String.valueOf(pageStart);
    }

    @Override
    public String getPageEnd() {
        return String.valueOf(pageEnd);
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(getActivity());
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(getActivity());
    }

    /**
     * Views are looked up before initData and setupSearch, which attach adapters and listeners to
     * them and start the first network request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log("I", "SelectedTab all Billers");
        View view = inflater.inflate(R.layout.fragment_billers, container, false);

        presenter = new TransferPresenter(this,logTag);
        searchEditText = view.findViewById(R.id.et_billers_search);
        clearSearchButton = view.findViewById(R.id.img_btn_search_clear);

        filterRecyclerView = view.findViewById(R.id.rv_billers_filter);
        billersRecyclerView = view.findViewById(R.id.rv_billers);

        noDataLayout = view.findViewById(R.id.ll_no_data);
        resultLayout = view.findViewById(R.id.ll_result);
        noResultText = view.findViewById(R.id.tv_no_result);

        clearSearchButton.setOnClickListener(this);
        searchEditText.setOnClickListener(this);

        filterTags = new ArrayList<>();
        billers = new ArrayList<>();

        initData();
        setupSearch();

        return view;
    }

    /**
     * Only the Done editor action starts a search; typing alone just shows or hides the clear
     * button.
     */
    private void setupSearch(){
        searchEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if(s.length() > 0){
                    showClearButton();
                } else {
                    hideClearButton();
                }
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if(s.equals("")){
                }
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    String searchKey = v.getText().toString();
                    if (searchKey != null){
                        Logger.log("I","BILLER_SEARCH_VALUE "+searchKey);
                        setSearchValue(searchKey);
                        searchBillers();
                    }
                }
                // Returning false leaves the action unconsumed, so the framework's default Done
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * Marks the entry whose id matches the chosen tag with the string "true" and each other entry
     * with "false", and copies the chosen tag's image URL onto the match. The local selectedTagId
     * hides the field, which onFilterSelected sets before calling this.
     */
    private void updateSelectedFilterTag(BillerCategory filterTag){

        String selectedTagId = filterTag.billerCategoryId;

        for (int i = 0; i < filterTags.size(); i++ ){

            if ( selectedTagId.equals(filterTags.get(i).billerCategoryId)){
                filterTags.get(i).isFilterTagSelected = "true";
                filterTags.get(i).filtertagImageUrl = filterTag.filtertagImageUrl;
            } else {
                filterTags.get(i).isFilterTagSelected = "false";
            }
        }
    }

    /**
     * Sets the bounds back to the first page, 0..20, before any fresh load.
     */
    private void resetPaging() {
        Logger.log("I","RESET PAGING");
        pageStart = 0;
        pageEnd = 20;
        Logger.log("I","PAGE_START: "+pageStart);
        Logger.log("I","PAGE_END: "+pageEnd);
    }

    private void setupBillersList() {
        // Three columns with 20dp gaps. The adapter receives the layout manager and the billers
        // list, and attaches its own scroll listener to the grid.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(),3);
        billersRecyclerView.setLayoutManager(mLayoutManager);
        billersRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, dpToPx(20), false));//margin
        billersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        billersAdapter = new CouponListAdapter(getActivity(), this, billers);
        billersAdapter.setGridLayoutManager(mLayoutManager);
        billersAdapter.attachScrollListener(billersRecyclerView);
        billersRecyclerView.setAdapter(billersAdapter);
    }

    private void setupFilterList() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mLayoutManager.setStackFromEnd(false);
        filterRecyclerView.setLayoutManager(mLayoutManager);
        // The fragment is passed twice, so the adapter's tag events come back through the
        // ViewEventListener methods here.
        filterAdapter = new BillerListAdapter(getActivity(), this, true, this);

        filterAdapter.setLayoutManager(mLayoutManager);
        filterAdapter.setRecyclerView(filterRecyclerView);

        filterRecyclerView.scrollToPosition(0);
        filterRecyclerView.setVerticalScrollBarEnabled(false);
        filterRecyclerView.setHorizontalScrollBarEnabled(false);
        filterRecyclerView.setAdapter(filterAdapter);
    }

    /**
     * Called only for a success status. Example: page two returns 5 rows while billers holds 20
     * rows plus the placeholder, so the placeholder is removed and the list grows to 25.
     */
    private void populateBillers(PayeeTypeListResponse response) {

        if (response.response != null
                && response.response.payeeTypeList != null && response.response.payeeTypeList.size() > 0) {
            ArrayList<PayeeType> data = response.response.payeeTypeList;
            listSize = data.size();
            // A first page (pageStart 0) replaces the list; on a later page the list ends with the
            // null row from onLoadMore, which is removed before the new page is appended.
            if (pageStart == 0) {
                billers.clear();
            } else if (billers.size() > 0) {
                Logger.log("dsdsdsds", "dsdsds");
                // drop the loading placeholder added by onLoadMore
                billers.remove(billers.size() - 1);
                billersAdapter.notifyItemRemoved(billers.size());
            }

            billers.addAll(data);
            billersAdapter.notifyDataSetChanged();
            // Marks loading finished once the page is in place; stopLoadingMore makes the same
            // call on the failure path.
            billersAdapter.setLoaded();
            showSearchResultCount();

        } else {
            // An empty or missing page sets listSize to 0, which stops further page requests, and
            // drops the trailing row through stopLoadingMore.
            showSearchResultCount();
            listSize = 0;
            stopLoadingMore();
        }

        // Which layout is shown depends on the final list size, whichever branch ran above.
        if (billers.size() == 0) {
            if (isFirstLoad){
                noResultText.setText(getString(R.string.billers_no_biller_types_found));
            } else {
                noResultText.setText(getString(R.string.billers_no_biller_types_found));
            }
            showNoData();
        } else {
            showResults();
        }
    }

    /**
     * Rebuilds the filter row from scratch: the list is emptied, a leading all tag with id "-999"
     * is added, then the server categories follow in their order. billerCategoryList must not be
     * null; otherwise the exception is caught in onBillerCategoryListResponse.
     */
    private void populateFilterTags(BillerCategoryListResponse response) {
        if (filterTags != null && filterTags.size() > 0) {
            filterTags.removeAll(filterTags);
        }

        // leading "all" tag
        BillerCategory allTag = new BillerCategory();
        // A null value leaves the leading tag with no id or selection flag.
        String pref = AppUtils.getStringPref(getActivity(),"all_billers_selected_filtertag_id");

        if (pref != null){
            // An empty preference selects the all tag. Any other value marks the category with
            // that id, which is how a chosen tag survives a reload.
            if ("".equals(pref)) {
                allTag.billerCategoryId = "-999";
                allTag.isFilterTagSelected = "true";
            } else {
                allTag.billerCategoryId = "-999";
                allTag.isFilterTagSelected = "false";
                for (int i= 0; i < response.response.billerCategoryList.size();i++){
                    if (pref.equals(response.response.billerCategoryList.get(i).billerCategoryId)) {
                        response.response.billerCategoryList.get(i).isFilterTagSelected = "true";
                    }
                }
            }
        }

        filterTags.add(allTag);
        filterTags.addAll(response.response.billerCategoryList);

        filterAdapter.setItems(filterTags);
        filterAdapter.notifyDataSetChanged();
        filterRecyclerView.scrollToPosition(0);
    }

    /**
     * Example: a search for "water" that finds 12 rows sets the field to "water (12 results)", and
     * a trailing placeholder does not raise that count. Setting the text fires the watcher, which
     * shows the clear button.
     */
    private void showSearchResultCount(){
        if (!"NA".equalsIgnoreCase(getSearchText())){
            searchEditText.setText("");
            // A trailing loading row (null) is not counted.
            String noOfBillers = String.valueOf(billers.size());
            if (billers.size() > 0 && billers.get(billers.size() - 1) == null) {
                noOfBillers = String.valueOf(billers.size() - 1);
            }
            searchEditText.setText(searchValue + " (" + noOfBillers + " results)");
            searchSubmitted = true;
        }
    }

    /**
     * The preference is blanked first so populateFilterTags marks the all tag as selected on first
     * load. Both adapters are built before loadBillerCategories because its responses fill them.
     */
    private void initData() {
        AppUtils.savePrefString(getActivity(),"all_billers_selected_filtertag_id","");
        showResults();
        resetPaging();
        setupFilterList();
        setupBillersList();
        presenter.loadBillerCategories();
    }

    private void showClearButton(){
        clearSearchButton.setVisibility(View.VISIBLE);
    }

    private void hideClearButton(){
        clearSearchButton.setVisibility(View.GONE);
    }

    private void showNoData() {
        noDataLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
    }

    private void showResults() {
        noDataLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the screen to its startup state: search and tag cleared, both lists emptied,
     * preference blanked, paging reset, then categories reloaded, which in turn reloads billers.
     */
    private void resetAndReload() {
        searchValue = "NA";
        selectedTagId = "NA";
        filterTags.clear();
        billers.clear();
        filterAdapter.notifyDataSetChanged();
        billersAdapter.notifyDataSetChanged();
        AppUtils.savePrefString(getActivity(),"all_billers_selected_filtertag_id","");
        resetPaging();
        searchEditText.setText("");
        billersRecyclerView.scrollToPosition(0);
        presenter.loadBillerCategories();
    }

    /**
     * Every search, filter change or cleared search restarts at page 0 with an emptied grid, so
     * populateBillers takes its replace branch. "N" marks this as a first-page load, while
     * onCancelled passes "Y".
     */
    private void searchBillers() {
        billers.clear();
        billersAdapter.notifyDataSetChanged();
        isFirstLoad = false;
        resetPaging();
        presenter.loadBillers("N");
    }

    /**
     * Example: 0..20 becomes 21..41, then 42..62.
     */
    private void updatePaging() {
        Logger.log("I","UPDATE_PAGING");
        // next page starts right after the previous end
        pageStart = pageEnd;
        pageStart = pageStart + 1;
        pageEnd = pageStart + 20;
        Logger.log("I","PAGE_START: "+pageStart);
        Logger.log("I","PAGE_END: "+pageEnd);
    }

    /**
     * Undoes updatePaging for a page that failed, so the next scroll asks for that page again.
     */
    private void rewindPaging() {
        // Example: from 42..62 it gives 41 and then 21, restoring 21..41; from 21..41 it gives 20
        // and 0. At pageStart 0 nothing changes.
        if (pageStart > 0) {
            pageEnd = pageStart - 1;
            pageStart = (pageEnd > 20) ? (pageEnd - 20) : 0;
        }
    }

    /**
     * Drops the search text but keeps the selected category, then reloads from page 0.
     */
    private void clearSearch() {
        searchValue = "NA";
        searchEditText.setText("");
        searchBillers();
    }

    /**
     * Removes the last row whatever it holds; after a failed later page that row is the null
     * placeholder from onCancelled. An empty list is left as it is.
     */
    private void stopLoadingMore() {
        if (billers.size() > 0) {
            billers.remove(billers.size() - 1);
        }

        billersAdapter.notifyItemRemoved(billers.size());
        billersAdapter.notifyDataSetChanged();
        billersAdapter.setLoaded();
        Logger.log("I","STOPPED_LOADING_MORE");
    }

    /**
     * Example: 20dp on a screen with density 2.0 gives 40px.
     */
    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics()));
    }

    /**
     * The progress dialog is dismissed one second later through a Handler on the calling thread's
     * looper, whatever the result. A null response changes nothing else.
     */
    @Override
    public void showBillers(PayeeTypeListResponse response) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        }, 1000);
        if (response != null) {
            try {
                String status = response.response.status;
                String message = response.response.message;
                String responseCode = response.response.responseCode;
                ErrorResponse errorResponse = response.response.errorResponse;

                if ("success".equalsIgnoreCase(status)) {
                    populateBillers(response);
                } else {
                    // Any non-success status or exception rewinds the bounds and removes the
                    // placeholder, so the next scroll asks for the same page again. Login error
                    // codes also open the session time-out screen.
                    if (AppUtils.isLoginErrorCode(responseCode)) {
                        AppUtils.openSessionTimeOutScreen(getActivity(), null);
                        rewindPaging();
                        stopLoadingMore();
                    } else {
                        rewindPaging();
                        stopLoadingMore();
                    }
                }
            } catch (Exception e) {
                Logger.log("I","Error "+e);
                rewindPaging();
                stopLoadingMore();
                showDialog(getString(R.string.alert),getString(R.string.alert_error_un_known));
            }
        }
    }

    /**
     * On this path billers are requested only after categories succeed, so the filter row, and its
     * selected tag, exists before the first biller page arrives.
     */
    @Override
    public void onBillerCategoryListResponse(BillerCategoryListResponse response) {
        dismissDialog();
        if (response != null) {
            try {
                String status = response.response.status;
                String message = response.response.message;
                String responseCode = response.response.responseCode;
                ErrorResponse errorResponse = response.response.errorResponse;

                if ("success".equalsIgnoreCase(status)) {
                    populateFilterTags(response);
                    presenter.loadBillers("N");
                } else {
                    if (AppUtils.isLoginErrorCode(responseCode)) {
                        AppUtils.openSessionTimeOutScreen(getActivity(), null);
                    } else {
                        showDialog(getString(R.string.alert),message);
                    }
                }
            } catch (Exception e) {
                Logger.log("I","Error "+e);
                // Removes the last biller row, if there is one.
                stopLoadingMore();
                showDialog(getString(R.string.alert),getString(R.string.alert_error_un_known));
            }
        }
    }

    @Override
    public void onSelected(Object item) {
    }

    /**
     * Acts as the load-more step. It appends the placeholder, and only when the previous page had
     * rows does it move the bounds forward and request the next page with "Y"; otherwise the
     * placeholder is removed at once. Nothing happens while the grid is empty.
     */
    @Override
    public void onCancelled() {
        Logger.log("I","LOADING_MORE");
        Logger.log("I","LIST_SIZE: "+listSize);
        if (billers.size() > 0){
            // placeholder row shown while the next page loads
            billers.add(null);
            billersAdapter.notifyItemInserted(billers.size() - 1);
            if (listSize > 0){
                updatePaging();
            }
            if (listSize > 0) {
                isFirstLoad = false;
                presenter.loadBillers("Y");
            } else {
                billers.remove(billers.size() - 1);
                billersAdapter.notifyItemRemoved(billers.size());
            }
        }
    }

    @Override
    public void onTouchAction(View view, MotionEvent event, String position) {
    }

    @Override
    public void onRemoved(Object item) {
    }

    @Override
    public void onBillerListLoaded(PayeesResponse response) {
    }

    /**
     * Hiding the fragment also closes any open progress dialog.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        Logger.log("I","FRG_VISIBILITY all billers is visible-"+this.isVisibleToUser);
        if(!this.isVisibleToUser){
            dismissDialog();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onBillerTabStatus (BillerTabStatusResponse response){
    }

    /**
     * An extra value of "0" selects this tab. It hides the host's settings button, which requires
     * the host to be BillersAndMyBillersActivity, and then reloads everything.
     */
    private BroadcastReceiver tabChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String selectedTab = intent.getStringExtra("billers_and_mybillers_tab_changed");
            if (selectedTab != null){
                if ("0".equals(selectedTab)){
                    ((BillersAndMyBillersActivity)getActivity()).hideSettingsButton();
                    Logger.log("I"," SelectedTab all Billers");
                    resetAndReload();
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Apps targeting Android 14 must pass an export flag when they register a runtime receiver
        // for non-system broadcasts, so the flag is added only on those versions and targets.
        // Registering here pairs with unregistering in onPause.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && getActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getActivity().registerReceiver(tabChangeReceiver, new IntentFilter("billers_and_mybillers_tab"), Context.RECEIVER_EXPORTED);
        } else {
            getActivity().registerReceiver(tabChangeReceiver, new IntentFilter("billers_and_mybillers_tab"));
        }
        // Rebinds the filter row after coming back from the details screen.
        if (needsReload){
            filterAdapter.notifyDataSetChanged();
            filterRecyclerView.setAdapter(filterAdapter);
            needsReload = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters what onResume registered; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        getActivity().unregisterReceiver(tabChangeReceiver);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap on the field after a submitted search replaces the "key (n results)" text with a
        // cleared search; before that, taps only focus the field.
        if (id == R.id.et_billers_search) {
            if (searchSubmitted) {
                clearSearch();
                searchSubmitted = false;
            }
        } else if (id == R.id.img_btn_search_clear) {
            clearSearch();
        }
    }

    /**
     * The all tag ("-999") is stored as an empty preference and "NA" in the field, while any other
     * tag stores its id in both. The row is then re-marked and scrolled to the chosen tag, and the
     * grid reloads from page 0.
     */
    @Override
    public void onFilterSelected(BillerCategory filterTag, int pos) {
        Logger.log("I","FILTER_TAGX"+" position-"+pos+" tagName-"+filterTag.name);
        if (filterTag != null){
            if (filterTag.billerCategoryId.equals("-999")){
                AppUtils.savePrefString(getActivity(),"all_billers_selected_filtertag_id","");
                selectedTagId = "NA";
            } else {
                AppUtils.savePrefString(getActivity(),"all_billers_selected_filtertag_id",filterTag.billerCategoryId);
                selectedTagId = filterTag.billerCategoryId;
            }
            updateSelectedFilterTag(filterTag);
            filterRecyclerView.scrollToPosition(pos);
            searchBillers();
        }
    }

    /**
     * Opens the details screen for the tapped biller, passed as Gson JSON with request code 311,
     * and sets needsReload so onResume rebinds the filter row. secondaryKey must parse as an int,
     * or the log line throws NumberFormatException.
     */
    @Override
    public void onUpdated(Object item, String secondaryKey) {
        if (item != null){
            PayeeType billerType = (PayeeType) item;
            Logger.log("I","FBILLER_TAGX"+" position-"+Integer.parseInt(secondaryKey)+" tagName-"+billerType.name);
            Gson gson = new Gson();
            String json = gson.toJson(billerType, PayeeType.class);
            Intent billerIntent = new Intent(getActivity(), PayBillerDetailsActivity.class);
            billerIntent.putExtra("biller_is_unregistred_biller", "Y");
            billerIntent.putExtra("biller_account_no_avaialbe", "N");
            billerIntent.putExtra("biller_payee_type", json);
            startActivityForResult(billerIntent,311);
            needsReload = true;
        }
    }
}
