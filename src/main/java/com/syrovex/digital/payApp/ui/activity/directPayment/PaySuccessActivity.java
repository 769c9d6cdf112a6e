/*
 * Shows the confirmation screen after a direct payment and returns a close result to its caller.
 * onCreate reads the payment details from intent extras, parses the transaction JSON with Gson,
 * and then calls renderPaymentDetails, which fills the layout. The done button, the back key and
 * both favourite dialogs all leave through finishWithResult, so each exit hands back the same
 * RESULT_OK extras. As an OutletView it also receives the add-to-favourite response and turns it
 * into a success dialog, a fail dialog or the session-timeout screen.
 */
package com.syrovex.digital.payApp.ui.activity.directPayment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.PaymentSuccessBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.OutletView;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.outlet.ShortcutCreateResponse;
import com.syrovex.digital.payApp.customerpayee.AcknowledgementResponse;
import com.syrovex.digital.payApp.model.payment.TransactionInfo;
import com.syrovex.digital.payApp.request.OutletRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.Date;

public class PaySuccessActivity extends BaseActivity implements SensitiveParams, OutletView
{
	private final String logTag = getClass().getSimpleName() + ": ";

	private PaymentSuccessBinding binding;

	/**
	 * Parsed in onCreate from the int_txn_info extra; renderPaymentDetails parses netAmount,
	 * originalAmount and discountAmount from it as decimal strings.
	 */
	private TransactionInfo transactionInfo;
	private String merchantImageUrl;
	private String merchantName;
	/**
	 * Raw text of the inten_amount extra; it is passed to Double.parseDouble whenever it is
	 * non-null, so it must be numeric.
	 */
	private String amount;

	private ImageView merchantImage;
	private ImageView successIcon;
	private TextView merchantNameView;
	private TextView amountText;
	private TextView originalAmountText;
	private TextView discountText;
	private TextView dateText;
	private TextView titleText;
	private TextView statusText;
	private Button doneButton;
	private TextView discountInfoView;
	/**
	 * discountInfo, pointsSelected, convenienceFee and cashbackAmount come straight from intent
	 * extras, and each may be null; renderPaymentDetails tests each one before it uses it.
	 */
	private String discountInfo;
	private String pointsSelected;
	private String convenienceFee;
	private TextView cashbackText;
	private LinearLayout cashbackLayout;
	private TextView cashbackDetailText;
	private String cashbackAmount;

	private void setupListeners()
	{
		binding.btnOk.setOnClickListener(this::onDoneClick);
	}

	private void onDoneClick(View view)
	{
		finishWithResult();
	}

	private void renderPaymentDetails()
	{
		// Initialize and bind views with their respective IDs
		merchantImage = binding.imgUserImage;
		// The view fields are mapped to binding views whose ids differ from the field names, so
		// follow these assignments and not the names when changing the layout.
		successIcon = binding.imgSuccess;
		merchantNameView = binding.tvLoyaltyPoints;
		amountText = binding.txtSuccess;
		originalAmountText = binding.tvMerchantName;
		discountText = binding.tvCashbackTxt;
		dateText = binding.txtSuccessText;
		titleText = binding.txtConFee;
		statusText = binding.txtSuccess2;
		doneButton = binding.btnOk;
		ConstraintLayout discountLayout = binding.clDiscount;
		discountInfoView = binding.tvDiscountInfo;
		cashbackText = binding.tvCashbackAmt;
		cashbackLayout = binding.linLayCashback;
		cashbackDetailText = binding.tvCashbackInfo;

		// Setup button click listeners
		setupListeners();
		ButtonStyles.styleLoginButtonEnabled(doneButton, this);

		// Reset text views
		merchantNameView.setText("");
		dateText.setText("");
		amountText.setText("");
		discountText.setText("");

		// Hide certain views initially
		originalAmountText.setVisibility(View.INVISIBLE);
		discountText.setVisibility(View.INVISIBLE);
		discountInfoView.setVisibility(View.INVISIBLE);

		// Set default success icon
		successIcon.setImageDrawable(getDrawable(R.drawable.ic_biller_success_default));

		// Set merchant name if provided
		if (merchantName != null) {
			merchantNameView.setText(merchantName);
		}

		// Set success status text
		titleText.setText(getString(R.string.text_payment_successful));
		statusText.setVisibility(View.GONE);

		// Format and set the transaction date
		String formattedDate = DateFormatter.formatIsoDateTime(new Date());
		String day = DateFormatter.toDayMonthTimeCompact(formattedDate);
		dateText.setText(day);

		// Set the main amount if provided
		if(amount != null) {
			// The lkr string is prefixed to every amount shown on this screen.
			String formatedAmt = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(amount), 2, true);
			amountText.setText(formatedAmt);
		}

		// Handle points-based discount
		if (!TextUtils.isEmpty(pointsSelected) && AppUtils.parseDoubleSafe(pointsSelected) > 0) {
			String formatedAmt = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(transactionInfo.netAmount), 2, true);
			amountText.setText(formatedAmt);

			String pointsText = String.format(getString(R.string.redeemed_points), pointsSelected);
			discountInfoView.setText(pointsText);
			discountInfoView.setVisibility(View.VISIBLE);

			String originalFormatedAmt = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(transactionInfo.originalAmount), 2, true);
			originalAmountText.setText(originalFormatedAmt);
			// OR-ing the strike-through flag into the existing paint flags keeps any flags already
			// set on the view.
			originalAmountText.setPaintFlags(originalAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			originalAmountText.setVisibility(View.VISIBLE);
		} else {
			// Handle fixed discount case
			if (transactionInfo.discountAmount != null &&
					transactionInfo.discountAmount.length() > 0 &&
					Double.parseDouble(transactionInfo.discountAmount) > 0) {

				String formatedAmt = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(transactionInfo.netAmount), 2, true);
				amountText.setText(formatedAmt);

				String originalFormatedAmt = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(transactionInfo.originalAmount), 2, true);
				originalAmountText.setText(originalFormatedAmt);
				originalAmountText.setPaintFlags(originalAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				originalAmountText.setVisibility(View.VISIBLE);

				discountText.setText(discountInfo);
				discountText.setVisibility(View.VISIBLE);
			}

			// Handle cashback display
			if (!TextUtils.isEmpty(cashbackAmount)) {
				if(!TextUtils.isEmpty(amount)) {
					String formatedAmt = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(amount), 2, true);
					amountText.setText(formatedAmt);
				}

				String formatedAmt = AppUtils.formatAmount(Double.parseDouble(cashbackAmount), 2, true);

				String cashbackTxt = String.format(getString(R.string.cashback_success_txt), formatedAmt);
				cashbackText.setText(cashbackTxt);
				cashbackText.setVisibility(View.VISIBLE);

				String cashbackDetail = String.format(getString(R.string.cashback_success_txt2), formatedAmt);

				cashbackLayout.setVisibility(View.VISIBLE);
				cashbackDetailText.setText(cashbackDetail);

				// Hide other discount views when cashback is shown
				originalAmountText.setVisibility(View.GONE);
				discountText.setVisibility(View.GONE);
				discountInfoView.setVisibility(View.GONE);
			}
		}

		// Load merchant image
		RequestCreator imageRequest = Picasso.with(this).load(merchantImageUrl);
		imageRequest.error(R.drawable.ic_merchant_default);
		imageRequest.into(merchantImage);

		// Show convenience fee if available
		if(!TextUtils.isEmpty(convenienceFee)) {
			binding.tvQrRef.setText(convenienceFee);
			binding.tvQrRef.setVisibility(View.VISIBLE);
		}
	}

	private void showErrorDialog(String message)
	{
		// Whatever button value the dialog reports, closing it ends the activity with the standard
		// close result.
		DialogFactory.showAddToFavoriteFailDialog(this, message, new IntBooleanListener()
		{
			@Override
			public void onValueChanged(int value, boolean result)
			{
				PaySuccessActivity.this.finishWithResult(); //user clicked close/ok in alert
			}
		});
	}

	private void showSuccessDialog(String message)
	{
		DialogFactory.showAddToFavoriteSuccessDialog(this, message, new IntBooleanListener()
		{
			@Override
			public void onValueChanged(int value, boolean result)
			{
				PaySuccessActivity.this.finishWithResult(); //user clicked close/ok in alert
			}
		});
	}

	private void finishWithResult()
	{
		// The callers read ac_st_name "ac_close" and ac_load_activity "ac_direct_pay_activity".
		// SelectMerchantActivity builds the same pair of extras when it closes.
		Intent intent = new Intent();
		intent.putExtra("ac_st_name", "ac_close");
		intent.putExtra("ac_load_activity", "ac_direct_pay_activity");
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onBackPressed()
	{
		// Back does not simply pop the screen; it returns the same result as the done button.
		finishWithResult();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		binding = PaymentSuccessBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		Logger.log("I", logTag);

		new OutletRequest(this, logTag);

		// The int_ and inten_ keys must match those used by the activity that starts this screen;
		// any missing extra reads as null.
		String txnInfoStr = getIntent().getStringExtra("int_txn_info");
		merchantImageUrl = getIntent().getStringExtra("int_merchant_img");
		merchantName = getIntent().getStringExtra("int_merchant_name");
		amount = getIntent().getStringExtra("inten_amount");

		// Gson returns null for a null string, which leaves transactionInfo null.
		transactionInfo = new Gson().fromJson(txnInfoStr, TransactionInfo.class);

		discountInfo = getIntent().getStringExtra("int_discount_info");
		pointsSelected = getIntent().getStringExtra("inten_points_selected");
		convenienceFee = getIntent().getStringExtra("inten_pay_con_fee");
		cashbackAmount = getIntent().getStringExtra("inten_cashback_amount");

		// Rendering must come after all the extras are stored, because renderPaymentDetails reads
		// only these fields.
		renderPaymentDetails();
	}

	@Override
	public void onAddOutletToFavResponse(ShortcutCreateResponse response)
	{
		// The progress dialog is dismissed before the response is examined, so it closes on every
		// outcome, including exceptions.
		dismissDialog();
		try {
			BaseResponse baseResponse = response.response;
			String status = baseResponse.status;
			String message = baseResponse.message;
			String responseCode = baseResponse.responseCode;
			if ("success".equalsIgnoreCase(status)) //success
			{
				showSuccessDialog(getResources().getString(R.string.direct_pay_merchant_add_fav_success));
			}
			else  //fail
			{
				// A login error code opens the session-timeout screen and returns, so no fail
				// dialog is shown for it.
				if (AppUtils.isLoginErrorCode(responseCode)) { // Check if it failed because of a login error
					AppUtils.openSessionTimeOutScreen(this, null);
					return;
				}
				showErrorDialog(getResources().getString(R.string.direct_pay_merchant_add_fav_fail));
			}
		} catch (Exception e) {
			showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
		}
	}

	@Override
	public void onOutletDeletedFromFav(AcknowledgementResponse response) {

	}

	/**
	 * The OutletView getters all return null on this screen.
	 */
	@Override
	public String getCustomerShortcutId() {
		return null;
	}

	@Override
	public String getAppDeviceId() {
		return null;
	}

	@Override
	public String getOutletId() {
		return null;
	}

	public String getFavoriteId() {
		return null;
	}
}
