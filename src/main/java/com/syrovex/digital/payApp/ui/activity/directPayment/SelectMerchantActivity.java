/*
 * Lets the user find a merchant in a three-column grid and start a payment to it. Merchant pages
 * come from DirectPaymentPresenter.fetchMerchants. The activity supplies the request through its
 * DirectPaymentView getters: the keyword, the row window, the progress flag and the fixed search
 * type. Results return through showOutlets. Fields such as searchKeyword, searchReset and the page
 * window must be set before each fetchMerchants call. Infinite scroll appends a null placeholder
 * that showMerchants or removeLoadingItem later strips. Tapping a merchant opens
 * EnterAmountActivity under request 311, and an OK result from it closes this screen with the same
 * close extras.
 */
package com.syrovex.digital.payApp.ui.activity.directPayment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.DirectPayBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.DirectPaymentView;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.outlet.OutletInfo;
import com.syrovex.digital.payApp.outlet.OutletSearchResponse;
import com.syrovex.digital.payApp.outlet.PaymentResponse;
import com.syrovex.digital.payApp.request.DirectPaymentPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.CouponAdapter2;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

// Main activity for selecting merchants in the direct payment flow
public class SelectMerchantActivity extends BaseActivity implements SensitiveParams, DirectPaymentView, CouponAdapter2.CouponListener
{
	private final String logTag = getClass().getSimpleName() + ": ";
	
	// Pagination variables for loading merchants in chunks
	private static int pageStart;
	private static int pageEnd = 20; // Load 20 merchants per page
	
	private DirectPayBinding binding;
	private DirectPaymentPresenter presenter;
	
	// UI components
	TextView titleText;
	TextView emptyText;
	EditText searchEditText;
	RecyclerView merchantList;
	ImageButton clearButton;
	LinearLayout listLayout;
	LinearLayout emptyLayout;
	ImageButton backButton;
	
	private CouponAdapter2 merchantAdapter;
	private List<OutletInfo> merchants;
	/**
	 * Size of the last page received; 0 means the previous fetch returned nothing, which stops
	 * onLoadMore from asking for more.
	 */
	private int lastPageSize = 0;
	private String searchKeyword = ""; // Current search term
	private boolean searchReset = false; // Whether the next request starts a new search
	/**
	 * showMerchants uses this flag to choose between the no-merchants text and the
	 * no-search-results text; any search or load-more clears it.
	 */
	private boolean firstLoad = true; // Flag for initial load

	// Removes loading indicator from the list
	private void removeLoadingItem()
	{
		// Drops the last element whatever it is, relying on the null placeholder from onLoadMore
		// being last. On an empty list nothing is removed, but the adapter is still refreshed and
		// its loading state reset.
		if (merchants.size() > 0)
		{
			merchants.remove(merchants.size() - 1);
		}
		// After the removal, size() equals the index the placeholder occupied.
		merchantAdapter.notifyItemRemoved(merchants.size());
		merchantAdapter.notifyDataSetChanged();
		merchantAdapter.resetLoading();
		Logger.log("I", "STOPPED_LOADING_MORE");
	}

	// Utility method to convert dp to pixels for spacing calculations
	private int dpToPx(int dp)
	{
		// Converts through the display density; for example, 7dp at a density of 2.0 gives 14px.
		Resources r = getResources();
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
	}
	
	private String getSearchText()
	{
		String text = searchEditText.getText().toString();
		if (text == null)
			text = "";
		return text;
	}
	
	private void goBack()
	{
		onBackPressed();
	}
	
	// Sets up the back button and search text listeners
	private void setupSearchListeners()
	{
		backButton.setOnClickListener(this::onBackClick);

		searchEditText.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence text, int start, int count, int after) { }

			@Override
			public void onTextChanged(CharSequence text, int start, int before, int count) { }

			@Override
			public void afterTextChanged(Editable text) { onSearchTextChanged(text); }
		});
	}

	private void onBackClick(View view) { goBack(); }
	
	private void resetPaging()
	{
		Logger.log("I", "RESET PAGING");
		pageStart = 0;
		pageEnd = 20;
		Logger.log("I", "PAGE_START: " + pageStart);
		Logger.log("I", "PAGE_END: " + pageEnd);
	}
	
	// Triggers a new search with current keyword
	private void searchMerchants()
	{
		// These fields are set before fetchMerchants because getSearchKeyword, shouldShowProgress and
		// the page getters report them for the new request.
		searchKeyword = getSearchText();
		Logger.log("I", "SEARCH MERCHANT");
		Logger.log("I", "KW: " + searchKeyword);
		resetPaging();
		// Clearing here means showMerchants finds no placeholder to strip and appends the first
		// page to an empty list.
		merchants.clear();
		merchantAdapter.notifyDataSetChanged();
		searchReset = true;
		firstLoad = false;
		presenter.fetchMerchants();
	}
	
	// Configures the RecyclerView with grid layout and adapters
	private void setupRecyclerView()
	{
		// The decoration's span count of 3 must match the grid's column count, or the spacing no
		// longer lines up with the columns.
		GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
		merchantList.setLayoutManager(layoutManager);
		merchantList.addItemDecoration(new GridSpacingItemDecoration(3, dpToPx(7), false));
		merchantList.setItemAnimator(new DefaultItemAnimator());

		merchantAdapter = new CouponAdapter2(this, merchants);
		merchantAdapter.setLayoutManager(layoutManager);
		merchantAdapter.addScrollListener(merchantList);
		merchantAdapter.setListener(this);
		merchantList.setAdapter(merchantAdapter);
	}

	private void initViews()
	{
		//init views
		titleText = binding.customNavBinding.titleText;
		emptyText = binding.noResultText;
		searchEditText = binding.merchantSearchInput;
		merchantList = binding.merchantsRecyclerView;
		clearButton = binding.customNavBinding.navCloseButton;
		listLayout = binding.resultLayout;
		emptyLayout = binding.noDataLayout;
		backButton = binding.customNavBinding.navBackButton;

		setupSearchListeners();

		titleText.setText(getString(R.string.pay_direct_delivery));
		searchEditText.setHint(getString(R.string.search_a_merchant));
		clearButton.setVisibility(View.GONE);

		merchants = new ArrayList<>();
		resetPaging();
		setupRecyclerView();

		// The first load runs with an empty keyword and searchReset true, so it shows progress and
		// requests rows 0 to 20.
		searchReset = true;
		searchKeyword = "";
		presenter.fetchMerchants();

		searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				// Non-empty text is searched only on the keyboard's search action; typing alone
				// does not fetch.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					searchMerchants();
					return true;
				}
				return false;
			}
		});
	}
	
	private void showMerchants(OutletSearchResponse.OutletSearchResult outletResult)
	{
		// A non-empty page replaces the trailing placeholder, if there is one, with the new
		// merchants; an empty or missing page sets lastPageSize to 0 so scrolling stops
		// requesting.
		if (outletResult != null && outletResult.outletList != null && outletResult.outletList.size() > 0)
		{
			List<OutletInfo> newInfos = outletResult.outletList;
			lastPageSize = newInfos.size();
			if (merchants.size() > 0)
			{
				merchants.remove(merchants.size() - 1); //remove loading item
				merchantAdapter.notifyItemRemoved(merchants.size());
			}

			merchants.addAll(newInfos); //add new items at the end
			merchantAdapter.notifyDataSetChanged();
			merchantAdapter.resetLoading();
		}
		else
		{
			lastPageSize = 0;
			removeLoadingItem();
		}

		// The empty state is decided by the whole list, not the last page, so an empty later page
		// keeps the merchants already shown.
		if (merchants.size() == 0)
		{
			if(firstLoad) {
				emptyText.setText(getString(R.string.no_merchants_available));
			} else {
				emptyText.setText(getString(R.string.merchant_no_search_results));
			}
			emptyLayout.setVisibility(View.VISIBLE);
			listLayout.setVisibility(View.GONE);
		}
		else
		{
			emptyLayout.setVisibility(View.GONE);
			listLayout.setVisibility(View.VISIBLE);
		}
	}
	
	private void updatePaging()
	{
		Logger.log("I", "UPDATE_PAGING");
		// The window advances by 20 and skips the row the last page ended on. For example, 0–20
		// becomes 21–40, then 41–60.
		pageStart = pageEnd;
		pageEnd += 20;
		if (pageStart > 0)
		{
			pageStart += 1;
		}
		Logger.log("I", "PAGE_START: " + pageStart);
		Logger.log("I", "PAGE_END: " + pageEnd);
	}

	// Moves the window back after a failed page, so the next scroll asks for that page again
	private void rewindPaging()
	{
		// Steps back one window so the next updatePaging asks for the failed page again. For
		// example, 41–60 rewinds to 21–40, and 21–40 rewinds to 0–20; a window that starts at 0 is
		// left as it is.
		if (pageStart > 0)
		{
			pageEnd -= 20;
			pageStart = (pageEnd > 20) ? (pageEnd - 19) : 0;
		}
	}
	
	@Override
	public String getProvidedSearch()
	{
		return searchKeyword;
	}
	
	public String getJwtTokenOrNull()
	{
		return AppUtils.getJwtToken(this);
	}

	@Override
	public String getAppDeviceId()
	{
		return AppUtils.getRegCustomerId(this);
	}
	
	@Override
	public boolean shouldShowProgress()
	{
		// True only for a first page (initial load or new search), so load-more requests run
		// without the progress indicator.
		return searchReset;
	}
	
	public void onSearchTextChanged(CharSequence text)
	{
		String kw = text.toString();
		// Only an emptied field triggers a fetch, which reloads the full list; as a new search,
		// empty results then show the no-search-results text.
		if (kw.equalsIgnoreCase(""))
		{
			searchMerchants();
		}
	}
	
	@Override
	public String getRowStart()
	{
		return String.valueOf(pageStart);
	}
	
	@Override
	public String getRowEnd()
	{
		return String.valueOf(pageEnd);
	}
	
	// Handles infinite scroll loading more items
	@Override
	public void onLoadMore()
	{
		Logger.log("I", "LOADING_MORE");
		Logger.log("I", "LIST_SIZE: " + lastPageSize);

		// Nothing happens on an empty list. Otherwise the null placeholder is added first, so the
		// adapter shows loading while the next page is fetched.
		if (merchants.size() > 0)
		{
			merchants.add(null); //add loading view
			merchantAdapter.notifyItemInserted(merchants.size() - 1);

			// A page is requested whenever the last page was non-empty, even a short one; an empty
			// last page removes the placeholder right away.
			if (lastPageSize > 0)
				updatePaging(); //update paging

			if (lastPageSize > 0)
			{
				searchReset = false;
				firstLoad = false;
				presenter.fetchMerchants();
			}
			else
			{
				merchants.remove(merchants.size() - 1); //remove loading item
				merchantAdapter.notifyItemRemoved(merchants.size());
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		Logger.log("I", "onActivityResult +++++++++ " + logTag);
		Logger.log("I", "requestCode :" + requestCode);
		Logger.log("I", "resultCode  :" + resultCode);

		//result from the payment flow started for a selected merchant
		if (requestCode == 311 && resultCode == RESULT_OK && data != null)
		{
			String loadActivity = data.getStringExtra("ac_load_activity");
			Logger.log("I", "loadActivity:" + loadActivity);

			Intent intent = new Intent();
			intent.putExtra("ac_st_name", "ac_close");
			intent.putExtra("ac_load_activity", loadActivity);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = DirectPayBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		Logger.log("I", logTag);

		presenter = new DirectPaymentPresenter(this, logTag);

		initViews();
	}

	@Override
	public void onCouponClick(OutletInfo outlet)
	{
		if (outlet != null)
		{
			try
			{
				Logger.log("I", "SELECTED MERCHANT: " + new Gson().toJson(outlet));
				// The outlet goes to EnterAmountActivity as JSON in inten_outlet_data; any
				// exception is only logged and no screen opens.
				String outletJson = new Gson().toJson(outlet);
				Intent intent = new Intent(this, EnterAmountActivity.class);
				intent.putExtra("inten_outlet_data", outletJson);
				startActivityForResult(intent, 311);
			}
			catch (Exception e)
			{
				Logger.log("I", "ERROR: " + e.getMessage());
			}
		}
		else
		{
			Logger.log("I", "SELECTED MERCHANT : NULL");
		}
	}
	
	/**
	 * The payment-related getters return null or false here because this activity calls only
	 * fetchMerchants on the presenter.
	 */
	@Override
	public String getAmount()
	{
		return null;
	}

	@Override
	public String getPinType()
	{
		return null;
	}

	@Override
	public String getReference()
	{
		return null;
	}

	@Override
	public String getOutletId()
	{
		return null;
	}

	@Override
	public String getMerchantDiscountId()
	{
		return null;
	}

	@Override
	public String getPaymentOptionId()
	{
		return null;
	}

	@Override
	public BigDecimal getGivenPointAmount()
	{
		return null;
	}

	@Override
	public boolean isDiscountAllowedWithPoints()
	{
		return false;
	}

	public String getLatitude()
	{
		return null;
	}

	@Override
	public String getSearchType()
	{
		// Fixed search type sent with every merchant search from this screen.
		return "directMercPay";
	}

	@Override
	public String getLocale()
	{
		return null;
	}

	public String getLongitude()
	{
		return null;
	}

	public boolean isNearbySearch()
	{
		return false;
	}

	//return activity instance. This will be set as parent to show popup
	public Context getViewContext()
	{
		return this;
	}

	@Override
	public void onDirectPaymentResult(PaymentResponse response)
	{
	}

	//response from merchant search
	@Override
	public void showOutlets(OutletSearchResponse outletResult)
	{
		// A null response returns right after the dialog is dismissed, with the list and the
		// paging left unchanged.
		dismissDialog();
		if (outletResult != null)
		{
			try
			{
				BaseResponse response = outletResult.response;
				String status = response.status;
				String msg = response.message;
				String responseCode = response.responseCode;
				ErrorResponse error = response.errorResponse;

				if ("success".equalsIgnoreCase(status)) //success
				{
					showMerchants(outletResult.response);
				}
				else
				{
					// Every failure, with or without a login error, rewinds the window and strips
					// the placeholder, so a later scroll retries the same page.
					if (AppUtils.isLoginErrorCode(responseCode))
					{ // Check if it failed because of a login error
						AppUtils.openSessionTimeOutScreen(this, null);
						rewindPaging();
						removeLoadingItem();
						return;
					}

					rewindPaging();
					removeLoadingItem();
				}
			}
			catch (Exception e)
			{
				Logger.log("I", "Error " + e);
				rewindPaging();
				removeLoadingItem();
			}
		}
	}

	/**
	 * Splits a fixed gap between grid cells so that adjacent cells' right and left insets together
	 * equal the spacing.
	 */
	public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration
	{
		private int spanCount;
		private int spacing;
		private boolean includeEdge;

		public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge)
		{
			this.spanCount = spanCount;
			this.spacing = spacing;
			this.includeEdge = includeEdge;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
		{
			int position = parent.getChildAdapterPosition(view);
			// The position's column within the row decides how much of the gap falls on each side
			// of the cell.
			int column = position % spanCount;
			if (includeEdge)
			{
				// With edges included, spacing 21 and 3 columns gives (left, right) of (21,7),
				// (14,14), (7,21), and the first row also gets a top inset.
				outRect.left = spacing - column * spacing / spanCount;
				outRect.right = (column + 1) * spacing / spanCount;
				if (position < spanCount)
				{ //top edge
					outRect.top = spacing;
				}
				outRect.bottom = spacing; //item bottom
			}
			else
			{
				// Without edges, spacing 21 gives (0,14), (7,7), (14,0), so each interior gap
				// totals 21; every row after the first gets a top inset.
				outRect.left = column * spacing / spanCount;
				outRect.right = spacing - (column + 1) * spacing / spanCount;
				if (position >= spanCount)
				{
					outRect.top = spacing;
				}
			}
		}
	}
}
