/*
 * Shows one deal with its outlets, lets the user like, unlike or share it, and opens an outlet on
 * a map. onCreate reads the deal id and coordinates from the intent, binds the views and asks
 * LocationRequester for the deal. showDealDetail stores the deal and its outlet list, then
 * loadContent builds the horizontal outlet list before populateDeal fills the views. toggleLike
 * restyles the heart at once and sends the request 100 ms later; onDealLikeResult then moves the
 * local count by one. The "calling_from_horizontal_list" preference read in onCreate is written
 * back unchanged when the screen closes.
 */
package com.syrovex.digital.payApp.ui.activity.deals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.binding.DealsInfoBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.deals.Deal;
import com.syrovex.digital.payApp.deals.DealDetailResponse;
import com.syrovex.digital.payApp.deals.DealLikeResponse;
import com.syrovex.digital.payApp.model.outlet.Outlet;
import com.syrovex.digital.payApp.app.listener.DetailsView;
import com.syrovex.digital.payApp.request.LocationRequester;
import com.syrovex.digital.payApp.ui.adapter.NearbyMerchantAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.ReactionType;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;

public class DealDetailsActivity extends com.syrovex.digital.payApp.ui.activity.BaseActivity implements SensitiveParams, DetailsView, ViewEventListener {

	private DealsInfoBinding binding;

	private LocationRequester likePresenter;
	private final String logTag = getClass().getSimpleName() + ": ";
	ImageView outletImage;
	TextView titleText;
	TextView subtitleText;
	TextView addressText;
	TextView distanceText;
	ImageView couponImage;
	Button likeButton;
	TextView descriptionText;
	TextView availableOutletsLabel;
	private NearbyMerchantAdapter outletsAdapter;
	private LinearLayoutManager outletsLayoutManager;
	RecyclerView outletsList;
	private ArrayList<Outlet> outlets = new ArrayList<>();
	private String latitude;
	private String longitude;
	private String dealId;
	/**
	 * Mirror of deal.liked, set by updateLikeState. toggleLike treats anything other than "true",
	 * including null, as not liked and sends a like.
	 */
	private String likedState = "false";
	/**
	 * Null until showDealDetail succeeds; toggleLike checks it, and the like-result path reads and
	 * updates it.
	 */
	private Deal deal;
	/**
	 * onCreate always overwrites this with the stored preference, so the "true" default never
	 * reaches closeWithResult.
	 */
	private String callingFromHorizontalList = "true";

	/**
	 * Used by the back button and the back key. It returns the same close-and-reload extras as the
	 * list screen and writes callingFromHorizontalList back to its preference.
	 */
	private void closeWithResult() {
		Intent intent = new Intent();
		intent.putExtra("ac_st_name", "ac_close");
		intent.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
		AppUtils.savePrefString(this, "calling_from_horizontal_list", callingFromHorizontalList);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	private void setupClickListeners() {
		binding.imgBtnNavBack.setOnClickListener(this::onCloseClicked);
		binding.imgBtnDealShare.setOnClickListener(this::onShareClicked);
		binding.btnDealLikeCount.setOnClickListener(this::onLikeClicked);
	}

	private void initViews() {
		outletsList = binding.rvBranchList;
		outletImage = binding.imgVendorLogo;
		couponImage = binding.imgViewDealCover;
		titleText = binding.tvDealInfoTitle;
		subtitleText = binding.tvDealsVendorName;
		addressText = binding.tvDealsVendorAddr;
		distanceText = binding.tvDealDistance;
		likeButton = binding.btnDealLikeCount;
		descriptionText = binding.tvDealDescription;
		availableOutletsLabel = binding.tvDealsInfoBranchListTitle;

		setupClickListeners();
	}

	private void onCloseClicked(View view) {
		closeWithResult();
	}

	private void onShareClicked(View view) {
		shareDeal();
	}

	private void onLikeClicked(View view) {
		toggleLike();
	}

	/**
	 * Does nothing until showDealDetail has loaded the deal, since the posted runnables read deal.id.
	 * The request is sent 100 ms after the button style changes, on the
	 * main-thread Handler.
	 */
	private void toggleLike() {
		if (deal == null) {
			return;
		}
		// This is the flag AllDealsActivity.onResume reads, so going back to the list reloads it.
		AppUtils.savePrefString(this, "deal_like_button_cliked", "true");
		// Unliking goes through unlikeDeal and liking through likeDeal. The
		// reaction string tells onDealLikeResult which way to move the count.
		if ("true".equals(likedState)) {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					likePresenter.unlikeDeal(deal.dealId, deal.likeCount, ReactionType.UNLIKED.toString());
				}
			}, 100);
			// The heart style changes before the delayed request runs. It is set again from
			// deal.liked only after a successful like result.
			ButtonStyles.applyHeartIdle(likeButton, this);
		}
		else {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					likePresenter.likeDeal(deal.dealId, deal.likeCount, ReactionType.LIKED.toString());
				}
			}, 100);
			ButtonStyles.applyHeartClicked(likeButton, this);
		}
	}

	private void shareDeal() {
		// The text comes from what the title and outlet-name views currently show, as "<title> at
		// <outlet>." followed by a fixed invitation line. It is handed to the system share
		// chooser.
		String shareText1 = titleText.getText().toString() + " at ";
		String shareText2 = subtitleText.getText().toString() + ".";
		String shareText3 = "\nJoin WALLETO to get access to more Deals\n https://www.walleto.example/download/";
		String finalText = shareText1 + shareText2 + shareText3;
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Walleto Deal");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, finalText);
		startActivity(Intent.createChooser(sharingIntent, "Share Walleto Deal"));
	}

	/**
	 * The adapter takes the outlets list as it is now, so showDealDetail has to replace outlets before
	 * loadContent runs.
	 */
	private void setupOutletsList() {
		outletsLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
		outletsLayoutManager.setStackFromEnd(false);
		outletsList.setLayoutManager(outletsLayoutManager);

		outletsAdapter = new NearbyMerchantAdapter(this, this, true, this);
		outletsAdapter.setLayoutManager(outletsLayoutManager);
		outletsAdapter.addScrollListener(outletsList);

		outletsList.scrollToPosition(0);
		outletsList.setVerticalScrollBarEnabled(false);
		outletsList.setHorizontalScrollBarEnabled(false);
		outletsList.setAdapter(outletsAdapter);
		outletsAdapter.setItems(outlets);
	}

	/**
	 * Requires at least one outlet: outlets.get(0) throws on an empty list. That exception comes
	 * from inside showDealDetail's try and shows the generic alert.
	 */
	private void populateDeal() {
		availableOutletsLabel.setText(getResources().getString(R.string.deals_available_outlets));
		String dealTitle = deal.title;
		if (dealTitle != null) {
			titleText.setText(dealTitle);
		}

		// The subtitle, address, distance and logo all come from the first outlet in the list.
		String outletTitle = outlets.get(0).name;
		if (outletTitle != null) {
			subtitleText.setText(outletTitle);
		}

		String outletAddress = outlets.get(0).address;
		if (outletAddress != null) {
			addressText.setText(outletAddress);
		}

		String outletDistance = outlets.get(0).distance;
		Logger.log("I", "DEALDISTANCE " + outletDistance);
		if (outletDistance != null) {
			// The distance arrives as a string. A value Double.valueOf cannot parse throws and
			// ends in showDealDetail's generic alert.
			double distance = Double.valueOf(outletDistance);
			String outletDistanceStr = AppUtils.formatDistance(distance);
			distanceText.setText(outletDistanceStr);
		}

		String briefDescription = deal.shortDescription;
		String fullDescription = deal.description;
		String shownDescription;

		// When a full description exists, any brief text goes first, followed by a line holding
		// only a space.
		if (fullDescription != null) {
			// Example: a brief "Save 10%" and a full "Weekdays only" give "Save 10%\n \nWeekdays
			// only".
			shownDescription = briefDescription != null ? briefDescription + "\n" + " " + "\n" + fullDescription : fullDescription;
			descriptionText.setText(shownDescription);
		} else if (briefDescription != null) {
			descriptionText.setText(briefDescription);
		}

		updateLikeCount();

		// The deal cover and the outlet logo both reuse the merchant image URL builder by copying
		// the image name into the logo of a throwaway Merchant.
		Merchant merchant = new Merchant();
		merchant.logo = deal.dealImage;
		String dealImageUrl = AppUtils.getMerchantImageUrl(merchant);
		// Picasso loads the image asynchronously and shows the given error drawable if the load
		// fails.
		RequestCreator couponRequest = Picasso.with(this).load(dealImageUrl);
		couponRequest.error(R.drawable.img_deal_coupon_infro_placeholder);
		couponRequest.into(couponImage);

		Merchant outletMerchant = new Merchant();
		outletMerchant.logo = outlets.get(0).logo;
		String companyImageUrl = AppUtils.getMerchantImageUrl(outletMerchant);
		RequestCreator companyRequest = Picasso.with(this).load(companyImageUrl);
		companyRequest.error(R.drawable.ic_filter_all);
		companyRequest.into(outletImage);

		// Runs last, so likedState matches the loaded deal before any like tap.
		updateLikeState();
	}

	/**
	 * Shows the count text stored on deal; a null count leaves the button text as it was.
	 */
	private void updateLikeCount() {
		String likeCount = deal.likeCount;
		if (likeCount != null) {
			likeButton.setText(likeCount);
		}
	}

	/**
	 * Copies deal.liked into likedState and picks the heart style; a null liked value leaves the
	 * style as it was.
	 */
	private void updateLikeState() {
		likedState = deal.liked;
		Logger.log("I", "Deal liked parameter " + likedState);
		if (likedState != null) {
			if (likedState.equals("true")) {
				ButtonStyles.applyHeartClicked(likeButton, this);
			}
			else {
				ButtonStyles.applyHeartIdle(likeButton, this);
			}
		}
	}

	private void loadContent() {
		setupOutletsList();
		populateDeal();
	}

	/**
	 * These DetailsView getters pass the request inputs: getLatitude is the latitude,
	 * getDealId the deal id, getLongitude the longitude.
	 */
	@Override
	public String getLatitude() {
		return latitude;
	}

	@Override
	public String getDealId() {
		return dealId;
	}

	@Override
	public String getLongitude() {
		return longitude;
	}

	@Override
	public void onBackPressed() {
		closeWithResult();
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
	public void showOutletOnMap(Outlet outlet) {
		Logger.log("I", "Outlet longitude " + outlet.longitude + " Outlet latitude " + outlet.latitude);
		// When AppUtils.isHmsAvailable returns true, the alternative locator activity is looked up
		// by name at run time. If that class cannot be found, the error is logged and no screen
		// opens. Both targets get the outlet's coordinates and name under the extra keys
		// DealLocatorActivity reads.
		if (AppUtils.isHmsAvailable(this)) {
			Class<?> dealLocatorHuaweiActivity = null;
			try {
				dealLocatorHuaweiActivity = Class.forName("com.syrovex.digital.payApp.ui.activity.deals.DealLocatorHuaweiActivity");
				Intent intent = new Intent(this, dealLocatorHuaweiActivity);
				intent.putExtra("selected_deal_latitude", outlet.latitude);
				intent.putExtra("selected_deal_longitude", outlet.longitude);
				intent.putExtra("selected_deal_longitude", outlet.longitude);
				intent.putExtra("selected_deal_name", outlet.name);
				startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				Logger.log("I", "Huawei Error: (ClassNotFoundException) " + e.getMessage());
			}
		} else {
			Intent intent = new Intent(this, DealLocatorActivity.class);
			intent.putExtra("selected_deal_latitude", outlet.latitude);
			intent.putExtra("selected_deal_longitude", outlet.longitude);
			intent.putExtra("selected_deal_longitude", outlet.longitude);
			intent.putExtra("selected_deal_name", outlet.name);
			startActivity(intent);
		}
	}

	@Override
	public void onDealLikeResult(DealLikeResponse response, String id, String liked) {
		dismissDialog();
		try {
			String status = response.response.status;
			String message = response.response.message;
			String responseCode = response.response.responseCode;

			// Success is judged by status. Example: likeCount "12" with a LIKED reaction becomes
			// "13" with liked "true". A count that Integer.parseInt cannot read throws and shows
			// the generic alert.
			if ("success".equalsIgnoreCase(status)) {
				if (ReactionType.LIKED.toString().equalsIgnoreCase(liked)) {
					int likeCount = Integer.parseInt(deal.likeCount);
					likeCount += 1;
					deal.likeCount = String.valueOf(likeCount);
					deal.liked = "true";
				} else {
					int likeCount = Integer.parseInt(deal.likeCount);
					likeCount -= 1;
					deal.likeCount = String.valueOf(likeCount);
					deal.liked = "false";
				}
				updateLikeCount();
				updateLikeState();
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
	protected void onCreate(Bundle savedInstanceState) {
		// Window features have to be requested before any content is set, so the no-title and
		// fullscreen settings come before super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		binding = DealsInfoBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		dealId = getIntent().getStringExtra("selected_deal_id");
		latitude = getIntent().getStringExtra("selected_deal_latitude");
		longitude = getIntent().getStringExtra("selected_deal_longitude");
		callingFromHorizontalList = AppUtils.getStringPref(this, "calling_from_horizontal_list");
		Logger.log("I", "CHECKLATLONG lat " + latitude + " long" + longitude);
		// Views are bound before the presenter starts loading, because the response fills them in
		// through showDealDetail.
		initViews();
		likePresenter = new LocationRequester(this, logTag);
		// The intent values are stored in their fields before the load starts, so the DetailsView
		// getters already return them.
		likePresenter.loadDealDetail();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void showDealDetail(DealDetailResponse response2) {

		dismissDialog();
		try {
			String status = response2.response.status;
			String message = response2.response.message;
			String responseCode = response2.response.responseCode;

			// Deal detail success is judged by status "success". A login error code opens the
			// session time-out screen, and any other failure shows the server message.
			if ("success".equalsIgnoreCase(status)) {
				Logger.log("I", "Deals Responce" + response2.toString());

				outlets = response2.response.availableBranches;
				deal = response2.response.deal;
				loadContent();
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
	public void onCancelled() {

	}

	@Override
	public void onRemoved(Object item) {

	}
}
