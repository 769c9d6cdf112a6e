/*
 * Shows the receipt screen after a biller payment and offers to save the biller and set a bill
 * reminder. onCreate reads the payment details from intent extras, with the transaction rebuilt
 * from JSON by Gson, then bindViews fills in the total, fees, points discount, cashback and date,
 * and setupListeners wires the done button and the save checkbox. Ticking the box asks for a name,
 * stores it in alias and calls presenter.addBiller; onPayeeAdded then offers a reminder, which
 * runs through showReminderDialog, addBillReminderForPayee and onBillReminderResponse. The
 * activity is handed to AccountRequest as its AccountView, and the rbPayment and flowState flags
 * read at creation decide where each exit path navigates.
 */
package com.syrovex.digital.payApp.ui.activity.billers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.customerpayee.CustomerBillReminderResponse;
import com.syrovex.digital.payApp.customerpayee.CustomerPayeeCountResponse;
import com.syrovex.digital.payApp.model.payment.TransactionInfo;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.binding.PaymentSuccessBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ResultCallback;
import com.syrovex.digital.payApp.common.framework.ResultCallback3;
import com.syrovex.digital.payApp.app.listener.AccountView;
import com.syrovex.digital.payApp.request.AccountRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.BillerFilter;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.ItemAction;
import com.syrovex.digital.payApp.util.PaymentType;
import com.syrovex.digital.payApp.util.RecurrenceInterval;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.util.Date;

public class PaySuccessActivity
		extends BaseActivity
		implements AccountView, SensitiveParams
{
	/**
	 * Built from the runtime class name; it is logged once in onCreate and passed to the
	 * presenter.
	 */
	private final String           logTag   = getClass().getSimpleName() + ": ";
	/**
	 * All of these are filled from intent extras in onCreate and stay null when an extra is
	 * absent; amount, convenienceFee and pointsSelected are decimal strings that bindViews parses
	 * with Double.parseDouble.
	 */
	private       String           logoUrl, alias, amount, accountNo, convenienceFee, isUnregistered, billerTypeId, pointsSelected;
	private       AccountRequest    presenter;
	              ImageView         billerLogo,  successIcon;
	              TextView          amountText, originalAmountText, discountText, aliasText, dateText,
			statusText, reminderText, redeemedPointsText, convenienceFeeText, accountText;
	              ConstraintLayout  discountLayout;
	              AppCompatCheckBox reminderCheckBox;
	              Button            doneButton;
	private       TransactionInfo   transactionInfo;
	private 	  PaymentSuccessBinding binding;
	/**
	 * The "N" default is replaced in onCreate by the extra, which may be null; getPayeeAccountNo
	 * compares on the constant's side, so null behaves like "N" and the plain account number is
	 * used.
	 */
	private       String creditCardFlag  = YesNoFlag.N.name(), creditCardNo;
	private		  String cashbackAmount;
	private TextView  cashbackText, cashbackDetailText;
	private LinearLayout cashbackLayout;
	/**
	 * Given "N" in onCreate when no extra supplies it; "Y" sends done to the home screen and keeps
	 * the screen open after the save and duplicate dialogs.
	 */
	String rbPayment;
	/**
	 * Overwritten by the extra in onCreate whenever extras exist, so it can become null; only "Y"
	 * changes behaviour in navigateAfterPayment.
	 */
	private String flowState= YesNoFlag.N.name();

	/**
	 * True only when the stored pay-biller state is "I" and the response flag parses to the
	 * integer 1; for example "1" or "01" give true, "yes" is logged and gives false, and a null
	 * response gives false.
	 */
	private boolean shouldShowDefaultPop(CustomerPayeeCountResponse pResponse)
	{
		String state = AppUtils.getPayBillerState(this);
		boolean showDialog = false;
		if (state != null)
		{
			if ("I".equalsIgnoreCase(state))// initial state
			{
				if (pResponse != null && pResponse.response != null) {
					if (pResponse.response.defaultPopFlag != null) {
						String flag = pResponse.response.defaultPopFlag;
						try {
							if (Integer.parseInt(flag) == 1) {
								Logger.log("I", "DISPLAY_DEFAULT_POP true");
								showDialog = true;
							}
						} catch (Exception e) {
							Logger.log("E", e.getMessage());
						}
					}
				}
			} else {
				Logger.log("I", "DISPLAY_DEFAULT_POP not initial");
			}
		}
		return showDialog;
	}

	//convert text to enum
	private String mapReminderFrequency(String freq)
	{
		// Matches the chosen option text against the localized option strings, ignoring case, and
		// returns the RecurrenceInterval name; text that matches none gives an empty string, which
		// showReminderDialog still sends to the presenter.
		return getResources().getString(R.string.bill_reminder_option_daily).equalsIgnoreCase(freq) ? RecurrenceInterval.DAILY.name()   :
			   getResources().getString(R.string.bill_reminder_option_weekly).equalsIgnoreCase(freq) ? RecurrenceInterval.WEEKLY.name()  :
			   getResources().getString(R.string.bill_reminder_option_monthly).equalsIgnoreCase(freq) ? RecurrenceInterval.MONTHLY.name()  :
			   getResources().getString(R.string.bill_reminder_option_quarterly).equalsIgnoreCase(freq) ? RecurrenceInterval.QUARTERLY.name() :
			   getResources().getString(R.string.bill_reminder_option_biannually).equalsIgnoreCase(freq) ? RecurrenceInterval.HALF_YEARLY.name() :
			   getResources().getString(R.string.bill_reminder_option_annually).equalsIgnoreCase(freq) ? RecurrenceInterval.ANNUALLY.name() : "";
	}

	/**
	 * Exit taken by the done button. flowState "Y" goes home; otherwise rbPayment "N" goes to the
	 * biller list, opening the My Billers tab unless the biller was unregistered; any other
	 * rbPayment also goes home. Each branch clears the task above and finishes this screen.
	 */
	private void navigateAfterPayment()
	{
		if(YesNoFlag.Y.name().equalsIgnoreCase(flowState)){
			Intent intent = new Intent(this, HomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivityForResult(intent, 311);
			finish();
		}else{
			if(YesNoFlag.N.name().equalsIgnoreCase(rbPayment)){
				Logger.log("I","CHEK_ISUNREG "+isUnregistered);
				// Set before the unregistered check so it is written whichever tab opens.
				AppUtils.savePrefString(this, "biller_end_of_process", "Y");
				if("Y".equalsIgnoreCase(isUnregistered)){
					Intent intent = new Intent(this, BillersAndMyBillersActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					finish();
				}else{
					Intent intent = new Intent(this, BillersAndMyBillersActivity.class);
					intent.putExtra("biller_sdefault_open_tab", BillerFilter.MY_BILLERS.toString());
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					finish();
				}

			}else{
				Intent intent = new Intent(this, HomeActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivityForResult(intent, 311);
				finish();
			}

		}
	}

	/**
	 * Whatever values the dialog reports, its listener always moves on to My Billers.
	 */
	private void showAddReminderFailed()
	{
		DialogFactory.showReminderDeleteFailDialog(this, this.getResources().getString(R.string.bill_reminder_add_stauts_message_fail), new IntBooleanListener()
		{
			@Override
			public void onValueChanged(int pValue, boolean pBoolean)
			{
				goToBillers();
			}
		});
	}

	/**
	 * Needs bindViews to have run first, because reminderCheckBox is only assigned there.
	 */
	private void setupListeners() 
	{
		binding.btnOk.setOnClickListener(this::onDoneClicked);	
		// Only checking the box opens the name dialog; unchecking is ignored, so the
		// setChecked(false) calls in the callbacks do not reopen it.
		reminderCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (isChecked)
				{
					DialogFactory.showBillerSaveAsDialog(PaySuccessActivity.this, new ResultCallback() {
						@Override
						public void onResult(int pValue, boolean pBoolean, String pMessage) {
							if (pValue == 0) // Proceed
							{
								Logger.log("I", "Billerinput: " + pMessage);
								// alias is assigned before the request so getPayeeAlias() already
								// returns the entered name. Without a biller type nothing is sent
								// and the box stays checked.
								if (billerTypeId != null) {
									alias = pMessage;
									presenter.addBiller(creditCardFlag);
								}
							}
							// Cancel unticks the box so it shows that nothing was saved.
							if (1 == pValue) {
								Logger.log("I", "input: " + alias);
								reminderCheckBox.setChecked(false);
							}
						}
					});
				}
			}
		});
	}
	
	/**
	 * Answer to the reminder offer shown after a successful save: code 0 opens reminder setup, any
	 * other code leaves for My Billers unless rbPayment is "Y". The boolean is not read.
	 */
	private void onPaymentDialogResult(int pCode, boolean pKillProcess)
	{
		if (pCode == 0)
		{
			showReminderDialog();
		}
		else
		{
			if(!YesNoFlag.Y.name().equalsIgnoreCase(rbPayment)){
				Intent intent = new Intent(this, BillersAndMyBillersActivity.class);
				intent.putExtra("biller_sdefault_open_tab", BillerFilter.MY_BILLERS.toString());
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
			}else{
				// With rbPayment "Y" the screen stays open and a HideCheckboxTask built with this
				// activity runs on the UI thread instead of navigating.
				runOnUiThread(new HideCheckboxTask(this));
			}

		}
	}
	
	private void onDoneClicked(View pView)
	{
		navigateAfterPayment();
	}

	/**
	 * Answer from the already-registered dialog. Code 0 with rbPayment not "Y" unticks the box and
	 * opens the biller list on the ALL tab in action-card mode without finishing this screen; code
	 * 1 only unticks; code 0 with rbPayment "Y" changes nothing.
	 */
	private void onReminderCheckResult(int pCode, boolean pBoolean)
	{
		if(pCode==0 && !YesNoFlag.Y.name().equalsIgnoreCase(rbPayment)) {
			reminderCheckBox.setChecked(false);
			Intent intent = new Intent(this, BillersAndMyBillersActivity.class);
			intent.putExtra("biller_call_action_card", "Y");
			intent.putExtra("biller_call_action_card_tab_name", "ALL");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivityForResult(intent, 311);
		}
		if(pCode==1){
			reminderCheckBox.setChecked(false);
		}
	}
	
	private void goToBillers()
	{
		// Same My Billers navigation as the other exits; the flags clear the activities above it
		// and finish() drops this screen.
		Intent intent = new Intent(this, BillersAndMyBillersActivity.class);
		intent.putExtra("biller_sdefault_open_tab", BillerFilter.MY_BILLERS.toString());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Must run after onCreate has read the extras, since every block below reads those fields.
	 * Views are reset to empty or hidden first, and each later block only reveals or overwrites
	 * them, so the order of the blocks decides what shows.
	 */
	private void bindViews()
	{
		billerLogo = binding.imgUserImage;
		successIcon = binding.imgSuccess;
		aliasText = binding.tvLoyaltyPoints;
		amountText = binding.txtSuccess;
		originalAmountText = binding.tvMerchantName;
		discountText = binding.tvCashbackTxt;
		dateText = binding.txtSuccessText;
		statusText = binding.txtConFee;
		reminderText = binding.txtSuccess2;
		doneButton = binding.btnOk;
		discountLayout = binding.clDiscount;
		reminderCheckBox = binding.cbBillerSave;
		convenienceFeeText = binding.tvQrRef;
		accountText = binding.tvBillerNo;
		redeemedPointsText = binding.tvDiscountInfo;
		cashbackText = binding.tvCashbackAmt;
		cashbackLayout = binding.linLayCashback;
		cashbackDetailText = binding.tvCashbackInfo;
		
		ButtonStyles.styleLoginButtonEnabled(doneButton, this);
		aliasText.setText("");
		dateText.setText("");
		amountText.setText("");
		discountText.setText("");
		convenienceFeeText.setText("");
		originalAmountText.setVisibility(View.INVISIBLE);
		discountText.setVisibility(View.INVISIBLE);
		redeemedPointsText.setVisibility(View.INVISIBLE);
		discountLayout.setVisibility(View.GONE);
		successIcon.setImageDrawable(getDrawable(R.drawable.ic_biller_pay_successfull));


		RequestCreator imageLoadRequest = Picasso.with(this).load(logoUrl);
		// A failed logo load shows the default merchant image instead.
		imageLoadRequest.error(R.drawable.ic_merchant_default);
		imageLoadRequest.into(billerLogo);

		if (alias!=null) {
			aliasText.setText(alias);
		}

		if (accountNo!=null) {
			accountText.setText(accountNo);
			accountText.setVisibility(View.VISIBLE);
		}
		reminderText.setVisibility(View.GONE);
		
		statusText.setText(getString(R.string.text_payment_successful));
		
		// The time shown is the device's current time when the screen is built, not a time taken
		// from the transaction.
		String currentDateTimeString = DateFormatter.toDayMonthTimeCompact(DateFormatter.formatIsoDateTime(new Date()));
		dateText.setText(currentDateTimeString);
		
        // The fee line appears only when the fee parses to a nonzero value; "0" or "0.00" keeps it
        // hidden.
        if (convenienceFee!=null){
        	String computedFee = getString(R.string.lkr)+" "+ AppUtils.formatAmount(Double.parseDouble(convenienceFee),2,true);
        	if ( 0.0!=Double.parseDouble(convenienceFee)) {
						String feeString = String.format(getResources().getString(R.string.biller_txn_conviniance_fee_text), computedFee);
						convenienceFeeText.setText(feeString);
						convenienceFeeText.setVisibility(View.VISIBLE);
				}
       }
        
        // Headline is bill plus convenience fee; for example amount "1500" and fee "25" give 1525
        // formatted with two decimals, and a null fee counts as 0.
        if (amount!=null) {
			double totalComputedAmount = 0.0;
			double conFee = convenienceFee != null ? Double.parseDouble(convenienceFee) : 0.0;
			double billAmo = Double.parseDouble(amount);
			totalComputedAmount = billAmo + conFee;
			String totalComputedAmoStr = getString(R.string.lkr)+" "+ AppUtils.formatAmount(totalComputedAmount,2,true);
			amountText.setText(totalComputedAmoStr);
			amountText.setVisibility(View.VISIBLE);

			//loyalty
			if ( !TextUtils.isEmpty(pointsSelected) && AppUtils.parseDoubleSafe(pointsSelected) > 0 )
			{
				String finalTxtAmo = getString(R.string.lkr)+" "+ AppUtils.formatAmount(Double.parseDouble(transactionInfo.netAmount),2,true);

				amountText.setText(finalTxtAmo);
				amountText.setVisibility(View.VISIBLE);

				discountLayout.setVisibility(View.VISIBLE);
				String text = String.format(getString(R.string.redeemed_points), pointsSelected);
				redeemedPointsText.setText(text);
				redeemedPointsText.setVisibility(View.VISIBLE);
				//original amount
				String originalAmountStr = getString(R.string.lkr)+" "+ AppUtils.formatAmount(Double.parseDouble(amount),2,true);
				originalAmountText.setPaintFlags(originalAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				originalAmountText.setText(originalAmountStr);
				originalAmountText.setVisibility(View.VISIBLE);
			}
		}

		// Runs after the points block, so cashback hides the struck-through amount and discount
		// text even if that block had shown them.
		if(!TextUtils.isEmpty(cashbackAmount)){
			String disAmo = AppUtils.formatAmount(Double.parseDouble(cashbackAmount),2,true);
			// for the 1st cashback layout
			String cashbackFormatted = String.format(getString(R.string.cashback_success_txt),disAmo);
			cashbackText.setText(cashbackFormatted);
			cashbackText.setVisibility(View.VISIBLE);
			// for the 2nd lower section cashback detail section
			String cashbackFormatted2 = String.format(getString(R.string.cashback_success_txt2),disAmo);
			cashbackLayout.setVisibility(View.VISIBLE);
			cashbackDetailText.setText(cashbackFormatted2);
			originalAmountText.setVisibility(View.GONE);
			discountText.setVisibility(View.GONE);
		}

        // This only ever makes the save box visible; for registered billers it keeps whatever
        // visibility the layout gives it.
        if (isUnregistered!=null && "Y".equalsIgnoreCase(isUnregistered)) {
					reminderCheckBox.setVisibility(View.VISIBLE);
        }

		//this work for CC success
		try {
			if (PaymentType.CREDIT_CARD.name().equalsIgnoreCase(transactionInfo.customerPayee.payeeType.payeeTypeGroup.groupCode)/*IS_CREDIT_CARD*/) {
				String amountString = getString(R.string.lkr)+" "+ AppUtils.formatAmount(Double.parseDouble(transactionInfo.netAmount),2,true);
				amountText.setText(amountString);
				amountText.setVisibility(View.VISIBLE);
				//gateway fee
				String feeString = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(transactionInfo.externalGatewayFee), 2, true);
				if (0.0 != Double.parseDouble(transactionInfo.externalGatewayFee)) {
					String gatewayFeeString = String.format(getResources().getString(R.string.biller_txn_conviniance_fee_text), feeString);
					convenienceFeeText.setText(gatewayFeeString);
					convenienceFeeText.setVisibility(View.VISIBLE);
				}
			}
		}catch (Exception e)
		{
			Logger.log("I", "Error in showing credit card con fee "+e.getMessage());
		}
	}
	

	//Reminder
	private void showReminderDialog()
	{
		// The headline text is handed to the dialog as the amount it shows. On confirm, date and
		// time are joined with a space, the option becomes a frequency code, and the reminder is
		// sent for the transaction's customerPayeeId, which needs transactionInfo.customerPayee to
		// be set. Cancel leaves for My Billers.
		DialogFactory.showBillerReminderDialog(this, amountText.getText().toString(), new ResultCallback3() {
			@Override
			public void onResult(int pCode, boolean pBoolean, String pSelectedOption, String pDate, String pTime, String pAmount)
			{
				if (pCode == 0)
				{
					Logger.log("I", "Selected data Frequance-" + pSelectedOption + " remindDate-" + pDate + " remindTime-" + pTime + " amount-" + pAmount);
					String remindDate = pDate + " " + pTime;
					String freqCode = mapReminderFrequency(pSelectedOption);
					presenter.addBillReminderForPayee(freqCode, remindDate, pAmount, transactionInfo.customerPayee.customerPayeeId);
				} else // cancel
				{
					Intent intent = new Intent(PaySuccessActivity.this, BillersAndMyBillersActivity.class);
					intent.putExtra("biller_sdefault_open_tab", BillerFilter.MY_BILLERS.toString());
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					finish();
				}
			}
		});
	}
	
	private void showAlreadyRegisteredDialog()
	{
		DialogFactory.showBillerExists(this, (pCode, pBoolean) -> onReminderCheckResult(pCode, pBoolean));
	}
	
	/**
	 * Used by back press: hands RESULT_OK and the two close extras to the caller, then finishes.
	 */
	private void finishWithResult()
	{
		Intent intent = new Intent();
		intent.putExtra("ac_st_name", "ac_close");
		intent.putExtra("ac_load_activity", "ac_direct_pay_activity");
		setResult(RESULT_OK, intent);
		finish();
	}
	
	//======================================= API ======================================
	
	@Override public String getPayeeAlias() {return this.alias;}
	@Override public String getAuthToken() { return AppUtils.getJwtToken(this); }
	@Override public String getAppDeviceId() { return AppUtils.getDeviceId(this); }
	@Override public Context getContext() {return this; }
	
	/**
	 * Dismisses the progress dialog and, when shouldShowDefaultPop holds, moves the stored state
	 * to "K" before the status is checked. Success offers a reminder; a login error code opens the
	 * session timeout screen; "11501" shows the already-registered dialog; any other failure shows
	 * the server message. Any exception while reading the response, such as a null wrapper, ends
	 * in the generic alert.
	 */
	@Override
	public void onPayeeAdded(CustomerPayeeCountResponse pResponse)
	{
		dismissDialog();
		if(shouldShowDefaultPop(pResponse)) AppUtils.savePayBillerState(this, "K");
		try
		{

			BaseResponse wrapper = pResponse.response;

			String status          = wrapper.status;
			String message         = wrapper.message;
			String responseCode    = wrapper.responseCode;
			 
                if ("success".equalsIgnoreCase(status))// Success 
                {
					    DialogFactory.showBillerSaveReminderDialog(this, (pCode, pBoolean) -> onPaymentDialogResult(pCode, pBoolean));
				}
                else 
                {		
				    if (AppUtils.isLoginErrorCode(responseCode))// TIME OUT EVENT
					{
						AppUtils.openSessionTimeOutScreen(this, null);
				    }
				    else if ("11501".equalsIgnoreCase(responseCode))
				    {
						showAlreadyRegisteredDialog();
				    }
				    else 
				    {
					    showDialog(getString(R.string.alert), message);
				    }
			}		
		} catch (Exception e)
		{
			dismissDialog();
			showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
		}
	}
	
	@Override
	public String getPayeeId()
	{
		// The biller type id from the intent; setupListeners sends no save request while it is
		// null.
		return billerTypeId;
	}

	@Override
	public String getPayeeAccountNo()
	{
		// Credit-card payments report the card number, everything else the bill account number.
		if (YesNoFlag.Y.name().equalsIgnoreCase(this.creditCardFlag))
		{
			return this.creditCardNo;
		}
		else
			return accountNo;
	}

	//======================================= CALLBACK ======================================
	
	@Override
	public void onBillReminderResponse(GenericResponse pResponse)
	{
		// Success opens BillerSuccessActivity with the DELETE close type and leaves this screen in
		// place; a login error opens the timeout screen; any other status shows the failure
		// dialog, which then goes to My Billers.
		dismissDialog();
		try
			{

				BaseResponse wrapper = pResponse.response;

                String status       = wrapper.status;
                String message      = wrapper.message;
                String responseCode = wrapper.responseCode;
				
                if ("success".equalsIgnoreCase(status)) 
                {
                	Intent intent = new Intent(this, BillerSuccessActivity.class);
        			intent.putExtra("biller_success_message", getResources().getString(R.string.bill_reminder_add_success));
        			intent.putExtra("biller_close_type",ItemAction.DELETE.toString());			
        			startActivityForResult(intent, 311);				
				}
                else if (AppUtils.isLoginErrorCode(responseCode))// TIME OUT EVENT
				{					
                	AppUtils.openSessionTimeOutScreen(this, null);					
                }
				else 
                {		
                	showAddReminderFailed();
				}
			 				 
			} catch (Exception e)
			{
				dismissDialog();
				showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
			}
	}

	/**
	 * Left empty: this screen never edits a reminder.
	 */
	@Override
	public void onEditReminderResponse(CustomerBillReminderResponse pBiller) 
	{
	}

	/**
	 * Left empty: this screen never loads reminders.
	 */
	@Override
	public void onBillReminderLoaded(CustomerBillReminderResponse pBiller) 
	{ 
    }
	
	//=============================== Override ========================================


	@Override
	public void onBackPressed()
	{
		// Back press returns a result to the caller instead of the default finish.
		finishWithResult(); //close in the result
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Order matters: the binding is inflated before the presenter is built, the extras are
		// read before bindViews uses them, and bindViews assigns the views setupListeners needs.
		super.onCreate(savedInstanceState);

		this.binding = PaymentSuccessBinding.inflate(this.getLayoutInflater());
		setContentView(this.binding.getRoot());

		Logger.log("I", logTag);

		this.presenter = new AccountRequest(this, logTag);

		Intent intent = getIntent();
		// Without extras every field keeps its default or null, so bindViews skips most of its
		// blocks.
		if (intent.getExtras() != null)
		{		
			isUnregistered       = intent.getExtras().getString("biller_is_unregistred_biller");
			amount          = intent.getExtras().getString("biller_amount");
			String data_string   = getIntent().getStringExtra("int_txn_info");
			Gson gson            = new Gson();
			// Gson gives null when the extra is missing, which the points and reminder paths do
			// not check.
			transactionInfo      = gson.fromJson(data_string, TransactionInfo.class);
			logoUrl 		     = intent.getExtras().getString("biller_type_logo_url");
			alias 			     = intent.getExtras().getString("biller_pay_alias");
			accountNo  		     = intent.getExtras().getString("biller_pay_account_no");
			convenienceFee 	     = intent.getExtras().getString("biller_pay_conviniance_fee");
			billerTypeId   	     = intent.getExtras().getString("biller_pay_save_biller_type_id");
			pointsSelected 	     = intent.getExtras().getString("inten_points_selected");
			rbPayment 		     = intent.getExtras().getString("inten_rb_payment");
			creditCardFlag  	 = intent.getExtras().getString("ccs_is_credit_card");
			creditCardNo   		 = intent.getExtras().getString("ccs_is_credit_card_no");
			cashbackAmount       = getIntent().getStringExtra("inten_cashback_amount");
			flowState            = intent.getExtras().getString("inten_bill_reminder_is_on");
				
		}
		// Only rbPayment gets a fallback; flowState and creditCardFlag may stay null.
		if (rbPayment==null) rbPayment = YesNoFlag.N.name();
		
		this.bindViews();
		this.setupListeners();
	}

}
