/*
 * Shows one wallet payment option, a card or an account, with its transaction history, and lets
 * the user deactivate, reactivate, delete, rename it or make it the default. onCreate parses the
 * option and its optional details from JSON intent extras, creates the ProfileService presenter
 * with this activity as callback, and builds the option list, the action menu and the history
 * list. Delete, deactivate and reactivate go through the PIN pad (request 512); onActivityResult
 * then stores the PIN and calls the matching presenter method. Each response callback dismisses
 * the progress dialog, then opens a success screen (request 311), shows an alert or opens the
 * session-timeout screen. A 311 result carrying "ac_close" is passed up to the caller.
 */
package com.syrovex.digital.payApp.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.dto.transaction.TransactionDetail;
import com.syrovex.digital.payApp.api.wallet.CardListResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentCountResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOption;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionCountResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionStatus;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsCountResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentStatusResponse;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.util.AccountStatus2;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.CardAccountEvent;
import com.syrovex.digital.payApp.util.PaymentMethod;
import com.syrovex.digital.payApp.util.PaymentOptionAction;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.WalletHistoryBinding;
import com.syrovex.digital.payApp.request.ProfileService;
import com.syrovex.digital.payApp.app.listener.AmountProvider;
import com.syrovex.digital.payApp.app.listener.ConsentListener;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.history.TxnHistoryDetailsActivity;
import com.syrovex.digital.payApp.ui.activity.paymentOption.UpdatePaymentOptionActivity;
import com.syrovex.digital.payApp.ui.activity.paymentOption.UpdatePaymentOptionSuccessfulActivity;
import com.syrovex.digital.payApp.ui.activity.pin.PinPadActivity;
import com.syrovex.digital.payApp.ui.adapter.PayOptionAdapter;
import com.syrovex.digital.payApp.ui.adapter.TxnHistoryAdapter;

import me.piruin.quickaction.ActionItem;
import me.piruin.quickaction.QuickAction;
import me.piruin.quickaction.QuickIntentAction;

import java.util.ArrayList;

/**
 * Acts as the presenter's callback and as the listener for both list adapters, so most public
 * methods are called by those objects rather than by this class.
 */
public class MyWalletDetails
        extends BaseActivity
        implements SensitiveParams,
        AmountProvider,
        ViewEventListener,
        ConsentListener {

    /**
     * Includes the runtime class name, for example "MyWalletDetails: ". It prefixes log lines and
     * is handed to the presenter.
     */
    private final String logTag = getClass().getSimpleName() + ": ";
    private ImageButton closeButton;
    private ImageButton menuButton;
    private ImageButton backButton;
    private TextView titleText;
    /**
     * Stays null until the PIN pad returns. Set in onActivityResult just before the presenter
     * request that reads it.
     */
    private String pinType;
    /**
     * Read from the "inten_pin_code" extra of the PIN pad result and returned by getPin.
     */
    private String pinCode;
    /**
     * Comes from the optional "int_btn_txt" extra. When it is null, the reactivate and deactivate
     * success screens fall back to the btn_show_wallet label.
     */
    private String buttonText;
    /**
     * Parsed from the "int_payment_option" extra and used without null checks by the getters, the
     * menu and the success screens, so callers must supply that extra.
     */
    private PaymentOption paymentOption;
    /**
     * Optional. When present with a non-empty transaction list, it fills the history list.
     */
    private PaymentOptionResponse.PaymentOptionResponseBody paymentOptionDetails;

    private ProfileService presenter;
    private QuickAction actionSheet;
    private QuickAction shareMenu;

    /**
     * Becomes true only after a successful make-default response. handleBack then returns
     * RESULT_OK instead of finishing silently.
     */
    private boolean hasSucceeded = false;

    private PayOptionAdapter optionAdapter;
    private TxnHistoryAdapter historyAdapter;

    private LinearLayoutManager horizontalLayoutManager;
    private RecyclerView actionsRecycler;
    private RecyclerView transactionsRecycler;

    /**
     * Holds the CASA account's primaryFlag. A value of "Y" in any case hides the Delete item.
     * Null, for example for a card without a CASA account, shows it.
     */
    private String deleteDisabledFlag = null;

    private WalletHistoryBinding binding;
    /**
     * Copied from paymentOptionDetails in initViews and given to the history adapter.
     */
    private ArrayList<TransactionDetail> txnHistory = new ArrayList<>();
    /**
     * Holds only the one displayed option. It is cleared and refilled before every replaceItems
     * call.
     */
    private ArrayList<PaymentOption> paymentOptions = new ArrayList<>();
    /**
     * Time of the last accepted history tap, in elapsedRealtime milliseconds. It starts at 0, so
     * the first tap passes.
     */
    private long lastClickTime = 0L;

    //---------------- API START -------------------------------------------------------------------------------------------------

    @Override
    public String getPin() {
        return pinCode;
    }

    @Override
    public String getPinType() {
        return this.pinType;
    }

    /** The option the requests act on (sent as customerPaymentOptionId). */
    @Override
    public String getCustomerId() {
        return paymentOption.customerPaymentOptionId;
    }

    @Override
    public String getAuthToken() {
        // The JWT is fetched from AppUtils on every call rather than being cached in a field.
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAmount() {
        // This screen never carries an amount, merchant or outlet, so these getters return null.
        return null;
    }

    @Override
    public String getMerchantId() {
        return null;
    }

    @Override
    public String getOutletId() {
        return null;
    }

    @Override
    public String getPaymentOptionStatus() {
        return null;
    }

    @Override
    public void showDefaultPaymentOptionResult(Object result) {
        // Runs before parsing so that the progress dialog closes on every path, including the
        // exception path.
        dismissDialog();
        try {
            // A wrong response type or a missing response body throws here and ends in the generic
            // unknown-error alert.
            PaymentStatusResponse response = (PaymentStatusResponse) result;
            String status = response.response.status;
            String message = response.response.message;
            String code = response.response.responseCode;

            // The comparison ignores case, so "SUCCESS" also counts as success.
            if ("success".equalsIgnoreCase(status)) {
                hasSucceeded = true;
                // Marks the option as default in the list and records success for handleBack.
                onToggle(true);
            } else {
                // On a login error code, the session-timeout screen opens and the list is left
                // untouched.
                if (AppUtils.isLoginErrorCode(code)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    onToggle(false);
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception ex) {
            // Rebuilds the list with the option's unchanged default flag, which reverts any toggle
            // shown by the adapter.
            onToggle(false);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onSelected(Object data) {
        if (data != null) {
            // The tapped option is only logged. makePaymentOptionDefault takes no arguments.
            PaymentOption option = (PaymentOption) data;
            Logger.log("I", "card no: " + option.customerPaymentOptionId);
            presenter.makePaymentOptionDefault();
        }
    }

    @Override
    public void onPaymentOptionUpdate(Object data) {

    }

    @Override
    public String getOptionAlias() {
        return null;
    }

    // The flag is set to "Y" only on success; the list shows the option's current state
    @Override
    public void onToggle(boolean succeeded) {
        // Works on the field itself, so setting isDefault also updates the stored option. A
        // failure never clears an existing "Y".
        PaymentOption option = paymentOption;
        if (succeeded) {
            option.isDefault = "Y";
        }
        // The list always ends up holding exactly one entry, the current option.
        paymentOptions.clear();
        paymentOptions.add(option);
        optionAdapter.replaceItems(paymentOptions, false);
        paymentOption = option;
    }

    @Override
    public void onPaymentOptionCount(Object result) {
        // Handles the deactivate response; on success it opens the deactivate success screen.
        dismissDialog();
        try {
            final PaymentOptionCountResponse response = (PaymentOptionCountResponse) result;
            String status = response.response.status;
            String message = response.response.message;
            String code = response.response.responseCode;

            if ("success".equalsIgnoreCase(status)) {
                showDeactivateSuccess();
            } else {
                if (AppUtils.isLoginErrorCode(code)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception ex) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onPaymentOptionReactivateResponse(Object result) {
        // Handles the reactivate response. It has the same status, login-error and exception
        // handling as the deactivate callback.
        dismissDialog();
        try {
            final PaymentCountResponse response = (PaymentCountResponse) result;
            String status = response.response.status;
            String message = response.response.message;
            String code = response.response.responseCode;

            if ("success".equalsIgnoreCase(status)) {
                showReactivateSuccess();
            } else {
                if (AppUtils.isLoginErrorCode(code)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception ex) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onPaymentOptionDeleted(Object result) {
        // Handles the delete response and opens the delete success screen on success.
        dismissDialog();
        try {
            final PaymentOptionsCountResponse response = (PaymentOptionsCountResponse) result;
            String status = response.response.status;
            String message = response.response.message;
            String code = response.response.responseCode;

            if ("success".equalsIgnoreCase(status)) {
                showDeleteSuccess();
            } else {
                if (AppUtils.isLoginErrorCode(code)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception ex) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public String getPaymentOptionId() {
        return paymentOption.customerPaymentOptionId;
    }

    @Override
    public void onUpdated(Object data, String remarks) {
        // Called when a history row is tapped, with that row's TransactionDetail.
        if (data != null) {
            // Preventing multiple clicks, using threshold of 1 second
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();
            try {
                TransactionDetail detail = (TransactionDetail) data;
                Intent intent = new Intent(this, TxnHistoryDetailsActivity.class);
                // The transaction travels as Gson JSON. Request code 311 lets an "ac_close" result
                // from the details screen close this screen too.
                intent.putExtra("int_customer_payee_txn", new Gson().toJson(detail));
                startActivityForResult(intent, 311);
            } catch (Exception ex) {
                // A data object that is not a TransactionDetail fails the cast and is only logged.
                Logger.log("I", "Error " + ex.toString());
            }
        }
    }

    @Override
    public void onRemoved(Object data) {
        if (data != null) {
            // The dialog's listener gets an int choice. Only value 0 closes this screen, with the
            // wallet-reload result.
            DialogFactory.showMakeUndefaultWithLink(this, new IntBooleanListener() {
                @Override
                public void onValueChanged(int value, boolean negative) {
                    if (value == 0) {
                        MyWalletDetails.this.finishWithResult();
                    }
                }
            });
        }
    }

    @Override
    public void onTouchAction(View view, MotionEvent event, String tag) {

    }

    @Override
    public void onPaymentOptionDetailsResponse(PaymentOptionResponse filter) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onCardListResponse(CardListResponse customer) {

    }

    public String getIconName() {
        return null;
    }

    public String getLabel() {
        return null;
    }

    //---------------- API END -------------------------------------------------------------------------------------------------

    private void startDeletePin() {
        // The service name goes into the PIN pad and comes back in its result. onActivityResult
        // uses it to pick the presenter call, because all three PIN flows share request code 512.
        Intent mIntent = new Intent(this, PinPadActivity.class);
        mIntent.putExtra("pin_service_name", PaymentOptionAction.payment_option_delete.name());
        startActivityForResult(mIntent, 512);
    }

    private void startDeactivatePin() {
        Intent mIntent = new Intent(this, PinPadActivity.class);
        mIntent.putExtra("pin_service_name", PaymentOptionAction.payment_option_deactivate.name());
        startActivityForResult(mIntent, 512);
    }

    private void startReactivatePin() {
        Intent mIntent = new Intent(this, PinPadActivity.class);
        mIntent.putExtra("pin_service_name", PaymentOptionAction.payment_option_reactivate.name());
        startActivityForResult(mIntent, 512);
    }

    /**
     * Message and image depend on whether the option's type name matches the card or the CASA
     * label. For any other type, only the button text is set.
     */
    private void showDeleteSuccess() {
        Intent intent = new Intent(this, UpdatePaymentOptionSuccessfulActivity.class);
        if (PaymentMethod.CREDIT_DEBIT_CARD.getLabel().equalsIgnoreCase(paymentOption.paymentOptionType.name)) {
            intent.putExtra("int_message", getString(R.string.msg_card_delete_success));
            intent.putExtra("int_img", CardAccountEvent.CARD_DELETE.name());
        } else if (PaymentMethod.CASA.getLabel().equalsIgnoreCase(paymentOption.paymentOptionType.name)) {
            intent.putExtra("int_message", getString(R.string.msg_card_delete_success));
            intent.putExtra("int_img", CardAccountEvent.ACCOUNT_DELETE.name());
        }
        // Unlike the other success screens, the button here is always the OK label, and buttonText
        // is ignored.
        intent.putExtra("int_btn_txt", getString(R.string.btn_ok));
        startActivityForResult(intent, 311);
    }

    private void showReactivateSuccess() {
        // Uses request 311, so closing the success screen with "ac_close" also closes this screen.
        Intent intent = new Intent(this, UpdatePaymentOptionSuccessfulActivity.class);
        if (PaymentMethod.CREDIT_DEBIT_CARD.getLabel().equalsIgnoreCase(paymentOption.paymentOptionType.name)) {
            intent.putExtra("int_message", getString(R.string.msg_card_re_activate_success));
            intent.putExtra("int_img", CardAccountEvent.CARD_RE_ACTIVATE.name());
        } else if (PaymentMethod.CASA.getLabel().equalsIgnoreCase(paymentOption.paymentOptionType.name)) {
            intent.putExtra("int_message", getString(R.string.msg_account_re_activate_success));
            intent.putExtra("int_img", CardAccountEvent.ACCOUNT_RE_ACTIVATE.name());
        }
        // Example: opened without "int_btn_txt", the button reads the btn_show_wallet string.
        if (buttonText == null) {
            intent.putExtra("int_btn_txt", getString(R.string.btn_show_wallet));
        } else {
            intent.putExtra("int_btn_txt", buttonText);
        }
        startActivityForResult(intent, 311);
    }

    private void showDeactivateSuccess() {
        Intent intent = new Intent(this, UpdatePaymentOptionSuccessfulActivity.class);
        if (PaymentMethod.CREDIT_DEBIT_CARD.getLabel().equalsIgnoreCase(paymentOption.paymentOptionType.name)) {
            intent.putExtra("int_message", getString(R.string.msg_card_de_activate_success));
            intent.putExtra("int_img", CardAccountEvent.CARD_DE_ACTIVATE.name());
        } else if (PaymentMethod.CASA.getLabel().equalsIgnoreCase(paymentOption.paymentOptionType.name)) {
            intent.putExtra("int_message", getString(R.string.msg_account_de_activate_success));
            intent.putExtra("int_img", CardAccountEvent.ACCOUNT_DE_ACTIVATE.name());
        }
        if (buttonText == null) {
            intent.putExtra("int_btn_txt", getString(R.string.btn_show_wallet));
        } else {
            intent.putExtra("int_btn_txt", buttonText);
        }
        startActivityForResult(intent, 311);
    }

    private void bindClickListeners() {
        // Each header button forwards to its handler below. The close button is wired even though
        // initViews hides it.
        binding.navHeader.navMenuRightButton.setOnClickListener(v -> onMenuClicked(v));
        binding.navHeader.navBackButton.setOnClickListener(v -> onBackClicked(v));
        binding.navHeader.navCloseButton.setOnClickListener(v -> onCloseClicked(v));
    }

    private void onMenuClicked(View view) {
        actionSheet.show(view);
    }

    private void onBackClicked(View view) {
        // Back and close take the same path, so both report a successful default change to the
        // caller.
        handleBack();
    }

    private void onCloseClicked(View view) {
        handleBack();
    }

    // Menu ids: 1 update nickname, 2 delete, 3 re-activate, 4 de-activate
    private void onMenuItemSelected(ActionItem item) {
        int actionId = item.getActionId();
        if (3 == actionId) {
            startReactivatePin();
        } else if (4 == actionId) {
            startDeactivatePin();
        } else if (1 == actionId) {
            startUpdateNickname();
        } else if (2 == actionId) {
            startDeletePin();
        }
    }

    private void startUpdateNickname() {
        // Renaming needs no PIN. The option is passed as JSON, and the result uses the shared 311
        // handling.
        Intent intent = new Intent(this, UpdatePaymentOptionActivity.class);
        intent.putExtra("int_payment_option", new Gson().toJson(paymentOption));
        startActivityForResult(intent, 311);
    }

    private void handleBack() {
        // Returns the reload result only after a default change. Otherwise the caller receives the
        // default canceled result from finish.
        if (hasSucceeded) {
            finishWithResult();
        } else {
            finish();
        }
    }

    private void finishWithResult() {
        // Uses the same "ac_st_name" and "ac_load_activity" keys that onActivityResult reads from
        // this screen's own 311 results.
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_wallet_reload_activity");
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setupHistoryList() {
        // Called only when history exists, so historyAdapter stays null for options without
        // transactions.
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        verticalLayoutManager.setStackFromEnd(false);
        transactionsRecycler.setLayoutManager(verticalLayoutManager);
        // The snap helper makes scrolling stop with a row aligned, page by page.
        new PagerSnapHelper().attachToRecyclerView(transactionsRecycler);
        historyAdapter = new TxnHistoryAdapter(this, this, true);
        historyAdapter.setLayoutManager(verticalLayoutManager);
        // The adapter attaches its own load-more scroll listener to the recycler.
        historyAdapter.addLoadMoreListener(transactionsRecycler);
        transactionsRecycler.smoothScrollToPosition(0);
        transactionsRecycler.setVerticalScrollBarEnabled(false);
        transactionsRecycler.setHorizontalScrollBarEnabled(false);
        transactionsRecycler.setAdapter(historyAdapter);
        // Passes the list already filled by initViews.
        historyAdapter.setItems(txnHistory);
    }

    private void setupOptionsList() {
        // Kept in a field, unlike the vertical manager, which is local to setupHistoryList.
        horizontalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        horizontalLayoutManager.setStackFromEnd(false);
        actionsRecycler.setLayoutManager(horizontalLayoutManager);
        (new PagerSnapHelper()).attachToRecyclerView(actionsRecycler);
        optionAdapter = new PayOptionAdapter(this, this, false, true, false);
        optionAdapter.setLayoutManager(horizontalLayoutManager);
        optionAdapter.attachScrollListener(actionsRecycler);
        actionsRecycler.scrollToPosition(0);
        actionsRecycler.setVerticalScrollBarEnabled(false);
        actionsRecycler.setHorizontalScrollBarEnabled(false);
        actionsRecycler.setAdapter(optionAdapter);
        // At creation time paymentOptions is still empty, so this first call sets an empty list.
        // The call below sets the single option.
        optionAdapter.replaceItems(paymentOptions, false);
        paymentOptions.clear();
        paymentOptions.add(paymentOption);
        optionAdapter.replaceItems(paymentOptions, false);
    }

    private void initViews() {
        // The header views come from the view binding, so binding must be inflated before this
        // runs.
        backButton = binding.navHeader.navBackButton;
        closeButton = binding.navHeader.navCloseButton;
        menuButton = binding.navHeader.navMenuRightButton;
        titleText = binding.navHeader.titleText;
        actionsRecycler = binding.recyclerViewPayOption;
        transactionsRecycler = binding.recyclerViewHistory;
        bindClickListeners();

        backButton.setVisibility(View.VISIBLE);
        // The close button and title are hidden. Back and the menu button are the visible header
        // controls.
        closeButton.setVisibility(View.INVISIBLE);
        menuButton.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.INVISIBLE);
        // Both setup steps read paymentOption, which onCreate has already parsed.
        setupOptionsList();
        setupMenu();

        // Null details, a null list or an empty list all skip the history setup entirely.
        if (paymentOptionDetails != null
                && paymentOptionDetails.customerPayeeTransactionList != null
                && paymentOptionDetails.customerPayeeTransactionList.size() > 0) {
            txnHistory.clear();
            txnHistory.addAll(paymentOptionDetails.customerPayeeTransactionList);
            setupHistoryList();
        }
    }

    private void setupMenu() {
        // A null status object would fail at the log line below, so the option JSON must include
        // paymentOptionStatus.
        PaymentOptionStatus bankStatus = paymentOption.paymentOptionStatus;
        // These static setters change the library defaults before the sheet is built.
        QuickAction.setDefaultColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        QuickAction.setDefaultTextColor(Color.BLACK);
        String deactivateLabel = "De-Activate";
        String reactivateLabel = "Re-Activate";
        String deleteLabel = "Delete";
        // The label suffix follows the type name. For example, a CASA option gets "De-Activate
        // Account", "Re-Activate Account" and "Delete Account". Other types keep the bare labels.
        if (PaymentMethod.CREDIT_DEBIT_CARD.getLabel().equalsIgnoreCase(paymentOption.paymentOptionType.name)) {
            deactivateLabel += " Card";
            reactivateLabel += " Card";
            deleteLabel += " Card";
        } else if (PaymentMethod.CASA.getLabel().equalsIgnoreCase(paymentOption.paymentOptionType.name)) {
            deactivateLabel += " Account";
            reactivateLabel += " Account";
            deleteLabel += " Account";
        }
        // The ids 4, 3, 1 and 2 are the values onMenuItemSelected switches on.
        ActionItem item_Deactivate = new ActionItem(4, deactivateLabel, R.drawable.ic_re_active_credit_card);
        ActionItem item_Reactivate = new ActionItem(3, reactivateLabel, R.drawable.ic_re_active_credit_card);
        ActionItem item_update = new ActionItem(1, "Update Nickname", R.drawable.ic_update);
        ActionItem item_Delete = new ActionItem(2, deleteLabel, R.drawable.ic_delete);
        actionSheet = new QuickAction(this, QuickAction.VERTICAL);
        actionSheet.setColorRes(R.color.colorBackground);
        actionSheet.setTextColorRes(R.color.colorBlack);
        actionSheet.setEnabledDivider(false);
        Logger.log("I", "paymentOptionStatus: " + bankStatus.name);
        // An Active status offers deactivation, and an Inactive status offers reactivation. Any
        // other status offers neither. The status name is compared case-insensitively against the
        // enum names.
        if (AccountStatus2.Active.name().equalsIgnoreCase(bankStatus.name)) {
            actionSheet.addActionItem(item_Deactivate);
        } else if (AccountStatus2.Inactive.name().equalsIgnoreCase(bankStatus.name)) {
            actionSheet.addActionItem(item_Reactivate);
        }
        // Update Nickname is always offered.
        actionSheet.addActionItem(item_update);
        // Example: a flag of "N" shows Delete, "y" hides it, and null shows it.
        if (deleteDisabledFlag != null) {
            if (!"Y".equalsIgnoreCase(deleteDisabledFlag)) {
                actionSheet.addActionItem(item_Delete);
            }
        } else {
            actionSheet.addActionItem(item_Delete);
        }

        actionSheet.setOnActionItemClickListener(item -> onMenuItemSelected(item));

        // A plain-text ACTION_SEND intent that QuickIntentAction turns into the shareMenu sheet.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        shareIntent.setType("text/plain");

        QuickIntentAction builder = new QuickIntentAction(this);
        builder.setActivityIntent(shareIntent);
        shareMenu = builder.create();
        shareMenu.setAnimStyle(QuickAction.Animation.REFLECT);
    }

    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode,
                                    final Intent data) {
        // Two request codes are handled: 311 for screens that can ask to close this one, and 512
        // for PIN entry.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 311
                && resultCode == RESULT_OK
                && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);
            // Forwards the child's "ac_load_activity" value unchanged and closes this screen. Any
            // other status name leaves it open.
            if ("ac_close".equalsIgnoreCase(statusName)) {
                Intent intent = new Intent();
                intent.putExtra("ac_st_name", "ac_close");
                intent.putExtra("ac_load_activity", loadActivity);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (requestCode == 512
                && resultCode == RESULT_OK
                && data != null) {
            // The PIN and its type are stored before the presenter call, so the getters return
            // them during that request.
            this.pinCode = data.getStringExtra("inten_pin_code");
            String serviceName = data.getStringExtra("pin_service_name");
            this.pinType = data.getStringExtra("int_ba_pin_type");
            // The returned service name picks the request. An unknown or missing name stores the
            // PIN but sends nothing.
            if (PaymentOptionAction.payment_option_delete.name().equalsIgnoreCase(serviceName)) {
                presenter.deletePaymentOption();
            } else if (PaymentOptionAction.payment_option_deactivate.name().equalsIgnoreCase(serviceName)) {
                presenter.deactivatePaymentOption();
            } else if (PaymentOptionAction.payment_option_reactivate.name().equalsIgnoreCase(serviceName)) {
                presenter.reactivatePaymentOption();
            }
        }
    }

    @Override
    public Context getContext() {
        // Supplies the activity itself wherever a Context is required through the implemented
        // interfaces.
        return this;
    }

    @Override
    public void onBackPressed() {
        // System back follows the same result rules as the header back button.
        handleBack();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews reads the header and recycler views from it.
        binding = WalletHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String paymentOptionJson = getIntent().getStringExtra("int_payment_option");
        buttonText = getIntent().getStringExtra("int_btn_txt");
        // Gson returns null when the extra is absent, and later dereferences of paymentOption
        // depend on this parse.
        this.paymentOption = new Gson().fromJson(paymentOptionJson, PaymentOption.class);
        try {
            // Card options may lack customerCasaAccount. The exception is logged, and the flag
            // stays null, which leaves Delete visible.
            deleteDisabledFlag = paymentOption.customerCasaAccount.primaryFlag;
        } catch (Exception e) {
            Logger.log("E", e.getMessage());
        }
        String paymentOptionDetailsJson = getIntent().getStringExtra("int_payment_option_details");
        if (paymentOptionDetailsJson != null) {
            // Parsed only when the extra exists, so paymentOptionDetails may stay null. initViews
            // checks for this.
            this.paymentOptionDetails = new Gson().fromJson(paymentOptionDetailsJson, PaymentOptionResponse.PaymentOptionResponseBody.class);
        }
        // The presenter must exist before initViews, because menu and list actions can call it.
        presenter = new ProfileService(this, logTag);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding's view references once the activity is destroyed.
        binding = null;
    }

}
