/*
 * Lists the user's bank accounts and returns the chosen one to the calling activity as a result.
 * onCreate inflates the binding, builds a PaymentRequester with this activity as its view and
 * creates an empty accounts list. bindViews then sets up the header, requests the wallet list and
 * builds the RecyclerView with a BankAdapter. showWalletList checks the response code and passes a
 * successful body to showAccounts, which refreshes the adapter. A tapped row reaches onUpdated,
 * which either asks for confirmation or goes straight to returnSelectedAccount.
 */
package com.syrovex.digital.payApp.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.AccountListBinding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.account.AccountInfo;
import com.syrovex.digital.payApp.account.AccountListResponse;
import com.syrovex.digital.payApp.account.BranchResponse;
import com.syrovex.digital.payApp.account.OtpTimerResponse;
import com.syrovex.digital.payApp.account.PaymentOptionCountResponse;
import com.syrovex.digital.payApp.account.WalletCountResponse;
import com.syrovex.digital.payApp.c.a.wallet.WalletDetailResponse;
import com.syrovex.digital.payApp.app.listener.AccountListView;
import com.syrovex.digital.payApp.request.PaymentRequester;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.BankAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.WalletType2;

import java.util.ArrayList;
import java.util.List;

public class AccountListActivity extends BaseActivity implements AccountListView, ViewEventListener {


	private final String logTag = getClass().getSimpleName() + ": ";
	private ArrayList<AccountInfo> accounts;


	private PaymentRequester presenter;

	private AccountListBinding binding;

	private RecyclerView recyclerView;
	private BankAdapter adapter;

	private ImageButton menuButton;
	private ImageButton backButton;
	private TextView titleView;

	private TextView subtitleView;

	/**
	 * Serializes the account with Gson into the inten_wallet_obj extra, alongside two fixed marker
	 * extras, and finishes with RESULT_OK so the caller can parse it back.
	 */
	private void returnSelectedAccount(final AccountInfo info) {

		Gson gson = new Gson();
		String data = gson.toJson(info);

		Intent resultIntent = new Intent();
		resultIntent.putExtra("ac_st_name", "ac_close");
		resultIntent.putExtra("ac_load_activity", "wallet_list_activity");
		resultIntent.putExtra("inten_wallet_obj", data);

		setResult(RESULT_OK, resultIntent);

		finish();
	}


	/**
	 * A missing response body throws here, and the catch in showWalletList handles it. An empty or
	 * null account list leaves the adapter showing what it already had.
	 */
	private void showAccounts(final AccountListResponse resp) {

		AccountListResponse.AccountListResponseBody body = resp.response;
		List<AccountInfo> list = body.accountDtoList;

		String bankLogoUrl = body.bankLogoUrl;


		if (list != null && list.size() > 0) {

			adapter.updateItems(list, bankLogoUrl);
		}

	}


	private void onBackClicked(View view) {

		onBackPressed();
	}

	/**
	 * Sets up a vertical, top-down list; the adapter is given the layout manager and attaches its
	 * own scroll listener to the RecyclerView. The adapter starts from the still-empty accounts
	 * list.
	 */
	private void setupRecyclerView() {

		final LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		manager.setStackFromEnd(false);

		recyclerView.setLayoutManager(manager);

		adapter = new BankAdapter(this, this, accounts);
		adapter.setLayoutManager(manager);
		adapter.addScrollListener(recyclerView);


		recyclerView.smoothScrollToPosition(0);
		recyclerView.setVerticalScrollBarEnabled(false);
		recyclerView.setHorizontalScrollBarEnabled(false);
		recyclerView.setAdapter(adapter);

		adapter.updateItems(accounts, "");

	}

	private void bindViews() {

		menuButton = binding.navHeader.navCloseButton;
		backButton = binding.navHeader.navBackButton;
		titleView = binding.titleView;
		subtitleView = binding.navHeader.titleText;
		recyclerView = binding.recyclerView;


		menuButton.setVisibility(View.INVISIBLE);
		backButton.setOnClickListener(this::onBackClicked);
		titleView.setText(getString(R.string.title_bank_acc));

		subtitleView.setText(getString(R.string.title_select_an_acc));

		// Requested here, before setupRecyclerView creates the adapter that showAccounts fills.
		presenter.fetchWalletList();

		setupRecyclerView();
	}

	/**
	 * Returns the account only when the listener receives choice 0; any other choice keeps the
	 * activity open.
	 */
	private void confirmSelectAccount(final AccountInfo info) {

		DialogFactory.showOnboardStep4Dialog(this, new IntBooleanListener() {
			@Override
			public void onValueChanged(int choice, boolean isFromKeyboard) {

				if (choice == 0) {
					returnSelectedAccount(info);
				}

			}
		});
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		binding = AccountListBinding.inflate(getLayoutInflater());
		final View view = binding.getRoot();
		setContentView(view);

		presenter = new PaymentRequester(this, logTag);

		// Must exist before bindViews, because setupRecyclerView passes it to the adapter.
		accounts = new ArrayList<>();

		bindViews();
	}


	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Drops the binding so its views are not held after the activity is destroyed.
		binding = null;
	}

	/**
	 * Accounts flagged isCusCasaAccountAvailable need a confirmation first, and others return at
	 * once. A null item does nothing, and an item that is not an AccountInfo throws
	 * ClassCastException.
	 */
	@Override
	public void onUpdated(Object item, String value) {

		AccountInfo info = (AccountInfo) item;
		if (info != null) {
			if (info.isCusCasaAccountAvailable) {
				confirmSelectAccount(info);

			} else {
				returnSelectedAccount(info);
			}

		}

	}


	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public String getSchemeCodeId() {
		return null;
	}

	@Override
	public String getOtp() {
		return null;
	}

	@Override
	public String getAccountNo() {
		return null;
	}


	@Override
	public boolean isExistingMaxAccount() {
		return false;
	}

	@Override
	public void onWalletOtpConfirmed(WalletCountResponse response) {

	}

	@Override
	public void onWalletCreated(PaymentOptionCountResponse response) {

	}

	@Override
	public void onWalletDetails(WalletDetailResponse response) {

	}

	/**
	 * Code "00" shows the accounts, a login error code opens the session timeout screen, and any
	 * other code shows the server message. An exception while reading the response shows the
	 * generic alert.
	 */
	@Override
	public void showWalletList(final AccountListResponse response) {
		dismissDialog();
		try {
			String status = response.response.status;
			String response_message = response.response.message;
			String responseCode = response.response.responseCode;
			ErrorResponse errorResponse= response.response.errorResponse;

			if ("00".equalsIgnoreCase(responseCode)) {
				showAccounts(response);
				return;
			} else if (AppUtils.isLoginErrorCode(responseCode)) {
				AppUtils.openSessionTimeOutScreen(this, null);
				return;
			}
			showDialog(getString(R.string.alert), response_message);
		} catch (Exception e) {
			Logger.log("I", "Error " + e);
			showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
		}

	}

	@Override
	public void onOtpResponse(OtpTimerResponse response) {

	}

	@Override
	public void onBranchListResponse(BranchResponse response) {

	}

	@Override
	public void onCancelled() {

	}


	@Override
	public void onSelected(Object item) {

	}

	@Override
	public void onRemoved(Object item) {

	}

	@Override
	public void onTouchAction(View view, MotionEvent event, String tag) {

	}

	/**
	 * Supplies the stored JWT, and getAppDeviceId the registered customer id; the other getters
	 * here return null or false.
	 */
	@Override
	public String getAuthToken() {
		return AppUtils.getJwtToken(this);
	}


	@Override
	public String getAppDeviceId() {
		return AppUtils.getRegCustomerId(this);
	}

	@Override
	public String getAccountStatus() {
		return null;
	}

	@Override
	public String getBranchCode() {
		return null;
	}

	/**
	 * Always reports the SOLO_WALLET name as this screen's wallet type.
	 */
	@Override
	public String getWalletType() {
		return WalletType2.SOLO_WALLET.name();
	}

}
