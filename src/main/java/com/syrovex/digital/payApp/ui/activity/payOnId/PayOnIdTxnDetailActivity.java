/*
 * Shows the details of one pay-on-ID transaction, which arrives as JSON in the launching intent.
 * The transaction status chooses the status icon and text, and it sets three flags that decide
 * which menu actions (share, cancel, resend PIN) setupActionSheet builds. Each menu choice opens a
 * child screen with request code 311. Resend first asks TransferRequester for transfer limits, and
 * onTransferLimits opens the resend screen only when the response code is "00". When a 311 result
 * comes back, the screen either shares a returned PDF or passes a close result to its own caller
 * and finishes.
 */
package com.syrovex.digital.payApp.ui.activity.payOnId;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.PoiSuccessDefaultBinding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.model.txn.MobileNumberResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionInfoResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionsListResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PinSubmitResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PinVerifyResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.SelectableMobileListResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.TransactionInfo;
import com.syrovex.digital.payApp.model.txn.TransactionInfoResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.TransferLimitResponseEnvelope;
import com.syrovex.digital.payApp.app.listener.DeviceInfoProvider;
import com.syrovex.digital.payApp.request.TransferRequester;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.RequestOutcome;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.WalletType2;

import me.piruin.quickaction.ActionItem;
import me.piruin.quickaction.QuickAction;
import me.piruin.quickaction.QuickIntentAction;

import java.io.File;
import java.math.BigDecimal;

public class PayOnIdTxnDetailActivity extends BaseActivity implements SensitiveParams, DeviceInfoProvider {

    /**
     * Prefix for log lines, also handed to TransferRequester.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    /**
     * The three flags start false and are set only in setupViews from the status. setupActionSheet
     * reads them, so setupViews must set them before it calls setupActionSheet.
     */
    private boolean canShare = false;
    private boolean canCancel = false;
    private boolean canResend = false;

    /**
     * Stays null unless setupActionSheet runs. The menu button that shows it is made visible only
     * after the sheet is built.
     */
    QuickAction optionsSheet;
    QuickAction shareSheet;
    ImageView statusImage;
    PoiSuccessDefaultBinding binding;
    /**
     * A value of "Y" in any case hides the menu button, so a screen opened from a notification
     * offers no actions.
     */
    private String isFromNotification;

    /**
     * Parsed once in onCreate. Its payOnIdTransaction fills the views and is serialised again for
     * every child screen.
     */
    PayOnIdTransactionResponseEnvelope.PayOnIdTransactionResponse txnResponse;
    private TransferRequester otpHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PoiSuccessDefaultBinding.inflate(getLayoutInflater());
        View mView = binding.getRoot();
        setContentView(mView);
        // This activity is passed in as the provider, so the requester gets the token and device
        // ID from the overrides below.
        otpHelper = new TransferRequester(this, logTag);
        Intent intent = getIntent();
        String txnData = intent.getStringExtra("inent_pay_on_id_txn_response");
        isFromNotification = intent.getStringExtra("inent_is_from_notification");
        Gson gson = new Gson();
        // If the extra is missing, Gson returns null for a null string. setupViews then fails
        // inside its try block and the screen keeps its default, blank state.
        txnResponse = gson.fromJson(txnData, PayOnIdTransactionResponseEnvelope.PayOnIdTransactionResponse.class);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    private void setupViews() {
        // Starting state: the menu button stays hidden until some action is available, and the
        // receipt link stays hidden until a status that allows it.
        binding.navHeader.navMenuRightButton.setVisibility(View.GONE);
        statusImage = binding.imgStatus;
        binding.navHeader.titleText.setText(getString(R.string.txn_details));
        binding.tvQrRef.setVisibility(View.INVISIBLE);
        binding.tvConFee.setText("");
        binding.tvDownloadReceipt.setVisibility(View.INVISIBLE);
        binding.navHeader.navMenuRightButton.setVisibility(View.INVISIBLE);

        binding.navHeader.navMenuRightButton.setOnClickListener(this::onSheetClick);
        binding.tvDownloadReceipt.setOnClickListener(this::onReceiptClick);
        binding.navHeader.navBackButton.setOnClickListener(this::onCloseClick);

        // One try block wraps all the binding. An exception, such as a NumberFormatException from
        // netAmount, stops every field after it, and those fields keep their defaults.
        try {
            TransactionInfo txn = txnResponse.payOnIdTransaction;
            String txnStatus = txn.payOnIdTransactionStatus;

            // Status labels are compared without regard to case. SUCCESS and PENDING are handled
            // the same way: they keep the layout's default icon and enable all three actions.
            if (RequestOutcome.SUCCESS.getLabel().equalsIgnoreCase(txnStatus)) {
                binding.tvToNumber.setText(getString(R.string.sent_successful));
                binding.tvDownloadReceipt.setVisibility(View.VISIBLE);
                canShare = true;
                canCancel = true;
                canResend = true;
            } else if (RequestOutcome.PENDING.getLabel().equalsIgnoreCase(txnStatus)) {
                binding.tvToNumber.setText(getString(R.string.sent_successful));
                binding.tvDownloadReceipt.setVisibility(View.VISIBLE);
                canShare = true;
                canCancel = true;
                canResend = true;
            } else if (RequestOutcome.CANCELLED.getLabel().equalsIgnoreCase(txnStatus)) {
                statusImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_poi_withdraw_cancelled));
                binding.tvToNumber.setText(getString(R.string.pay_on_id_withdrawal_cancelled));
            } else if (RequestOutcome.WITHDRAWN.getLabel().equalsIgnoreCase(txnStatus)) {
                statusImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_poi_withdraw_success));
                binding.tvToNumber.setText(getString(R.string.pay_on_id_withdrawal_success));
                binding.tvDownloadReceipt.setVisibility(View.VISIBLE);
                canShare = true;
            } else if (RequestOutcome.EXPIRED.getLabel().equalsIgnoreCase(txnStatus)) {
                statusImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_poi_expire));
                binding.tvToNumber.setText(getString(R.string.pay_on_id_expired));
            } else {
                statusImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_poi_withdraw_unsuccess));
                binding.tvToNumber.setText(getString(R.string.sent_un_successful));
            }

            // For example, WITHDRAWN sets only canShare, so the menu is built with the Share item
            // alone and the button is shown.
            if (canShare || canCancel) {
                setupActionSheet(txn.enabledSendOtp);
                binding.navHeader.navMenuRightButton.setVisibility(View.VISIBLE);
            }

            // An empty or null netAmount is shown as zero instead of failing the parse.
            double amount = 0d;
            if (!TextUtils.isEmpty(txn.netAmount)) {
                amount = Double.parseDouble(txn.netAmount);
            }
            String withdrawalAmountText = txn.currency + " " + AppUtils.formatAmount(amount, 2, true);
            binding.tvAmount.setText(withdrawalAmountText);

            if (!TextUtils.isEmpty(txn.mobileNumber)) {
                binding.tvQrRef.setText(txn.mobileNumber);
                binding.tvQrRef.setVisibility(View.VISIBLE);
            }
            binding.tvConFee.setVisibility(View.GONE);
            // The fee line is shown only when the fee parses to more than zero. The raw fee
            // string, not a formatted one, is put into the template.
            if (!TextUtils.isEmpty(txn.transferFee)) {
                double cfee = Double.parseDouble(txn.transferFee);
                if (cfee > 0) {
                    String feeText = String.format(getString(R.string.pay_on_id_convenience_fee), txn.transferFee);
                    binding.tvConFee.setText(feeText);
                    binding.tvConFee.setVisibility(View.VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(txn.customerReference)) {
                binding.tvTxnDetailRpRef.setText(txn.customerReference);
                binding.linLayMyRef.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(txn.txnReference)) {
                binding.linLayPayId.setVisibility(View.VISIBLE);
                binding.tvTxnStatus.setText(txn.txnReference);
            }
            if (!TextUtils.isEmpty(txn.transactionDateTime)) {
                // The formatted transaction date and time is written into txtAuthCode.
                String authCode = DateFormatter.toDayMonthTimeCompact(txn.transactionDateTime);
                binding.txtAuthCode.setText(authCode);
            }
            if (!TextUtils.isEmpty(txn.walletType)) {
                String paidUsing = "";
                // SOLO_WALLET, in any case, selects the wallet label. Any other non-empty type
                // selects the max label.
                if (WalletType2.SOLO_WALLET.name().equalsIgnoreCase(txn.walletType)) {
                    paidUsing = String.format(getString(R.string.pay_on_id_txn_history_paid_using), getString(R.string.wallet));
                } else {
                    paidUsing = String.format(getString(R.string.pay_on_id_txn_history_paid_using), getString(R.string.max));
                }
                binding.tvTxnDetailRpRefNo.setText(paidUsing);
            }
        } catch (Exception e) {
            Logger.log("I", "Error: " + e.getMessage());
        }
        // This runs after the try block, so it still applies when binding failed. It overrides the
        // VISIBLE setting made above.
        if ("Y".equalsIgnoreCase(isFromNotification)) {
            binding.navHeader.navMenuRightButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds a vertical menu whose item IDs 1, 2 and 3 match the branches in onActionSelected.
     * Resend is added only when the status allows it and the transaction's enabledSendOtp flag is
     * true.
     */
    private void setupActionSheet(boolean enabledResend) {
        // These setters are static, so they change the defaults for any QuickAction created
        // afterwards, not just this one.
        QuickAction.setDefaultColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        QuickAction.setDefaultTextColor(Color.BLACK);
        ActionItem shareItem = new ActionItem(1, "Share", R.drawable.ic_poi_share);
        ActionItem cancelItem = new ActionItem(2, "Cancel", R.drawable.ic_poi_close);
        optionsSheet = new QuickAction(this, QuickAction.VERTICAL);

        optionsSheet.setColorRes(R.color.colorBackground);
        optionsSheet.setTextColorRes(R.color.colorBlack);
        optionsSheet.setEnabledDivider(false);
        optionsSheet.dismiss();

        // The items are added in a fixed order, so Share is always listed above Cancel, and Cancel
        // above Resend.
        if (canShare) {
            optionsSheet.addActionItem(shareItem);
        }
        if (canCancel) {
            optionsSheet.addActionItem(cancelItem);
        }
        if (canResend && enabledResend) {
            ActionItem resendItem = new ActionItem(3, "Resend One Time PIN", R.drawable.ic_poi_resend);
            optionsSheet.addActionItem(resendItem);
        }

        optionsSheet.setOnActionItemClickListener(this::onActionSelected);

        // for android share sheet component
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        sendIntent.setType("text/plain");

        QuickIntentAction shareBuilder = new QuickIntentAction(this);
        shareBuilder.setActivityIntent(sendIntent);
        shareSheet = shareBuilder.create();
        shareSheet.setAnimStyle(QuickAction.Animation.REFLECT);

    }

    private void confirmCancel() {
        // The dialog callback ignores both of its arguments. Any call to it opens the cancel PIN
        // screen.
        DialogFactory.showCancelWithdrawalDialog(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int newValue, boolean oldValue) {
                openCancelPin();
            }
        });
    }

    /**
     * Passes the transaction on as JSON. Request code 311 is shared with the receipt and resend
     * screens, and onActivityResult handles all of them the same way.
     */
    private void openCancelPin() {
        TransactionInfo txn = txnResponse.payOnIdTransaction;
        Intent intent = new Intent(this, PayOnIdTxnCancelPinActivity.class);
        Gson gson = new Gson();
        intent.putExtra("inent_pay_on_id_txn_response", gson.toJson(txn));
        startActivityForResult(intent, 311);
    }

    private void openReceipt() {
        TransactionInfo txn = txnResponse.payOnIdTransaction;
        Gson gson = new Gson();
        // This local string hides the field of the same name inside this method.
        String txnResponse = gson.toJson(txn);
        Intent next = new Intent(this, GenerateReceiptActivity.class);
        next.putExtra("inent_pay_on_id_txn_response", txnResponse);
        startActivityForResult(next, 311);
    }

    /**
     * Same launch as openReceipt, plus the "share" action extra. A returned pdf_file_path is what
     * sends onActivityResult into sharePdf.
     */
    private void shareReceipt() {
        TransactionInfo txn = txnResponse.payOnIdTransaction;
        Gson gson = new Gson();
        String txnResponse = gson.toJson(txn);
        Intent next = new Intent(this, GenerateReceiptActivity.class);
        next.putExtra("inent_pay_on_id_txn_response", txnResponse);
        next.putExtra("receipt_action_type", "share");
        startActivityForResult(next, 311);
    }

    private void openResendOtp(TransferLimitResponseEnvelope.TransferLimitResponse tr) {
        // If the transaction or the limit detail is null, nothing is opened and nothing is shown
        // to the user.
        if (txnResponse.payOnIdTransaction != null && tr.detail != null) {
            String walletObj = new Gson().toJson(tr.detail);
            String txnJson = new Gson().toJson(txnResponse.payOnIdTransaction);
            Intent next = new Intent(getContext(), PayOnIdResendOtpConfirmActivity.class);
            next.putExtra("inent_pay_on_id_txn_response", txnJson);
            next.putExtra("inten_wallet_obj", walletObj);
            startActivityForResult(next, 311);
        }
    }

    private void onActionSelected(ActionItem actionItem) {
        // The IDs are the ones given to the ActionItems in setupActionSheet.
        int selectedId = actionItem.getActionId();
        if (1 == selectedId) {
            shareReceipt();
        } else if (2 == selectedId) {
            confirmCancel();
        } else if (3 == selectedId) {
            resendOtp();
        }
    }

    private void onSheetClick(View view) {
        optionsSheet.show(view);
    }

    private void onReceiptClick(View view) {
        openReceipt();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void resendOtp() {
        // The request is asynchronous. Its outcome is handled in onTransferLimits, which dismisses
        // the progress dialog.
        otpHelper.loadTransferLimits();
    }

    /**
     * The auth token and device ID below are supplied to TransferRequester for its requests. The
     * device ID is the registered customer ID.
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
    public Context getContext() {
        return this;
    }

    @Override
    public void onTransferLimits(TransferLimitResponseEnvelope result) {
        // Dismisses the dialog first so it closes on every outcome, including the exception path.
        dismissDialog();
        try {
            BaseResponse baseResponse = result.response;
            String rMsg = baseResponse.message;
            String sTCode = baseResponse.responseCode;
            // "00" opens the resend screen. A login error code opens the session time-out screen.
            // Any other code shows the server's message. A null response or body lands in the
            // catch and shows a generic alert.
            if ("00".equalsIgnoreCase(sTCode)) {
                openResendOtp(result.response);
            } else if (AppUtils.isLoginErrorCode(sTCode)) {
                AppUtils.openSessionTimeOutScreen(PayOnIdTxnDetailActivity.this, null);
            } else {
                showDialog(getString(R.string.alert), rMsg);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Shares the PDF through a FileProvider content URI with read permission granted. The
     * authority is the package name plus ".provider", which must match the provider declared for
     * the app. If the file does not exist, nothing happens.
     */
    private void sharePdf(String pdfPath) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File file = new File(pdfPath);
        if (file.exists()) {
            Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
            share.setType("application/pdf");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.pay_on_id_receipt_subject));
            startActivity(Intent.createChooser(share, "Share File"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);
        String statusName = null;
        String loadActivity = null;
        // Only results with code 311, RESULT_OK and non-null data are handled. Anything else
        // leaves this screen open.
        if (requestCode == 311 && resultCode == Activity.RESULT_OK && data != null) {
            statusName = data.getStringExtra("ac_st_name");
            loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);

            String pdfPath = data.getStringExtra("pdf_file_path");
            // A PDF path takes priority: the file is shared and the method returns early, so the
            // user stays on this screen.
            if (!TextUtils.isEmpty(pdfPath)) {
                sharePdf(pdfPath);
                return;
            }

            // Otherwise the close status is passed up with the child's ac_load_activity value, so
            // this screen's caller can close as well.
            Intent result = new Intent();
            result.putExtra("ac_st_name", "ac_close");
            result.putExtra("ac_load_activity", loadActivity);
            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result.
        finish();
    }

    /**
     * Here and below, the other interface overrides return null or false, or do nothing. Of the
     * callbacks in this class, only onTransferLimits acts.
     */
    @Override
    public String getWalletType() {
        return null;
    }

    @Override
    public void onPayOnIdTxns(PayOnIdTransactionsListResponseEnvelope txnInfoResponse) {

    }

    @Override
    public void onSelectableMobileListResponse(SelectableMobileListResponseEnvelope body) {

    }

    @Override
    public void onModifyPayOnIdResponse(PayOnIdTransactionInfoResponseEnvelope body) {

    }

    @Override
    public void showPayOnIdTxnList(PayOnIdTransactionsListResponseEnvelope txnResponse) {

    }

    @Override
    public void showPayOnIdResult(PinSubmitResponseEnvelope result) {

    }

    @Override
    public void onPayOnIdResendOtpResponse(PinVerifyResponseEnvelope result) {

    }

    @Override
    public BigDecimal getAmount() {
        return null;
    }

    @Override
    public void onPayOnIdTxnResponse(TransactionInfoResponseEnvelope result) {

    }

    @Override
    public void onPayOnIdTransactionResponse(PayOnIdTransactionResponseEnvelope txnResponse) {

    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String getPin() {
        return null;
    }

    @Override
    public String getFromDate() {
        return null;
    }

    @Override
    public void onMobileValidated(MobileNumberResponseEnvelope walletResponse) {

    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getRemarks() {
        return null;
    }

    @Override
    public String getToDate() {
        return null;
    }

    @Override
    public String getTransactionsId() {
        return null;
    }


    @Override
    public void onFlaggedMobileValidated(MobileNumberResponseEnvelope walletResponse) {

    }

    public String getAccountName() {
        return null;
    }
}
