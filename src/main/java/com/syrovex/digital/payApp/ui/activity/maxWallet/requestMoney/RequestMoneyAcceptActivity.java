/*
 * Lets the user pay a money request they received, from their own wallet. onCreate restores the
 * account and request details from JSON intent extras, and bindDetails shows them. A swipe button
 * then slides a four-digit PIN pad in over a dimmed background. Entering the fourth digit, or a
 * successful biometric result, calls transactionRequest.acceptFundRequest. TransactionRequest is
 * built with this activity as its DetailView, and that interface's getters expose pin, authMethod
 * and the ids. onFundRequestPaid resets the pad and routes the outcome by response code to a
 * success screen, a failed screen or a dialog. onActivityResult relays those screens' results back
 * to the caller.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.requestMoney;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestAcceptResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestActionResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestPinResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestSettingResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetail;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse2;
import com.syrovex.digital.payApp.api.fundtransfer.DlRequestFundResponse;
import com.syrovex.digital.payApp.api.fundtransfer.RequestFundListResponse;
import com.syrovex.digital.payApp.api.fundtransfer.TransferResponse;
import com.syrovex.digital.payApp.api.profile.AccountDetail;
import com.syrovex.digital.payApp.api.profile.CustomerWalletInfoResponse;
import com.syrovex.digital.payApp.binding.ActivityRmStep3PaymentFromBinding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.btn.MySwipeButton;
import com.syrovex.digital.payApp.common.framework.btn.SwipeListener;
import com.syrovex.digital.payApp.request.TransactionRequest;
import com.syrovex.digital.payApp.app.listener.DetailView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.biometric.BiometricAuthActivity;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.AuthMethod;
import com.syrovex.digital.payApp.util.AuthResult;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.WalletType2;

public class RequestMoneyAcceptActivity extends BaseActivity implements DetailView, SensitiveParams {

	/**
	 * Prefix passed to TransactionRequest and used in this screen's log lines.
	 */
	private final String logTag = this.getClass().getSimpleName() + ": ";
	/**
	 * Holds the zero to four digits typed so far, or the biometric token after a successful
	 * biometric result; getPin returns it as is.
	 */
	private String pin = "";
	/**
	 * True while swipe movement should move the overlay. It becomes false once the swipe reaches
	 * 100 percent, so the overlay stays put and biometric is launched only once; hideSwipeOverlay
	 * sets it back.
	 */
	private boolean dragEnabled = true;
	private AccountDetail accountDetail;
	private FundTransferDetail fundTransferDetail;
	/**
	 * Read from the intent. closeScreen sets the reload result only when this is true.
	 */
	private boolean needReloadOnResume;
	/**
	 * Guards acceptFundRequest so one entry sends only one request; only onFundRequestPaid clears
	 * it.
	 */
	private boolean pinSubmitted = false;
	/**
	 * PIN by default and BIOMETRIC_ID after a biometric success; getPinType reports it.
	 */
	private String authMethod = AuthMethod.PIN.name();
	private MySwipeButton swipeButton;
	/**
	 * Screen width in pixels. The PIN overlay is parked at -screenWidth, fully off the left edge,
	 * when hidden.
	 */
	private float screenWidth;
	private View fullScreenGrayView;
	private RelativeLayout dragLayout;
	private ImageButton navCloseButton;
	private ImageView pinDot1;
	private ImageView pinDot2;
	private ImageView pinDot3;
	private ImageView pinDot4;
	private TransactionRequest transactionRequest;
	private ActivityRmStep3PaymentFromBinding binding;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityRmStep3PaymentFromBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// Both extras are JSON strings. A missing extra leaves its field null, and bindDetails
		// then skips that section.
		String accountObj = getIntent().getStringExtra("intent_account_details_obj");
		String transferObj = getIntent().getStringExtra("ac_fund_transfer_details");
		needReloadOnResume = getIntent().getBooleanExtra("need_reload_on_resume", false);
		Gson gson = new Gson();
		if (accountObj != null) {
			accountDetail = gson.fromJson(accountObj, AccountDetail.class);
		}
		if (transferObj != null) {
			fundTransferDetail = gson.fromJson(transferObj, FundTransferDetail.class);
		}

		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		screenWidth = displayMetrics.widthPixels;

		transactionRequest = new TransactionRequest(this, logTag);
		// Must run after screenWidth is set, because initViews parks the overlay at -screenWidth.
		initViews();
	}

	@Override
	public void onBackPressed() {
		closeScreen();
	}


	private void initViews() {
		navCloseButton = binding.navHeader.navCloseButton;
		TextView title = binding.navHeader.titleText;

		title.setText(getString(R.string.request_money_steps_title_2));

		navCloseButton.setVisibility(View.VISIBLE);
		fullScreenGrayView = binding.fullScreenGrayView;

		//buttons
		swipeButton =  binding.swipeButton;
		pinDot1 = binding.pinPad.pinDot1;
		pinDot2 = binding.pinPad.pinDot2;
		pinDot3 = binding.pinPad.pinDot3;
		pinDot4 = binding.pinPad.pinDot4;

		dragLayout = binding.dragLayout;

		// The fee, net amount and separator rows start hidden; bindDetails reveals them only when
		// the transfer fee is above zero.
		binding.netAmountLayout.setVisibility(View.GONE);
		binding.feeLayout.setVisibility(View.GONE);
		binding.separatorView.setVisibility(View.GONE);

		setClickListeners();

		// Starts the overlay in the same hidden, off-screen state that hideSwipeOverlay restores.
		dragLayout.setVisibility(View.GONE);
		dragLayout.setX(-screenWidth);

		// Needs the pin dot fields assigned above; it resets the dots to blank before any input.
		clearPin();
		bindDetails();
	}


	/**
	 * Returns the overlay to its starting state and re-enables swipe tracking, so the user can
	 * swipe again.
	 */
	private void hideSwipeOverlay() {
		dragLayout.setVisibility(View.GONE);
		dragLayout.setX(-screenWidth);
		dragEnabled = true;
		fullScreenGrayView.setAlpha(0f);
	}

	private void showExitDialog() {
		DialogFactory.showExitConfirmation(this, this::onExitConfirmed);
	}

	/**
	 * Pressing OK goes through onAlertOk, which closes the screen with the reload result.
	 */
	private void showAlertDialog(String message) {
		DialogFactory.showGenericDialog(this, getString(R.string.alert), message,
				getString(R.string.btn_ok), this::onAlertOk);
	}

	private void showSwipeCancelDialog() {
		DialogFactory.showExitConfirmation(this, this::onSwipeCancelConfirmed);
	}

	private void showWalletBlockedDialog(String message) {
		DialogFactory.showWalletBlockedDialog(this, message, this::onWalletBlockedResult);
	}

	private void showPinIncorrectDialog(String message) {
		// The dialog only informs; its button callback takes no action.
		DialogFactory.showPinIncorrectDialog(this, message, (which, checked) -> {
		});
	}

	/**
	 * Sets RESULT_OK with the close and reload extras only when needReloadOnResume is true.
	 * Otherwise it finishes with the default result.
	 */
	private void closeScreen() {
		if (needReloadOnResume) {
			Intent intent = new Intent();
			intent.putExtra("ac_st_name", "ac_close");
			intent.putExtra("ac_load_activity", "ac_hold_rm_receive_list_reload_activity");
			setResult(Activity.RESULT_OK, intent);
		}

		finish();
	}

	private void setClickListeners() {
		binding.navHeader.navBackButton.setOnClickListener(this::onBackButtonClick);

		binding.navHeader.navCloseButton.setOnClickListener(this::onNavCloseClick);

		binding.pinPad.deleteButton.setOnClickListener(this::onDeleteClick);

		binding.pinPad.clearButton.setOnClickListener(this::onClearClick);

		binding.pinPad.closeButton.setOnClickListener(this::onCloseClick);

		binding.pinPad.digitButton0.setOnClickListener(this::onDigitButton0Click);

		binding.pinPad.digitButton1.setOnClickListener(this::onDigitButton1Click);

		binding.pinPad.digitButton2.setOnClickListener(this::onDigitButton2Click);

		binding.pinPad.digitButton3.setOnClickListener(this::onDigitButton3Click);

		binding.pinPad.digitButton4.setOnClickListener(this::onDigitButton4Click);

		binding.pinPad.digitButton5.setOnClickListener(this::onDigitButton5Click);

		binding.pinPad.digitButton6.setOnClickListener(this::onDigitButton6Click);

		binding.pinPad.digitButton7.setOnClickListener(this::onDigitButton7Click);

		binding.pinPad.digitButton8.setOnClickListener(this::onDigitButton8Click);

		binding.pinPad.digitButton9.setOnClickListener(this::onDigitButton9Click);

		// Slides the PIN pad in from the left in step with the swipe progress
		swipeButton.setOnActiveListener(new SwipeListener() {
			// Called as the swipe button is dragged: x is the drag distance, xOffset an offset
			// added only for the colour progress.
			@Override
			public void onActive(float x, float movePos, float xOffset) {


				float width = swipeButton.getWidth();

				if (dragEnabled) {

					// progressColor includes xOffset, so it runs ahead of the logical progress.
					// For example, width 1000, xOffset 100 and x 400 give progressColor 50 and
					// progress 40.
					float f = (xOffset + x) / width * 100;

					if (f > 100) {
						f = 100;
					}

					float progressColor = f;


					f = x / width * 100;

					if (f > 100) {
						f = 100;
					}
					float progress = f; // Maintain logical progress


					// The expression reduces to progressColor / 100, so the overlay alpha is 0.5
					// in the example above.
					float alpha = (1 - (1 - (progressColor / 100)));
					float x_axis = (screenWidth / 100) * progress;

					// Moves the overlay four thirds as fast as the swipe and clamps it at 0. With
					// screenWidth 1080 and progress 40: x_axis is 432 and pin is -1080 + 432 + 144
					// = -504. From progress 75 the overlay is fully on screen.
					float pin = -screenWidth + x_axis + x_axis / 3;
					if (pin > 0)
						pin = 0;
					// The grey backdrop stays clear for the first 10 percent, then follows half
					// the overlay alpha.
					if (progress <= 10) {
						fullScreenGrayView.setAlpha(0);
					} else {
						fullScreenGrayView.setAlpha(alpha / 2);
					}
					dragLayout.setVisibility(View.VISIBLE);
					dragLayout.setAlpha(alpha);
					dragLayout.setX(pin);
					Logger.log("I", "moveBtnWidth " + xOffset + " | fullWidth " + width + " | Move x--> " + x + " | progress " + progress + " | progressColor " + progressColor + " | alp " + alpha + " | pin " + pin + " | x " + x_axis);
					// Progress is clamped, so it equals 100 only at a full swipe. Tracking is then
					// locked. The biometric screen opens with request code 23 only when AppUtils
					// reports it enabled; otherwise the visible PIN pad takes the digits.
					if (progress == 100) {
						dragEnabled = false;
						Logger.log("I","BioMetric Authentication check Enabled for Payment");
						if(AppUtils.isBaPayEnabled(RequestMoneyAcceptActivity.this)) {
							Intent intent = new Intent(RequestMoneyAcceptActivity.this, BiometricAuthActivity.class);
							intent.putExtra("in_ba_type", ActivityType.PAYMENT.toString());
							startActivityForResult(intent, 23);
						}

					}
				}
			}

			@Override
			public void onInactive() {

			}
		});
	}

	private void onBackButtonClick(View v) {
		closeScreen();
	}

	private void onNavCloseClick(View v) {
		showExitDialog();
	}

	private void onDigitButton0Click(View v) {
		// Each digit handler appends its own button's label text, so the digit comes from the
		// layout.
		appendPinDigit(binding.pinPad.digitButton0.getText().toString());
	}

	private void onDigitButton1Click(View v) {
		appendPinDigit(binding.pinPad.digitButton1.getText().toString());
	}

	private void onDigitButton2Click(View v) {
		appendPinDigit(binding.pinPad.digitButton2.getText().toString());
	}

	private void onDigitButton3Click(View v) {
		appendPinDigit(binding.pinPad.digitButton3.getText().toString());
	}

	private void onDigitButton4Click(View v) {
		appendPinDigit(binding.pinPad.digitButton4.getText().toString());
	}

	private void onDigitButton5Click(View v) {
		appendPinDigit(binding.pinPad.digitButton5.getText().toString());
	}

	private void onDigitButton6Click(View v) {
		appendPinDigit(binding.pinPad.digitButton6.getText().toString());
	}

	private void onDigitButton7Click(View v) {
		appendPinDigit(binding.pinPad.digitButton7.getText().toString());
	}

	private void onDigitButton8Click(View v) {
		appendPinDigit(binding.pinPad.digitButton8.getText().toString());
	}

	private void onDigitButton9Click(View v) {
		appendPinDigit(binding.pinPad.digitButton9.getText().toString());
	}

	private void onDeleteClick(View v) {
		removePinDigit();
	}

	private void onClearClick(View v) {
		clearPin();
	}

	private void onCloseClick(View v) {
		showSwipeCancelDialog();
	}

	private void onExitConfirmed(int which, boolean checked) {
		// Only choice index 0 closes the screen; any other choice leaves it open.
		if (which == 0) {
			closeScreen();
		}
	}

	private void onAlertOk(int which, boolean checked) {
		if (which == 0) {
			closeAndReloadList();
		}
	}

	private void onSwipeCancelConfirmed(int which, boolean checked) {
		if (which == 0) {
			hideSwipeOverlay();
		}
	}

	private void onWalletBlockedResult(int which, boolean checked) {
		// Dials at once if CALL_PHONE is already granted. Otherwise it asks for it with request
		// code 290, and onRequestPermissionsResult dials once the permission is granted.
		if (2 == which) { // Call the customer care
			if (hasCallPermission()) {
				dialCustomerCare();
			} else {
				requestCallPermission();
			}
		}
	}


	/**
	 * Passes the account, the request and the response on as JSON. Request code 311 is shared with
	 * the failed screen, so onActivityResult relays either screen's result the same way.
	 */
	private void openSuccessScreen(TransferResponse transferResponse) {
		Intent intent = new Intent(RequestMoneyAcceptActivity.this, RequestMoneyTransferSuccessActivity.class);
		intent.putExtra("intent_account_details_obj", new Gson().toJson(accountDetail));
		intent.putExtra("ac_fund_transfer_details", new Gson().toJson(fundTransferDetail));
		intent.putExtra("inten_request_fund_success_obj", new Gson().toJson(transferResponse));
		startActivityForResult(intent, 311);
	}

	private void openFailedScreen(TransferResponse transferResponse) {
		Intent intent = new Intent(RequestMoneyAcceptActivity.this, RequestMoneyTransferFailedActivity.class);
		intent.putExtra("intent_account_details_obj", new Gson().toJson(accountDetail));
		intent.putExtra("ac_fund_transfer_details", new Gson().toJson(fundTransferDetail));
		intent.putExtra("inten_request_fund_success_obj", new Gson().toJson(transferResponse));
		startActivityForResult(intent, 311);
	}

	/**
	 * Unlike closeScreen, this always sets the reload result before finishing.
	 */
	private void closeAndReloadList() {
		Intent returnIntent = new Intent();
		returnIntent.putExtra("ac_st_name", "ac_close");
		returnIntent.putExtra("ac_load_activity", "ac_hold_rm_receive_list_reload_activity");
		setResult(Activity.RESULT_OK, returnIntent);
		finish();
	}

	/**
	 * Digits after the fourth are ignored. The dot whose position equals the new length is filled,
	 * so typing the third digit fills pinDot3.
	 */
	private void appendPinDigit(String digit) {

		if (4 > pin.length()) {
			pin = pin + digit;
			int pinLength = pin.length();
			if (1 == pinLength) {
				pinDot1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_full));
			}
			if (2 == pinLength) {
				pinDot2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_full));
			}
			if (3 == pinLength) {
				pinDot3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_full));
			}
			if (4 == pinLength) {
				pinDot4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_full));
			}
		}

		// Submits as soon as the fourth digit lands. pinSubmitted stops repeated taps, or deleting
		// and re-entering digits, from sending the request again until onFundRequestPaid clears the flag.
		if (4 == pin.length()) {
			if (!pinSubmitted) {
				transactionRequest.acceptFundRequest(getCustomerFundRequestId());
				pinSubmitted = true;
			}
		}

	}

	/**
	 * Removes the last character and blanks the dot matching the old length, so deleting from
	 * three digits blanks pinDot3. On an empty PIN it does nothing.
	 */
	private void removePinDigit() {
		int pinLength = pin.length();
		if (pin.length() != 0) {
			if (1 == pinLength) {
				pinDot1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
				pin = "";
			}
			if (2 == pinLength) {
				pinDot2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
				StringBuilder sb = new StringBuilder(pin);
				sb.setLength(sb.length() - 1);
				pin = sb.toString();
			}
			if (3 == pinLength) {
				pinDot3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
				StringBuilder sb = new StringBuilder(pin);
				sb.setLength(sb.length() - 1);
				pin = sb.toString();
			}
			if (4 == pinLength) {
				pinDot4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
				StringBuilder sb = new StringBuilder(pin);
				sb.setLength(sb.length() - 1);
				pin = sb.toString();
			}
		}
	}

	private void dialCustomerCare() {
		Intent callIntent = new Intent(Intent.ACTION_CALL);
		callIntent.setData(Uri.parse("tel:0110000000"));
		// The permission is checked again here, and the call is skipped without notice when it is
		// not granted.
		if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		startActivity(callIntent);
	}

	private void requestCallPermission() {
		ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 290);
	}

	private void bindDetails() {
		if (null != accountDetail) {
			String walletNoTemp;
			// The typeName comparison chooses between the two wallet label formats, and the
			// account number is inserted into the chosen one.
			if (WalletType2.SOLO_MAX_WALLET.toString().equalsIgnoreCase(accountDetail.walletType.typeName)) {
				walletNoTemp = String.format(getString(R.string.request_money_max_wallet),accountDetail.accountNumber);
			} else {
				walletNoTemp = String.format(getString(R.string.request_money_wallet),accountDetail.accountNumber);
			}
			binding.soloMaxWallet.accountNameText.setText(walletNoTemp);

			String balanceTemp = "LKR " + AppUtils.formatAmount(accountDetail.availableBalance, 2, true);
			binding.soloMaxWallet.balanceText.setText(balanceTemp);
		}

		if (null != fundTransferDetail) {
			if (!TextUtils.isEmpty(fundTransferDetail.requestorName)) {
				binding.transferTo.requestorNameText.setText(fundTransferDetail.requestorName);
			}

			if (!TextUtils.isEmpty(fundTransferDetail.requestorNumber)) {
				binding.transferTo.requestorNumberText.setText(fundTransferDetail.requestorNumber);
			}

			if (!TextUtils.isEmpty(fundTransferDetail.receiverReference)) {
				binding.referenceText.setText(fundTransferDetail.receiverReference);
			}

			// Amount strings are parsed as doubles and shown with two decimals after an "LKR "
			// prefix. Empty values leave the layout's own text.
			if (!TextUtils.isEmpty(fundTransferDetail.grossAmount)) {
				String amountTemp = "LKR " + AppUtils.formatAmount(Double.parseDouble(fundTransferDetail.grossAmount), 2, true);
				binding.totalAmountText.setText(amountTemp);
			}

			if (!TextUtils.isEmpty(fundTransferDetail.netAmount)) {
				String netAmountTemp = "LKR " + AppUtils.formatAmount(Double.parseDouble(fundTransferDetail.netAmount), 2, true);
				binding.transferNetAmountText.setText(netAmountTemp);
			}
			// The title defaults to the plain amount label. A fee above zero switches it to the
			// total-amount label and reveals the rows hidden in initViews. A fee of "0" keeps them
			// hidden.
			binding.totalAmountTitleText.setText(R.string.amount);
			if (!TextUtils.isEmpty(fundTransferDetail.transferFee) && Double.parseDouble(fundTransferDetail.transferFee) > 0) {
				binding.totalAmountTitleText.setText(R.string.total_amount);
				String transferFee = "LKR " + AppUtils.formatAmount(Double.parseDouble(fundTransferDetail.transferFee), 2, true);
				binding.feeText.setText(transferFee);

				binding.netAmountLayout.setVisibility(View.VISIBLE);
				binding.feeLayout.setVisibility(View.VISIBLE);
				binding.separatorView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Blanks every dot and empties pin but leaves pinSubmitted unchanged.
	 */
	private void clearPin() {
		pin = "";
		pinDot1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
		pinDot2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
		pinDot3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
		pinDot4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
	}

	@Override
	public void onMobileNumberValidated(CustomerWalletInfoResponse customerWalletInfoResponse) {

	}

	@Override
	public void onFundRequestPaid(TransferResponse transferResponse) {
		// Resets the pad, the overlay and pinSubmitted first, so every outcome below starts from a
		// clean screen and a new entry can be submitted.
		dismissDialog();
		clearPin();
		hideSwipeOverlay();
		pinSubmitted = false;
		swipeButton.setVisibility(View.VISIBLE);

		String txnStatus;
		String response = "";
		String errorCode = "";
		try {
			response = transferResponse.response.status;
			String message = transferResponse.response.message;
			errorCode = transferResponse.response.responseCode;
			ErrorResponse errorResponse = transferResponse.response.errorResponse;
			// The message text falls back to messageDescription when the message is empty; this is
			// the text shown in the alert dialogs below.
			txnStatus = AppUtils.firstNonEmpty(message, transferResponse.response.messageDescription);
			// The checks run in order. "00" opens the success screen, and a login error code opens
			// the session time-out screen. The listed codes show dialogs, and any other code opens
			// the failed screen.
			if ("00".equalsIgnoreCase(errorCode)) {
				openSuccessScreen(transferResponse);
			} else if (AppUtils.isLoginErrorCode(errorCode)) {
				AppUtils.openSessionTimeOutScreen(this, null);
			} else if ("6128".equalsIgnoreCase(errorCode)) {
				//failed - pin is wrong
				authMethod = AuthMethod.PIN.name();
				// A remaining-attempts value shows the PIN-incorrect dialog; without one, the
				// generic alert shows txnStatus.
				String remainingCount = errorResponse != null ? errorResponse.remainingAttempts : null;
				if (null != remainingCount) {
					showPinIncorrectDialog(remainingCount);
				} else {
					showDialog(getString(R.string.alert), txnStatus);
				}
			} else if ("6106".equalsIgnoreCase(errorCode)) {
				// A remaining-time value shows the wallet-blocked dialog with its call option;
				// without one, the generic alert appears.
				String remainingTime = errorResponse != null ? errorResponse.remainingTime : null;
				if (null != remainingTime) {
					showWalletBlockedDialog(remainingTime);
				} else {
					showDialog(getString(R.string.alert), txnStatus);
				}
			} else if ("13315".equalsIgnoreCase(errorCode)) {
				// This alert's OK closes the screen with the reload result.
				showAlertDialog(txnStatus);
			} else {
				//failed - other error
				openFailedScreen(transferResponse);
			}
		} catch (Exception e) {
			// Any exception ends here with the generic unknown-error alert, for example a null
			// response.
			showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
		}
	}

	@Override
	public String getPaymentOptionId() {
		// Reads accountDetail directly, so it needs the account extra to have been supplied.
		return accountDetail.paymentOptionId;
	}

	@Override
	public void showSentRequestsPage(RequestFundListResponse requestFundListResponse, String response) {

	}

	@Override
	public String getReference() {
		return null;
	}

	@Override
	public void showReceivedRequestsPage(RequestFundListResponse requestFundListResponse, String response) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Logger.log("I", "onActivityResult +++++++++ " + logTag);
		Logger.log("I", "requestCode :" + requestCode);
		Logger.log("I", "resultCode  :" + resultCode);

		// A cancelled request 512 only shows the swipe button again.
		if (requestCode == 512 && resultCode == Activity.RESULT_CANCELED) {
			Logger.log("I", "pin canceled");
			swipeButton.setVisibility(View.VISIBLE);
		} else if (23 == requestCode) {
			// A null data intent gives a null result, which takes the PIN fallback below.
			String authResult = null != data ? data.getStringExtra("in_ba_result") : null;
			Logger.log("I","BioMetric Authentication Result "+authResult);
			// On biometric success the token from AppUtils.getBaToken replaces the PIN, so
			// getPin returns the token and getPinType reports BIOMETRIC_ID. Any other
			// result falls back to PIN and leaves the overlay open for manual entry.
			if (AuthResult.SUCCESS.toString().equalsIgnoreCase(authResult)) {
				pin = AppUtils.getBaToken(this);
				authMethod = AuthMethod.BIOMETRIC_ID.name();
				if (!pinSubmitted) {
					transactionRequest.acceptFundRequest(getCustomerFundRequestId());
					pinSubmitted = true;
				}
			} else {
				authMethod = AuthMethod.PIN.name();
			}
		} else if (311 == requestCode) {
			// Passes the success or failed screen's close and reload extras on to this screen's
			// caller and finishes. A cancelled result or null data keeps this screen open.
			if (Activity.RESULT_OK == resultCode) {
				if (null != data) {
					String stName = data.getStringExtra("ac_st_name");
					String loadActivity = data.getStringExtra("ac_load_activity");
					Logger.log("I", "loadActivity  :" + loadActivity);

					Intent returnIntent = new Intent();
					returnIntent.putExtra("ac_st_name", stName);
					returnIntent.putExtra("ac_load_activity", loadActivity);
					setResult(Activity.RESULT_OK, returnIntent);
					finish();

				}
			}
		}
	}

	@Override
	public String getPageStart() {
		return null;
	}

	@Override
	public String getPageEnd() {
		return null;
	}

	@Override
	public void onFundRequestSettings(FundRequestSettingResponse fundRequestSettingResponse) {

	}

	@Override
	public String getAmount() {
		return null;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Code 290 matches requestCallPermission. An empty grantResults array changes nothing.
		if (requestCode == 290) {
			if (grantResults.length > 0) {
				boolean readPhoneAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
				if (readPhoneAccepted) {
					dialCustomerCare();
				} else {
					showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
				}
			}
		}
	}

	@Override
	public void onFundRequestDetail(FundRequestDetailResponse fundRequestDetailResponse, String response) {

	}

	@Override
	public String getAuthToken() {
		return AppUtils.getJwtToken(RequestMoneyAcceptActivity.this);
	}

	/**
	 * Returns null when no request details were passed in.
	 */
	String getCustomerFundRequestId() {
		if (null != fundTransferDetail) {
			return fundTransferDetail.customerFundRequestId;
		}
		return null;
	}

	/**
	 * Checks CALL_PHONE against the application context; onWalletBlockedResult uses this to choose
	 * between dialling and asking for the permission.
	 */
	public boolean hasCallPermission() {
		return ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CALL_PHONE)
				== PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public String getPinType() {
		return authMethod;
	}

	@Override
	public String getPin() {
		return pin;
	}

	@Override
	public String getAppDeviceId() {
		// Returns the registered customer id stored by AppUtils.
		return AppUtils.getRegCustomerId(RequestMoneyAcceptActivity.this);
	}

	@Override
	public void onFundTransferDetail(FundTransferDetailResponse fundTransferDetailResponse) {

	}

	@Override
	public void onFundRequestDeleted(FundRequestActionResponse fundRequestActionResponse, int response) {

	}

	@Override
	public void showReceivedRequests(RequestFundListResponse fundRequestProgressResponse) {

	}

	@Override
	public void onFundRequestCancelled(FundRequestAcceptResponse fundRequestAcceptResponse) {

	}

	@Override
	public void onFundRequestInitiated(DlRequestFundResponse dlRequestFundResponse) {

	}

	@Override
	public void showSentRequests(RequestFundListResponse fundRequestProgressResponse) {

	}

	@Override
	public void onFundRequestSent(FundRequestPinResponse fundRequestPinResponse) {

	}

	@Override
	public void onFundRequestRejected(FundTransferDetailResponse2 fundTransferDetailResponse2) {

	}

	@Override
	public void stopRefreshing() {

	}


	@Override
	public Context getContext() {
		return this;
	}
}
