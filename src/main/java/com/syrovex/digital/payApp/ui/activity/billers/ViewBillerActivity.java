/*
 * Shows one saved biller and lets the customer pay it, edit or delete it, and add or remove a bill
 * reminder. onCreate parses the payee JSON from the launching intent into billerDetail and asks
 * the presenter for full details. initViews then fills the header, logo, prefilled amount and
 * popup menu, and bindListeners wires the clicks, the amount watcher and the result launcher. The
 * presenter's replies arrive in onBillerDetailResponse, onBillerDeleted and onBillReminderDeleted.
 * billerStatus gates the pay button, and isReminderAdded decides the reminder menu entries and
 * whether the add-reminder link shows.
 */
package com.syrovex.digital.payApp.ui.activity.billers;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.customerpayee.AcknowledgementResponse;
import com.syrovex.digital.payApp.customerpayee.CustomerPayee;
import com.syrovex.digital.payApp.customerpayee.CustomerPayeeListResponse;
import com.syrovex.digital.payApp.customerpayee.PayeeType;
import com.syrovex.digital.payApp.dto.transaction.TransactionDetail;
import com.syrovex.digital.payApp.binding.MyBillersPayAndHistoryBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DecimalInputWatcher;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.app.listener.RowListView;
import com.syrovex.digital.payApp.request.CouponStatusRequests;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.BillerFilter;
import com.syrovex.digital.payApp.util.ItemAction;
import com.syrovex.digital.payApp.util.PaymentType;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;
import com.syrovex.digital.payApp.ui.adapter.TxnHistoryAdapter2;

import me.piruin.quickaction.QuickAction;
import me.piruin.quickaction.QuickIntentAction;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import java.util.ArrayList;

/**
 * Single-biller detail screen. It passes itself to the presenter and twice to the history adapter,
 * and exposes the token, device id and payee id through the overridden getters below.
 */
public class ViewBillerActivity extends BaseActivity implements RowListView, ViewEventListener, SensitiveParams {

    /**
     * Raw account number from the latest detail response. The edit screen receives it without a
     * prefix, while the on-screen account text may carry the card prefix.
     */
    String accountNo;

    ImageButton backButton;

    TextView titleView;

    ImageButton menuButton;

    ImageView merchantLogo;

    TextView aliasView;

    TextView accountNoView;

    TextView serviceChargeView;

    /**
     * Holds the payment amount. A DecimalInputWatcher, the pay-button watcher and the formatting
     * done when the keyboard closes all act on this field.
     */
    TextInputEditText amountInput;

    RecyclerView billRecyclerView;

    Button payButton;

    TextView historyTitleView;

    /**
     * Sends the detail, delete-biller and delete-reminder requests for the payee returned by
     * getCustomerPayeeId.
     */
    private CouponStatusRequests presenter;
    /**
     * History shown in the list. It is created empty in onCreate and refilled only when a detail
     * response carries a non-empty history. Its first entry supplies the latest bill amount sent
     * to the reminder screen.
     */
    private ArrayList<TransactionDetail> billList;
    /**
     * Read from the launching intent, forwarded to the edit and reminder screens, and returned by
     * getCustomerPayeeId.
     */
    private String customerPayeeId;
    private TxnHistoryAdapter2 billAdapter;

    /**
     * popupMenu is replaced each time setupPopupMenu runs, and onMenuClick shows whichever
     * instance is current.
     */
    private QuickAction popupMenu, shareDialog;

    /**
     * Card type shown before the account number for credit-card billers, empty otherwise. It is
     * set once in initViews from the payee passed in the intent.
     */
    private String accountPrefix;
    private String logoUrl;
    private String merchantId;
    /**
     * Payee status from the detail response. It stays null until that response is bound, and
     * because only "Active" enables payment, the button stays disabled until then.
     */
    private String billerStatus;
    private String billerTypeId;

    /**
     * Kept as fields so the menu can be rebuilt with or without these two entries.
     */
    private me.piruin.quickaction.ActionItem reminderEditItem, reminderDeleteItem;
    /**
     * Id of the reminder this screen was opened from, passed on to the payment screen.
     */
    private String billReminderId;
    /**
     * Launches the reminder screen and the reminder-deleted success screen; its callback in
     * bindListeners reads their result codes.
     */
    private ActivityResultLauncher<Intent> activityLauncher;

    private MyBillersPayAndHistoryBinding binding;
    private String customerPayeeStr;
    /**
     * Current payee. It is first parsed from the intent JSON in onCreate, then replaced by the
     * payee of each successful detail response that carries one.
     */
    private CustomerPayee billerDetail;

    /**
     * Simple class name plus ": ", handed to the presenter.
     */
    private final String logTag = this.getClass().getSimpleName()+": ";
    /**
     * Account label from the intent payee, forwarded to the edit screen; it stays "NA" when no
     * payee JSON was passed.
     */
    private String accountNumberTitle="NA";

    /**
     * True when the payee already has a reminder. It controls whether menu ids 3 and 4 exist and
     * whether the add-reminder link shows.
     */
    private boolean isReminderAdded = false;
    /**
     * "Y" when the screen was opened from a bill reminder. It becomes null if the intent has
     * extras but lacks this key, and goBack then treats it like any value other than "Y".
     */
    private String billReminderOn = YesNoFlag.N.name();


    /**
     * When opened from a reminder, the screen just closes. Otherwise, if this is the task's root
     * activity, home is started; else the billers list opens on its My Billers tab, with CLEAR_TOP
     * closing the activities above an existing instance.
     */
    private void goBack(){
        if(YesNoFlag.Y.name().equalsIgnoreCase(billReminderOn)){
            finish();
        }else{
            if(isTaskRoot()){
                Intent intent = new Intent(this,HomeActivity.class);
                startActivity(intent);
                finish();
            }else{
                Intent intent = new Intent(this, BillersAndMyBillersActivity.class);
                intent.putExtra("biller_sdefault_open_tab", BillerFilter.MY_BILLERS.toString());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    }


    private void showBillReminderDeleteDialog(){
        DialogFactory.showBillReminderDeleteDialog(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int buttonPosition, boolean isExpiredItem) {
                // Position 0 is the confirm choice, and the presenter's reply is handled in
                // onBillReminderDeleted; any other position sends nothing.
                if(buttonPosition==0){//Confirmed
                    presenter.deleteBillReminder();
                }
            }
        });
    }

    /**
     * Launched through activityLauncher so the screen's 501, 502 or 503 result reaches the
     * callback in bindListeners. "inten_br_is_add" tells that screen whether a reminder already
     * exists.
     */
    private void openAddBillReminder(){
        Intent intent = new Intent(this,AddBillReminderActivity.class);
        intent.putExtra("biller_type_logo_url",AppUtils.getBillerTypeImageUrl(logoUrl));
        intent.putExtra("biller_account_alias", aliasView.getText().toString());
        if(isReminderAdded){
            intent.putExtra("inten_br_is_add", YesNoFlag.Y.name());
        }else{
            intent.putExtra("inten_br_is_add", YesNoFlag.N.name());
        }
        // The first history entry is taken as the latest bill, and its amount is sent formatted to
        // two decimals. Nothing is sent for an empty history or a blank amount.
        if(billList.size()>0){
            String latestBillAmount = billList.get(0).customerChargeAmount;
            if(latestBillAmount!=null && latestBillAmount.length()>0){
                intent.putExtra("inten_bill_remiinder_latest",AppUtils.formatAmount(Double.parseDouble(latestBillAmount),2,true));
            }
        }
        intent.putExtra("cutomer_payee_id", customerPayeeId);
        activityLauncher.launch(intent);
    }


    private void showBillerDeleteDialog() {
        // The dialog's choice goes to onDeleteConfirmed, which acts only on position 0.
        DialogFactory.showBillerDeleteDialog(this, (buttonPosition, isExpiredItem) -> onDeleteConfirmed(buttonPosition, isExpiredItem));
    }

    /**
     * Uses startActivityForResult with request code 311, so the result does not pass through
     * activityLauncher's callback.
     */
    private void openEditBiller(){
        Intent i = new Intent(this, EditBillerDetailsActivity.class);
        i.putExtra("cutomer_payee_id", customerPayeeId);
        i.putExtra("biller_type_logo_url", AppUtils.getBillerTypeImageUrl(logoUrl));
        i.putExtra("biller_edit_mode", "Y");
        i.putExtra("biller_edit_account_no",accountNo);
        i.putExtra("biller_account_alias", aliasView.getText().toString());
        i.putExtra("biller_account_number_title", accountNumberTitle);
        startActivityForResult(i, 311);

    }


    /**
     * Does nothing while the amount field is empty. Otherwise it hands the typed amount, the
     * displayed account text and the payee data to the wallet selection screen.
     */
    private void openPayBiller() {
        String searchText = getSearchText();
        if(!TextUtils.isEmpty(searchText)){
            String  imageUrl = AppUtils.getBillerTypeImageUrl(logoUrl);
            String payeeAlias = aliasView.getText().toString();
            // This is the displayed text, so for credit cards it includes the card prefix and dash
            // added in bindBillerDetails.
            String accNo = accountNoView.getText().toString();
            String amount = amountInput.getText().toString();
            Intent i = new Intent(this,BillerSelectWalletActivity.class);
            i.putExtra("biller_is_unregistred_biller", "N");
            i.putExtra("biller_amount", amount);
            i.putExtra("biller_merchantId", this.merchantId);
            i.putExtra("biller_pay_save_biller_type_id", billerTypeId);
            i.putExtra("biller_type_logo_url", imageUrl);
            i.putExtra("biller_pay_alias", payeeAlias);
            i.putExtra("biller_pay_account_no", accNo);
            i.putExtra("biller_pay_customer_payee_id", billerDetail.customerPayeeId);
            // Credit-card payees are recognised by the name of their payee type group, compared
            // ignoring case.
            if(PaymentType.CREDIT_CARD.name().equalsIgnoreCase(billerDetail.payeeType.payeeTypeGroup.name)){
                i.putExtra("ccs_is_credit_card", YesNoFlag.Y.name());
            }else{
                i.putExtra("ccs_is_credit_card", YesNoFlag.N.name());
            }
            //bill reminder
            i.putExtra("inten_bill_reminder_is_on", billReminderOn);
            i.putExtra("inten_bill_reminder_id", billReminderId);
            startActivityForResult(i, 311);

        }

    }


    /*
     * Method use to bind listeners
     * */
    private void bindListeners() {
        // Back and close share goBack; the menu button shows the popup built in setupPopupMenu.
        binding.navHeader.navBackButton.setOnClickListener(v -> onBackClick(v));
        binding.navHeader.navCloseButton.setOnClickListener(v -> onCloseClick(v));
        binding.navHeader.navMenuRightButton.setOnClickListener(v -> onMenuClick(v));
        binding.btnOk.setOnClickListener(v -> onPayClick(v));
        // Re-evaluates the pay button after every edit, including the reformatting done by
        // formatAmountInput. It is added after initViews, so the amount prefilled there does not
        // pass through it.
        amountInput.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                updatePayButtonState();
            }

            public void beforeTextChanged(CharSequence s, int start,
            int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
            int before, int count) {


            }
        });
        // On the Done action it only logs the amount. Returning false leaves the action
        // unconsumed, so the keyboard's default handling still runs.
        amountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    String value = v.getText().toString();
                    if (value != null) {
                        Logger.log("I", "BILLER_SEARCH_VALUE " + value);
                    }
                }
                return false;
            }
        });

        binding.tvAddBillReminder.setOnClickListener(v -> onReminderClick(v));

        // Registered during onCreate because AndroidX rejects a launcher registered after the
        // activity has started.
        activityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {;
                        // 501 means a reminder was added: the link is hidden and the menu is
                        // rebuilt so it gains the reminder edit and delete entries. 502 only logs.
                        if (result.getResultCode() == 501) {
                            Logger.log("I","BillReminder  ADD");
                            binding.tvAddBillReminder.setVisibility(View.GONE);
                            isReminderAdded = true;
                            setupPopupMenu();
                        }else if (result.getResultCode() == 502) {
                            Logger.log("I","BillReminder EDIT");
                        }else if (result.getResultCode() == 503) {
                            // 503 follows a reminder deletion: the add link shows again and the
                            // reminder flag is cleared.
                            Logger.log("I","BillReminder DELETE");
                            binding.tvAddBillReminder.setVisibility(View.VISIBLE);
                            isReminderAdded = false;
                            if(!isReminderAdded){
                                popupMenu.remove(3);
                                popupMenu.remove(4);
                            }
                        }
                    }
                });
    }

    private void onDeleteConfirmed(int buttonPosition, boolean isExpiredItem){
        // Only position 0, the confirm button, starts the delete request; the reply arrives in
        // onBillerDeleted.
        if (buttonPosition == 0) {//Confirmed
            Logger.log("I", "BILLER_DLELETE");
            presenter.deleteBiller();
        }
    }

    private void onBackClick(View v) {
        goBack();
    }

    private void onCloseClick(View v) {
        goBack();
    }

    private String getSearchText() {
        // Falls back to an empty string, so callers can use replace and length without null
        // checks.
        String text = amountInput.getText().toString();
        if (text == null) {
            text = "";
        }
        return text;
    }

    private void onMenuClick(View v) {
        popupMenu.show(v);
    }

    private void onPayClick(View v) {
        openPayBiller();
    }

    private void onReminderClick(View v) {
        openAddBillReminder();
    }

    /*
     * Popup menu
     * */
    private void onMenuItemSelected(me.piruin.quickaction.ActionItem item) {
        // The ids match the ActionItems built in setupPopupMenu: 1 edit biller, 2 delete biller, 3
        // edit reminder, 4 delete reminder. Id 3 reuses the add-reminder screen, which is told
        // through the exists flag that a reminder is present.
        int actionId = item.getActionId();
        if (1 == actionId) {
            openEditBiller();
        } else if (2 == actionId) {
            showBillerDeleteDialog();
        } else if (3==actionId) {
            openAddBillReminder();
        }else if (4==actionId) {
            showBillReminderDeleteDialog();
        }
    }

    private void setupBillList() {
        // Each time a history is bound, this builds a fresh vertical layout manager and adapter,
        // then gives the adapter the shared billList.
        int orientation = LinearLayoutManager.VERTICAL;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, orientation, false);
        layoutManager.setStackFromEnd(false);
        billRecyclerView.setLayoutManager(layoutManager);
        billAdapter = new TxnHistoryAdapter2(this, this, true);
        billAdapter.setLayoutManager(layoutManager);
        billAdapter.addScrollListener(billRecyclerView);
        billRecyclerView.smoothScrollToPosition(0);
        billRecyclerView.setVerticalScrollBarEnabled(false);
        billRecyclerView.setHorizontalScrollBarEnabled(false);
        billRecyclerView.setAdapter(billAdapter);
        billAdapter.setItems(billList);
    }


    private void bindBillerDetails(CustomerPayeeListResponse responseObj){
        // Applies a successful detail response. For a credit card with prefix P and number N the
        // account line reads "P-N"; otherwise it shows N alone.
        if(responseObj!=null){
            String aliasText = responseObj.response.customerPayee.payeeAlias;
            String accNo = responseObj.response.customerPayee.payeeAccountNo;
            accountNo = accNo;
            merchantId = responseObj.response.customerPayee.payeeType.merchantId;
            aliasView.setText(aliasText);

            if(accountPrefix!=null && !(TextUtils.isEmpty(accountPrefix))){
                accountNoView.setText(accountPrefix + "-"+accountNo);
            }else{
                accountNoView.setText(accNo);
            }
            // The service-charge resource is a format string filled with the account number.
            String format = getResources().getString(R.string.billers_details_service_charge_text);
            String serviceCharge = String.format(format, accNo);
            Logger.log("I", "Service Charge text " + serviceCharge);
            serviceChargeView.setText(serviceCharge);

            ArrayList<TransactionDetail> transactionDetails = responseObj.response.customerPayeeTransactionList;
            // A missing or empty history leaves the current list and the hidden history header
            // unchanged.
            if (transactionDetails != null && transactionDetails.size() > 0) {
                billList.clear();
                billList.addAll(responseObj.response.customerPayeeTransactionList);
                setupBillList();
                historyTitleView.setVisibility(View.VISIBLE);
            }
            CustomerPayee payeeObj = responseObj.response.customerPayee;
            if(payeeObj!=null){
                billerDetail = payeeObj;
            }
            // billerDetail is still the intent payee if the response carried none.
            PayeeType payeeType = billerDetail.payeeType;
            if(payeeType!=null){
                // billerStatus is stored even when null. "Inactive" relabels and disables the
                // button. Any other non-null status gets the normal pay label, and the enabled
                // state is left to updatePayButtonState.
                String payStatus = payeeType.payeeStatus.status;
                billerStatus = payStatus;
                if(payStatus!=null){
                    if("Inactive".equalsIgnoreCase(payStatus)){
                        payButton.setText(
                                getResources().getString(R.string.biller_view_my_billers_inactive_biller));
                        ButtonStyles.styleButtonDisabled(payButton,this);
                    }else{
                        payButton.setText(getResources().getString(R.string.biller_view_biller_pay_btn));
                    }
                }
            }
        }
    }

    /*
     * Setup PopUp menu
     * */
    private void setupPopupMenu() {

        // Rebuilds the whole menu on every call and replaces popupMenu. Items 3 and 4 are added
        // only when isReminderAdded is true, so this must run after that flag is settled.
        QuickAction.setDefaultColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        QuickAction.setDefaultTextColor(Color.BLACK);

        String edit = getResources().getString(R.string.billers_view_biller_edit);
        String delete = getResources().getString(R.string.billers_view_biller_delete);
        String bill_reminder_edit = getResources().getString(R.string.bill_reminder_view_edit);
        String bill_reminder_delete = getResources().getString(R.string.bill_reminder_view_delete);

        me.piruin.quickaction.ActionItem menuItemEdit = new me.piruin.quickaction.ActionItem(1, edit, R.drawable.ic_edit_dark);
        me.piruin.quickaction.ActionItem menuItemDelete = new me.piruin.quickaction.ActionItem(2, delete, R.drawable.ic_delete);
        reminderEditItem = new me.piruin.quickaction.ActionItem(3, bill_reminder_edit, R.drawable.ic_bill_reminder_edit);
        reminderDeleteItem = new me.piruin.quickaction.ActionItem(4, bill_reminder_delete, R.drawable.ic_bill_reminder_deletee);
        popupMenu = new QuickAction(this, 1);

        popupMenu.setColorRes(R.color.colorBackground);
        popupMenu.setTextColorRes(R.color.colorBlack);
        popupMenu.setEnabledDivider(false);

        popupMenu.addActionItem(menuItemEdit);
        popupMenu.addActionItem(menuItemDelete);

        if(isReminderAdded){
            popupMenu.addActionItem(reminderEditItem);
            popupMenu.addActionItem(reminderDeleteItem);
        }

        popupMenu.setOnActionItemClickListener(item -> {
            onMenuItemSelected(item);
        });

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        share.setType("text/plain");
        QuickIntentAction shareItem = new QuickIntentAction(this);
        shareItem.setActivityIntent(share);
        shareDialog = shareItem.create();
        shareDialog.setAnimStyle(QuickAction.Animation.REFLECT);
    }

    /*
     * Method to initializing views
     * */
    private void initViews() {

        // billerDetail must already be set by onCreate, because the code below reads it.
        titleView = binding.navHeader.titleText;
        backButton = binding.navHeader.navCloseButton;
        menuButton = binding.navHeader.navMenuRightButton;


        merchantLogo = binding.imgVendorLogo;
        aliasView = binding.tvMybillerBillerName;
        accountNoView = binding.tvMybillerAccNum;
        serviceChargeView = binding.tvMybillersServiceMsg;
        amountInput = binding.etMybillersAccName;
        billRecyclerView = binding.rvMyBillers;
        payButton=binding.btnOk;
        historyTitleView=binding.tvHistoryTitle;

        titleView.setText("");
        aliasView.setText("");
        accountNoView.setText("");
        historyTitleView.setVisibility(View.GONE);
        // Starts disabled. Only a positive prefilled amount below or a later edit enables it.
        ButtonStyles.styleButtonDisabled(payButton,ViewBillerActivity.this);

        backButton.setVisibility(View.GONE);
        menuButton.setVisibility(View.VISIBLE);

        // Any exception in the payee type chain, such as a null field, falls back to no prefix.
        try{
            if(PaymentType.CREDIT_CARD.name().equalsIgnoreCase(billerDetail.payeeType.payeeTypeGroup.name)){
                accountPrefix = billerDetail.cardType;
            }else{
                accountPrefix = "";
            }
        }catch(Exception e){
            accountPrefix = "";
        }
        logoUrl = billerDetail.serviceProviderLogo;
        if (logoUrl != null) {
            String imageUrl = AppUtils.getBillerTypeImageUrl(logoUrl);
            // Both caches are skipped so the logo is fetched fresh each time. A failed load shows
            // the default merchant image.
            Glide.with(ViewBillerActivity.this)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .error(R.drawable.ic_merchant_default)
                    .into(merchantLogo);

        }
        //Format input
        amountInput.addTextChangedListener(new DecimalInputWatcher(amountInput));
        Typeface face = Typeface.createFromAsset(getAssets(), "app_font_bold.ttf");
        amountInput.setTypeface(face);

        try {
            // Closing the keyboard reformats the typed amount; opening it does nothing. A failure
            // while registering the listener is only logged.
            KeyboardVisibilityEvent.setEventListener(ViewBillerActivity.this,
                    new KeyboardVisibilityEventListener() {
                        @Override
                        public void onVisibilityChanged(boolean isOpen) {
                            if (isOpen) {
                            } else {
                                formatAmountInput();
                            }
                        }
                    });
        } catch (Exception e) {
            Logger.log("I", "ERROR ;" + e.getMessage());
        }

        //Bill reminder notification
        try{
            // "N" shows the add-reminder link. Any other non-empty value hides it and marks a
            // reminder as present, and a blank value or an exception also hides it. INVISIBLE
            // keeps the link's space in the layout.
            String billReminder = billerDetail.isBillReminder;
            if(!TextUtils.isEmpty(billReminder)){
                if(YesNoFlag.N.name().equalsIgnoreCase(billReminder)){
                    binding.tvAddBillReminder.setVisibility(View.VISIBLE);
                }else{
                    binding.tvAddBillReminder.setVisibility(View.INVISIBLE);
                    isReminderAdded = true;
                }
            }else{
                binding.tvAddBillReminder.setVisibility(View.INVISIBLE);
            }
        }catch(Exception e){
            binding.tvAddBillReminder.setVisibility(View.INVISIBLE);
            Logger.log("E","ERROR "+e.getMessage());
        }
        //Format biller amount if not null
        try{
            // A positive saved amount is prefilled at two decimals and enables the button
            // directly, before the status is known. A zero, blank or unparsable amount leaves the
            // field empty.
            String amount = billerDetail.amount;
            if (amount != null && !TextUtils.isEmpty(amount)) {
                double value = Double.parseDouble(amount);
                if(value>0){
                    String amountValue = AppUtils.formatAmount(value, 2, true);
                    binding.etMybillersAccName.setText(amountValue);
                    ButtonStyles.styleLoginButtonEnabled(payButton,ViewBillerActivity.this);
                }
            }
        }catch (Exception e){
            Logger.log("E","ERROR "+e.getMessage());
        }
        // Called last so the reminder flag settled above decides the menu's reminder entries.
        setupPopupMenu();
    }


    /**
     * 1. Display amount with decimal format, once soft keyboard is closed
     */

    private void formatAmountInput() {
        // Commas are stripped before parsing, so "1,250.5" becomes 1250.5. Empty text and a lone
        // "." are skipped because Double.parseDouble rejects them, and zero stays as typed.
        // Setting the text fires the field's text watchers again.
        String amount = getSearchText();
        amount = amount.replace(",", "");
        if (amount.length() > 0 && !".".equalsIgnoreCase(amount)) {
            //set format amount
            double value = Double.parseDouble(amount);
            if (value > 0) {
                String amountValue = AppUtils.formatAmount(value, 2, true);
                amountInput.setText(amountValue);
            }
        }

    }

    @Override
    public void onBillReminderDeleted(AcknowledgementResponse item) {
        dismissDialog();
        if(item!=null){
            try{
                String status = item.response.status;
                String message = item.response.message;
                String respCode = item.response.responseCode;
                ErrorResponse errorResponse = item.response.errorResponse;
                // On success the confirmation screen opens through activityLauncher, so its result
                // code reaches the reminder callback. A login error code opens the session timeout
                // screen, and any other failure shows the server message. Exceptions from missing
                // response fields are only logged.
                if("success".equalsIgnoreCase(status)){
                    Intent intent = new Intent(this,BillerSuccessActivity.class);
                                                            intent.putExtra("biller_success_message",
                                                                    getResources().getString(R.string.bill_reminder_delete_stauts_message));
                    intent.putExtra("biller_close_type", ItemAction.BILL_REMINDER_DELETE.toString());
                    activityLauncher.launch(intent);
                }else if(AppUtils.isLoginErrorCode(respCode)){
                    AppUtils.openSessionTimeOutScreen(ViewBillerActivity.this,null);
                }else{
                    showDialog(getString(R.string.alert), message);
                }

            }catch (Exception e){
                Logger.log("I","Error "+e);
            }
        }
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public void onBillerDetailResponse(CustomerPayeeListResponse item) {
        dismissDialog();
       if(item!=null){
           try{
               BaseResponse baseResponse = item.response;
               String status = baseResponse.status;
               String message = baseResponse.message;
               String respCode = baseResponse.responseCode;
               ErrorResponse errorResponse = baseResponse.errorResponse;
               // Only a "success" status, compared ignoring case, binds the details. Login errors
               // and other failures are handled as in the delete callbacks.
               if("success".equalsIgnoreCase(status)){
                   bindBillerDetails(item);
               }else if(AppUtils.isLoginErrorCode(respCode)){
                   AppUtils.openSessionTimeOutScreen(ViewBillerActivity.this,null);
               }else{
                   showDialog(getString(R.string.alert), message);
               }

           }catch (Exception e){
           Logger.log("I","Error "+e);
           }
       }
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public String getCustomerPayeeId() {
        return customerPayeeId;
    }

    @Override
    public void onBillerDeleted(AcknowledgementResponse item) {
        dismissDialog();
        if (item != null) {
            try {
                String status = item.response.status;
                String message = item.response.message;
                String respCode = item.response.responseCode;
                ErrorResponse errorResponse = item.response.errorResponse;

                // Unlike the reminder path, the success screen is started with request code 311,
                // so its result does not go through activityLauncher.
                if ("success".equalsIgnoreCase(status)) {

                    Intent intent = new Intent(this, BillerSuccessActivity.class);
                    intent.putExtra("biller_success_message",
                            getResources().getString(R.string.biller_delete_success));
                    intent.putExtra("biller_close_type", ItemAction.DELETE.toString());
                    startActivityForResult(intent, 311);

                } else if (AppUtils.isLoginErrorCode(respCode)) {
                    AppUtils.openSessionTimeOutScreen(ViewBillerActivity.this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }

            } catch (Exception e) {
                Logger.log("I", "Error " + e);
            }
        }
    }

    /*
     **Life cycle events
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyBillersPayAndHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter is built first so the detail request can be sent as soon as the intent is
        // read.
        presenter = new CouponStatusRequests(this,logTag);
        Intent intent = getIntent();
        // Without extras, no payee is parsed and no details are requested.
        if(intent.getExtras() != null){
            customerPayeeId = intent.getExtras().getString("cutomer_payee_id");
            customerPayeeStr = intent.getExtras().getString("biller_customer_payee_str");

            billReminderOn = intent.getExtras().getString("inten_bill_reminder_is_on");
            billReminderId = intent.getExtras().getString("inten_bill_reminder_id");
            intent.getExtras().getString("inten_bill_reminder_notific");
            if(customerPayeeStr!=null){
                // The payee arrives as a JSON string parsed with Gson. Its accountLabel becomes
                // the account title passed to the edit screen.
                CustomerPayee customerPayeeObj = new Gson().fromJson(customerPayeeStr,CustomerPayee.class);
                billerDetail = customerPayeeObj;
                accountNumberTitle = billerDetail.accountLabel;
            }
            String payeeTypeId = billerDetail.payeeTypeId;
            if(payeeTypeId!=null){
                billerTypeId = payeeTypeId;
            }
            // Requests the full details; the reply is bound in onBillerDetailResponse.
            presenter.loadBillerDetails();
        }
        billList = new ArrayList<>();
        // initViews must run before bindListeners, because amountInput is assigned there and
        // bindListeners attaches watchers to it.
        initViews();
        bindListeners();

    }

    @Override
    protected void onResume() {
        /**
         * Check weather alias is update if then refresh data again
         */
       String isAliasUpdated = AppUtils.getStringPref(this, "biller_alias_updated");
       // A "true" flag triggers one reload. It is reset to "false" first, so later resumes do not
       // reload again.
       if(isAliasUpdated!=null && !TextUtils.isEmpty(isAliasUpdated) && "true".equalsIgnoreCase(isAliasUpdated)){
           AppUtils.savePrefString(this, "biller_alias_updated","false");
           presenter.loadBillerDetails();
       }
        super.onResume();
        // When isConnected reports no connection, refreshData runs after the superclass resume.
        if (!isConnected()) {
            refreshData();
        }

    }

    @Override
    public void onBackPressed() {
        //if on back pressed doing nothing
    }


    /**
     * Enable pay button only for a positive amount and an active biller
     */


    void updatePayButtonState() {
        // Commas are stripped as in formatAmountInput. "" and "." disable the button, and "0.00"
        // parses to 0 and disables it. "25" enables it only when billerStatus equals "Active"
        // ignoring case, so it stays disabled before the detail response arrives.
        String input = getSearchText();
        input = input.replace(",", "");
        if (input.length() > 0) {
            if (!".".equalsIgnoreCase(input)) {
                double value = Double.parseDouble(input);
                if (value > 0) {
                    if("Active".equalsIgnoreCase(billerStatus)){
                        ButtonStyles.styleLoginButtonEnabled(payButton,this);
                    }else{//Biller is  not active
                        ButtonStyles.styleButtonDisabled(payButton,this);
                    }

                }else {
                    ButtonStyles.styleButtonDisabled(payButton,this);
                }
            } else {
                ButtonStyles.styleButtonDisabled(payButton,this);
            }
        } else {
            ButtonStyles.styleButtonDisabled(payButton,this);
        }
    }

    /**
     * Required by the implemented listener interfaces; this and the following callbacks are empty,
     * so these events change nothing on this screen.
     */
    @Override
    public void onSelected(Object o) {

    }

    @Override
    public void onTouchAction(View view, MotionEvent event, String action) {

    }

    @Override
    public void onRemoved(Object o) {

    }

    @Override
    public void onUpdated(Object o, String action) {

    }

    @Override
    public void onCancelled() {

    }

}
