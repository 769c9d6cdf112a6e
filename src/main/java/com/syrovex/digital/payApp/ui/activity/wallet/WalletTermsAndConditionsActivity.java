/*
 * Shows the terms screen that comes before creating a wallet. The "inten_wallet_type" extra
 * chooses the subtitle and decides what accepting does. For SOLO_MAX_WALLET, an existing account
 * passed as JSON is used directly; without one, the branch list is fetched and a branch is chosen.
 * For SOLO_WALLET, AccountListActivity is opened and the wallet is created from the account it
 * returns. Each path fills the fields returned by the AccountListView getters before calling
 * presenter.createWallet(), and the answers arrive in onBranchListResponse and onWalletCreated.
 * Declining, the back arrow and system back all finish with RESULT_OK and "ac_close".
 */
package com.syrovex.digital.payApp.ui.activity.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.TermsAndConditionsBinding;
import com.syrovex.digital.payApp.common.framework.DataCallback;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.account.AccountInfo;
import com.syrovex.digital.payApp.account.AccountListResponse;
import com.syrovex.digital.payApp.account.BankBranch;
import com.syrovex.digital.payApp.account.BranchResponse;
import com.syrovex.digital.payApp.account.OtpTimerResponse;
import com.syrovex.digital.payApp.account.PaymentOptionCountResponse;
import com.syrovex.digital.payApp.account.WalletCountResponse;
import com.syrovex.digital.payApp.c.a.wallet.WalletDetailResponse;
import com.syrovex.digital.payApp.app.listener.AccountListView;
import com.syrovex.digital.payApp.request.PaymentRequester;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.FundingSource;
import com.syrovex.digital.payApp.util.WalletType2;

import java.util.List;

public class WalletTermsAndConditionsActivity extends BaseActivity implements AccountListView {

	/**
	 * Simple class name plus ": ". It is passed to the presenter and appended to log lines.
	 */
	private final String logTag = this.getClass().getSimpleName() + ": ";
	private TermsAndConditionsBinding binding;
	private Button primaryButton;
	private Button secondaryButton;
	private TextView titleText;
	private TextView subtitleText;
	private ImageButton closeButton;
	private ImageButton backButton;
	private TextView helpText;
	/**
	 * Read once in onCreate and compared with FundingSource names ignoring case. Any other value,
	 * or null, leaves the subtitle empty and makes the accept button do nothing.
	 */
	private String paymentOptionType;
	private PaymentRequester presenter;
	private String bankBranchId;
	private String walletType;
	private String accountNo;
	private String bankCode;
	private String walletRef;
	/**
	 * Returned by isExistingMaxAccount. Only applyWalletItem sets it to true.
	 */
	private boolean defaultWallet = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.binding = TermsAndConditionsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		paymentOptionType = getIntent().getStringExtra("inten_wallet_type");
		// The presenter receives this activity, which supplies the request values through the
		// AccountListView getters below.
		presenter = new PaymentRequester(this, logTag);

		setupViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the view binding once the activity is destroyed.
		this.binding = null;
	}

	private void setupViews() {
		closeButton = this.binding.layNav.navCloseButton;
		backButton = this.binding.layNav.navBackButton;
		subtitleText = this.binding.layNav.titleText;
		titleText = this.binding.tvTerms;
		helpText = this.binding.tvConsent;

		primaryButton = this.binding.btnAccept;
		secondaryButton = this.binding.btnDecline;

		// The close button is hidden. The back arrow finishes the same way as decline.
		closeButton.setVisibility(View.INVISIBLE);
		backButton.setOnClickListener(view -> {
			this.onCancelClicked(view);
		});

		titleText.setText(getString(R.string.title_max_wallet));
		// Starts empty and is filled only when the type matches one of the two known wallet kinds.
		subtitleText.setText("");

		if (!TextUtils.isEmpty(paymentOptionType)) {
			Logger.log("I", "paymentOptionType: " + paymentOptionType);

			if (FundingSource.SOLO_MAX_WALLET.name().equalsIgnoreCase(paymentOptionType)) {
				subtitleText.setText(getString(R.string.title_solo_max_wallet));

			} else if (FundingSource.SOLO_WALLET.name().equalsIgnoreCase(paymentOptionType)) {
				subtitleText.setText(getString(R.string.title_solo_wallet));
			}
		}

		primaryButton.setOnClickListener(view -> {
			this.onCreateWalletClicked(view);
		});

		secondaryButton.setOnClickListener(view -> {
			this.onDoneClicked(view);
		});

		helpText.setOnClickListener(view -> {
			this.onTermsLinkClicked(view);
		});
	}

	private void onCreateWalletClicked(View view) {
		loadExistingWallet();
	}

	private void onDoneClicked(View view) {
		finishWithResult();
	}

	/**
	 * Uses the only returned branch directly, otherwise lets the user pick one.
	 *
	 * @param res
	 */
	private void showAccountChooser(BranchResponse res) {
		// A null res.response throws here. The exception is caught in onBranchListResponse and
		// shown as an unknown error. A null or empty list shows nothing.
		List<BankBranch> list = res.response.bankBranchList;

		if (list != null && list.size() > 0) {
			if (1 == list.size()) {
				applyAccount(list.get(0));
			} else {
				// The dialog reports an index and an item; only the item is used.
				DialogFactory.showSoloMaxSelectBankDialog(this,
						"", new DataCallback() {
							@Override
							public void onData(int index, BankBranch item) {
								WalletTermsAndConditionsActivity.this.applyAccount(item);
							}
						}, list);
			}

		}
	}

	/**
	 * Existing max-account path. The account's status is stored as walletRef, bankCode is cleared
	 * and defaultWallet becomes true before the create request.
	 */
	private void applyWalletItem(AccountInfo wallet) {
		if (wallet.branch != null) {
			this.bankBranchId = wallet.branch.bankBranchId;
		} else {
			this.bankBranchId = null;
		}
		this.walletType = WalletType2.SOLO_MAX_WALLET.name();
		this.accountNo = wallet.accountNumber;
		this.bankCode = null;
		this.defaultWallet = true;
		this.walletRef = wallet.accountStatus;

		presenter.createWallet();
	}

	/**
	 * Solo path for an account returned by AccountListActivity. The scheme code becomes bankCode,
	 * and walletRef is cleared.
	 */
	private void applyExistingWallet(AccountInfo wallet) {
		if (wallet.branch != null) {
			this.bankBranchId = wallet.branch.bankBranchId;
		} else {
			this.bankBranchId = null;
		}

		this.walletType = WalletType2.SOLO_WALLET.name();
		this.accountNo = wallet.accountNumber;

		if (wallet.scheme != null) {
			this.bankCode = wallet.scheme.schemeCodeId;
		} else {
			this.bankCode = null;
		}

		this.walletRef = null;

		Logger.log("I", "bankBranchId :" + bankBranchId);
		Logger.log("I", "walletType :" + walletType);
		Logger.log("I", "accountNo :" + accountNo);

		presenter.createWallet();
	}

	/**
	 * New max wallet at the chosen branch. No account number, bank code or walletRef is sent.
	 */
	private void applyAccount(BankBranch item) {
		this.bankBranchId = item.bankBranchId;
		this.walletType = WalletType2.SOLO_MAX_WALLET.name();
		this.accountNo = null;
		this.bankCode = null;

		this.walletRef = null;

		Logger.log("I", "bankBranchId :" + bankBranchId);
		Logger.log("I", "walletType :" + walletType);

		presenter.createWallet();
	}

	/**
	 * An empty extra, or JSON that Gson parses to null (for example the text "null"), falls back
	 * to fetchBranchList.
	 */
	private void loadExistingWallet() {
		// Only the two known wallet kinds lead anywhere; any other paymentOptionType does nothing.
		if (FundingSource.SOLO_MAX_WALLET.name().equalsIgnoreCase(paymentOptionType)) {
			String jsonString = getIntent().getStringExtra("inten_existing_wallet_obj");
			if (!TextUtils.isEmpty(jsonString)) {
				AccountInfo wallet = (new Gson()).fromJson(jsonString,
						AccountInfo.class);

				if (wallet != null) {
					applyWalletItem(wallet);
				} else {
					presenter.fetchBranchList();
				}
			} else {
				presenter.fetchBranchList();
			}

		} else if (FundingSource.SOLO_WALLET.name().equalsIgnoreCase(paymentOptionType)) {
			openAccountList();
		}
	}

	private void onCancelClicked(View view) {
		finishWithResult();
	}


	private void onTermsLinkClicked(View view) {
		openTermsUrl();
	}

	/**
	 * Decline, the back arrow and system back all return the same extras, naming this screen as
	 * the one that closed.
	 */
	private void finishWithResult() {
		Intent returnIntent = new Intent();
		returnIntent.putExtra("ac_st_name", "ac_close");
		returnIntent.putExtra("ac_load_activity", "max_wallet_terms_condition_activity");

		setResult(Activity.RESULT_OK, returnIntent);
		finish();
	}

	private void openTermsUrl() {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://www.terms-portal.example/customer-terms-and-conditions/"));
		startActivity(intent);
	}

	/**
	 * Sets the close result, opens HomeActivity with the registration flag, and then finishes this
	 * screen.
	 */
	private void returnToHome() {
		Intent returnIntent = new Intent();
		returnIntent.putExtra("ac_st_name", "ac_close");
		setResult(Activity.RESULT_OK, returnIntent);

		Intent openMainAct = new Intent(this, HomeActivity.class);
		openMainAct.putExtra("int_from_registration", true);
		startActivityForResult(openMainAct, 311);

		finish();
	}

	/**
	 * The chosen account comes back through onActivityResult under request code 311.
	 */
	private void openAccountList() {
		Intent nextScreen = new Intent(this, AccountListActivity.class);
		startActivityForResult(nextScreen, 311);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only an OK result carrying data for request 311 is handled. A cancelled child leaves
		// this screen open.
		if ((requestCode == 311) && (resultCode == Activity.RESULT_OK)
				&& (data != null)) {
			String status = data.getStringExtra("ac_st_name");
			String loadActivity = data.getStringExtra("ac_load_activity");
			Logger.log("I", "onActivityResult +++++++++ " + logTag);
			Logger.log("I", "requestCode :" + requestCode);
			Logger.log("I", "resultCode  :" + resultCode);
			Logger.log("I", "status  :" + status);
			Logger.log("I", "loadActivity  :" + loadActivity);

			// The account-list check runs before the status check. A returned account is therefore
			// used even when status is also "ac_close".
			if ("wallet_list_activity".equalsIgnoreCase(loadActivity)) {
				String walletObjJson = data.getStringExtra("inten_wallet_obj");
				if (walletObjJson != null) {
					Logger.log("I", "selected Wallet :" + walletObjJson);
					AccountInfo wallet = (new Gson()).fromJson(walletObjJson,
							AccountInfo.class);

					if (wallet != null) {
						applyExistingWallet(wallet);
					}
				}
			} else if ("ac_close".equalsIgnoreCase(status)) {
				Intent returnIntent = new Intent();
				returnIntent.putExtra("ac_st_name", "ac_close");
				returnIntent.putExtra("ac_load_activity", loadActivity);
				setResult(Activity.RESULT_OK, returnIntent);
				finish();
				Logger.log("I", "onActivityResult finish +++++++++ " + logTag);
			}
		}
	}

	@Override
	public void onBackPressed() {
		finishWithResult();
	}

	/**
	 * These callbacks are not used by this screen and are left empty.
	 */
	@Override
	public void showWalletList(AccountListResponse res) {

	}

	@Override
	public void onWalletOtpConfirmed(WalletCountResponse res) {

	}

	@Override
	public void onWalletDetails(WalletDetailResponse res) {

	}

	@Override
	public void onOtpResponse(OtpTimerResponse res) {

	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public String getBranchCode() {
		return bankBranchId;
	}

	@Override
	public String getAccountNo() {
		return accountNo;
	}

	@Override
	public String getSchemeCodeId() {
		return bankCode;
	}

	@Override
	public String getOtp() {
		// This screen sends no OTP.
		return null;
	}

	@Override
	public String getAuthToken() {
		// The auth token and device id are read through AppUtils using this activity as the
		// context.
		return AppUtils.getJwtToken(this);
	}

	@Override
	public String getAppDeviceId() {
		return AppUtils.getRegCustomerId(this);
	}

	@Override
	public boolean isExistingMaxAccount() {
		return defaultWallet;
	}

	@Override
	public void onBranchListResponse(BranchResponse res) {
		// The dialog is dismissed before the response is read, so this happens on success, error
		// and exception alike.
		dismissDialog();

		try {
			String status = res.response.status;
			String responseTitle = res.response.message;
			String responseCode = res.response.responseCode;
			ErrorResponse errorResponse = res.response.errorResponse;

			// "00" means success. A login error code opens the session-timeout screen. Any other
			// code shows the server message, and an exception such as a missing response body
			// shows the generic unknown-error text.
			if ("00".equalsIgnoreCase(responseCode)) {
				showAccountChooser(res);
			} else if (AppUtils.isLoginErrorCode(responseCode)) {
				AppUtils.openSessionTimeOutScreen(this, null);
			} else {
				showDialog(getString(R.string.alert), responseTitle);
			}

		} catch (Exception e1) {
			Logger.log("I", "Error " + e1);
			showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
		}
	}

	@Override
	public String getWalletType() {
		return walletType;
	}

	@Override
	public String getAccountStatus() {
		return walletRef;
	}

	@Override
	public void onWalletCreated(PaymentOptionCountResponse res) {
		dismissDialog();

		try {
			String status = res.response.status;
			String responseTitle = res.response.message;
			String responseCode = res.response.responseCode;
			ErrorResponse errorResponse = res.response.errorResponse;

			if ("00".equalsIgnoreCase(responseCode)) {
				openJoyRideHome(res.response);
			} else if (AppUtils.isLoginErrorCode(responseCode)) {
				AppUtils.openSessionTimeOutScreen(this, null);
			} else if (AppUtils.isSpecialBillerCode(responseCode)) {
				DialogFactory.showGenericDialog(this, getString(R.string.alert),
						responseTitle, getString(R.string.btn_ok), new IntBooleanListener() {
							@Override
							public void onValueChanged(int index, boolean flg) {
								WalletTermsAndConditionsActivity.this.returnToHome();
							}
						});
			} else {
				showDialog(getString(R.string.alert), responseTitle);
			}

		} catch (Exception e1) {
			Logger.log("I", "Error " + e1);
			showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
		}
	}

	/**
	 * A positive paymentOptionsCount clears the home lock, while zero leaves it unchanged. This
	 * screen is not finished here; a close result from the started activity comes back under
	 * request 311 and finishes it through onActivityResult.
	 */
	private void openJoyRideHome(PaymentOptionCountResponse.PaymentOptionCountResponseBody response) {
		Logger.log("I", "paymentOptionsCount :" + response.paymentOptionsCount);
		int count = response.paymentOptionsCount;

		if (count > 0) {
			AppUtils.saveHomeLock(this, false);
		}

		Intent openHomeActivity = new Intent(this, JoyRideHomeMainActivity.class);
		openHomeActivity.putExtra("inten_wallet_type", walletType);
		startActivityForResult(openHomeActivity, 311);
	}

}
