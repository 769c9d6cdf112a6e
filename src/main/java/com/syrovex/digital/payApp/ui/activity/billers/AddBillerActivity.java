/*
 * Shows a searchable, category-filtered three-column grid of payee types and opens a detail screen
 * for the one the user taps. onCreate builds the views, then the presenter loads categories. A
 * successful category response fills the horizontal filter strip and requests the first payee
 * page. Each payee response appends to the billers list that backs the grid adapter. The presenter
 * reads the page window, search text and selected category id back through the getter callbacks,
 * so these fields must be set before each load call. Reloads clear the list, reset paging and
 * request again.
 */
package com.syrovex.digital.payApp.ui.activity.billers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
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
import com.syrovex.digital.payApp.customerpayee.BillerCategory;
import com.syrovex.digital.payApp.customerpayee.BillerCategoryListResponse;
import com.syrovex.digital.payApp.customerpayee.PayeeType;
import com.syrovex.digital.payApp.customerpayee.PayeeTypeListResponse;
import com.syrovex.digital.payApp.binding.BillersAddListBinding;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.common.framework.GridSpacingItemDecoration;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.app.listener.GuestSession;
import com.syrovex.digital.payApp.request.PrintService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;
import com.syrovex.digital.payApp.ui.adapter.CouponListAdapter;
import com.syrovex.digital.payApp.ui.adapter.FilterTagAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

public class AddBillerActivity extends BaseActivity implements ViewEventListener,
		GuestSession, SensitiveParams {
	/**
	 * Handed to the presenter so its log lines carry this class name.
	 */
	private final String logTag = getClass().getSimpleName() + ": ";

	private BillersAddListBinding binding;

	ImageButton closeButton;
	TextView titleView;
	ImageButton clearButton;

	RecyclerView filterRecyclerView;
	RecyclerView billersRecyclerView;
	EditText searchEditText;
	LinearLayout contentLayout;
	LinearLayout emptyLayout;
	TextView emptyTextView;

	private PrintService presenter;

	private FilterTagAdapter filterTagAdapter;
	private CouponListAdapter billersAdapter;

	/**
	 * "NA" is what getSearchText sends when no search is set; updateSearchLabel and resetSearch
	 * compare against it.
	 */
	private String searchText = "NA";

	private ArrayList<BillerCategory> filterTags;
	private List<PayeeType> billers;

	/**
	 * "NA" stands for all categories; onFilterSelected maps the "-999" All row to it.
	 */
	private String selectedFilterTagId = "NA";

	/**
	 * Static, so the window is shared by every instance of this activity within the process;
	 * initViews calls resetPaging so each new screen starts again at 0 to 20.
	 */
	private static int pageStart = 0;
	private static int pageEnd = 20;
	private static final int PAGINATION_LIMIT = 20;
	/**
	 * Size of the latest non-empty page; zero stops onCancelled from requesting further pages.
	 */
	private int lastPageSize = 0;

	private boolean isFirstPage = true;
	/**
	 * True once the search box shows a result label; the next tap on the box clears the search.
	 */
	private boolean searchActive = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = BillersAddListBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// The presenter and both lists must exist before initViews, which hands billers to the
		// grid adapter and calls loadFilterTags.
		this.presenter = new PrintService(this, logTag);
		this.filterTags = new ArrayList<BillerCategory>();
		this.billers = new ArrayList<PayeeType>();

		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		binding = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!isConnected()) {
			refreshData();
		}
	}

	@Override
	public void onTouchAction(View view, MotionEvent event, String tag) {

	}

	/**
	 * Handles a tapped payee: position is parsed as an int only for the log line, so it must be
	 * numeric text. The payee is serialized with Gson and passed under "biller_payee_type" with
	 * request code 311.
	 */
	@Override
	public void onUpdated(Object object, String position) {
		if (object != null) {
			PayeeType payeeType = (PayeeType) object;
			Logger.log("I", "FBILLER_TAGX position-" + Integer.parseInt(position)
					+ " tagName-" + payeeType.name);

			Gson gson = new Gson();
			String jsonPayee = gson.toJson(payeeType, PayeeType.class);

			Intent mainactivity = new Intent(this, AddBillerDetailsActivity.class);
			mainactivity.putExtra("biller_payee_type", jsonPayee);
			startActivityForResult(mainactivity, 311);
		}
	}

	@Override
	public void onSelected(Object object) {

	}

	@Override
	public void onRemoved(Object object) {

	}

	@Override
	public void onBillerListResponse(PayeeTypeListResponse response) {
		
		// The progress dialog closes one second after any response, including a null one, because
		// this is posted before the null check.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				dismissDialog();
			}
		}, 1000);

		if (response == null) {
			return;
		}

		try {
			PayeeTypeListResponse payeeTypeListResponse = response;
			String status = payeeTypeListResponse.response.status;
			String message = payeeTypeListResponse.response.message;

			String responseCode = payeeTypeListResponse.response.responseCode;
			ErrorResponse error = payeeTypeListResponse.response.errorResponse;

			// Success appends the page; a login error code opens the timeout screen and drops the
			// loading row; any other status shows the message and rewinds paging so the failed
			// page is asked for again.
			if ("success".equalsIgnoreCase(status)) {
				handleBillersResponse(payeeTypeListResponse);

			} else if (AppUtils.isLoginErrorCode(responseCode)) {
				AppUtils.openSessionTimeOutScreen(this, null);
				
				stopLoadingMore();

			} else {

				showDialog(getString(R.string.alert), message);
				
				rewindPaging();
				stopLoadingMore();
			}
		} catch (Exception e) {
			Logger.log("I", "Error "+e);
			
			showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
			
			rewindPaging();
			stopLoadingMore();
		}
	}

	/**
	 * The screen's first billers request is made here, after the categories have loaded, with "N"
	 * for a fresh list.
	 */
	@Override
	public void onBillerCategoryListResponse(BillerCategoryListResponse response) {
		dismissDialog();
		try {
			BillerCategoryListResponse couponCategoryListResponse = response;
			String status = couponCategoryListResponse.response.status;
			String message = couponCategoryListResponse.response.message;

			String responseCode = couponCategoryListResponse.response.responseCode;

			if ("success".equalsIgnoreCase(status)) {
				handleFilterTagsResponse(response);

				presenter.loadBillers("N");

			} else if (AppUtils.isLoginErrorCode(responseCode)) {
				AppUtils.openSessionTimeOutScreen(this, null);

			} else {

				showDialog(getString(R.string.alert), message);
			}
		} catch (Exception e) {
			showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
		}
	}

	/**
	 * Acts as the load-more trigger. It appends a null row as the loading placeholder, moves the
	 * page window if the last page had items, and requests with "Y". After a 20-item page the
	 * window moves from 0–20 to 20–40. If the last page was empty, the placeholder is removed at
	 * once.
	 */
	@Override
	public void onCancelled() {
		Logger.log("I", "LOADING_MORE");
		Logger.log("I", "LIST_SIZE: " + lastPageSize);

		if (billers.size() > 0) {
			billers.add(null);
			billersAdapter.notifyItemInserted(billers.size() - 1);

			if (lastPageSize > 0) {
				advancePaging();
			}

			if (lastPageSize > 0) {
				isFirstPage = false;
				presenter.loadBillers("Y");
			} else {
				billers.remove(billers.size() - 1);
				billersAdapter.notifyItemRemoved(billers.size());
			}
		}
	}

	@Override
	public String getAppDeviceId() {
		return AppUtils.getRegCustomerId(this);
	}

	@Override
	public String getAuthToken() {
		return AppUtils.getJwtToken(this);
	}

	/**
	 * Page bounds go to the presenter as decimal strings.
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
	public String getSearchText() {
		return searchText;
	}

	@Override
	public String getBillCategoryId() {
		return selectedFilterTagId;
	}

	private TextWatcher searchBoxTextWatcher = new TextWatcher() {
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		public void afterTextChanged(Editable s) {
			if (s.toString().length() == 0) {
				hideClearButton();
			} else {
				showClearButton();
			}
		}
	};

	private TextView.OnEditorActionListener searchOnEditActionListener = new TextView.OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

			// A search runs only on the IME done action; returning false leaves the event
			// unconsumed.
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				String val = v.getText().toString();
				if (val != null) {
					Logger.log("I", "BILLER_SEARCH_VALUE " + val);

					setSearchText(val);
					reloadBillers();
				}
			}

			return false;
		}
	};

	/**
	 * Views are bound first, then listeners, then paging and both lists, so the adapters exist
	 * before loadFilterTags can return.
	 */
	private void initViews() {
		// Header
		NavHeaderBinding headerBinding = binding.navHeader;

		closeButton = headerBinding.navCloseButton;
		ImageButton backButton = headerBinding.navBackButton;
		titleView = headerBinding.titleText;

		clearButton = binding.imgBtnSearchClose;

		filterRecyclerView = binding.rvBillersFilter;
		billersRecyclerView = binding.rvBillers;

		searchEditText = binding.etAddBillersSearch;
		contentLayout = binding.llResult;
		emptyLayout = binding.llNoData;
		emptyTextView = binding.tvNoResult;

		// Bind listeners
		backButton.setOnClickListener(this::onCloseClicked);
		// Both header buttons end in goBack; the close button is hidden below, so only back is
		// visible.
		closeButton.setOnClickListener(this::onBackClicked);
		clearButton.setOnClickListener(this::onClearClicked);
		searchEditText.setOnClickListener(this::onClearSearchIfActive);
		searchEditText.addTextChangedListener(searchBoxTextWatcher);
		searchEditText.setOnEditorActionListener(searchOnEditActionListener);

		titleView.setText(getResources().getString(R.string.billers_add_biller_title));

		showContent();

		closeButton.setVisibility(View.GONE);

		// Setup RecyclerViews
		resetPaging();
		setupFilterList();
		setupBillersList();

		// API calls to initialise content
		presenter.loadFilterTags();
	}

	/**
	 * A tap on the box while it shows a result label clears the search and reloads the full list.
	 */
	private void onClearSearchIfActive(View view) {
		if (searchActive) {
			resetSearch();
			searchActive = false;
		}
	}

	private void setSearchText(String val) {
		this.searchText = val;
	}

	private void showClearButton() {
		clearButton.setVisibility(View.VISIBLE);
	}

	private void hideClearButton() {
		clearButton.setVisibility(View.GONE);
	}

	private void showEmptyState() {
		emptyLayout.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
	}

	private void showContent() {
		emptyLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
	}

	private int dpToPx(int dp) {
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics()));
	}

	private void setupFilterList() {
		LinearLayoutManager manager = new LinearLayoutManager(this,
				LinearLayoutManager.HORIZONTAL, false);
		manager.setStackFromEnd(false);
		filterRecyclerView.setLayoutManager(manager);

		filterTagAdapter = new FilterTagAdapter(this, this, true, this);
		filterTagAdapter.setLayoutManager(manager);
		filterTagAdapter.addScrollListener(filterRecyclerView);
		filterRecyclerView.scrollToPosition(0);
		filterRecyclerView.setVerticalScrollBarEnabled(false);
		filterRecyclerView.setHorizontalScrollBarEnabled(false);
		filterRecyclerView.setAdapter(filterTagAdapter);
	}

	private void setupBillersList() {
		// Three columns with 20dp spacing, converted to pixels for the current screen density.
		GridLayoutManager manager = new GridLayoutManager(this, 3);

		billersRecyclerView.setLayoutManager(manager);
		billersRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, dpToPx(20),
				false));
		billersRecyclerView.setItemAnimator(new DefaultItemAnimator());

		billersAdapter = new CouponListAdapter(this, this, billers);
		billersAdapter.setGridLayoutManager(manager);
		billersAdapter.attachScrollListener(billersRecyclerView);

		billersRecyclerView.setAdapter(billersAdapter);
	}

	/**
	 * Each tag whose id equals the tapped tag's id is marked "true" and takes its image URL; all
	 * other tags are set to "false".
	 */
	private void markSelectedFilter(BillerCategory filterTag) {
		String selectedFieldTagId = filterTag.billerCategoryId;

		for (int i = 0; i < filterTags.size(); i++) {
			if (selectedFieldTagId.equals(filterTags.get(i).billerCategoryId)) {
				filterTags.get(i).isFilterTagSelected = "true";
				filterTags.get(i).filtertagImageUrl = filterTag.filtertagImageUrl;
			} else {
				filterTags.get(i).isFilterTagSelected = "false";
			}
		}
	}

	/**
	 * "-999" is the synthetic All row built in handleFilterTagsResponse. Choosing it stores an
	 * empty preference and sends "NA"; any other tag stores and sends its own id. The list is then
	 * reloaded from the first page.
	 */
	@Override
	public void onFilterSelected(BillerCategory filterTag, int position) {
		Logger.log("I", "FILTER_TAGX position-" + position + " tagName-" + filterTag.name);

		if (filterTag != null) {
			if (filterTag.billerCategoryId.equals("-999")) {
				AppUtils.savePrefString(this, "add_billers_selected_filtertag_id", "");
				selectedFilterTagId = "NA";
			} else {
				AppUtils.savePrefString(this, "add_billers_selected_filtertag_id",
						filterTag.billerCategoryId);
				selectedFilterTagId = filterTag.billerCategoryId;
			}

			markSelectedFilter(filterTag);

			filterRecyclerView.scrollToPosition(position);

			reloadBillers();
		}
	}

	/**
	 * Rebuilds the strip: clears old tags, prepends a synthetic All row with id "-999", then adds
	 * the server categories. The stored preference picks the preselection. An empty value selects
	 * All; a non-empty value unselects All and marks the matching server category.
	 */
	private void handleFilterTagsResponse(BillerCategoryListResponse response) {

		if (filterTags != null && filterTags.size() > 0) {
			filterTags.removeAll(filterTags);
		}

		BillerCategory filterTag = new BillerCategory();

		String selectedFilterTagId = AppUtils.getStringPref(this,
				"selected_filtertag_id_add_biller");

		if (selectedFilterTagId != null) {
			if ("".equals(selectedFilterTagId)) {
				filterTag.billerCategoryId = "-999";
				filterTag.isFilterTagSelected = "true";
			} else {
				filterTag.billerCategoryId = "-999";
				filterTag.isFilterTagSelected = "false";

				for (int m = 0; m < response.response.billerCategoryList.size(); m++) {
					if (selectedFilterTagId.equals(response.response.billerCategoryList.get(m).billerCategoryId)) {
						response.response.billerCategoryList.get(m).isFilterTagSelected = "true";
					}
				}
			}
		}

		filterTags.add(filterTag);
		filterTags.addAll(response.response.billerCategoryList);

		filterTagAdapter.setItems(filterTags);
		filterTagAdapter.notifyDataSetChanged();
		filterRecyclerView.scrollToPosition(0);
	}

	private void handleBillersResponse(PayeeTypeListResponse response) {
		if (response.response != null
				&& response.response.payeeTypeList != null
				&& response.response.payeeTypeList.size() > 0) {

			ArrayList<PayeeType> updatedList = response.response.payeeTypeList;

			// Recorded only for non-empty pages; onCancelled reads it to decide whether to ask for
			// more.
			lastPageSize = updatedList.size();

			// Drops the trailing entry, normally the null loading row, before appending. After a
			// reload the list is empty, so nothing is removed.
			if (billers.size() > 0) {
				billers.remove(billers.size() - 1);
				billersAdapter.notifyItemRemoved(billers.size());
			}

			billers.addAll(updatedList);
			billersAdapter.notifyDataSetChanged();
			// setLoaded lets the adapter's scroll listener fire the next load.
			billersAdapter.setLoaded();
			updateSearchLabel();
		} else {

			updateSearchLabel();

			// An empty page zeroes lastPageSize and removes the loading row, so later scrolls add
			// no further requests.
			lastPageSize = 0;
			stopLoadingMore();
		}

		if (billers.size() == 0) {
			if (isFirstPage) {
				emptyTextView.setText(getString(R.string.billers_no_biller_types_found));
			} else {
				emptyTextView.setText(getString(R.string.billers_no_biller_types_found));
			}

			showEmptyState();
		} else {
			showContent();
		}
	}

	/**
	 * Writes the search back as "text (N results)", leaving the trailing null loading row out of
	 * the count. Twenty-one entries ending in null show "(20 results)". It also sets searchActive
	 * so the next tap on the box clears the search.
	 */
	private void updateSearchLabel() {
		
		if (!"NA".equalsIgnoreCase(getSearchText())) {
			searchEditText.setText("");
			String count = String.valueOf(billers.size());
			
			if (billers.size() > 0 && billers.get(billers.size() - 1) == null) {
				count = String.valueOf(billers.size() - 1);
			}
			
			searchEditText.setText(searchText + " (" + count + " results)");
			searchActive = true;
		}
	}

	/**
	 * Removes the last entry, which is the null row from onCancelled when a load was pending, then
	 * refreshes the adapter and marks loading done.
	 */
	private void stopLoadingMore() {
		if (billers.size() > 0) {
			billers.remove(billers.size() - 1);
		}

		billersAdapter.notifyItemRemoved(billers.size());
		billersAdapter.notifyDataSetChanged();
		billersAdapter.setLoaded();
		Logger.log("I", "STOPPED_LOADING_MORE");
	}

	/**
	 * As the task's root it opens HomeActivity; otherwise it returns RESULT_OK with close extras
	 * to the caller.
	 */
	private void goBack() {
		if (isTaskRoot()) {
			Intent intent = new Intent(this, HomeActivity.class);
			startActivity(intent);
			finish();
		} else {
			Intent mIntent = new Intent();
			mIntent.putExtra("ac_st_name", "ac_close");
			mIntent.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
			setResult(RESULT_OK, mIntent);
			finish();
		}
	}

	private void resetPaging() {
		Logger.log("I", "RESET PAGING");
		pageStart = 0;
		pageEnd = PAGINATION_LIMIT;

		Logger.log("I", "PAGE_START: " + pageStart);
		Logger.log("I", "PAGE_END: " + pageEnd);
	}

	private void advancePaging() {
		Logger.log("I", "UPDATE_PAGING");
		pageStart = pageEnd;
		// Moves forward one page: 0–20 becomes 20–40.
		pageEnd = pageStart + PAGINATION_LIMIT;
		Logger.log("I", "PAGE_START: " + pageStart);
		Logger.log("I", "PAGE_END: " + pageEnd);
	}

	/**
	 * Undoes advancePaging for a page that failed, so the next scroll asks for that page again.
	 */
	private void rewindPaging() {
		// From 20–40 it returns to 0–20; at the first page pageStart is 0, so the window stays
		// 0–20.
		if (pageStart > 0) {
			pageEnd = pageStart;
			pageStart = pageEnd - PAGINATION_LIMIT;
		}
	}

	private void resetSearch() {
		setSearchText("NA");
		searchEditText.setText("");
		reloadBillers();
	}

	private void reloadBillers() {
		billers.clear();
		billersAdapter.notifyDataSetChanged();
		
		// The list is cleared first, so handleBillersResponse finds nothing to remove and the new
		// results replace the old ones.
		isFirstPage = false;
		resetPaging();

		presenter.loadBillers("N");
	}

	private void onClearClicked(View view) {
		// Clears the search text and box, reloads all billers, then hides the clear button.
		resetSearch();
		hideClearButton();
	}

	private void onBackClicked(View view) {
		goBack();
	}

	private void onCloseClicked(View view) {
		goBack();
	}
}
