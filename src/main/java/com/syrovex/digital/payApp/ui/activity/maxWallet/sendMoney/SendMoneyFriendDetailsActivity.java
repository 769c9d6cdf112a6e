/*
 * Shows one saved friend's transfer history as a paged list, and lets the user rename or remove
 * that friend, open a transaction's details, or check the friend's wallet and move to the next
 * send-money step. onCreate parses the friend from the intent, builds the views and list, then
 * asks the presenter for the first page. The response callbacks close the progress dialog and
 * branch on the reply's status. Scrolling reaches loadMore, which appends a null loading footer,
 * advances the static page window and requests the next page. onFriendDetails then replaces the
 * footer with the new rows or, on failure, rewinds the window.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.sendMoney;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.TransferStep5MfDetailBinding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.SectionView;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.dto.transaction.TransactionDetail;
import com.syrovex.digital.payApp.api.profile.TransactionRecord;
import com.syrovex.digital.payApp.api.profile.BeneficiaryResponse;
import com.syrovex.digital.payApp.api.profile.CustomerFriend;
import com.syrovex.digital.payApp.api.profile.CustomerWalletInfoResponse;
import com.syrovex.digital.payApp.api.profile.FriendTransaction;
import com.syrovex.digital.payApp.api.profile.FriendTransactionDetailResponse;
import com.syrovex.digital.payApp.api.profile.FriendTransactionHistoryResponse;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.request.ServicePresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.history.TxnHistoryDetailsActivity;
import com.syrovex.digital.payApp.ui.adapter.TransactionAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.TransferKind;
import com.syrovex.digital.payApp.util.YesNoFlag;

import me.piruin.quickaction.ActionItem;
import me.piruin.quickaction.QuickAction;
import me.piruin.quickaction.QuickIntentAction;

import java.util.ArrayList;

public class SendMoneyFriendDetailsActivity extends BaseActivity implements SectionView, TransactionAdapter.LoadMoreListener {

    private final String logTag = getClass().getSimpleName() + ": ";

    private TransferStep5MfDetailBinding binding;
    private CustomerFriend friendData;
    /**
     * Rows shown by the adapter. While a next page is being fetched, the last entry is a null
     * loading footer, which is why removeLoadingFooter and appendFriends drop the final element.
     */
    private ArrayList<FriendTransaction> friendList;
    private RecyclerView recyclerView;
    private TransactionAdapter adapter;
    private QuickAction shareMenu, actionMenu;
    String friendDataJson;
    /**
     * These are static, so the paging window is shared by every instance and outlives this one.
     * resetPaging, advancePaging and rewindPaging are the only writers, and getStartPage and
     * getEndPage expose them as strings.
     */
    private static int pageStart = 0;
    private static int pageEnd = 20;
    /**
     * Row count of the most recent page. An empty, missing or failed page sets it to 0, and
     * loadMore then removes its footer instead of requesting again, so paging stops once the
     * server returns no rows. It starts at 0, but loadMore does nothing until rows exist.
     */
    private int lastPageSize = 0;
    ServicePresenter presenter;
    /**
     * Set only after a confirmed rename and never cleared within this activity. finishWithResult
     * turns it into a stored preference on exit.
     */
    private boolean nickNameChanged = false;

    /**
     * Used for empty pages and failed requests. With an empty list nothing is removed, but the
     * adapter is still refreshed and its loading flag reset.
     */
    private void removeLoadingFooter() {

        if (friendList.size() > 0) {
            friendList.remove(friendList.size() - 1);
        }
        adapter.notifyItemRemoved(friendList.size());
        adapter.notifyDataSetChanged();
        adapter.resetLoadingFlag();
    }

    /**
     * All three header buttons and the system back button end here. A rename is therefore recorded
     * as "Y" in preferences before finishing, and without a rename nothing is written.
     */
    private void finishWithResult() {
        if (nickNameChanged) {
            AppUtils.savePrefString(this, "send_money_firend_renamed", "Y");
        }
        finish();
    }

    /**
     * Copies the response entry into a TransactionDetail and passes it as JSON to the details
     * screen. A null transactionStatus throws here, and onSendMoneyTxnDetail's catch turns that into the
     * generic error dialog.
     */
    private void openTxnHistory(BeneficiaryResponse.BeneficiaryResponseBody txnData, TransactionRecord items) {

        TransactionDetail selectedTxn = new TransactionDetail();

        selectedTxn.transactionStatus = items.transactionStatus.name;
        selectedTxn.transferFee = items.transferFee;
        selectedTxn.receiverName = items.receiverName;
        selectedTxn.walletType = items.walletType;
        selectedTxn.customerReference = items.senderRemarks;
        selectedTxn.senderName = items.senderName;
        selectedTxn.beneficiaryRemarks = items.beneficiaryRemarks;
        selectedTxn.senderRemarks = items.senderRemarks;
        selectedTxn.netAmount = items.netAmount;
        selectedTxn.transactionType = items.transactionType;
        selectedTxn.transferType = items.transferType;
        selectedTxn.transferSubType = items.transferSubType;
        selectedTxn.transactionStatus = items.transactionStatus.name;
        selectedTxn.isCashInTransaction = YesNoFlag.N.toString();
        selectedTxn.customerChargeAmount = items.customerChargeAmount;
        selectedTxn.originalAmount = items.originalAmount;
        selectedTxn.createdDatetime = items.createdDateTime;
        selectedTxn.toAccountNo = items.toAccountNo;
        selectedTxn.accountNumber = items.accountNumber;
        selectedTxn.receiverPhone = items.receiverPhone;
        selectedTxn.txnReference = items.txnReference;
        // TxnHistoryDetailsActivity reads a transfer under the history's names
        selectedTxn.txnCategory = TransferKind.TRANSFER.toString();
        selectedTxn.txnStatus = items.transactionStatus.name;
        selectedTxn.txnDate = items.createdDateTime;
        selectedTxn.txnRef = items.txnReference;
        // The same transferAmount fills transferAmount, amount and paidAmount.
        selectedTxn.transferAmount = items.transferAmount;
        selectedTxn.amount = items.transferAmount;
        selectedTxn.paidAmount = items.transferAmount;

        Logger.log("I", "SJDSJDSJDKS A" + new Gson().toJson(selectedTxn, TransactionDetail.class));

        Intent in = new Intent(this, TxnHistoryDetailsActivity.class);
        in.putExtra("int_customer_payee_txn", new Gson().toJson(selectedTxn, TransactionDetail.class));
        startActivity(in);
    }

    /**
     * Sends the displayed mobile number for wallet validation. The wallet-info reply is handled in
     * onMobileNumberChecked.
     */
    private void submitNickName() {
        String value = binding.tvPhoneNumber.getText().toString().trim();

        presenter.validateFriendWallet(value);
    }

    /**
     * Must run after setupViews, which creates actionMenu; called earlier, the last line would
     * dereference a null menu.
     */
    private void setupListeners() {

        binding.navHeader.navBackCloseButton.setOnClickListener(this::onBackCloseClick);

        binding.navHeader.navBackButton.setOnClickListener(this::onBackClick);

        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClick);

        binding.navHeader.navMenuRightButton.setOnClickListener(this::onMenuClick);

        binding.btnNext.setOnClickListener(this::onSubmitClick);

        actionMenu.setOnActionItemClickListener(this::onMenuItemSelected);
    }

    private void onBackCloseClick(final View view) {
        finishWithResult();
    }

    private void onBackClick(final View view) {
        finishWithResult();
    }

    private void onCloseClick(final View view) {
        finishWithResult();
    }

    private void onMenuClick(View view) {
        actionMenu.show(view);
    }

    private void onSubmitClick(View view) {

        submitNickName();

    }

    /**
     * The ids tested here are the ones given to the ActionItems in setupViews. The edit dialog
     * starts from the current title text, which is empty until populateFriendDetails has set a
     * nickname.
     */
    private void onMenuItemSelected(ActionItem item) {
        int actionId = item.getActionId();

        if (actionId == 2) {
            DialogFactory.showEditNicknameDialog(this, binding.navHeader.titleText.getText().toString(), new NickNameEditCallback(this));

        }

        if (actionId == 1) {
            DialogFactory.showDeleteFriendDialog(this,new RemoveFriendCallback(this));
        }
    }

    /**
     * Starts the success screen and finishes this one, so the removed friend's details are not
     * left on the back stack.
     */
    private void openDeleteSuccess() {
        Intent in = new Intent(this, SendMoneyFriendDeleteSuccessActivity.class);
        in.putExtra("biller_success_message", getResources().getString(R.string.send_money_remove_friend_message));
        startActivity(in);
        finish();
    }

    /**
     * Passes the wallet-check reply and the customer it returned to SendMoneyStep2Activity as
     * JSON, with two boolean extras set to true. This screen stays open underneath.
     */
    private void openSendMoneyStep2(CustomerWalletInfoResponse response, Customer selectedFriend) {
        Gson gson = new Gson();
        Intent in = new Intent(this, SendMoneyStep2Activity.class);

        in.putExtra("send_money_selected_friend", gson.toJson(selectedFriend, Customer.class));

        in.putExtra("send_money_manually)entered", true);

        in.putExtra("send_money_saved_friedn", true);

        in.putExtra("send_money_validate_resp", new Gson().toJson(response, CustomerWalletInfoResponse.class));
        startActivity(in);
    }

    /**
     * Back to the first window, 0 to 20. advancePaging then moves it in steps of 20.
     */
    private void resetPaging() {
        Logger.log("I", "RESET PAGING");

        pageStart = 0;
        pageEnd = 20;

        Logger.log("I", "PAGE_START: " + pageStart);
        Logger.log("I", "PAGE_END: " + pageEnd);
    }

    /**
     * Needs friendData and friendList already set, as onCreate arranges before setupViews. The
     * adapter also receives the friend's savedName, and its load-more events come back to this
     * activity's loadMore.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setStackFromEnd(false);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());

        this.adapter = new TransactionAdapter(this, this, true, this, this.friendData.savedName, friendList);
        this.adapter.setLayoutManager(layoutManager);

        this.adapter.attachScrollListener(this.recyclerView);
        this.adapter.setLoadMoreListener(this);

        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Runs on every successful page, not only the first. A blank field leaves the current text as
     * it is, so a later page without names keeps what an earlier one set. The phone number always
     * comes from the friend parsed from the intent, not from the response.
     */
    private void populateFriendDetails(FriendTransactionHistoryResponse.FriendTransactionHistoryResponseData response) {

        if (!TextUtils.isEmpty(response.friendFirstName)) {
            binding.tvFriendName.setText(response.friendFirstName);
        }
        if (!TextUtils.isEmpty(response.nickName)) {
            binding.navHeader.titleText.setText(response.nickName);
        }

        if (!TextUtils.isEmpty(this.friendData.mobileNumber)) {
            binding.tvPhoneNumber.setText(this.friendData.mobileNumber);
        }

    }

    /**
     * Blanks the title, name and phone until the first reply fills them, and builds the popup
     * menu. resetPaging runs before setupRecyclerView so the static window starts at 0 to 20 even
     * if an earlier instance left it advanced.
     */
    private void setupViews() {

        binding.navHeader.titleText.setText("");

        binding.navHeader.navCloseButton.setVisibility(View.GONE);
        binding.navHeader.navMenuRightButton.setVisibility(View.VISIBLE);

        recyclerView = binding.recyclerViewHistory;

        binding.tvFriendName.setText("");
        binding.tvPhoneNumber.setText("");

        QuickAction.setDefaultColor(androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        QuickAction.setDefaultTextColor(Color.BLACK);

        // Ids 2 and 1 are what onMenuItemSelected branches on, so changing one here needs the same
        // change there.
        ActionItem editItem = new ActionItem(2, getResources().getString(R.string.send_money_menu_edit_nick_name), R.drawable.ic_edit_biller);
        ActionItem disassociateItem = new ActionItem(1, getResources().getString(R.string.send_money_menu_edit_remove_friend), R.drawable.ic_delete);

        actionMenu = new QuickAction(this, 1);

        actionMenu.setColorRes(R.color.colorBackground);

        actionMenu.setTextColorRes(R.color.colorBlack);

        actionMenu.setEnabledDivider(false);

        actionMenu.addActionItem(editItem);

        actionMenu.addActionItem(disassociateItem);

        final Intent sendIntent = new Intent();

        sendIntent.setAction(Intent.ACTION_SEND);

        sendIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");

        sendIntent.setType("text/plain");

        QuickIntentAction builder = new QuickIntentAction(this);

        builder.setActivityIntent(sendIntent);

        shareMenu = builder.create();

        shareMenu.setAnimStyle(QuickAction.Animation.REFLECT);

        resetPaging();

        setupRecyclerView();
    }

    /**
     * Clears the rows and resets paging before the request, so the reply is appended to an empty
     * list and appendFriends has no footer to strip. Used at start and again after a rename.
     */
    private void loadFirstPage() {
        friendList.clear();
        adapter.notifyDataSetChanged();

        resetPaging();

        recyclerView.scrollToPosition(0);

        presenter.loadFriendTransactions();
    }

    /**
     * A non-empty page records its size, strips the footer if rows are already shown, and appends.
     * A null or empty page records 0 and removes the footer instead. Example: with 20 rows plus
     * the footer, a 20-row page leaves 40 rows and lastPageSize 20, so the next loadMore requests
     * again. A 0-row page leaves the 20 rows and stops further requests.
     */
    private void appendFriends(FriendTransactionHistoryResponse.FriendTransactionHistoryResponseData data) {
        if (data != null && data.friendTransactions != null) {
            if (data.friendTransactions.size() > 0) {
                ArrayList<FriendTransaction> txnList = data.friendTransactions;

                lastPageSize = txnList.size();

                // On the first page the list is empty, so nothing is removed; on later pages the
                // last entry is the null footer from loadMore.
                if (friendList.size() > 0) {
                    friendList.remove(friendList.size() - 1);
                    adapter.notifyItemRemoved(friendList.size());
                }

                friendList.addAll(txnList);

                adapter.notifyDataSetChanged();

                adapter.resetLoadingFlag();
            } else {
                lastPageSize = 0;
                removeLoadingFooter();
            }
        } else {
            lastPageSize = 0;
            removeLoadingFooter();
        }
    }

    /**
     * The new start is one past the old end, unless it would be 0, and the end grows by 20.
     * Example: 0..20 becomes 21..40, then 41..60.
     */
    private void advancePaging() {
        Logger.log("I", "UPDATE_PAGING");

        pageStart = pageEnd;
        pageEnd = pageEnd + 20;

        if (pageStart > 0) {
            pageStart = pageStart + 1;
        }

        Logger.log("I", "PAGE_START: " + pageStart);
        Logger.log("I", "PAGE_END: " + pageEnd);
    }

    /**
     * Undoes advancePaging for a page that failed, so the next scroll asks for that page again.
     */
    private void rewindPaging() {
        if (pageStart > 0) {
            pageEnd = pageEnd - 20;
            // Example: 41..60 rewinds to 21..40, and 21..40 rewinds to 0..20, the inverse of
            // advancePaging. At 0..20 nothing changes, because the first page was never advanced.
            pageStart = (pageEnd > 20) ? (pageEnd - 19) : 0;
        }
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    /**
     * A success status with code 00 opens the next step; a success with any other code shows
     * nothing. Three failure codes each get a warning dialog with its own title. Login error codes
     * open the session timeout screen, and any other failure shows the server's message. A null
     * response or body throws and ends in the generic error dialog.
     */
    @Override
    public void onMobileNumberChecked(CustomerWalletInfoResponse response) {
        dismissDialog();
        try {
            String status = response.response.status;
            String msg = response.response.message;
            String code = response.response.responseCode;
            ErrorResponse errorResponse = response.response.errorResponse;

            if ("success".equalsIgnoreCase(status)) {
                if ("00".equalsIgnoreCase(code)) {
                    openSendMoneyStep2(response, response.response.customer);
                }
            } else {

                if ("13115".equalsIgnoreCase(code)) {
                    DialogFactory.showWarningDialog(this, msg, getString(R.string.str_sorry));
                } else if ("13116".equalsIgnoreCase(code)) {
                    DialogFactory.showWarningDialog(this, msg, getString(R.string.string_oops));
                } else if ("13121".equalsIgnoreCase(code)) {
                    DialogFactory.showWarningDialog(this, msg, getString(R.string.alert));
                } else if (AppUtils.isLoginErrorCode(code)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), msg);
                }
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Returns the registered customer id kept by AppUtils, not a hardware identifier.
     */
    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * Rows without a transaction id are ignored. Otherwise the detail reply is handled in
     * onSendMoneyTxnDetail, which opens the history details screen.
     */
    @Override
    public void onTransactionSelected(FriendTransaction friendTransaction) {

        Logger.log("I", "Clicked onitem ");

        String txnId = friendTransaction.transactionId;

        if (!TextUtils.isEmpty(txnId)) {

            presenter.loadTransactionDetail(txnId);

        }
    }


    /**
     * Comes from the friend parsed in onCreate, so it stays the same for the life of this screen.
     */
    @Override
    public String getCustomerFriendId() {

        return friendData.customerFriendId;
    }

    /**
     * Nothing here tells the first page from later ones; appendFriends and the paging fields make
     * that difference. On a failure status or an exception, paging is rewound and the footer
     * removed before any dialog, so the next scroll retries the same window. A null response only
     * closes the progress dialog: paging stays advanced and any footer stays in the list.
     */
    @Override
    public void onFriendDetails(FriendTransactionHistoryResponse response) {
        dismissDialog();
        if (response != null) {
            try {
                String code = response.response.responseCode;
                String status = response.response.status;
                String msg = response.response.message;

                if ("success".equalsIgnoreCase(status)) {
                    populateFriendDetails(response.response);
                    appendFriends(response.response);
                } else {
                    rewindPaging();
                    removeLoadingFooter();
                    if (AppUtils.isLoginErrorCode(code)) {
                        AppUtils.openSessionTimeOutScreen(this, null);
                    } else {
                        showDialog(getString(R.string.alert), msg);
                    }
                }

            } catch (Exception e) {
                rewindPaging();
                removeLoadingFooter();
                showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
                e.printStackTrace();
            }
        }

    }

    @Override
    public String getStartPage() {
        return String.valueOf(pageStart);
    }

    /**
     * On success, confirming the dialog (value 0) marks the rename, blanks the title and reloads
     * from the first page. That page's reply fills the title with the new nickname. Any other
     * dialog value leaves the screen unchanged. Failures follow the login-error and message
     * branches.
     */
    @Override
    public void onFriendUpdated(FriendTransactionDetailResponse response) {
        dismissDialog();

        if (response != null) {
            try {
                String code = response.response.responseCode;
                String status = response.response.status;
                String msg = response.response.message;

                if ("success".equalsIgnoreCase(status)) {
                    DialogFactory.showSuccessDialog(this, new IntBooleanListener() {
                        @Override
                        public void onValueChanged(int value, boolean status) {
                            if (value == 0) {
                                nickNameChanged = true;
                                binding.navHeader.titleText.setText("");
                                loadFirstPage();
                            }
                        }
                    });
                } else {
                    if (AppUtils.isLoginErrorCode(code)) {
                        AppUtils.openSessionTimeOutScreen(this, null);
                    } else {
                        showDialog(getString(R.string.alert), msg);
                    }
                }

            } catch (Exception e) {
                showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getEndPage() {
        return String.valueOf(pageEnd);
    }

    /**
     * Does nothing while the list is empty, so no page is requested before the first one has
     * arrived. With rows shown, the footer is added. If the last page had rows, the window
     * advances and the next page is requested; otherwise the footer is removed at once and paging
     * stays where it is.
     */
    @Override
    public void loadMore() {
        dismissDialog();

        Logger.log("I", "LOADING_MORE");

        Logger.log("I", "LIST_SIZE: " + this.lastPageSize);

// Add loading item
        if (friendList.size() > 0) {
            friendList.add(null);
            adapter.notifyItemInserted(friendList.size() - 1);
            // Paging advances before the request so getStartPage and getEndPage report the
            // next window.
            if (lastPageSize > 0) {
                advancePaging();
            }

            if(lastPageSize > 0){
                presenter.loadMoreTransactions();
            } else {
                friendList.remove(friendList.size() - 1);
                adapter.notifyItemRemoved(friendList.size());
            }
        }
    }

    /**
     * A successful removal opens the success screen and finishes this one. Failures take the same
     * login-error and message branches as the other callbacks.
     */
    @Override
    public void onFriendRemoved(GenericResponse response) {
        dismissDialog();
        if (response != null) {
            try {
                String code = response.response.responseCode;
                String status = response.response.status;
                String msg = response.response.message;

                if ("success".equalsIgnoreCase(status)) {
                    openDeleteSuccess();
                } else {
                    if (AppUtils.isLoginErrorCode(code)) {
                        AppUtils.openSessionTimeOutScreen(this, null);
                    } else {
                        showDialog(getString(R.string.alert), msg);
                    }
                }

            } catch (Exception e) {
                showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    /**
     * Order matters. friendList must exist and friendData must be parsed before setupViews builds
     * the adapter, and setupListeners needs the menu that setupViews creates. The extra must hold
     * CustomerFriend JSON, because the adapter setup dereferences the parsed friend.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = TransferStep5MfDetailBinding.inflate(getLayoutInflater());
        final View view = binding.getRoot();
        setContentView(view);

        presenter = new ServicePresenter(this, this.logTag);

        friendList = new ArrayList<>();

        friendDataJson = getIntent().getStringExtra("send_money_amount_trnas_friend_data");

        friendData = new Gson().fromJson(friendDataJson, CustomerFriend.class);

        setupViews();

        setupListeners();

        loadFirstPage();

    }


    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * On success, the customerFriendTxnDto record is opened in TxnHistoryDetailsActivity. Failures
     * use the same login-error and message branches as onFriendDetails, and any exception shows
     * the generic error.
     */
    @Override
    public void onSendMoneyTxnDetail(BeneficiaryResponse response) {
        dismissDialog();
        if (response != null) {
            try {
                String code = response.response.responseCode;
                String status = response.response.status;
                String msg = response.response.message;

                if ("success".equalsIgnoreCase(status)) {
                    if (response != null) {
                        openTxnHistory(response.response, response.response.customerFriendTxnDto);
                    }
                } else {
                    if (AppUtils.isLoginErrorCode(code)) {
                        AppUtils.openSessionTimeOutScreen(this, null);
                    } else {
                        showDialog(getString(R.string.alert), msg);
                    }
                }

            } catch (Exception e) {
                showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
                e.printStackTrace();
            }
        }

    }
}
