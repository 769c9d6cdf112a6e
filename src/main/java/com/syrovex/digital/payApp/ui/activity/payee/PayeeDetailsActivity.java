/*
 * Shows one saved payee's details from a JSON extra and offers transfer, edit, transaction history
 * and removal. onCreate parses the extra into payeeDetails, which setupViews, the launch methods
 * and getBeneficiaryId all read. Every child screen is started with request code 311, and
 * onActivityResult passes an "ac_close" result back up so a chain of screens can close together.
 * Removal goes through the BillService presenter after a confirm dialog, and the server's answer
 * comes back in onPayeeRemoved.
 */
package com.syrovex.digital.payApp.ui.activity.payee;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.transfer.BankInfo;
import com.syrovex.digital.payApp.beneficiary.AccountLookupResponse;
import com.syrovex.digital.payApp.beneficiary.AddBeneficiaryResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDetails;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDtoResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryListResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryTxnListResponse;
import com.syrovex.digital.payApp.beneficiary.GetBeneficiaryResponse;
import com.syrovex.digital.payApp.beneficiary.TransactionDetailResponse;
import com.syrovex.digital.payApp.beneficiary.UpdateBeneficiaryResponse;
import com.syrovex.digital.payApp.binding.TransferStep8AddPayeeDetailBinding;
import com.syrovex.digital.payApp.request.BillService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.transfer.TransferEnterAmountActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.app.listener.PayeeView;

import me.piruin.quickaction.ActionItem;
import me.piruin.quickaction.QuickAction;
import me.piruin.quickaction.QuickIntentAction;

/**
 * Acts as the PayeeView for its BillService presenter and supplies the session values through
 * SensitiveParams.
 */
public class PayeeDetailsActivity extends BaseActivity implements SensitiveParams, PayeeView {
    /**
     * Class simple name plus ": ", used as a log prefix and handed to the presenter.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    TransferStep8AddPayeeDetailBinding binding;
    QuickAction actionMenu;
    QuickAction shareMenu;
    private BillService presenter;
    /**
     * Stays null when the intent extra is missing or empty, so every reader checks it and its
     * beneficiaryDto before use.
     */
    private BeneficiaryDtoResponse.BeneficiaryDtoResult payeeDetails;


    /**
     * Sends the whole result object, not just beneficiaryDto, as JSON under the shared extra key;
     * openTxnHistory does the same, while openTransfer sends only the inner beneficiaryDto, so
     * this one key carries two different shapes depending on the target screen.
     */
    private void openEditPayee() {
        Intent intent = new Intent(this, EditPayeeActivity.class);
        Gson gb = new Gson();
        String json = gb.toJson(payeeDetails);
        intent.putExtra("inten_payee_details_obj", json);
        // 311 is the code onActivityResult checks; using another code here would stop a close
        // result from this screen being passed up.
        startActivityForResult(intent, 311);
    }

    /**
     * Works on characters, not digits: 11 characters get a space after the first 2 and 12
     * characters get a space after the first 3, e.g. "12345678901" becomes "12 345678901" and
     * "123456789012" becomes "123 456789012". Null gives "" and any other length is returned
     * unchanged.
     */
    private String formatPhoneNumber(String phoneNumber) {
        String formattedNumber = phoneNumber;
        if (phoneNumber == null) {
            return "";
        }
        if (phoneNumber.length() == 11) {
            StringBuilder builder = new StringBuilder(phoneNumber);
            formattedNumber = "" + builder.charAt(0) + builder.charAt(1) + " " + builder.charAt(2) + builder.charAt(3) + builder.charAt(4) + builder.charAt(5) + builder.charAt(6) +
                    builder.charAt(7) + builder.charAt(8) + builder.charAt(9) + builder.charAt(10);
        } else if (phoneNumber.length() == 12) {
            StringBuilder builder = new StringBuilder(phoneNumber);
            formattedNumber = "" + builder.charAt(0) + builder.charAt(1) + builder.charAt(2) + " " + builder.charAt(3) + builder.charAt(4) + builder.charAt(5) + builder.charAt(6) +
                    builder.charAt(7) + builder.charAt(8) + builder.charAt(9) + builder.charAt(10) + builder.charAt(11);
        }
        return formattedNumber;
    }


    private void openTxnHistory() {
        Intent intent = new Intent(this, PayeeTxnHistoryActivity.class);
        Gson gb = new Gson();
        String json = gb.toJson(payeeDetails);
        intent.putExtra("inten_payee_details_obj", json);
        startActivityForResult(intent, 311);
    }


    private void onBackClicked(View view) {
        this.finish();
    }


    /**
     * Shows actionMenu, with its edit, history and remove items, anchored to the tapped toolbar
     * button.
     */
    private void onShareClicked(View view) {
        actionMenu.show(view);
    }


    private void onTransferClicked(View view) {
        openTransfer();
    }


    /**
     * Ids 1, 2 and 3 match the ActionItems built in setupMenus; any other id does nothing.
     */
    private void onMenuItemSelected(ActionItem actionItem) {
        int action = actionItem.getActionId();
        if (1 == action) {
            openEditPayee();
        } else if (2 == action) {
            openTxnHistory();
        } else if (3 == action) {
            showRemoveConfirm();
        }
    }

    /**
     * Does nothing when no payee was loaded, so the transfer button is inert without data.
     */
    private void openTransfer() {
        if (payeeDetails != null && payeeDetails.beneficiaryDto != null) {
            Gson gb = new Gson();
            String json = gb.toJson(payeeDetails.beneficiaryDto);
            Intent intent = new Intent(this, TransferEnterAmountActivity.class);
            intent.putExtra("inten_payee_details_obj", json);
            startActivityForResult(intent, 311);
        }
    }

    /**
     * The listener does not look at the int or boolean it receives; whenever the dialog calls it,
     * the presenter is asked to remove the payee.
     */
    private void showRemoveConfirm() {
        DialogFactory.showPayeeDeleteDialog(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int value, boolean status) {
                presenter.removePayee();
            }
        });
    }


    /**
     * Clears every detail field first so a missing value shows blank, then fills only the values
     * that are non-empty.
     */
    private void setupViews() {
        binding.toolbar.navBackButton.setOnClickListener(this::onBackClicked);
        binding.toolbar.titleText.setText(getString(R.string.payee_detail));
        binding.toolbar.navMenuRightDownButton.setVisibility(View.INVISIBLE);
        binding.toolbar.navMenuRightButton.setVisibility(View.VISIBLE);
        binding.nickNameText.setText("");
        binding.payeeNameText.setText("");
        binding.bankNameText.setText("");
        binding.mobileNumberText.setText("");
        binding.accountNumberText.setText("");
        binding.remarksText.setText("");
        // Menus are built before the menu button listener is attached, because onShareClicked
        // shows actionMenu.
        setupMenus();
        binding.toolbar.navMenuRightButton.setOnClickListener(this::onShareClicked);
        binding.transferButton.setOnClickListener(this::onTransferClicked);

        if (payeeDetails != null && payeeDetails.beneficiaryDto != null) {
            BeneficiaryDetails dt = payeeDetails.beneficiaryDto;
            if (!TextUtils.isEmpty(dt.nickName)) {
                binding.nickNameText.setText(dt.nickName);
            }
            if (!TextUtils.isEmpty(dt.payeeName)) {
                binding.payeeNameText.setText(dt.payeeName);
            }
            // Bank is a nested object that can be absent, so it is checked before its name is
            // read.
            BankInfo bi = dt.bank;
            if (bi != null) {
                if (!TextUtils.isEmpty(bi.bankName)) {
                    binding.bankNameText.setText(dt.bank.bankName);
                }
            }
            if (!TextUtils.isEmpty(dt.mobileNumber)) {
                // Mobile number is reformatted with a space after its prefix before display.
                binding.mobileNumberText.setText(formatPhoneNumber(dt.mobileNumber));
            }
            if (!TextUtils.isEmpty(dt.accountNumber)) {
                binding.accountNumberText.setText(dt.accountNumber);
            }
            if (!TextUtils.isEmpty(dt.remarks)) {
                binding.remarksText.setText(dt.remarks);
            }

        }

    }

    /**
     * Sets the library-wide default colours, then builds a vertical action menu whose item clicks
     * go to onMenuItemSelected, and a share menu around a plain-text ACTION_SEND intent.
     */
    private void setupMenus() {
        QuickAction.setDefaultColor(ResourcesCompat.getColor(this.getResources(), R.color.colorPrimary, null));
        QuickAction.setDefaultTextColor(Color.BLACK);

        ActionItem update = new ActionItem(1, "Edit Payee", R.drawable.ic_update);
        ActionItem history = new ActionItem(2, "Transaction History", R.drawable.ic_history);
        ActionItem remove = new ActionItem(3, "Remove Payee", R.drawable.ic_delete);

        actionMenu = new QuickAction(this, QuickAction.VERTICAL);
        actionMenu.setColorRes(R.color.colorBackground);
        actionMenu.setTextColorRes(R.color.colorBlack);
        actionMenu.setEnabledDivider(false);
        actionMenu.dismiss();
        actionMenu.addActionItem(update);
        actionMenu.addActionItem(history);
        actionMenu.addActionItem(remove);
        actionMenu.setOnActionItemClickListener(item -> {
            onMenuItemSelected(item);
        });

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        sendIntent.setType("text/plain");
        QuickIntentAction shareBuilder = new QuickIntentAction(this);
        shareBuilder.setActivityIntent(sendIntent);
        shareMenu = shareBuilder.create();
        shareMenu.setAnimStyle(QuickAction.Animation.REFLECT);
    }

    /**
     * Also started with 311, so a close result from the success screen reaches onActivityResult
     * like the others.
     */
    private void openRemoveSuccess() {
        Intent intent = new Intent(this, RemovePayeeSuccessActivity.class);
        startActivityForResult(intent, 311);
    }


    /**
     * Session values for the presenter: the stored JWT and the registered customer id, both read
     * through AppUtils.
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
    public void onPayeeRemoved(GetBeneficiaryResponse response) {
        dismissDialog();
        try {
            String message = response.response.message;
            String code = response.response.responseCode;
            if ("00".equalsIgnoreCase(code)) {
                openRemoveSuccess();
            } else {
                if (AppUtils.isLoginErrorCode(code)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception ex) {
            Logger.log("I", "Error " + ex);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 311 && resultCode == RESULT_OK) {
            if (data != null) {
                String statusName = data.getStringExtra("ac_st_name");
                String loadActivity = data.getStringExtra("ac_load_activity");
                Logger.log("I", "onActivityResult +++++++++ " + logTag);
                Logger.log("I", "requestCode :" + requestCode);
                Logger.log("I", "resultCode  :" + resultCode);
                Logger.log("I", "status  :" + statusName);
                Logger.log("I", "loadActivity  :" + loadActivity);
                if ("ac_close".equalsIgnoreCase(statusName)) {
                    Intent intent = new Intent();
                    intent.putExtra("ac_st_name", "ac_close");
                    intent.putExtra("ac_load_activity", loadActivity);
                    setResult(RESULT_OK, intent);
                    this.finish();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TransferStep8AddPayeeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new BillService(this, logTag);
        String json = getIntent().getStringExtra("inten_payee_details_obj");
        if (!TextUtils.isEmpty(json)) {
            payeeDetails = new Gson().fromJson(json, BeneficiaryDtoResponse.BeneficiaryDtoResult.class);
        }
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public String getBeneficiaryId() {
        if (payeeDetails != null && payeeDetails.beneficiaryDto != null) {
            return "" + payeeDetails.beneficiaryDto.beneficiaryId;
        }
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getNickName() {
        return null;
    }

    @Override
    public void showPayeeDetails(BeneficiaryDtoResponse response) {

    }

    @Override
    public String getPaymentType() {
        return null;
    }

    @Override
    public void onPayeeListLoaded(BeneficiaryListResponse response) {

    }

    @Override
    public String getBeneficiaryName() {
        return null;
    }

    @Override
    public void onAddPayeeResponse(AddBeneficiaryResponse response) {

    }

    @Override
    public void onAccountLookup(AccountLookupResponse response) {

    }

    @Override
    public String getBeneficiaryAccount() {
        return null;
    }

    @Override
    public void onPayeeListRefreshed(BeneficiaryListResponse response) {

    }

    @Override
    public String getBankId() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public void onPayeeTxnList(BeneficiaryTxnListResponse response) {

    }

    @Override
    public void showPayeeTxnList(BeneficiaryTxnListResponse response) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getPinType() {
        return null;
    }

    @Override
    public void showPayeeTxnDetail(TransactionDetailResponse response) {

    }

    @Override
    public void onPayeeUpdated(UpdateBeneficiaryResponse response) {

    }
}
