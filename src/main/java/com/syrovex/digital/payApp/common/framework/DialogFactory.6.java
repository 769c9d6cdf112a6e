package com.syrovex.digital.payApp.common.framework;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.account.BankBranch;
import com.syrovex.digital.payApp.util.AppUtils;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Static builders for the app's modal dialogs. Each one is non-cancelable, so back and outside
 * taps do nothing and the result arrives only through the buttons. By convention code 0 is the
 * main action and 1 is decline or close.
 */
public class DialogFactory {

	public static void showDialogBillerShortcutDelete(Context ctx, final IntBooleanListener mListener) {
		
		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		// Transparent window background so only the layout's own card shape is visible.
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Must come before setContentView. Requesting a window feature after content is added
		// throws, so keep this order in every method here.
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_biller_delete);
			
		ImageButton btnDialogClose = (ImageButton) d.findViewById(R.id.btn_dialog_welcome_close);
		Button btnDecline = (Button) d.findViewById(R.id.btn_decline);
		Button btnDelete = (Button) d.findViewById(R.id.btn_billers_delete);

		// Close is hidden, so only delete (0) and decline (1) can end this dialog.
		btnDialogClose.setVisibility(View.GONE);
			
		btnDelete.setOnClickListener(view -> {
            d.dismiss();
            if (mListener != null)
                mListener.onValueChanged(0, false);
        });

		btnDecline.setOnClickListener(view -> {
            d.dismiss();
            if (mListener != null)
                mListener.onValueChanged(1, false);
        });
		
		
		d.show();
		
	}
	
	
	public static void showDialogSoloMaxAccountUpgrade(Context ctx, final IntBooleanListener mListener) {
		
		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_solo_max_upgrade);
			
		Button btnDialogSoloMaxUpgrade = (Button) d.findViewById(R.id.btn_ok);
		Button btnDialogSoloMaxNotNow= (Button) d.findViewById(R.id.btn_not_now);
			
			
		btnDialogSoloMaxUpgrade.setOnClickListener(view -> {
            d.dismiss();
            if (mListener != null)
                mListener.onValueChanged(0, false);
        });
		
		btnDialogSoloMaxNotNow.setOnClickListener(view -> {
            d.dismiss();
            if (mListener != null)
                mListener.onValueChanged(1, false);
        });
		
		d.show();
		
	}
	
	
	public static void showDialogOnboardStep4(Context ctx, final IntBooleanListener mListener) {
		
		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_onboard_step4);
			
		ImageButton btnDialogClose = (ImageButton) d.findViewById(R.id.btn_dialog_welcome_close);
		Button btnOK = (Button) d.findViewById(R.id.btn_ok);
		TextView tvNotNow = (TextView) d.findViewById(R.id.tv_not_now);


		// Close only dismisses. The listener is not told, unlike "not now" (1) and OK (0).
		btnDialogClose.setOnClickListener(view -> d.dismiss());

		tvNotNow.setOnClickListener(view -> {
            d.dismiss();
            if (mListener != null)
                mListener.onValueChanged(1, false);
        });
		
		btnOK.setOnClickListener(view -> {
            d.dismiss();
            if (mListener != null)
                mListener.onValueChanged(0, false);
        });
		
		
		d.show();
		
	}

	
	public static void showDialogBillerSaveAs(Context ctx, final ResultCallback mCallback) {
		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_biller_save_as);

		Button btnPay = (Button) d.findViewById(R.id.btn_biller_pay);
		Button btnDecline = (Button) d.findViewById(R.id.btn_decline);
		ImageButton btnDialogClose = (ImageButton) d.findViewById(R.id.btn_dialog_welcome_close);
		EditText etName = (EditText) d.findViewById(R.id.et_biller_save_as_name);

		// style continue button
		ButtonStyles.styleButtonDisabled(btnPay, ctx);

		etName.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					ButtonStyles.styleLoginButtonEnabled(btnPay, ctx);
				} else {
					ButtonStyles.styleButtonDisabled(btnPay, ctx);
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.equals("")) {

				}
			}
		});

		btnPay.setOnClickListener(view -> {
            // success here
            d.dismiss();
            if (mCallback != null)
                mCallback.onResult(0, false, etName.getText().toString());

        });

		btnDecline.setOnClickListener(view -> {
            d.dismiss();
            if (mCallback != null)
                mCallback.onResult(1, false, "");

        });

		btnDialogClose.setOnClickListener(view -> {
            d.dismiss();
            if (mCallback != null)
                mCallback.onResult(1, false, "");

        });

		d.show();

	}


	public static void showDialogOnboardJoyRide(final Context ctx, final IntBooleanListener mListener, boolean isSoloMaxEligible, boolean isWalletEligible, boolean otherOptions, boolean isDebitCardEligible, boolean isFixedDepositEligible, boolean isHELoanEligible) {

		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_onboard_joy_ride_main);

		final CardView cvSoloMax = (CardView) d.findViewById(R.id.card_solo_max);
		final CardView cvWallet = (CardView) d.findViewById(R.id.card_wallet);
		final CardView cvOtherOptions = (CardView) d.findViewById(R.id.card_other_option);
		final FloatingActionButton fbtnSoloMax = (FloatingActionButton) d.findViewById(R.id.fab_next_max_acc);
		final FloatingActionButton fbtnOtherOptions = (FloatingActionButton) d.findViewById(R.id.fab_other_options);
		final FloatingActionButton fbtnWallet = (FloatingActionButton) d.findViewById(R.id.fab_wallet);

		// hide all
		cvSoloMax.setVisibility(View.GONE);
		cvWallet.setVisibility(View.GONE);
		cvOtherOptions.setVisibility(View.GONE);

		TextView textView = (TextView) cvWallet.findViewById(R.id.tv_wallet_jr_title_2);

		// The shown flag is saved before display, so it stays set even if the user never finishes
		// the flow.
		AppUtils.saveWellcomeJoyRideShown(ctx, true);

		textView.setText(ctx.getString(R.string.create_a_wallet_with_an_existing_HNB_bank_account));

		// When a product card comes before the wallet card, the wallet title switches to the "or
		// create" wording.
		if ((isSoloMaxEligible || isFixedDepositEligible || isDebitCardEligible || isHELoanEligible) && isWalletEligible) {
			textView.setText(ctx.getString(R.string.or_create_a_wallet_with_an_existing_HNB_bank_account));
		}

		// Cards come in a fixed order: products, then wallet, then other options. Only the first
		// card that applies is shown here. Other options appears when nothing else applies, even
		// if otherOptions is false.
		if (isSoloMaxEligible || isFixedDepositEligible || isDebitCardEligible || isHELoanEligible) {
			// go with solomax first

			cvSoloMax.setVisibility(View.VISIBLE);

		} else if (isWalletEligible) {
			// if not eligible for solo max go with wallet

			cvWallet.setVisibility(View.VISIBLE);

		}
		else {
			// otherwise show other options

			cvOtherOptions.setVisibility(View.VISIBLE);

		}

		// next max acc listener
		fbtnSoloMax.setOnClickListener(v -> {

			// next max acc clicked

			if (isWalletEligible) {
				// next wallet
				cvSoloMax.setVisibility(View.GONE);
				cvWallet.setVisibility(View.VISIBLE);
				cvOtherOptions.setVisibility(View.GONE);

			} else if (otherOptions) {
				// other options

				cvSoloMax.setVisibility(View.GONE);
				cvWallet.setVisibility(View.GONE);
				cvOtherOptions.setVisibility(View.VISIBLE);

			} else {
				// close dialog
				if (mListener != null) {
					mListener.onValueChanged(0, false);
				}
				d.dismiss();
			}

		});

		fbtnWallet.setOnClickListener(v -> {

			// The wallet card is followed only by other options. Otherwise the flow ends with code
			// 0.
			if (otherOptions) {
				// other options

				cvSoloMax.setVisibility(View.GONE);
				cvWallet.setVisibility(View.GONE);
				cvOtherOptions.setVisibility(View.VISIBLE);

			} else {
				// close dialog
				if (mListener != null) {
					mListener.onValueChanged(0, false);
				}
				d.dismiss();
			}

		});

		// Last card, so this always ends the flow with code 0.
		fbtnOtherOptions.setOnClickListener(v -> {
            // close dialog
            if (mListener != null) {
                mListener.onValueChanged(0, false);
            }
            d.dismiss();

        });

		d.show();

	}

	public static void showDialogBillerReminder(Context ctx, String amount, final ResultCallback3 mCallback) {
		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_biller_reminder);

		final Spinner spinner = (Spinner) d.findViewById(R.id.spinner);
		final EditText sDate = (EditText) d.findViewById(R.id.et_date);
		final EditText sTime = (EditText) d.findViewById(R.id.et_time);
		final EditText reminderAmount = (EditText) d.findViewById(R.id.et_remind_amount);
		ImageButton btnDialogClose = (ImageButton) d.findViewById(R.id.btn_dialog_welcome_close);
		Button btnOK = (Button) d.findViewById(R.id.btn_ok);

		// style the disabled button
		ButtonStyles.styleButtonDisabled(btnOK, ctx);

		// set amount
		if (amount != null || !TextUtils.isEmpty(amount)) {
			// Every "LKR" is removed. Any surrounding spaces stay in the field.
			reminderAmount.setText(amount.replaceAll("LKR", ""));
		}

		reminderAmount.addTextChangedListener(new DecimalInputWatcher(reminderAmount));//keypadtype amount
		reminderAmount.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "app_font_bold.ttf"));

		// reformat the amount once the keyboard is hidden
		try {
			// The cast throws when ctx is not an Activity. The catch below then logs it, and the
			// dialog still opens without the reformat-on-hide behaviour.
			KeyboardVisibilityEvent.e((Activity) ctx, new KeyboardVisibilityEventListener() {
				@Override
				public void onVisibilityChanged(boolean keyboardVisible) {
					if(!keyboardVisible) {
						String amountString = reminderAmount.getText().toString();
						if (amountString == null) amountString = "";
						// Grouping commas from an earlier reformat are removed before parsing,
						// e.g. "1,250.5" becomes "1250.5", then parses to 1250.5 and is formatted
						// to two decimals.
						amountString = amountString.replace(",", "");

						// A lone "." is skipped because Double.parseDouble throws on it. Zero or
						// negative values are left as typed.
						if(amountString != null &&  amountString.length() > 0 && !".".equalsIgnoreCase(amountString)) {
							double sendAmount = Double.parseDouble(amountString);
							if(sendAmount > 0) {
								String newAmnt = AppUtils.formatAmount(sendAmount, 2, true);
								reminderAmount.setText(newAmnt);
							}
						}
					}
				}
			});
		} catch (Exception e) {
			Logger.log("I", "ERROR ;" + e.getMessage());

		}


		// Index 0 is the "no choice" placeholder. The rest are the frequency labels returned as
		// text in the result.
		String[] array =
				{
						ctx.getString(R.string.bill_reminder_option_dialog_default),
						ctx.getString(R.string.bill_reminder_option_daily),
						ctx.getString(R.string.bill_reminder_option_weekly),
						ctx.getString(R.string.bill_reminder_option_monthly),
						ctx.getString(R.string.bill_reminder_option_quarterly),
						ctx.getString(R.string.bill_reminder_option_biannually),
						ctx.getString(R.string.bill_reminder_option_annually) };


		List<String> list = Arrays.asList(array);
		StringSpinnerAdapter spinnerArrayAdapter = new StringSpinnerAdapter(ctx, R.layout.simple_spinner_dropdown_item, list);

		spinner.setAdapter(spinnerArrayAdapter);

		spinner.setSelection(0); // set the default index to 0

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {

				// OK becomes active only when date and time are both filled and the choice is not
				// the placeholder at index 0.
				if (sTime.getText().toString().length() > 0 && sDate.getText().toString().length() > 0) {
					// both filled

					// enable continue button only if activity selected
					if (spinner.getSelectedItem().toString().equalsIgnoreCase(ctx.getString(R.string.bill_reminder_option_dialog_default))) {
						ButtonStyles.styleButtonDisabled(btnOK, ctx);
					}
					else
						ButtonStyles.styleLoginButtonEnabled(btnOK, ctx);
				} else {
					ButtonStyles.styleButtonDisabled(btnOK, ctx);
				}

			}

			public void onNothingSelected(AdapterView<?> parent) {

				// none selected

			}

		});

		Calendar mcurrentTime = Calendar.getInstance();
		final int year = mcurrentTime.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based (January is 0) and is passed on as is.
		final int month = mcurrentTime.get(Calendar.MONTH);
		final int day = mcurrentTime.get(Calendar.DAY_OF_MONTH);

		//date pick
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

		//DatePickerClickListener
		sDate.setOnClickListener(new DatePickerClickListener(ctx, df, sDate,sTime, spinner, btnOK, year, month, day));

		// TimePickerClickListener


		sTime.setOnClickListener(new TimePickerClickListener(mcurrentTime, ctx, sTime, sDate, spinner, btnOK));

		btnOK.setOnClickListener(view -> {
            // success here
            d.dismiss();
            if (mCallback != null)
                mCallback.onResult(0, false, spinner.getSelectedItem().toString(), sDate.getText().toString(), sTime.getText().toString(), reminderAmount.getText().toString());

        });

		btnDialogClose.setOnClickListener(view -> {
            d.dismiss();
            if (mCallback != null)
                mCallback.onResult(1, false, "", "", "", "");

        });

		d.show();

	}


	public static void showDialogBmtDisabled(Context ctx, final IntBooleanListener mListener) {
		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_bmt_disabled);

		ImageButton btnDialogClose = (ImageButton) d.findViewById(R.id.btn_dialog_welcome_close);
		// Close is hidden, so the timer is the only way this dialog goes away.
		btnDialogClose.setVisibility(View.GONE);

		// close the dialog automatically after 3 seconds
		final Timer t= new Timer();
		// Fires once after 3000 ms. Cancelling the Timer inside the task ends its thread, and the
		// listener then gets 0.
		t.schedule(new TimerTask() {
			@Override
			public void run() {
				d.dismiss();
				t.cancel();
				if (mListener != null)
					mListener.onValueChanged(0, false);
			}
		}, 3000L);

		d.show();

	}

	public static void showDialogWelcomePoiReferenceRequired(Context ctx, String message) {
		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_poi_reference_required);

		Button btnWellcomeClose = (Button) d.findViewById(R.id.btn_welcome_start);
		// The caller's message replaces the layout text. The single button only dismisses and
		// reports nothing.
		TextView tvDialogDesc = (TextView) d.findViewById(R.id.tv_dialog_desc);

		tvDialogDesc.setText(message);
		btnWellcomeClose.setText(ctx.getString(R.string.send_money_close_why_this_requred_txt));

		btnWellcomeClose.setOnClickListener(view -> d.dismiss());

		d.show();

	}
	
	//favorite fail
	public static void showDialogDpFavFail(Context ctx, final String titel,final IntBooleanListener mListener) {		
		
		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_dp_add_to_fav__fail);
			
		ImageButton btnDialogClose = (ImageButton) d.findViewById(R.id.btn_dialog_welcome_close);
		Button btnOk = (Button) d.findViewById(R.id.btn_ok);
		btnDialogClose.setVisibility(View.VISIBLE);
		
		TextView tvTitel = (TextView) d.findViewById(R.id.tv_dialog_header);
		
		// A null title keeps the header text from the layout.
		if(titel != null) {
			tvTitel.setText(titel);
		}
			
		btnOk.setOnClickListener(view -> {
            d.dismiss();
            if (mListener != null)
                mListener.onValueChanged(0, false);
        });
		
		
		// Close reports 1, while OK reports 0.
		btnDialogClose.setOnClickListener(view -> {
            d.dismiss();
            if (mListener != null)
                mListener.onValueChanged(1, false);
        });
		
		d.show();
		
	}
	
	//favorite success
	public static void showDialogDpFavSuccess(Context ctx, final String titel, final IntBooleanListener mListener) {		
		
		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_dp_add_to_fav_success);
			
		ImageButton btnDialogClose = (ImageButton) d.findViewById(R.id.btn_dialog_welcome_close);
		Button btnOk = (Button) d.findViewById(R.id.btn_ok);
		btnDialogClose.setVisibility(View.VISIBLE);
		
		TextView tvTitel = (TextView) d.findViewById(R.id.tv_dialog_header);
		
		if(titel != null) {
			tvTitel.setText(titel);
		}
			
		btnOk.setOnClickListener(view -> {
            d.dismiss();
            if (mListener != null)
                mListener.onValueChanged(0, false);
        });
		
		
		// Close reports 1, while OK reports 0.
		btnDialogClose.setOnClickListener(view -> {
            d.dismiss();
            if (mListener != null)
                mListener.onValueChanged(1, false);
        });
		
		d.show();
		
	}

	
	public static void showDisbaleCASACardWarning(Context ctx) {		
		
		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_disable_casa_card_warning);
				
		Button btnOK = (Button) d.findViewById(R.id.btn_biller_ok);
		ImageButton btnClose = (ImageButton) d.findViewById(R.id.btn_dialog_welcome_close);
		
		// Both buttons only dismiss. There is no listener to notify.
		btnOK.setOnClickListener(view -> d.dismiss());
		
		btnClose.setOnClickListener(view -> d.dismiss());
		
		d.show();
		
	}

	
	public static void showDialogTransferStepTwo(String name, Context ctx, final ResultCallback mCallback) {
		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_transfer_step2);
		
			
		Button btnPay = (Button) d.findViewById(R.id.btn_biller_pay);
		ImageButton btnDecline = (ImageButton) d.findViewById(R.id.btn_dialog_welcome_close);
		final EditText etName = (EditText) d.findViewById(R.id.et_biller_save_as_name);
		
		etName.addTextChangedListener(new TextWatcher() {

		    public void afterTextChanged(Editable s) {
		    	
		    	// OK stays disabled unless the text passes AppUtils.isValidEmail. Empty text is
		    	// handled on its own.
		    	if (s.toString().length() == 0) {
		    		ButtonStyles.styleButtonDisabled(btnPay, ctx);
		    	}
		    	else if (AppUtils.isValidEmail(s.toString())) {
		    		ButtonStyles.styleLoginButtonEnabled(btnPay, ctx);
		    	}
		    	else {
		    		ButtonStyles.styleButtonDisabled(btnPay, ctx);
		    	}

		    	
		    }

		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		        
		    }

		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		    	
		    	

		    }
		});
		
		
		// The name is set after the watcher is attached, so a prefilled valid email enables OK
		// straight away.
		if(name != null && name.length() > 0) {
			etName.setText(name);
		}

			

		
		btnPay.setOnClickListener(view -> {
            // success here
            d.dismiss();
            if (mCallback != null)
                mCallback.onResult(0, false, etName.getText().toString());
            d.dismiss();

        });
		
		btnDecline.setOnClickListener(view -> {
            d.dismiss();
            if (mCallback != null)
                mCallback.onResult(1, false, etName.getText().toString());

        });		
		
		d.show();
		
	}

	public static void showSelectBankDialog( Context ctx, String selectedBankCode, final DataCallback loadTrnCallback, List<BankBranch> banks) {


		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_solo_max_select_bank);

		final Spinner spinner = (Spinner) d.findViewById(R.id.spinner_filter);

		Button btnOk = (Button) d.findViewById(R.id.btn_ok);

		// style continue button
		ButtonStyles.styleButtonDisabledAlt(btnOk, ctx);

		final BankBranch selectedBranch = new BankBranch();

		ImageButton btnDialogClose = (ImageButton) d.findViewById(R.id.btn_dialog_welcome_close);

		// Close only dismisses. loadTrnCallback is not called.
		btnDialogClose.setOnClickListener(view -> d.dismiss());

		// add default banks text
		final String defText = ctx.getString(R.string.select_branch);
		// Inserts the placeholder into the caller's list itself, so the list must be mutable. A
		// fixed-size list from Arrays.asList throws here, and each call on the same list adds
		// another placeholder at index 0.
		banks.add(0, new BankBranch("", defText,""));

		final AccountSpinnerAdapter adapter = new AccountSpinnerAdapter(ctx, R.layout.simple_spinner_dropdown_item, banks);
				
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {

				try {
						final BankBranch currBank = adapter.getItem(position);
						// Compares by reference, not by text. Only the placeholder built at 677
						// holds this exact defText instance, so that entry keeps OK disabled.
						if (currBank != null && currBank.name != defText) {
							
							// Copies the fields into the one final instance created above, so the
							// OK listener always sees the latest pick.
							selectedBranch.bankBranchId = currBank.bankBranchId;
							selectedBranch.name = currBank.name;
							selectedBranch.branchCode = currBank.branchCode;
							
							ButtonStyles.styleLoginButtonEnabledAlt(btnOk, ctx);

						} else {
							ButtonStyles.styleButtonDisabledAlt(btnOk, ctx);

						}
				} catch (Exception e){
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		spinner.setAdapter(adapter);

		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {

				// Same identity test as in onItemSelected, so OK reports a branch only after a
				// real entry has been copied in.
				if (selectedBranch != null && selectedBranch.name != defText) {
					d.dismiss();
					if (loadTrnCallback != null)
						loadTrnCallback.onData(0, selectedBranch);
				}

			}
		});

		d.show();

	}
	
}
