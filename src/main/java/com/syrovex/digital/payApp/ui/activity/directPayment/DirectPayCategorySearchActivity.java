/*
 * Shows a paged three-column grid of merchant outlets found either for a chosen category or for
 * free-text search, and opens the amount-entry screen for a tapped merchant. onCreate reads the
 * launch extras to pick the mode, then bindViews sets up the grid and issues the first search
 * through MerchantPresenter. Replies arrive in onMerchantsResponse, which appends results via
 * showMerchants or, on failure, rewinds the row window. When more rows are wanted, onLoadMore adds
 * a null loading row, advances the window by 20 rows and searches again with the same mode and
 * key. The window bounds are exposed through getRowStart and getRowEnd.
 */
package com.syrovex.digital.payApp.ui.activity.directPayment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.DirectPayTopCategorySearchBinding;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.common.framework.GridSpacingItemDecoration;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.outlet.OutletInfo;
import com.syrovex.digital.payApp.outlet.OutletSearchResponse;
import com.syrovex.digital.payApp.app.listener.MerchantListListener;
import com.syrovex.digital.payApp.request.MerchantPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.CouponAdapter2;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

public class DirectPayCategorySearchActivity extends BaseActivity implements SensitiveParams, MerchantListListener, CouponAdapter2.CouponListener {

    private final String logTag = this.getClass().getSimpleName() + ": ";
    private DirectPayTopCategorySearchBinding binding;
    private TextView titleView;
    private ImageButton backButton;

    private RecyclerView recyclerView;
    private MerchantPresenter presenter;
    private CouponAdapter2 adapter;
    private List<OutletInfo> merchants;
    private LinearLayout resultsContainer;
    private LinearLayout noDataContainer;
    private TextView noDataTitle;
    private TextView noDataMessage;
    private TextView noDataSubMessage;
    /**
     * Size of the last non-empty page received, or 0 after an empty page. onLoadMore only requests
     * another page while this is above zero, so an empty page ends paging.
     */
    private int lastLoadSize = 0;
    /**
     * Fixed coordinates returned by getLatitude and getLongitude; nothing in this class changes
     * them.
     */
    private double latitude = 6.927079;
    private double longitude = 79.861244;

    /**
     * Static, so every instance of this activity shares the row window. bindViews and
     * loadMerchants reset it to 0..20 before a screen's first search.
     */
    private static int pageStart = 0, pageEnd = 20;

    private String searchMethod = "";
    private String categoryId = "";
    private String categoryName = "";
    /**
     * Kept as the server's text count and inserted as-is into the result heading.
     */
    private String totalCount = "0";
    private String searchStr = "";

    private TextView resultCountView;
    /**
     * Stays in category mode when the launch intent has no extras; categoryId and categoryName
     * then keep their empty defaults.
     */
    private boolean isCategorySearch = true;

    private void onBackClicked(View view) {
        finishWithCancel();
    }

    private void onCloseClicked(View view) {
        finishWithCancel();
    }

    /**
     * Drops the last item, which is expected to be the null loading row added by onLoadMore, then
     * refreshes the grid and lets the adapter accept another load-more trigger. On an empty list
     * it only refreshes.
     */
    private void stopLoadingMore() {
        if (merchants.size() > 0) {
            merchants.remove(merchants.size() - 1);
        }

        adapter.notifyItemRemoved(merchants.size());
        adapter.notifyDataSetChanged();

        adapter.resetLoading();

        Logger.log("I", "STOPPED_LOADING_MORE");
    }

    /**
     * Scales by the display density; for example, 7 dp at a density of 2.0 gives 14 px.
     */
    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    private void resetPaging() {
        Logger.log("I", "RESET PAGING");

        pageStart = 0;
        pageEnd = 20;

        Logger.log("I", "PAGE_START: " + pageStart);
        Logger.log("I", "PAGE_END: " + pageEnd);
    }

    private void finishWithCancel() {

        Intent inMerchantListPage = new Intent();

        inMerchantListPage.putExtra("ac_st_name", "ac_close");
        inMerchantListPage.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");

        setResult(RESULT_OK, inMerchantListPage);
        finish();

    }

    /**
     * Starting from 0..20 this gives 21..40, then 41..60. The +1 keeps a new page from repeating
     * the previous page's end row.
     */
    private void updatePaging() {
        Logger.log("I", "UPDATE_PAGING");
        // the next page starts right after the previous page end
        pageStart = pageEnd;
        pageEnd = pageEnd + 20;
        pageStart = pageStart > 0 ? pageStart + 1 : pageStart;
        Logger.log("I", "PAGE_START: " + pageStart);
        Logger.log("I", "PAGE_END: " + pageEnd);
    }

    /**
     * Moves a window advanced for a page that failed back to where it was, so the next scroll asks
     * for that page again.
     */
    private void rewindPaging() {
        // From 41..60 this returns to 21..40, and from 21..40 back to 0..20 because pageEnd 20 is
        // not above 20. On the first page the start is 0 and nothing changes.
        if (pageStart > 0) {
            pageEnd = pageEnd - 20;
            pageStart = (pageEnd > 20) ? (pageEnd - 19) : 0;
        }
    }

    @Override
    public String getRowStart() {
        return String.valueOf(pageStart);
    }

    @Override
    public String getRowEnd() {
        return String.valueOf(pageEnd);
    }

    /**
     * Sets up three columns with 7 dp spacing. The adapter is built on the merchants list, so it
     * sees every add and remove made here. It also attaches its own scroll listener to the
     * RecyclerView and reports taps back through onCouponClick.
     */
    private void setupRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, dpToPx(7), false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new CouponAdapter2(this, merchants);

        // bind the adapter to the recycler view and attach a listener
        adapter.setLayoutManager(gridLayoutManager);
        adapter.addScrollListener(recyclerView);

        adapter.setListener(this);

        recyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClicked);
    }

    @Override
    public void onLoadMore() {
        dismissDialog();
        Logger.log("I", "LOADING_MORE");
        Logger.log("I", "LIST_SIZE: " + lastLoadSize);

        // Does nothing on an empty list, so an empty first result never starts paging.
        if (merchants.size() > 0) {
            // null item stands for the loading row
            merchants.add(null);
            adapter.notifyItemInserted(merchants.size() - 1);

            // The window only advances when the previous page brought rows. With lastLoadSize at
            // 0, the placeholder just added is removed below and no request is sent.
            if (lastLoadSize > 0) {

                updatePaging();
            }

            if (lastLoadSize > 0) {
                if (isCategorySearch) {
                    presenter.searchMerchants(isCategorySearch, categoryId);
                } else {
                    presenter.searchMerchants(isCategorySearch, searchStr);
                }
            } else {
                merchants.remove(merchants.size() - 1);
                adapter.notifyItemRemoved(merchants.size());
            }
        }
    }

    /**
     * Category mode shows the no-data image and one message line; search mode shows the search
     * image and both message lines.
     */
    private void showNoData(boolean isCat) {

        noDataTitle.setText(getResources().getString(R.string.direct_pay_nearby_and_other_nodata_title));
        noDataTitle.setVisibility(View.VISIBLE);
        if (isCat) {
            binding.nodataContainer.nodataImage.setVisibility(View.VISIBLE);
            noDataMessage.setText(getResources().getString(R.string.direct_pay_category_nodata_message));
            noDataSubMessage.setVisibility(View.GONE);
            noDataMessage.setVisibility(View.VISIBLE);
        } else {
            binding.nodataContainer.searchImage.setVisibility(View.VISIBLE);
            noDataMessage.setText(getResources().getString(R.string.direct_pay_category_search_nodata_message_line_1));
            noDataSubMessage.setText(getResources().getString(R.string.direct_pay_category_search_nodata_message_line_2));
            noDataSubMessage.setVisibility(View.VISIBLE);
            noDataMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The presenter and merchant list are created before setupRecyclerView because the adapter is
     * built on that list. The first search is then fired in the mode chosen in onCreate, so
     * onCreate must read the extras before calling this. The header's close button is stored as
     * backButton and hidden.
     */
    private void bindViews() {
        NavHeaderBinding navBinder = binding.navHeader;
        titleView = navBinder.titleText;
        backButton = navBinder.navCloseButton;

        presenter = new MerchantPresenter(this, logTag);

        recyclerView = binding.rvMerchants;
        resultsContainer = binding.linLayTopNavBar;
        noDataContainer = binding.llDataContainer;
        noDataTitle = binding.nodataContainer.noDataTitle;
        noDataMessage = binding.nodataContainer.nodataMessageLine1;
        noDataSubMessage = binding.nodataContainer.nodataMessageLine2;
        resultCountView = binding.tvMethodTitle;

        merchants = new ArrayList<>();
        backButton.setVisibility(View.INVISIBLE);
        resultsContainer.setVisibility(View.VISIBLE);
        noDataContainer.setVisibility(View.GONE);
        resultCountView.setVisibility(View.GONE);

        resetPaging();
        setupRecyclerView();

        if (isCategorySearch) {
            titleView.setText(categoryName);
            loadMerchants(isCategorySearch, categoryId);
        } else {
            titleView.setText(searchStr);
            loadMerchants(isCategorySearch, searchStr);
        }
    }

    /**
     * Clears the results and resets the window so the request asks for rows 0..20 and the grid
     * starts at the top.
     */
    private void loadMerchants(boolean isCat, String searchString) {
        merchants.clear();
        resetPaging();
        recyclerView.scrollToPosition(0);
        presenter.searchMerchants(isCat, searchString);
    }

    private void showMerchants(OutletSearchResponse.OutletSearchResult outletSearchResult) {

        // A reply counts as data only when its list has at least one outlet. Otherwise
        // lastLoadSize drops to 0 and stopLoadingMore removes the trailing row.
        if (outletSearchResult != null && outletSearchResult.outletList != null && outletSearchResult.outletList.size() > 0) {
            totalCount = outletSearchResult.outletCount;
            List<OutletInfo> outletInfos = outletSearchResult.outletList;

            lastLoadSize = outletInfos.size();

            // remove progress item
            if (merchants.size() > 0) {
                merchants.remove(merchants.size() - 1);
                adapter.notifyItemRemoved(merchants.size());
            }

            merchants.addAll(outletInfos);

            adapter.notifyDataSetChanged();

            adapter.resetLoading();

        } else {

            lastLoadSize = 0;
            stopLoadingMore();
        }

        // The heading shows the server's total count with the category name or search text. With
        // nothing loaded it shows 0, and the no-data panel replaces the results.
        if (merchants.size() > 0) {
            resultsContainer.setVisibility(View.VISIBLE);
            noDataContainer.setVisibility(View.GONE);
            if (isCategorySearch) {
                String showString = String.format(getString(R.string.irect_pay_category_search_result), totalCount, categoryName);
                resultCountView.setText(showString);
                resultCountView.setVisibility(View.VISIBLE);
            }
            else {
                String showString = String.format(getString(R.string.irect_pay_category_search_result), totalCount, searchStr);
                resultCountView.setText(showString);
                resultCountView.setVisibility(View.VISIBLE);
            }
        } else {
            resultsContainer.setVisibility(View.GONE);
            noDataContainer.setVisibility(View.VISIBLE);
            showNoData(isCategorySearch);

            if (isCategorySearch) {
                String showString = String.format(getString(R.string.irect_pay_category_search_result), "0", categoryName);
                resultCountView.setText(showString);
                resultCountView.setVisibility(View.VISIBLE);
            }
            else {
                String showString = String.format(getString(R.string.irect_pay_category_search_result), "0", searchStr);
                resultCountView.setText(showString);
                resultCountView.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DirectPayTopCategorySearchBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Intent catInt = getIntent();

        // Any method value other than directpay_search_cat_onclick, including a missing one,
        // selects free-text search with the search-value extra.
        if (catInt.getExtras() != null) {
            searchMethod = catInt.getExtras().getString("directpay_search_cat_method");

            if ("directpay_search_cat_onclick".equalsIgnoreCase(searchMethod)) {
                isCategorySearch = true;

                categoryId = catInt.getExtras().getString("directpay_search_cat_id");
                categoryName = catInt.getExtras().getString("directpay_search_cat_name");
            }
            else {
                isCategorySearch = false;
                searchStr = catInt.getExtras().getString("directpay_search_cat_txt_search_value");
            }
        }

        bindViews();
        bindListeners();
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public void onMerchantsResponse(OutletSearchResponse merchantResponse) {
        // A null reply only dismisses the dialog.
        dismissDialog();

        if (merchantResponse != null) {
            try {
                String status = merchantResponse.response.status;
                String message = merchantResponse.response.message;
                String responseCode = merchantResponse.response.responseCode;

                if ("success".equalsIgnoreCase(status)) {
                    showMerchants(merchantResponse.response);

                }  else if (AppUtils.isLoginErrorCode(responseCode)) {
                    // On every non-success path the window is rewound and the loading row removed
                    // before the timeout screen or dialog appears, so the next load-more request
                    // asks for the failed page again.
                    rewindPaging();
                    stopLoadingMore();
                    AppUtils.openSessionTimeOutScreen(this, null);

                } else {
                    rewindPaging();
                    stopLoadingMore();
                    showDialog(getString(R.string.alert), message);
                }
            } catch (Exception e) {
                Logger.log("I", "Error " + e);
                rewindPaging();
                stopLoadingMore();
                showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
            }
        }

    }

    @Override
    public void onCouponClick(OutletInfo merchant) {
        if (merchant != null) {

            try {
                Logger.log("I", "SELECTED MERCHANT: " + new Gson().toJson(merchant));

                String selMerchant = new Gson().toJson(merchant);
                Intent enterAmountIntent = new Intent(DirectPayCategorySearchActivity.this, EnterAmountActivity.class);
                enterAmountIntent.putExtra("inten_outlet_data", selMerchant);
                startActivityForResult(enterAmountIntent, 311);

            } catch (Exception e) {
                Logger.log("I", "ERROR: " + e.getMessage());
            }

        } else {
            Logger.log("I", "SELECTED MERCHANT : NULL");
        }


    }
}
