/*
 * Shows the receipt screen for a bill payment that is still pending, from values passed in the
 * launching intent, and lets the user save an unregistered biller and then set a reminder for it.
 * onCreate reads the extras, then bindViews fills the views and setupListeners wires the OK button
 * and the save checkbox. Ticking the checkbox leads through the save-as dialog to
 * pendingLogger.addBiller. A successful payee reply in onPayeeAdded leads to onCardResult and
 * showReminderDialog, and the reminder reply arrives in onBillReminderResponse. Each exit path
 * starts a billers or home screen with clear-top flags and then finishes, except back, which
 * returns a result.
 */
package com.syrovex.digital.payApp.ui.activity.billers;

import android.content.Context;
import android.content.Intent;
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
import com.syrovex.digital.payApp.binding.PaymentSuccessBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ResultCallback;
import com.syrovex.digital.payApp.common.framework.ResultCallback3;
import com.syrovex.digital.payApp.customerpayee.CustomerBillReminderResponse;
import com.syrovex.digital.payApp.customerpayee.CustomerPayeeCountResponse;
import com.syrovex.digital.payApp.model.payment.TransactionInfo;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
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

/**
 * Acts as the AccountView for its own AccountRequest, so the getters below supply the alias, id,
 * account number, token and device id that requests read, and the on* methods take the replies.
 */
public class PayPendingActivity extends BaseActivity implements AccountView, SensitiveParams {

    ImageView imageMerchant, imageIcon;
    TextView textAlias, textAmount, labelFirst, labelSecond, textDate, textStatus, txtReminder, viewHidden;
    Button buttonPay;
    ConstraintLayout discountLayout;
    /**
     * Package-private so that HideCheckboxTask can hide it directly; it starts hidden unless the
     * biller is unregistered.
     */
    AppCompatCheckBox checkboxRemind;
    TextView textFee;
    TextView textAccountNo;
    private TextView textCashback;
    private LinearLayout layoutCashback;
    private TextView textCashbackDetail;

    private final String logTag = getClass().getSimpleName() + ": ";
    private String billerLogoUrl;
    private String billerAlias;
    private String billerAccountNo;
    private String convenienceFee;
    private String amount;
    /**
     * Holds the raw intent text; only "Y", in any case, counts as unregistered, and a null value
     * counts as registered.
     */
    private String isUnregistered;
    private String billerTypeId;
    /**
     * "Y" means the payment did not start from the biller flow, which sends exits home; onCreate
     * turns a missing value into "N".
     */
    String paymentType;
    /**
     * Built in onCreate with this activity as its view, so it exists before any listener can fire.
     */
    private AccountRequest pendingLogger;
    private PaymentSuccessBinding binding;
    private TransactionInfo txnInfo;
    private String savedPayeeId;
    /**
     * Despite the name, this holds the card number from the "ccs_is_credit_card_no" extra, which
     * getPayeeAccountNo returns instead of billerAccountNo for card payments.
     */
    private String creditCardFlag;
    /**
     * The "N" default only survives when the intent has no extras, because onCreate otherwise
     * overwrites it, possibly with null.
     */
    private String creditCardFlagValue = YesNoFlag.N.name();
    private String cashbackAmount;
    /**
     * Read only by goBackAfterPay; a null here, like "N", takes the non-reminder exit.
     */
    private String reminderFlag = YesNoFlag.N.name();

    /**
     * Returns true only when the stored pay-biller state is "I" and the server field
     * displayDefaultPopup parses to 1. A null state, another state, a null response or field, or
     * text such as "yes" that fails to parse all give false; a parse failure is logged, not
     * thrown.
     */
    private boolean checkDefaultPop(CustomerPayeeCountResponse response) {
        boolean isShowPopUp = false;
        String billerPayState = AppUtils.getPayBillerState(this);
        if (billerPayState != null) {
            if ("I".equalsIgnoreCase(billerPayState)) {
                if (response != null) {
                    String displayDefaultPopup = response.response.displayDefaultPopup;
                    if (displayDefaultPopup != null) {
                        try {
                            // Parsing means "01" also counts as 1, while "1.0" throws and is
                            // caught below.
                            if (Integer.parseInt(displayDefaultPopup) == 1) {
                                Logger.log("I", "DISPLAY_DEFAULT_POP true");
                                isShowPopUp = true;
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
        return isShowPopUp;
    }

    /**
     * Turns the frequency label picked in the reminder dialog into a RecurrenceInterval name by
     * comparing it, ignoring case, with the six localized option strings. For example, the
     * biannual label gives "HALF_YEARLY". A label that matches none gives an empty string, which
     * is still passed to addBillReminderForPayee.
     */
    private String mapReminderOption(String reminderKey) {
        return getResources().getString(R.string.bill_reminder_option_daily).equalsIgnoreCase(reminderKey)
                ? RecurrenceInterval.DAILY.name() :
                getResources().getString(R.string.bill_reminder_option_weekly).equalsIgnoreCase(reminderKey)
                        ? RecurrenceInterval.WEEKLY.name() :
                        getResources().getString(R.string.bill_reminder_option_monthly).equalsIgnoreCase(reminderKey)
                                ? RecurrenceInterval.MONTHLY.name() :
                                getResources().getString(R.string.bill_reminder_option_quarterly).equalsIgnoreCase(reminderKey)
                                        ? RecurrenceInterval.QUARTERLY.name() :
                                        getResources().getString(R.string.bill_reminder_option_biannually).equalsIgnoreCase(reminderKey)
                                                ? RecurrenceInterval.HALF_YEARLY.name() :
                                                getResources().getString(R.string.bill_reminder_option_annually).equalsIgnoreCase(reminderKey)
                                                        ? RecurrenceInterval.ANNUALLY.name() : "";
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getPayeeAlias() {
        return billerAlias;
    }

    @Override
    public String getPayeeId() {
        return billerTypeId;
    }

    /**
     * For a card payment this gives the card number, otherwise the biller account number. A null
     * flag gives the account number, since equalsIgnoreCase(null) is false.
     */
    @Override
    public String getPayeeAccountNo() {
        if (YesNoFlag.Y.name().equalsIgnoreCase(creditCardFlagValue)) {
            return creditCardFlag;
        } else {
            return billerAccountNo;
        }
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * Handles the reply to saving the biller. On "success" it keeps the new customerPayeeId and
     * offers a reminder. A login error code opens the session timeout screen, code "11501" opens
     * the biller-exists dialog, and any other failure shows the server message. A null response or
     * body throws inside the try and ends in the generic unknown-error alert.
     */
    @Override
    public void onPayeeAdded(CustomerPayeeCountResponse response) {
        dismissDialog();
        // Moving the stored state from "I" to "K" means checkDefaultPop no longer sees "I"; this
        // runs before the status is read, so it happens whether or not the save succeeded.
        if (checkDefaultPop(response)) {
            AppUtils.savePayBillerState(this, "K");
        }
        try {
            String status = response.response.status;
            String message = response.response.message;
            String error = response.response.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                savedPayeeId = response.response.customerPayee.customerPayeeId;
                // savedPayeeId must be set before this dialog, because showReminderDialog falls
                // back to it when txnInfo is null.
                DialogFactory.showBillerSaveReminderDialog(PayPendingActivity.this, (int index, boolean isSecondary) -> onCardResult(index, isSecondary));
            } else {
                if (AppUtils.isLoginErrorCode(error)) {
                    AppUtils.openSessionTimeOutScreen(PayPendingActivity.this, null);
                } else {
                    // This code gets its own dialog, handled by handleSpecialError and then
                    // onCardActionResult, instead of the plain server message.
                    if ("11501".equalsIgnoreCase(error)) {
                        handleSpecialError();
                    } else {
                        showDialog(getString(R.string.alert), message);
                    }
                }
            }

        } catch (Exception ex) {
            dismissDialog();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }

    }

    @Override
    public void onEditReminderResponse(CustomerBillReminderResponse response) {
    }

    @Override
    public void onBillReminderLoaded(CustomerBillReminderResponse response) {
    }

    /**
     * Handles the reply to adding a reminder. Success opens BillerSuccessActivity with the
     * added-reminder message and request code 311, without finishing this screen. A login error
     * opens the timeout screen, and other failures show the fail dialog. Any exception, including
     * a null body, shows the unknown-error alert.
     */
    @Override
    public void onBillReminderResponse(GenericResponse response) {
        dismissDialog();
        try {
            String status = response.response.status;
            String message = response.response.message;
            String error = response.response.responseCode;

            if ("success".equalsIgnoreCase(status)) {
                Intent intent = new Intent(PayPendingActivity.this, BillerSuccessActivity.class);
                intent.putExtra("biller_success_message", getResources().getString(R.string.bill_reminder_add_success));
                intent.putExtra("biller_close_type", ItemAction.DELETE.toString());
                // The close type passed here is the DELETE action name, not an add action.
                startActivityForResult(intent, 311);
            } else {
                if (AppUtils.isLoginErrorCode(error)) {
                    AppUtils.openSessionTimeOutScreen(PayPendingActivity.this, null);
                } else {
                    onReminderAddFailed();
                }
            }
        } catch (Exception ex) {
            dismissDialog();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Whatever button the user presses in the failure dialog, the value is ignored and the user is
     * sent to the My Billers tab.
     */
    private void onReminderAddFailed() {
        String msg2 = getResources().getString(R.string.bill_reminder_add_stauts_message_fail);
        DialogFactory.showReminderDeleteFailDialog(PayPendingActivity.this,
                msg2, new IntBooleanListener() {
                    @Override
                    public void onValueChanged(int value, boolean isSecondary) {
                        openMyBillers();
                    }
                });
    }

    /**
     * Back does not run the navigation in goBackAfterPay; it returns RESULT_OK to the caller
     * through finishWithResult.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PaymentSuccessBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);
        Logger.log("I", logTag);
        // Created before the extras are read; the getters it uses return the fields as they stand
        // at request time, not at construction.
        pendingLogger = new AccountRequest(this, logTag);
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            isUnregistered = intent.getExtras().getString("biller_is_unregistred_biller");
            amount = intent.getExtras().getString("biller_amount");

            String transactionInfoExtra = getIntent().getStringExtra("int_txn_info");
            Gson gson = new Gson();
            // Gson returns null for a null string, which leaves txnInfo null. The credit card
            // block in bindViews catches that. The reminder save in showReminderDialog then names
            // the biller just saved.
            txnInfo = gson.fromJson(transactionInfoExtra, TransactionInfo.class);

            billerLogoUrl = intent.getExtras().getString("biller_type_logo_url");
            billerAlias = intent.getExtras().getString("biller_pay_alias");
            billerAccountNo = intent.getExtras().getString("biller_pay_account_no");

            convenienceFee = intent.getExtras().getString("biller_pay_conviniance_fee");
            billerTypeId = intent.getExtras().getString("biller_pay_save_biller_type_id");
            paymentType = intent.getExtras().getString("inten_rb_payment");
            // Both card extras may be absent, leaving nulls that getPayeeAccountNo and addBiller
            // then receive.
            creditCardFlagValue = intent.getExtras().getString("ccs_is_credit_card");
            creditCardFlag = intent.getExtras().getString("ccs_is_credit_card_no");

            // Replaces the "N" default with the extra, which may be null; goBackAfterPay treats
            // null like "N".
            reminderFlag = intent.getExtras().getString("inten_bill_reminder_is_on");
            cashbackAmount = getIntent().getStringExtra("inten_cashback_amount");

        }
        // This runs even when the intent had no extras, so paymentType is never null after
        // onCreate.
        if (paymentType == null) {
            paymentType = YesNoFlag.N.name();
        }
        // Views must be bound before setupListeners, because it attaches a listener to
        // checkboxRemind, which bindViews assigns.
        bindViews();
        setupListeners();

    }

    /**
     * The OK button runs goBackAfterPay. Ticking the checkbox opens the save-as dialog, whose
     * first button saves the biller under the entered name and whose second button unticks the
     * box.
     */
    private void setupListeners() {
        binding.btnOk.setOnClickListener(this::onPayClicked);
        checkboxRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only ticking reacts; unticking, including the programmatic setChecked(false)
                // calls elsewhere, returns at once, so resetting the box cannot reopen the dialog.
                if (b) {

                    DialogFactory.showBillerSaveAsDialog(PayPendingActivity.this, new ResultCallback() {
                        @Override
                        public void onResult(int index, boolean isSecondary, String filterType) {

                            if (index == 0) {
                                Logger.log("I", "Billerinput: " + filterType);
                                // With no biller type id nothing is saved and the box stays
                                // ticked, and the typed alias is dropped.
                                if (billerTypeId != null) {
                                    billerAlias = filterType;
                                    pendingLogger.addBiller(creditCardFlagValue);
                                }
                            }
                            if (1 == index) {
                                Logger.log("I", "input: " + billerAlias);
                                // Unticking re-enters this listener with false, which does
                                // nothing, so the box can be ticked again to retry.
                                checkboxRemind.setChecked(false);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Handles the choice in the save-reminder dialog. Index 0 opens the reminder form. Any other
     * index either leaves for the My Billers tab, when this is a biller-flow payment, or stays
     * here and hides the checkbox so the now-saved biller cannot be saved again.
     */
    private void onCardResult(int index, boolean isSecondary) {
        if (index == 0) {
            showReminderDialog();
        } else {
            if (!YesNoFlag.Y.name().equalsIgnoreCase(paymentType)) {
                Intent intent = new Intent(PayPendingActivity.this, BillersAndMyBillersActivity.class);
                intent.putExtra("biller_sdefault_open_tab", BillerFilter.MY_BILLERS.toString());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                // Routed through runOnUiThread because the dialog callback may arrive off the UI
                // thread.
                runOnUiThread(new HideCheckboxTask(this));
            }
        }
    }

    private void onPayClicked(View view) {
        goBackAfterPay();
    }

    /**
     * Handles the biller-exists dialog: index 0 unticks the box and, for a biller-flow payment,
     * opens the billers screen in its action-card mode on the "ALL" tab; index 1 only unticks; any
     * other index does nothing.
     */
    private void onCardActionResult(int index, boolean isSecondary) {
        if (index == 0) {
            checkboxRemind.setChecked(false);
            if (!YesNoFlag.Y.name().equalsIgnoreCase(paymentType)) {
                Intent intent = new Intent(PayPendingActivity.this, BillersAndMyBillersActivity.class);
                intent.putExtra("biller_call_action_card", "Y");
                intent.putExtra("biller_call_action_card_tab_name", "ALL");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 311);
            }
        }

        // Kept as a separate check rather than an else, so values other than 0 and 1 leave the
        // checkbox ticked.
        if (index == 1) {
            checkboxRemind.setChecked(false);
        }
    }

    private void openMyBillers() {
        Intent intent = new Intent(PayPendingActivity.this, BillersAndMyBillersActivity.class);
        intent.putExtra("biller_sdefault_open_tab", BillerFilter.MY_BILLERS.toString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Assigns the view fields from the binding, whose ids belong to a shared success layout, so
     * the field names, not the ids, say what each view shows here. It then resets the texts and
     * fills them from the extras. A card payment is rendered last so its amount and fee replace
     * the ones set earlier.
     */
    private void bindViews() {
        imageMerchant = binding.imgUserImage;
        imageIcon = binding.imgSuccess;
        textAlias = binding.tvLoyaltyPoints;
        textAmount = binding.txtSuccess;
        labelFirst = binding.tvMerchantName;
        labelSecond = binding.tvCashbackTxt;
        textDate = binding.txtSuccessText;
        textStatus = binding.txtConFee;
        viewHidden = binding.txtSuccess2;
        buttonPay = binding.btnOk;
        discountLayout = binding.clDiscount;
        checkboxRemind = binding.cbBillerSave;
        textFee = binding.tvQrRef;
        textAccountNo = binding.tvBillerNo;

        textCashback = binding.tvCashbackAmt;
        layoutCashback = binding.linLayCashback;
        textCashbackDetail = binding.tvCashbackInfo;
        ButtonStyles.styleLoginButtonEnabled(buttonPay, this);
        textAlias.setText("");
        textDate.setText("");
        textAmount.setText("");
        labelSecond.setText("");
        textFee.setText("");
        // INVISIBLE keeps the labels' layout space; the cashback block below switches them to GONE
        // to reclaim it.
        labelFirst.setVisibility(View.INVISIBLE);
        labelSecond.setVisibility(View.INVISIBLE);
        imageIcon.setImageDrawable(getDrawable(R.drawable.ic_biller_pay_pending));
        // Picasso shows the default merchant image if the logo URL fails to load.
        RequestCreator imgRequest = Picasso.with(this).load(billerLogoUrl);
        imgRequest.error(R.drawable.ic_merchant_default);
        imgRequest.into(imageMerchant);

        if (billerAlias != null) {
            textAlias.setText(billerAlias);
        }
        if (billerAccountNo != null) {
            textAccountNo.setText(billerAccountNo);
            textAccountNo.setVisibility(View.VISIBLE);
        }
        // The status text is fixed to "pending", and the date below is the device's current time,
        // not a time from the transaction.
        viewHidden.setVisibility(View.GONE);
        textStatus.setText(getString(R.string.text_payment_pending));

        // The current time is formatted to ISO text first, then reformatted into the compact
        // day-month-time form.
        String sdf = DateFormatter.toDayMonthTimeCompact(DateFormatter.formatIsoDateTime(new Date()));
        textDate.setText(sdf);

        if (convenienceFee != null) {
            String payAmountStr = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(convenienceFee), 2, true);
            // A zero fee such as "0.00" leaves the fee line hidden; any non-zero fee is shown with
            // the LKR prefix, two decimals and the fee template.
            if (0.0 != Double.parseDouble(convenienceFee)) {
                String convenienceFeeTxt = String.format(getResources().getString(R.string.biller_txn_conviniance_fee_text), payAmountStr);
                textFee.setText(convenienceFeeTxt);
                textFee.setVisibility(View.VISIBLE);
            }
        }

        if (amount != null) {
            // The total shown is the fee plus the amount; for example, amount "1000" with fee "25"
            // gives 1025.0, formatted to two decimals after the LKR prefix.
            double amt = (convenienceFee != null ? Double.parseDouble(convenienceFee) : 0.0) + Double.parseDouble(amount);
            String payAmount = getString(R.string.lkr) + " " + AppUtils.formatAmount(amt, 2, true);
            textAmount.setText(payAmount);
            textAmount.setVisibility(View.VISIBLE);
            AppUtils.formatAmount(amt, 2, true);

        }
        discountLayout.setVisibility(View.GONE);

        // The save checkbox is offered only for an unregistered biller, which is the case where
        // saving it makes sense.
        if (isUnregistered != null && "Y".equalsIgnoreCase(isUnregistered)) {
            checkboxRemind.setVisibility(View.VISIBLE);
        }
        //Biller Cashback
        if (!TextUtils.isEmpty(cashbackAmount)) {
            String formattedCashback = AppUtils.formatAmount(Double.parseDouble(cashbackAmount), 2, true);
            String amt = String.format(getString(R.string.cashback_success_txt), formattedCashback);
            textCashback.setText(amt);
            textCashback.setVisibility(View.VISIBLE);

            String details = String.format(getString(R.string.cashback_success_txt2), formattedCashback);
            layoutCashback.setVisibility(View.VISIBLE);
            textCashbackDetail.setText(details);
            // When cashback is shown, both labels collapse so the cashback block takes their
            // place.
            labelFirst.setVisibility(View.GONE);
            labelSecond.setVisibility(View.GONE);
        }

        // For a card payee, the amount becomes customerChargeAmount and the fee becomes
        // externalGatewayFee. Any null link from txnInfo down to groupCode, or a field that fails
        // to parse, is caught and logged, and the amount and fee set above stay on screen.
        try {
            if (PaymentType.CREDIT_CARD.name().equalsIgnoreCase(txnInfo.customerPayee.payeeType.payeeTypeGroup.groupCode)) {
                String payAmountStr = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(txnInfo.customerChargeAmount), 2, true);
                textAmount.setText(payAmountStr);
                textAmount.setVisibility(View.VISIBLE);
                AppUtils.formatAmount(Double.parseDouble(txnInfo.customerChargeAmount), 2, true);

                String convFee = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(txnInfo.externalGatewayFee), 2, true);
                if (0.0 != Double.parseDouble(txnInfo.externalGatewayFee)) {
                    String convenienceFeeTxt = String.format(getResources().getString(R.string.biller_txn_conviniance_fee_text), convFee);
                    textFee.setText(convenienceFeeTxt);
                    textFee.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            Logger.log("I", "Error in showing credit card con fee " + e.getMessage());
        }

    }

    /**
     * The amount offered in the reminder form is the text now on screen, so for a card payment it
     * is the customer charge amount, including the LKR prefix and formatting.
     */
    private void showReminderDialog() {
        String payTxt = textAmount.getText().toString();
        DialogFactory.showBillerReminderDialog(PayPendingActivity.this,
                payTxt,
                new ResultCallback3() {
                    @Override
                    public void onResult(int index, boolean isSecondary, String option, String val, String val2, String amount) {
                        if (index == 0) {
                            Logger.log("I", "Selected data Frequance-" + option + " remindDate-" + val + " remindTime-" + val2 + " amount-" + amount);
                            // The form returns the date and time separately; they are joined with
                            // one space before being sent.
                            String reminderDate = val + " " + val2;
                            String mappedOption = mapReminderOption(option);
                            // The reminder goes to the transaction's payee when txnInfo exists,
                            // otherwise to the id from onPayeeAdded, which is null if no save
                            // succeeded.
                            pendingLogger.addBillReminderForPayee(mappedOption, reminderDate, amount, txnInfo != null ? txnInfo.customerPayee.customerPayeeId : savedPayeeId);
                        } else {
                            // Cancelling the reminder form leaves for the My Billers tab and
                            // closes this screen.
                            Intent intent = new Intent(PayPendingActivity.this, BillersAndMyBillersActivity.class);
                            intent.putExtra("biller_sdefault_open_tab", BillerFilter.MY_BILLERS.toString());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    /**
     * The dialog's result is passed on to onCardActionResult.
     */
    private void handleSpecialError() {
        DialogFactory.showBillerExists(PayPendingActivity.this, (int index, boolean isSecondary) -> onCardActionResult(index, isSecondary));
    }

    /**
     * Tells the caller, through RESULT_OK and the "ac_close" extras, that the direct-pay screen
     * closed.
     */
    private void finishWithResult() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ac_st_name", "ac_close");
        resultIntent.putExtra("ac_load_activity", "ac_direct_pay_activity");
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Chooses where to go after OK. A payment started from a reminder goes home. A biller-flow
     * payment marks the biller process as ended, then opens the billers screen, on its default tab
     * for an unregistered biller and on My Billers otherwise. Any other payment goes home.
     */
    private void goBackAfterPay() {
        if (YesNoFlag.Y.name().equalsIgnoreCase(reminderFlag)) {
            Intent intent = new Intent(PayPendingActivity.this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 311);
            finish();
        } else {
            // After onCreate paymentType is never null, so this branch covers "N" in any case, and
            // other values such as "Y" go home.
            if (YesNoFlag.N.name().equalsIgnoreCase(paymentType)) {
                Logger.log("I", "CHEK_ISUNREG " + isUnregistered);

                // The "biller_end_of_process" flag is stored before the billers screen starts, so
                // that screen can read it as soon as it opens.
                AppUtils.savePrefString(this, "biller_end_of_process", "Y");
                if ("Y".equalsIgnoreCase(isUnregistered)) {
                    Intent intent = new Intent(PayPendingActivity.this, BillersAndMyBillersActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(PayPendingActivity.this, BillersAndMyBillersActivity.class);
                    intent.putExtra("biller_sdefault_open_tab", BillerFilter.MY_BILLERS.toString());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            } else {
                // The request code 311 here has no effect on the result, since this screen
                // finishes right after starting home.
                Intent intent = new Intent(PayPendingActivity.this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 311);
                finish();
            }
        }
    }

    /**
     * Returns the activity itself as the context that AccountView asks for.
     */
    @Override
    public Context getContext() {
        return this;
    }


}
