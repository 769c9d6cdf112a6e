/*
 * Shows a paged vertical list of deals, lets the user like or unlike them, and opens a deal's
 * details. onCreate asks DealsPresenter for the first page. onDealsLoaded fills the shared deals
 * list and rebuilds the RecyclerView. onCancelled adds a null placeholder row and asks for the
 * next page, which onAllDealsLoaded then merges or drops. The "deal_like_button_cliked" preference
 * links likes to reloads: onLikeClick sets it, and onResume reloads the list once and clears it.
 * Every exit goes through closeWithResult, which returns an OK result and records that the list
 * was closed.
 */
package com.syrovex.digital.payApp.ui.activity.deals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.deals.Deal;
import com.syrovex.digital.payApp.deals.DealLikeResponse;
import com.syrovex.digital.payApp.deals.DealListResponse;
import com.syrovex.digital.payApp.binding.DealsAllBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.app.listener.DealActionListener;
import com.syrovex.digital.payApp.request.DealsPresenter;
import com.syrovex.digital.payApp.ui.adapter.DealAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;

public class AllDealsActivity extends com.syrovex.digital.payApp.ui.activity.BaseActivity implements SensitiveParams, DealActionListener, ViewEventListener {
	private DealsAllBinding binding;

    private RecyclerView recyclerView;
	private ImageButton closeButton;
	private TextView titleView;

	private DealsPresenter presenter;
	private DealAdapter adapter;
	private final String logTag = getClass().getSimpleName() + ": ";
	private String userLatitude;
	private String userLongitude;
	private String searchType;
	/**
	 * Size of deals, placeholder excluded, when the last next-page request went out. It is 0 after
	 * a fresh first page or a failed page, and onCancelled asks for a page only when the list size
	 * differs from it.
	 */
	int currentListSize = 0;

	/**
	 * Holds the Deal rows and, while a next page is being requested, a null entry that stands for
	 * the loading row.
	 */
	private ArrayList<Deal> deals = new ArrayList<>();



	/**
	 * Drops the last entry, which onCancelled added as the loading placeholder. It then refreshes
	 * the adapter and resets its loading state so another load-more can start. On an empty list
	 * nothing is removed, but the notifications still run.
	 */
	private void removeLoadingItem() {
		if (deals.size() > 0) {
			deals.remove(deals.size() - 1);
		}
		adapter.notifyItemRemoved(deals.size());
		adapter.notifyDataSetChanged();
		adapter.resetLoadingState();
	}

	/**
	 * Shared exit for the three header buttons and the back key. The result extras ask the caller
	 * to close and reload, and "all_deal_closed" is set to "true" before finishing.
	 */
	private void closeWithResult() {
		Intent intent = new Intent();
		intent.putExtra("ac_st_name", "ac_close");
		intent.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
		setResult(Activity.RESULT_OK, intent);
		AppUtils.savePrefString(this, "all_deal_closed", "true");
		finish();
	}

	private void setupClickListeners() {
		binding.navHeader.navBackCloseButton.setOnClickListener(this::onBackCloseClicked);
		binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);
		binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClicked);
	}

	private void onBackCloseClicked(View view) {
		closeWithResult();
	}

	private void onBackClicked(View view) {
		closeWithResult();
	}

	private void onCloseClicked(View view) {
		closeWithResult();
	}

	/**
	 * Runs on every non-empty first page, so each load gets a new LinearLayoutManager and
	 * DealAdapter over the same deals list. The adapter's load-more listener is attached to
	 * recyclerView, which initViews must already have set.
	 */
	private void setupRecyclerView() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
		linearLayoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new DealAdapter(this, this, true, this);
        adapter.setLayoutManager(linearLayoutManager);
        adapter.addLoadMoreListener(recyclerView);

        recyclerView.smoothScrollToPosition(0);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setItems(deals);
	}

	/**
	 * A non-empty result replaces the list and builds a new layout manager and adapter, so a
	 * reload from onResume starts from a fresh scroll state. An empty result clears the list and
	 * the adapter's copy of it.
	 */
	private void showDeals(ArrayList<Deal> deals1, boolean refresh) {
		if (deals1.size() > 0) {
			deals.clear();
			deals.addAll(deals1);
			currentListSize = 0;
			setupRecyclerView();
		} else {
			deals.clear();
			if (adapter != null) {
				adapter.setItems(deals);
			}
		}
	}

	private void initViews() {
		recyclerView = binding.allDeals;
		closeButton = binding.navHeader.navCloseButton;
		titleView = binding.navHeader.titleText;

		closeButton.setVisibility(View.INVISIBLE);
		titleView.setText(getString(R.string.deals_title));

		setupClickListeners();
	}

	/**
	 * Merges a next page. remove(null) drops the first null entry, which is the placeholder,
	 * before the new deals go on the end. A null or empty page only removes the placeholder and
	 * leaves currentListSize as it was, so onCancelled stops asking.
	 */
	private void appendDeals(ArrayList<Deal> deals1) {
		if (deals1 != null && deals1.size() > 0) {
			deals.remove(null);
			deals.addAll(deals1);
			adapter.setItems(deals);
			adapter.notifyDataSetChanged();
			adapter.resetLoadingState();
		} else {
			removeLoadingItem();
		}
	}

	// Handles all deals response
	@Override
	public void onDealsLoaded(DealListResponse response, boolean refresh) {
		dismissDialog();
		try {
			String status = response.response.status;
			String message = response.response.message;
			String responseCode = response.response.responseCode;
			ErrorResponse errorResponse = response.response.errorResponse;

			// A first page counts as loaded only for response code "00". Login error codes open
			// the session time-out screen, and any other code shows the server message.
			if ("00".equalsIgnoreCase(responseCode)) {
				showDeals(response.response.deals, refresh);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
				AppUtils.openSessionTimeOutScreen(this, null);
            } else {
				showDialog(getString(R.string.alert), message);
			}
		} catch (Exception e) {
			Logger.log("I", "Error " + e);
			e.printStackTrace();
			showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
		}
	}

	// Handles the next page of the deals list
	@Override
	public void onAllDealsLoaded(DealListResponse response) {
		// Unlike the first load, this path shows no dialog. A failure removes the placeholder row
		// and clears currentListSize, so the next scroll asks for the same page again.
		dismissDialog();
		try {
			String status = response.response.status;
			String message = response.response.message;
			String responseCode = response.response.responseCode;
			ErrorResponse errorResponse = response.response.errorResponse;

			if ("00".equalsIgnoreCase(responseCode)) {
				appendDeals(response.response.deals);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
				AppUtils.openSessionTimeOutScreen(this, null);
			} else {
				currentListSize = 0;
				removeLoadingItem();
			}
		} catch (Exception e) {
			Logger.log("I", "Error " + e);
			currentListSize = 0;
			removeLoadingItem();
		}
	}

	@Override
	public int getLastPosition() {
		// Index of the last row, including the placeholder when one is present; -1 for an empty
		// list.
		return deals.size() - 1;
	}

	@Override
	public void onCancelled() {
		Logger.log("I", "CHECK LISTSS" + " list size" + deals.size());
		Logger.log("I", "CURRENTLIST_SIZE: " + currentListSize + " ListSize " + deals.size());
		// A page is requested only when the list holds at least 19 rows and its size differs from
		// currentListSize. Example: 20 deals with currentListSize 0 gain a placeholder (21 rows),
		// loadNextPage is called, and currentListSize becomes 20. An empty page then brings the
		// list back to 20 rows, which equals currentListSize, so no further request goes out.
		if ((currentListSize != deals.size()) && (deals.size() >= 19)) {
			deals.add(null);
			adapter.notifyItemInserted(deals.size() - 1);
			presenter.loadNextPage();
            currentListSize = deals.size() - 1;
		}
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
	public double getLatitude() {
		// userLatitude comes from the "user_latitude" intent extra and is parsed on each call, so
		// it has to hold a numeric string; getLongitude works the same way.
		return Double.valueOf(userLatitude);
	}

	@Override
	public double getLongitude() {
		return Double.valueOf(userLongitude);
	}

	@Override
	public void onBackPressed() {
		closeWithResult();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DealsAllBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		presenter = new DealsPresenter(this, logTag);
		userLatitude = getIntent().getStringExtra("user_latitude");
		userLongitude = getIntent().getStringExtra("user_longitude");
		searchType = getIntent().getStringExtra("search_type");
		Logger.log("I", "latlang values " + userLatitude + " " + userLongitude);
		//Load deals from presenter
		presenter.loadDeals(true);
		// initViews must have run before the first response reaches showDeals, because
		// setupRecyclerView uses recyclerView.
		initViews();

	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.log("I", "On Pause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.log("I", "On Resume");
		// Set by onLikeClick here and also by DealDetailsActivity.toggleLike, so a like on the
		// details screen reloads this list on return.
		String isLiked = AppUtils.getStringPref(this, "deal_like_button_cliked");
		//if any deal liked in the current session then refresh the deal list
		if (isLiked != null && isLiked.equals("true")) {
			presenter.loadDeals(true);
			// Cleared after the reload is requested, so later resumes do not reload again unless
			// another like happens.
			AppUtils.savePrefString(this, "deal_like_button_cliked", "false");
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void onLikeClick(int position, String dealType) {
		Logger.log("I", "Deal like button clicked.position " + position);
		// The flag is set before the checks below, so even a click that sends no request causes a
		// reload on the next resume.
		AppUtils.savePrefString(this, "deal_like_button_cliked", "true");
		String dealId = deals.get(position).dealId;
		String likedState = deals.get(position).liked;
		// A missing deal id or liked state sends nothing. A liked value of "false" sends a like,
		// and any other value sends an unlike.
		if ((dealId == null || dealId.length() <= 0) || (likedState == null || likedState.length() <= 0)) {
			return;
		}
		if (likedState.equals("false")) {
			presenter.likeDeal(dealId, position);
		}
		else {
			presenter.unlikeDeal(dealId, position);
		}

	}

	@Override
	public void onDealLikeResult(DealLikeResponse dealLikeResponse, int pos) {
		dismissDialog();
		try {
			String status = dealLikeResponse.response.status;
			String message = dealLikeResponse.response.message;
			String responseCode = dealLikeResponse.response.responseCode;

			// Here success is judged by status "success", not by response code. The liked string
			// is flipped from its current value, and likeCount is taken from the server's
			// likeTotal rather than counted locally.
			if ("success".equalsIgnoreCase(status)) {
				String likeListType = deals.get(pos).liked;
				Logger.log("I", "CHECKLIKESTATE Before changing likeListType  verticaList like " + likeListType);
				if (likeListType.equals("true")) {
					deals.get(pos).liked = "false";
					deals.get(pos).likeCount = dealLikeResponse.response.likeTotal;
					adapter.notifyDataSetChanged();
				} else {
					deals.get(pos).liked = "true";
					deals.get(pos).likeCount = dealLikeResponse.response.likeTotal;
					adapter.notifyDataSetChanged();
				}


            } else if (AppUtils.isLoginErrorCode(responseCode)) {
				AppUtils.openSessionTimeOutScreen(this, null);
            } else {
				showDialog(getString(R.string.alert), message);
			}
		} catch (Exception e) {
			showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
			e.printStackTrace();
		}

	}

	@Override
	public void onSelected(Object item) {

	}

	@Override
	public void onTouchAction(View view, MotionEvent event, String message) {

	}

	@Override
	public void onUpdated(Object item, String message) {

	}

	@Override
	public void onRemoved(Object item) {

	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void onDealClick(String dealId, String latitude, String longitude) {
		// The latitude and longitude arguments are not passed on. The details screen gets the
		// user's coordinates, parsed and turned back into strings through getLatitude and
		// getLongitude.
		String userLatitude = String.valueOf(getLatitude());
		String userLongitude = String.valueOf(getLongitude());
		Logger.log("I", "LATNADLONGS after lat " + userLatitude + " lon " + userLongitude);
		Intent intent = new Intent(this, DealDetailsActivity.class);
		intent.putExtra("selected_deal_id", dealId);
		intent.putExtra("selected_deal_latitude", userLatitude);
		intent.putExtra("selected_deal_longitude", userLongitude);
		intent.putExtra("search_type", getSearchType());
		startActivity(intent);
	}

	@Override
	public String getSearchType() {
		return searchType;
	}


}
