/*
 * Shows a searchable, filterable and paged list of coupon packs inside DealsAndCouponsActivity. A
 * CouponListRequests presenter is built with the fragment as its listener, and its replies arrive
 * through the callback methods, which rebuild the coupons list, the filter tags and the choice
 * between the list and the empty-state view. The selected filter tag id and the searched text are
 * kept in preferences under "coupons_selected_filtertag_id" and "coupons_searched_text", and later
 * steps read them back to pick messages and branches. While the fragment is resumed, a
 * "deal_and_coupons_tab" broadcast carrying "1" reloads the full list. Scrolling adds a null
 * placeholder row and asks for the next page, which is then appended or dropped. The deal
 * callbacks from the shared listener interfaces are left empty.
 */
package com.syrovex.digital.payApp.ui.activity.dealsCoupons;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.coupon.CouponListResponse;
import com.syrovex.digital.payApp.api.coupon.CouponPack;
import com.syrovex.digital.payApp.deals.DealLikeResponse;
import com.syrovex.digital.payApp.deals.DealListResponse;
import com.syrovex.digital.payApp.deals.FilterTag;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.app.listener.CouponActionListener;
import com.syrovex.digital.payApp.request.CouponListRequests;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.adapter.CouponAdapter;
import com.syrovex.digital.payApp.ui.adapter.FilterTagAdapter2;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;

/**
 * The fragment is passed into the presenter and into both adapters, so request results and list
 * events come back through the listener methods implemented below.
 */
public class CouponsFragment extends BaseFragment implements SensitiveParams, CouponActionListener, ViewEventListener, View.OnClickListener {
    /**
     * Combines the runtime simple class name with a fixed suffix; it is handed to the presenter
     * and prefixes most log lines.
     */
    private final String logTag = getClass().getSimpleName() + ": CouponsFragment";

    private CouponListRequests couponsPresenter;
    private CouponAdapter couponAdapter;
    private FilterTagAdapter2 filterTagAdapter;

    private RecyclerView filterRecycler;
    private RecyclerView couponsRecycler;
    private EditText searchEditText;
    private ImageButton clearSearchButton;
    private ConstraintLayout emptyLayout;
    private ConstraintLayout contentLayout;
    private TextView emptyTitle;
    private TextView emptyText;
    private ArrayList<FilterTag> filterTags;
    private ArrayList<CouponPack> coupons;
    /**
     * Copy of coupons taken just before a text search starts, so clearSearch can put the list back
     * without a new request; it stays empty until a search is run.
     */
    private ArrayList<CouponPack> allCoupons;
    /**
     * lastLoadSize holds the list size when the last page request was sent, and blocks repeat
     * requests at the same size. A failed page clears it, so that page can be asked for again.
     */
    private boolean firstLoad = false;
    private int lastLoadSize = 0;
    /**
     * Set by updateEmptyState from the latest response's list; when the search box is emptied, the
     * text watcher and the blank-search branch use it to choose between the list and the empty
     * view.
     */
    private boolean hasResults = false;

    /**
     * Kept as a field so code that writes the search box itself can detach it first and reattach
     * it after; otherwise each such write would run afterTextChanged and clear the stored query.
     */
    private TextWatcher searchTextWatcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup containerView, Bundle savedInstanceState) {
        View view = inflater.inflate(com.syrovex.digital.payApp.R.layout.fragment_coupons, containerView, false);

        // A new presenter is made every time the view is created, with this fragment as the
        // receiver of its results.
        couponsPresenter = new CouponListRequests(getActivity(), this, logTag);

        filterRecycler = view.findViewById(com.syrovex.digital.payApp.R.id.rv_coupon_filter);
        couponsRecycler = view.findViewById(com.syrovex.digital.payApp.R.id.rv_all_coupons);
        searchEditText = view.findViewById(com.syrovex.digital.payApp.R.id.et_deals_search);
        clearSearchButton = view.findViewById(com.syrovex.digital.payApp.R.id.imgbtn_clear_text_search);
        emptyLayout = view.findViewById(com.syrovex.digital.payApp.R.id.con_lay_deals_empty);
        contentLayout = view.findViewById(com.syrovex.digital.payApp.R.id.con_lay_all);
        emptyTitle = view.findViewById(com.syrovex.digital.payApp.R.id.tv_deals_empty_title);
        emptyText = view.findViewById(com.syrovex.digital.payApp.R.id.tv_deals_empty_txt);

        // Starts each view with no filter selected, so clearSearch and the first responses take
        // the no-filter branches.
        AppUtils.savePrefString(getActivity(), "coupons_selected_filtertag_id", "");
        filterTags = new ArrayList<>();
        coupons = new ArrayList<>();
        allCoupons = new ArrayList<>();

        // Lets the first list response show the search bar once; onCouponsListResponse clears the
        // flag right after.
        firstLoad = true;

        clearSearchButton.setOnClickListener(this);
        searchEditText.setOnClickListener(this);

        // The search field starts INVISIBLE, keeping its space in the layout, until the first list
        // response calls showSearchBar.
        hideSearchBar();
        setupSearchListeners();

        Logger.log("I", "CHECKTT coupons frag,ent pncreate ");

        return view;

    }

    @Override
    public String getAuthToken() {
        // Supplies the stored JWT read through AppUtils whenever a SensitiveParams caller asks for
        // it.
        return AppUtils.getJwtToken(getActivity());
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(getActivity());
    }

    @Override
    public double getLatitude() {
        // Returns the host activity's latitude. The cast throws ClassCastException
        // for any other host.
        DealsAndCouponsActivity dealView = (DealsAndCouponsActivity) getActivity();
        return dealView.getLatitude();
    }

    @Override
    public double getLongitude() {
        // Same cast as getLatitude, so it also throws for a host that is not
        // DealsAndCouponsActivity.
        DealsAndCouponsActivity dealView = (DealsAndCouponsActivity) getActivity();
        return dealView.getLongitude();
    }

    @Override
    public void onClick(View view) {
        // A tap on the search box and a tap on the clear button both call clearSearch; clicks on
        // any other view do nothing.
        int id = view.getId();
        if (id != com.syrovex.digital.payApp.R.id.et_deals_search) {
            if (id == com.syrovex.digital.payApp.R.id.imgbtn_clear_text_search) {
                clearSearch();
            }
        } else {
            clearSearch();
        }
    }

    private void clearSearch() {
        // The stored query is wiped first, so any empty state shown afterwards uses the non-search
        // wording.
        AppUtils.savePrefString(getActivity(), "coupons_searched_text", "");
        // With no filter selected the list is restored locally from the backup taken when the
        // search started; with a filter selected, that filter's coupons are requested again.
        if (AppUtils.getStringPref(getActivity(), "coupons_selected_filtertag_id").equals("")) {
            searchEditText.setText("");
            // If no search has filled the backup, only the text is cleared, and the watcher then
            // picks the list or the empty view.
            if (allCoupons.size() > 0) {
                // restore coupons
                coupons.removeAll(coupons);
                coupons.addAll(allCoupons);

                couponAdapter.setCoupons(coupons);
                couponAdapter.notifyDataSetChanged();

                showCouponsList();
            }
        } else {
            // With a filter selected and the box already empty, a tap just opens the keyboard;
            // otherwise the filter list is refetched and the text cleared, which runs the watcher.
            if (searchEditText.getText().toString().equals("")) {
                showKeyboard(searchEditText);
            } else {
                couponsPresenter.getCouponsForFilterTag();
                searchEditText.setText("");
            }
        }
    }

    private void removeLoadingItem() {
        // Takes the last row to be the null placeholder added by onCancelled. Example: 20 rows
        // with the placeholder at index 19 leave 19 rows, and notifyItemRemoved(19) names the
        // removed index, which equals the new size. An empty list removes nothing.
        if (coupons.size() > 0)
            coupons.remove(coupons.size() - 1);

        couponAdapter.notifyItemRemoved(coupons.size());
        couponAdapter.notifyDataSetChanged();
        couponAdapter.resetLoadingMore();
    }

    private void setupSearchListeners() {
        searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only blank or whitespace-only text triggers work here: the clear button is
                // hidden, the view follows hasResults and the stored query is dropped; any other
                // text just shows the clear button.
                try {
                    if (searchEditText.getText().toString() != null) {
                        if (TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                            clearSearchButton.setVisibility(View.GONE);
                            if (!hasResults)
                                showEmptyState();
                            else
                                showCouponsList();
                            AppUtils.savePrefString(getActivity(), "coupons_searched_text", "");
                        } else {
                            clearSearchButton.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        searchEditText.addTextChangedListener(searchTextWatcher);

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and nothing is requested for a
                // blank query.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                        showCouponsList();

                        String searchText = searchEditText.getText().toString();
                        // The untrimmed query is stored so the result handlers can build the
                        // summary text and the search empty-state message from it.
                        AppUtils.savePrefString(getActivity(), "coupons_searched_text", searchText);

                        // backup table before textsearh to restore
                        if (allCoupons.size() > 0)
                            allCoupons.removeAll(allCoupons);
                        allCoupons.addAll(coupons);

                        couponsPresenter.getCouponsByTextSearch();
                    } else {
                        if (!hasResults)
                            showEmptyState();
                        else
                            showCouponsList();
                    }
                    // Returning true consumes the search action; any other action returns false
                    // and keeps its default handling.
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void onFilterTagClicked(int position, FilterTag filterTag) {
        if (filterTag != null) {
            Logger.log("I", logTag + " handleFilterTagClicked clicked filtertag id " + filterTag.filterTagId);
            // "-999" is the extra first tag made by buildFilterTags; choosing it stores an empty
            // id, the same value the tab receiver and onCreateView use for no filter.
            if (filterTag.filterTagId.equals("-999")) {
                AppUtils.savePrefString(getActivity(), "coupons_selected_filtertag_id", "");
            } else {
                AppUtils.savePrefString(getActivity(), "coupons_selected_filtertag_id", filterTag.filterTagId);
            }
            // The selection flags are updated before the request goes out; the filter row then
            // scrolls to the clicked tag.
            updateFilterSelection(filterTag);
            filterRecycler.scrollToPosition(position);
            couponsPresenter.getCouponsForFilterTag();
        }
    }

    @Override
    public int getLastPosition() {
        // Index of the last row, counting a placeholder if present; an empty list gives -1.
        return coupons.size() - 1;
    }

    @Override
    public void onDealClicked(int errorCode, String message) {

    }

    @Override
    public void onCancelled() {
        ////// LOAD NEXT PAGE
        Logger.log("I", logTag + " onLoadMore current couponsList size " + coupons.size() + " page size 19");

        // Pages are asked for only once at least 19 rows are shown. Example: 19 rows with
        // lastLoadSize 0 add a placeholder (20 rows), request a page and set lastLoadSize to 19.
        // If 19 coupons come back the list grows to 38 and the next trigger asks again; if an
        // empty page comes back the placeholder goes, the size is 19 again and further triggers
        // are ignored.
        if (coupons != null && coupons.size() >= 19) {
            Logger.log("I", logTag + " onLoadMore calling for more");
            if (lastLoadSize != coupons.size() && coupons.size() >= 19) {

                // The null row is the loading placeholder that appendCoupons and removeLoadingItem
                // take out again.
                coupons.add(null);
                couponAdapter.notifyItemInserted(coupons.size() - 1);

                couponsPresenter.searchMore();
                // Stores the size without the placeholder, which is the number an empty reply
                // returns the list to.
                lastLoadSize = coupons.size() - 1;
            }
        } else {
            Logger.log("I", logTag + " onLoadMore not calling for more");
        }
    }

    @Override
    public void showDealList(DealListResponse dealListResponse) {

    }

    @Override
    public void onDealLikeResult(DealLikeResponse response, int dealLikesCount, String dealLikeStatus) {

    }

    @Override
    public void openDealDetails(String dealsPointsEarned, String dealsLikesCount, String dealsLikeStatus) {

    }

    @Override
    public void onTouchAction(View buttonId, MotionEvent dealsListResponse, String whichAction) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // This must stay paired with the registration in onResume(). unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        getActivity().unregisterReceiver(tabChangeReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On Android 14 (API 34) and later, apps that target it must pass an export flag when
        // registering a receiver at runtime; RECEIVER_EXPORTED also accepts this action from other
        // apps. Older setups use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && getActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Use context-aware registration
            getActivity().registerReceiver(tabChangeReceiver, new IntentFilter("deal_and_coupons_tab"), Context.RECEIVER_EXPORTED);
        } else {
            // Use standard registration
            getActivity().registerReceiver(tabChangeReceiver, new IntentFilter("deal_and_coupons_tab"));
        }
    }

    /**
     * Reacts only while registered, between onResume and onPause.
     */
    private BroadcastReceiver tabChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String status = intent.getStringExtra("deal_and_coupons_tab_changed");
            // Only the value "1" is acted on; a missing extra or any other value is ignored.
            if (status != null && "1".equals(status)) {

                Logger.log("I", " SelectedTab Coupons");

                // This cast has the same host requirement as getLatitude.
                DealsAndCouponsActivity activity = (DealsAndCouponsActivity) getActivity();
                activity.showMyCouponsButton();

                // Clears the filter selection before the full list is requested, so the rebuilt
                // tag row starts from no filter.
                AppUtils.savePrefString(getActivity(), "coupons_selected_filtertag_id", "");
                couponsPresenter.getCouponsList();

            }
        }
    };

    @Override
    public void onCouponsListResponse(CouponListResponse response) {
        // The empty state is set from the raw reply before the old tags and coupons are cleared,
        // so a reply with no coupons shows the empty view even when its status is not success.
        dismissDialog();
        if (response != null) {
            updateEmptyState(response.response.couponPackList);

            if (filterTags != null && filterTags.size() > 0)
                filterTags.removeAll(filterTags);

            if (coupons != null && coupons.size() > 0)
                coupons.removeAll(coupons);

            if (firstLoad) {
                //SHOW SEARCH BAR
                showSearchBar();
                firstLoad = false;
            }

            try {
                String status = response.response.status;
                String message = response.response.message;
                String errorCode = response.response.responseCode;

                if ("success".equalsIgnoreCase(status)) {
                    Logger.log("I", logTag + " handleCouponListRespons couponList size " + response.response.couponPackList.size());
                    // The watcher is detached while the box is cleared, so the stored query and
                    // the view are not changed as a side effect.
                    searchEditText.removeTextChangedListener(searchTextWatcher);
                    searchEditText.setText("");
                    searchEditText.addTextChangedListener(searchTextWatcher);
                    // buildFilterTags must fill filterTags before setupFilterList hands them to
                    // the new adapter; showCoupons runs between them and rebuilds the coupons
                    // adapter.
                    buildFilterTags(response);
                    showCoupons(response);
                    setupFilterList();
                } else if (AppUtils.isLoginErrorCode(errorCode)) {
                    AppUtils.openSessionTimeOutScreen(getActivity(), null);
                } else {
                    showDialog(getString(com.syrovex.digital.payApp.R.string.alert), message);
                }
            } catch (Exception e) {
                showDialog(getString(com.syrovex.digital.payApp.R.string.alert), getString(com.syrovex.digital.payApp.R.string.alert_error_un_known));
                e.printStackTrace();
            }
        }
    }

    private void setupCouponsList() {
        // Each call builds a new layout manager and a new adapter, so the list is rebuilt from
        // scratch on every non-empty response.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        gridLayoutManager.setStackFromEnd(false);

        couponsRecycler.setLayoutManager(gridLayoutManager);

        couponAdapter = new CouponAdapter(getActivity(), this, true, this);
        couponAdapter.setLayoutManager(gridLayoutManager);
        // Wires the recycler to the adapter's load-more handling; the adapter also gets this
        // fragment as its listener.
        couponAdapter.attachLoadMoreListener(couponsRecycler);

        couponsRecycler.scrollToPosition(0);
        couponsRecycler.setVerticalScrollBarEnabled(false);
        couponsRecycler.setHorizontalScrollBarEnabled(false);

        couponsRecycler.setAdapter(couponAdapter);
        // couponAdapter is first assigned here, so code paths that use it need at least one
        // non-empty list to have arrived.
        couponAdapter.setCoupons(coupons);
        couponAdapter.notifyDataSetChanged();
    }

    private void setupFilterList() {
        // Horizontal row of tags, rebuilt with a fresh adapter on each successful list response.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        gridLayoutManager.setStackFromEnd(false);

        filterRecycler.setLayoutManager(gridLayoutManager);

        filterTagAdapter = new FilterTagAdapter2(getActivity(), this, true, this);
        filterTagAdapter.setLayoutManager(gridLayoutManager);
        filterTagAdapter.addScrollListener(filterRecycler);

        filterRecycler.scrollToPosition(0);
        filterRecycler.setVerticalScrollBarEnabled(false);
        filterRecycler.setHorizontalScrollBarEnabled(false);

        filterRecycler.setAdapter(filterTagAdapter);
        filterTagAdapter.updateItems(filterTags);
        filterTagAdapter.notifyDataSetChanged();
    }

    private void showCoupons(CouponListResponse response) {
        // A null or empty list leaves the adapter untouched and only switches to the empty view.
        if (response.response.couponPackList != null && response.response.couponPackList.size() > 0) {
            Logger.log("I", "COUPONS_RESPONCE size " + response.response.couponPackList.size());

            coupons.removeAll(coupons);
            coupons.addAll(response.response.couponPackList);

            setupCouponsList();
            showCouponsList();
        } else {
            Logger.log("I", "COUPONS_RESPONCE size 0 or null");
            coupons.removeAll(coupons);

            showEmptyState();
        }
    }

    private void buildFilterTags(CouponListResponse response) {
        // add -999 filter tag id ---
        FilterTag filterTag = new FilterTag();
        String preSelectFilterTagId = AppUtils.getStringPref(getActivity(), "selected_filtertag_id");
        if (preSelectFilterTagId != null) {
            if ("".equals(preSelectFilterTagId)) {
                filterTag.filterTagId = "-999";
                filterTag.isFilterTagSelected = "true";
            } else {
                filterTag.filterTagId = "-999";
                filterTag.isFilterTagSelected = "false";
                // check and alter tag to selected
                for (int i = 0; i < response.response.filterTagList.size(); i++) {
                    FilterTag tag = response.response.filterTagList.get(i);
                    if (preSelectFilterTagId.equals(tag.filterTagId)) {
                        tag.isFilterTagSelected = "true";
                    }
                }
            }
        }
        filterTags.add(filterTag);

        filterTags.addAll(response.response.filterTagList);
    }

    private void updateEmptyState(ArrayList<CouponPack> couponPacks) {
        // A null list and an empty list both count as no results.
        if (couponPacks != null) {
            if (couponPacks.size() > 0) {
                hasResults = true;
            } else {
                hasResults = false;
            }
        } else {
            hasResults = false;
        }

        if (hasResults) {
            showCouponsList();
        } else {
            // The wording depends on whether a query is stored, so the search-specific message
            // appears only while a text search is active.
            if ("".equals(AppUtils.getStringPref(getActivity(), "coupons_searched_text"))) {
                emptyTitle.setText(getResources().getString(com.syrovex.digital.payApp.R.string.deals_no_deals_title));
                emptyText.setText(getResources().getString(com.syrovex.digital.payApp.R.string.deals_no_coupons_message));
            } else {
                emptyTitle.setText(getResources().getString(com.syrovex.digital.payApp.R.string.deals_no_deals_title_search));
                emptyText.setText(getResources().getString(com.syrovex.digital.payApp.R.string.deals_no_coupons_message_search_text));
            }
            showEmptyState();
        }
    }

    private void updateFilterSelection(FilterTag clickedFilterTag) {
        String selectedId = clickedFilterTag.filterTagId;

        // Every tag whose id matches is set to selected and takes the clicked tag's image URL; all
        // others are set to unselected.
        for (int i = 0; i < filterTags.size(); i++) {
            if (selectedId.equals(filterTags.get(i).filterTagId)) {
                filterTags.get(i).isFilterTagSelected = "true";
                filterTags.get(i).filtertagImageUrl = clickedFilterTag.filtertagImageUrl;
            } else {
                filterTags.get(i).isFilterTagSelected = "false";
            }
        }
    }

    private void updateSearchSummary(ArrayList<CouponPack> coupons) {
        int summeryCount = 0;

        try {
            // A null list throws here and the count stays at 0.
            summeryCount = coupons.size();
        } catch (Exception ex) {
            Logger.log("I", logTag + " setTextSearchSummery " + ex.getMessage());
        }

        String searchText = AppUtils.getStringPref(getActivity(), "coupons_searched_text");
        if ("".equals(searchText)) {
            searchEditText.removeTextChangedListener(searchTextWatcher);
            searchEditText.setText("");
            searchEditText.addTextChangedListener(searchTextWatcher);
        } else {
            // Example: stored query "pizza" with 3 coupons puts "pizza (3) results" into the box;
            // the watcher is detached for both writes, so the stored query survives.
            String text = searchText + " (" + summeryCount + ") results";
            searchEditText.removeTextChangedListener(searchTextWatcher);
            searchEditText.setText(text);
            searchEditText.addTextChangedListener(searchTextWatcher);
        }
    }

    private void showSearchBar() {
        // Called only for the first list response; it also hides the clear button and the empty
        // view.
        searchEditText.setVisibility(View.VISIBLE);
        searchEditText.setHint(getResources().getString(com.syrovex.digital.payApp.R.string.search_hint));
        clearSearchButton.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    private void hideSearchBar() {
        searchEditText.setVisibility(View.INVISIBLE);
        clearSearchButton.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);

        contentLayout.setVisibility(View.VISIBLE);
    }

    private void showCouponsList() {
        // The change is posted 10 ms later on a Handler bound to the calling thread's looper.
        // showEmptyState posts with the same delay, so posts run in call order and the last call
        // decides what is visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                searchEditText.setVisibility(View.VISIBLE);

                emptyLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            }
        }, 10);
    }

    private void showEmptyState() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                emptyLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }
        }, 10);
    }

    private void showKeyboard(EditText editText) {
        if(editText==null)
            return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for the soft keyboard with no extra flags; a null field returns before any
        // lookup.
        imm.showSoftInput(editText, 0);
    }

    @Override
    public void onCouponClicked(CouponPack couponPack) {
        if (couponPack != null) {
            Logger.log("I", logTag + " CouponClicked id" + couponPack.couponPackId);

            Intent intent = new Intent(requireContext(), CouponDetailsActivity.class);
            intent.putExtra("coupons_selected_pack_id", couponPack.couponPackId);
            // Request code 311 is the one onActivityResult checks for the detail screen's reply.
            startActivityForResult(intent, 311);
        }
    }

    private void appendCoupons(ArrayList<CouponPack> couponPacks) {

        if (couponPacks != null && couponPacks.size() > 0) {
            // List.remove(Object) drops the first null, which is the placeholder added by
            // onCancelled.
            coupons.remove(null);
            coupons.addAll(couponPacks);

            couponAdapter.setCoupons(coupons);
            couponAdapter.notifyDataSetChanged();
            couponAdapter.resetLoadingMore();
        } else
            removeLoadingItem();
    }

    @Override
    public void showCouponSearchResults(CouponListResponse response) {
        // Same flow as the full list response, but the filter tags are left alone and the search
        // box is rewritten with the query and its count.
        dismissDialog();
        if (response != null) {
            updateEmptyState(response.response.couponPackList);
            updateSearchSummary(response.response.couponPackList);

            if (coupons != null && coupons.size() > 0)
                coupons.removeAll(coupons);

            try {
                String status = response.response.status;
                String message = response.response.message;
                String errorCode = response.response.responseCode;

                if ("success".equalsIgnoreCase(status)) {
                    Logger.log("I", logTag + " handleCouponsForTextSearch couponList size " + response.response.couponPackList.size());
                    showCoupons(response);
                } else if (AppUtils.isLoginErrorCode(errorCode)) {
                    AppUtils.openSessionTimeOutScreen(getActivity(), null);
                } else {
                    showDialog(getString(com.syrovex.digital.payApp.R.string.alert), message);
                }
            } catch (Exception e) {
                showDialog(getString(com.syrovex.digital.payApp.R.string.alert), getString(com.syrovex.digital.payApp.R.string.alert_error_un_known));
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCouponsLoaded(CouponListResponse response) {
        // Like showCouponSearchResults, except that dismissDialog runs only when a reply is
        // present.
        if (response != null) {
            dismissDialog();
            updateEmptyState(response.response.couponPackList);
            updateSearchSummary(response.response.couponPackList);

            if (coupons != null && coupons.size() > 0)
                coupons.removeAll(coupons);

            try {
                String status = response.response.status;
                String message = response.response.message;
                String errorCode = response.response.responseCode;

                if ("success".equalsIgnoreCase(status)) {
                    Logger.log("I", logTag + " handleCouponsForFilterTag couponsList size " + response.response.couponPackList.size());
                    showCoupons(response);
                } else if (AppUtils.isLoginErrorCode(errorCode)) {
                    AppUtils.openSessionTimeOutScreen(getActivity(), null);
                } else {
                    showDialog(getString(com.syrovex.digital.payApp.R.string.alert), message);
                }
            } catch (Exception e) {
                showDialog(getString(com.syrovex.digital.payApp.R.string.alert), getString(com.syrovex.digital.payApp.R.string.alert_error_un_known));
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCouponSearchResults(CouponListResponse response) {
        if (response != null) {
            dismissDialog();
            try {
                String status = response.response.status;
                String message = response.response.message;
                String errorCode = response.response.responseCode;
                ErrorResponse errorResponse = response.response.errorResponse;

                // Page replies are judged by the response code "00" rather than by the status text
                // used in the other handlers.
                if ("00".equalsIgnoreCase(errorCode)) {
                    appendCoupons(response.response.couponPackList);/// append coupons
                } else if (AppUtils.isLoginErrorCode(errorCode)) {
                    AppUtils.openSessionTimeOutScreen(getActivity(), null);
                } else {
                    // Any other code resets the page counter and drops the placeholder, so a later
                    // scroll can request the same page again.
                    lastLoadSize = 0;
                    removeLoadingItem();
                }
            } catch (Exception e) {
                // On any exception the load-more placeholder is removed so the list does not keep
                // a loading row, and the next scroll asks for the same page again.
                Logger.log("I", "Error " + e);
                lastLoadSize = 0;
                removeLoadingItem();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);
        if (requestCode == 311) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String closewith = data.getStringExtra("ac_st_name");
                    String loadActivity = data.getStringExtra("ac_load_activity");
                    Logger.log("I", "loadActivity:" + loadActivity);
                    Logger.log("I", "statusName  :" + closewith);

                    // These two values keep this screen open. Any other value, null included,
                    // since equalsIgnoreCase returns false for null, finishes the host activity
                    // with RESULT_OK, "ac_close" and the same load-activity value, passing the
                    // request on to its caller.
                    if ("ac_deals_coupon_activity".equalsIgnoreCase(loadActivity) ||
                            "ac_hold_home_wallet_reload_activity".equalsIgnoreCase(loadActivity)) {
                        //Do nothing
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("ac_st_name", "ac_close");
                        intent.putExtra("ac_load_activity", loadActivity);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                }
            }
        }
    }

    @Override
    public void onDealLiked(int resultCode, String message) {

    }

    @Override
    public void onDealListResponse(DealListResponse deal) {

    }

    @Override
    public void showDeals(DealListResponse deal) {

    }

    @Override
    public void showNoSearchResults() {

    }

    @Override
    public void onSelected(Object selectedItem) {

    }

    @Override
    public void showAllDeals(DealListResponse deal) {

    }

    @Override
    public void showDealsList(DealListResponse deal) {

    }

    @Override
    public void onUpdated(Object updatedItem, String message) {

    }

    @Override
    public void onRemoved(Object removedItem) {

    }

    @Override
    public void showDealsList() {

    }
}
