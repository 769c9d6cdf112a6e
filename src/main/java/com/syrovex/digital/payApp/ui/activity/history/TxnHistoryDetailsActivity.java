/*
 * Shows the full details of one transaction-history record and lets the user open or view a
 * dispute and generate or share receipts for transfers and payments. onCreate reads the record as
 * JSON from the "int_customer_payee_txn" extra, flags top-ups, then calls bindTransactionDetails.
 * That method resets every view and fills it in passes: a merchant-payment or top-up pass, a
 * category pass (pay-on-id, P2P send, request or split pay, account transfer), received-money
 * overrides, dispute eligibility, cashback and a fee total. Almost every helper reads the shared
 * transaction field, so it must be set before binding starts. Receipt and dispute-detail screens
 * are launched with request code 311, and onActivityResult turns their results into PDF share
 * choosers or a close result.
 */
package com.syrovex.digital.payApp.ui.activity.history;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.binding.TxnHistoryDetailBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.DropDownItemAdapter;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.dispute.CreateDisputeResponseEnvelope;
import com.syrovex.digital.payApp.api.dispute.CreateDisputeResponseEnvelope.CreateDisputeResponse;
import com.syrovex.digital.payApp.api.dispute.DisputeCategory;
import com.syrovex.digital.payApp.api.dispute.DisputeCategoryListEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeCategoryListEnvelope.DisputeCategoryListResponse;
import com.syrovex.digital.payApp.api.dispute.DisputeDetailEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeDetailEnvelope.DisputeDetailResponse;
import com.syrovex.digital.payApp.api.dispute.DisputeListResponseEnvelope;
import com.syrovex.digital.payApp.api.dispute.EmptyResponseEnvelope;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.api.merchant.MerchantType;
import com.syrovex.digital.payApp.customerpayee.CustomerPayee;
import com.syrovex.digital.payApp.customerpayee.PayeeType;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayRequestDetail;
import com.syrovex.digital.payApp.dto.transaction.ChargingGatewayStatus;
import com.syrovex.digital.payApp.dto.transaction.MerchantInitiateType;
import com.syrovex.digital.payApp.dto.transaction.TransactionDetail;
import com.syrovex.digital.payApp.model.txn.TransactionInfo;
import com.syrovex.digital.payApp.api.fundtransfer.ReceiptData;
import com.syrovex.digital.payApp.api.profile.TransferDetail;
import com.syrovex.digital.payApp.api.profile.TransferReceipt;
import com.syrovex.digital.payApp.app.listener.DisputeListener;
import com.syrovex.digital.payApp.request.PaymentRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.dispute.DisputeDetailActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.requestMoney.GenerateRequestMoneyReceiptActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.sendMoney.GenerateSendMoneyReceiptActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay.recipient.GenerateSplitPayReceiptActivity;
import com.syrovex.digital.payApp.ui.activity.payOnId.GenerateReceiptActivity;
import com.syrovex.digital.payApp.ui.activity.transfer.GenerateTransferReceiptActivity;
import com.syrovex.digital.payApp.util.AccountTarget;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.CgTxnStatus;
import com.syrovex.digital.payApp.util.ConfirmationResult;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.DisputeEvent;
import com.syrovex.digital.payApp.util.LookupType;
import com.syrovex.digital.payApp.util.OfferValueType;
import com.syrovex.digital.payApp.util.PaymentChannel;
import com.syrovex.digital.payApp.util.PaymentChannel2;
import com.syrovex.digital.payApp.util.PaymentGatewayStatus;
import com.syrovex.digital.payApp.util.PaymentMode;
import com.syrovex.digital.payApp.util.RequestOutcome;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.PaymentOutcome;
import com.syrovex.digital.payApp.util.TransactionEvent;
import com.syrovex.digital.payApp.util.TransactionStage;
import com.syrovex.digital.payApp.util.TransferKind;
import com.syrovex.digital.payApp.util.TransferPurpose;
import com.syrovex.digital.payApp.util.TxnResult;
import com.syrovex.digital.payApp.util.WalletType2;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.io.File;

/**
 * The SensitiveParams getters near the end of the class expose the transaction id, dispute request
 * id, filter name, category id, token and device id. The DisputeListener callbacks receive dispute
 * responses, open the category form, confirm a created dispute or open its details.
 */
public class TxnHistoryDetailsActivity extends BaseActivity implements SensitiveParams, DisputeListener {

    /**
     * These public views are assigned from the binding inside bindTransactionDetails, so they stay
     * null until that method has run in onCreate.
     */
    public TextView merchantNameView;
    public TextView statusView;
    public TextView subtitleView;
    public TextView referenceView;
    public TextView amountView;
    public TextView authCodeView;
    public TextView payedByView;
    public TextView referenceLabelView;
    public TextView authLabelView;

    private TxnHistoryDetailBinding binding;
    /**
     * Built from the runtime class name, for example "TxnHistoryDetailsActivity: ". It is passed
     * to the presenter and logged in onActivityResult.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    /**
     * Parsed once in onCreate and read by nearly every helper. It is also written: onCreate copies
     * topUpFee into convenienceFee for top-ups, and openDisputeDetail stores the shown status text
     * in statusDescription before serialising it again.
     */
    private TransactionDetail transaction;
    /**
     * Starts at -1, is set from cusDisputeRequestId during binding, and is replaced by the new
     * request id when a dispute is created. getEmptyMessageId returns it.
     */
    private int statusCode = -1;
    /**
     * Created in onCreate with this activity and the log tag. Every dispute call (categories,
     * feedback load, create) goes through it.
     */
    private PaymentRequest presenter;

    private ImageView statusIconView;
    private TextView originalAmountView;
    private TextView discountView;
    private TextView extraInfoView;
    /**
     * Taken from the record's merchantReference, falling back to the push extra in onCreate. It is
     * shown only by the note/remark step in bindTransactionDetails.
     */
    private String merchantRef;
    private LinearLayout remarkLayout;
    private TextView merchantRefView;
    private LinearLayout noteLayout;
    private TextView noteView;

    private TextView pointsView;
    private ConstraintLayout discountLayout;

    private TextView referenceCaptionView;
    private TextView referenceValueView;
    /**
     * Defaults to "na", but onCreate overwrites it with the intent extra. When that extra is
     * absent the field holds null, and null also passes every !"na".equalsIgnoreCase(...) check
     * used below.
     */
    private String pushMerchantRef = "na";

    private TextView convenienceFeeView;

    private ImageView merchantLogoView;

    private TextView cardTypeRowView;
    private TextView cardTypeView;
    /**
     * Bound to counterpartyDetail here. Several detail helpers reassign it to that same binding
     * view.
     */
    private TextView lastValueView;

    /**
     * Written only by isDisputeEligible, to the initiate type of a QR or biller record, and read
     * back through getFilterName. It stays null for other channels.
     */
    private String txnType;
    /**
     * Kept so that showViewDisputeButton can remove the item it added on an earlier call before
     * adding a fresh one.
     */
    private me.piruin.quickaction.ActionItem viewDisputeItem;
    /**
     * Set to "Y" after a dispute is created or a dispute detail response arrives. closeWithResult
     * then returns a close result to the caller, and openDisputeDetail passes the flag on to
     * DisputeDetailActivity.
     */
    private String newDisputeFlag;

    /**
     * Both sheets are rebuilt by showDisputeButton and by showViewDisputeButton. The toolbar right
     * menu button opens bottomSheet.
     */
    me.piruin.quickaction.QuickAction bottomSheet;
    me.piruin.quickaction.QuickAction shareSheet;
    /**
     * Updated by the category spinner in showDisputeDialog. It gates the submit button and
     * supplies getDisputeCategoryId. It is not cleared when the dialog closes.
     */
    private DisputeCategory selectedCategory;
    /**
     * Set in onCreate when the initiate type is IN_APP_TOP_UP. It chooses between the two main
     * branches of bindTransactionDetails and changes the received-money handling later in that
     * method.
     */
    private boolean isTopUp = false;

    public TxnHistoryDetailsActivity() {
        YesNoFlag.N.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated and set as content before bindTransactionDetails, because
        // that method reads every view from it.
        super.onCreate(savedInstanceState);
        binding = TxnHistoryDetailBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // The presenter is created before binding. showDisputeButton can be reached during
        // binding, and its menu actions call the presenter.
        presenter = new PaymentRequest(this, logTag);

        Intent intent = getIntent();

        String intentPayeeTransaction = intent.getStringExtra("int_customer_payee_txn");
        // getStringExtra returns null when an extra is missing, so pushMerchantRef can become null
        // here rather than keep its "na" default.
        pushMerchantRef = intent.getStringExtra("push_pay_data_merchant_ref");
        String intentIsLankaQr = intent.getStringExtra("int_is_lanka_qr");

        Logger.log("I", "payeeTransaction: " + intentPayeeTransaction);

        // The extra must hold a JSON TransactionDetail, because the next line and all later
        // binding code dereference the parsed object.
        transaction = new Gson().fromJson(intentPayeeTransaction, TransactionDetail.class);
        merchantRef = transaction.merchantReference;
        // The push reference is used only when the record has none. For example, merchantReference
        // null with push extra "ABC" gives "ABC", while a push extra of "NA" leaves merchantRef
        // null because the comparison ignores case.
        if (merchantRef == null && !"na".equalsIgnoreCase(pushMerchantRef)) {
            merchantRef = pushMerchantRef;
        }

        // For a top-up the fee is copied into convenienceFee so that the shared fee total at the
        // end of bindTransactionDetails picks it up. For example, topUpFee "15" with no other fees
        // shows a 15.00 fee line.
        MerchantInitiateType initiateType = transaction.merchantInitiateType;
        if(initiateType != null){
            if(initiateType.type != null && initiateType.type.length()>0){
                if(PaymentChannel.IN_APP_TOP_UP.toString().equalsIgnoreCase(initiateType.type)){
                    transaction.convenienceFee = transaction.topUpFee;
                    isTopUp = true;
                }
            }
        }

        bindTransactionDetails();
    }

    /**
     * Runs once from onCreate. It first hides optional rows and clears texts, then fills them from
     * the transaction. Later passes deliberately overwrite earlier ones: status helpers run before
     * detail helpers, received-money rules override the amount, and the cashback and fee steps run
     * last.
     */
    private void bindTransactionDetails() {

        NavHeaderBinding hb = binding.toolbar;
        ImageButton backButton = hb.navBackButton;
        ImageButton closeButton = hb.navCloseButton;
        TextView title = hb.titleText;
        ImageButton menuButton = hb.navMenuTopButton;
        ImageButton helpButton = hb.navMenuRightDownButton;
        ImageButton addButton = hb.directPayAddButton;

        merchantLogoView = binding.merchantLogo;
        merchantNameView = binding.merchantTitle;
        statusView = binding.statusText;

        subtitleView = binding.dateText;
        referenceView = binding.txnRefText;
        amountView = binding.amountText;
        authCodeView = binding.authCodeText;
        payedByView = binding.paidUsingText;
        referenceLabelView = binding.txnRefLabel;
        authLabelView = binding.authCodeLabel;

        statusIconView = binding.statusIcon;

        originalAmountView = binding.originalAmountText;
        discountView = binding.discountText;
        extraInfoView = binding.extraInfoText;

        convenienceFeeView = binding.convenienceFeeText;
        remarkLayout = binding.merchantRefLayout;
        merchantRefView = binding.merchantRefText;

        noteLayout = binding.noteLayout;
        noteView = binding.noteText;

        pointsView = binding.pointsText;
        discountLayout = binding.discountLayout;

        referenceCaptionView = binding.referenceLabel;
        referenceValueView = binding.referenceText;

        cardTypeRowView = binding.counterpartyLabel;
        cardTypeView = binding.counterpartyName;
        lastValueView = binding.counterpartyDetail;

        // Only the back and close listeners are wired here. The dispute menu and receipt buttons
        // are wired later, depending on the record type.
        bindShareButtons();

        closeButton.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        helpButton.setVisibility(View.GONE);

        backButton.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.GONE);

        // The discount and original-amount views use INVISIBLE, so they keep their space in the
        // layout. The other optional rows use GONE and collapse until a field for them is found.
        discountView.setVisibility(View.INVISIBLE);
        extraInfoView.setVisibility(View.GONE);
        convenienceFeeView.setVisibility(View.GONE);
        remarkLayout.setVisibility(View.GONE);
        pointsView.setVisibility(View.GONE);

        referenceCaptionView.setVisibility(View.GONE);
        cardTypeRowView.setVisibility(View.GONE);
        cardTypeView.setVisibility(View.GONE);
        referenceValueView.setVisibility(View.GONE);
        lastValueView.setVisibility(View.GONE);

        noteLayout.setVisibility(View.GONE);

        originalAmountView.setVisibility(View.INVISIBLE);

        // Every text is cleared first, so a field missing from the record shows blank instead of
        // any text set in the layout.
        title.setText(getString(R.string.txn_details));
        merchantNameView.setText("");
        subtitleView.setText("");
        referenceView.setText("");
        amountView.setText("");
        authCodeView.setText("");
        statusView.setText("");
        payedByView.setText("");
        referenceLabelView.setText("");
        authLabelView.setText("");
        extraInfoView.setText("");

        // Everything that is not a top-up goes through this merchant, biller and transfer branch.
        // Top-ups use the else branch further down.
        if(!isTopUp) {
            Merchant merchant = transaction.merchant;
            if (merchant != null) {
                String merchantTitleText = merchant.name;
                if (merchantTitleText != null && merchantTitleText.length() > 0) {
                    merchantNameView.setText(merchantTitleText);
                }
                MerchantType merchantType = merchant.merchantType;
                if (merchantType != null) {
                    String typeName = merchantType.typeCode;
                    if (typeName != null && typeName.length() > 0) {

                        // Solo and AUM merchant types get bundled logos. Any other type, or an
                        // empty type code, loads a remote logo through loadMerchantLogo. A missing
                        // merchantType loads nothing. Picasso shows the default merchant drawable
                        // if a load fails.
                        if (AppUtils.isSoloMerchant(typeName)) {
                            RequestCreator request = Picasso.with(this).load(R.drawable.ic_solo_logo);
                            request.error(R.drawable.ic_merchant_default);
                            request.into(merchantLogoView);
                        } else if (PaymentChannel2.AUM.toString().equalsIgnoreCase(typeName)) {
                            RequestCreator request = Picasso.with(this).load(R.drawable.ic_aum_detail_logo);
                            request.error(R.drawable.ic_merchant_default);
                            request.into(merchantLogoView);
                        } else {
                            loadMerchantLogo();
                        }
                    } else {
                        loadMerchantLogo();
                    }
                }
            }

            String date = transaction.txnDate;
            if(date != null && date.length()>0){
                // OTC push records keep their own date format through AppUtils.formatPushDate.
                // Everything else uses DateFormatter.toDayMonthYearDotTime.
                if(isOtcPush()) {
                    subtitleView.setText(AppUtils.formatPushDate(date));
                } else {
                    String formatedDate = DateFormatter.toDayMonthYearDotTime(date);
                    subtitleView.setText(formatedDate);
                }

            }

            String txnRefText = transaction.txnRef;
            if (txnRefText != null && txnRefText.length() > 0) {
                // The label string is formatted with an empty argument, so only its fixed text
                // remains and the value goes in the separate view.
                String refText = String.format(getString(R.string.txn_history_ref), "");
                referenceLabelView.setText(refText);
                referenceView.setText(txnRefText);
            }
            String authCodeText = transaction.pgAuthCode;
            if (authCodeText != null && authCodeText.length() > 0) {
                String authText = String.format(getString(R.string.txn_history_auth_code), "");
                authLabelView.setText(authText);
                authCodeView.setText(authCodeText);
            }

            // Merchant records carry a payment-gateway status and are classified in a fixed order.
            // The pending flag wins first. Then come gateway fail, notify fail or a failed charge,
            // then Void, then Reversed, then a successful gateway with a failed or pending
            // charging update. Any other value, including a null status string, falls through to
            // success. Records without this status object use the category helpers in the else
            // branch.
            if (transaction.customerPayeeTransactionStatus != null) {
                if (YesNoFlag.Y.toString().equalsIgnoreCase(transaction.pendingFlag)) {
                    statusView.setText(getString(R.string.text_payment_pending));
                    statusIconView.setImageResource(R.drawable.ic_biller_pay_pending);
                } else if (PaymentGatewayStatus.PG_Fail.name().equalsIgnoreCase(transaction.customerPayeeTransactionStatus.status)
                        || PaymentGatewayStatus.PG_Notify_Fail.name().equalsIgnoreCase(transaction.customerPayeeTransactionStatus.status) || isFailedTxn()) {
                    // Coupon redemptions, meaning records with a non-empty couponId, use coupon
                    // wording instead of payment wording for the same outcome.
                    if (isCouponRedeem()) {
                        statusView.setText(getString(R.string.coupons_coupon_redeem_fail));
                    } else {
                        statusView.setText(getString(R.string.text_payment_failure));
                    }

                    // In-app biller and OTC push records use the biller icon set. All other
                    // records use the generic payment icons.
                    if (isInAppBiller() || isOtcPush()) {
                        statusIconView.setImageResource(R.drawable.ic_biller_pay_fail);
                    } else {
                        statusIconView.setImageResource(R.drawable.ic_payment_failure);
                    }

                } else if (PaymentGatewayStatus.Void.name().equalsIgnoreCase(transaction.customerPayeeTransactionStatus.status)) {
                    statusView.setText(getString(R.string.text_payment_void));

                    if (isInAppBiller() || isOtcPush()) {
                        statusIconView.setImageResource(R.drawable.ic_biller_pay_void);
                    } else {
                        statusIconView.setImageResource(R.drawable.ic_payment_void);
                    }

                } else if (PaymentGatewayStatus.Reversed.name().equalsIgnoreCase(transaction.customerPayeeTransactionStatus.status)) {
                    statusView.setText(getString(R.string.text_payment_void));

                    if (isInAppBiller() || isOtcPush()) {
                        statusIconView.setImageResource(R.drawable.ic_biller_pay_void);
                    } else {
                        statusIconView.setImageResource(R.drawable.ic_payment_void);
                    }

                } else if (PaymentGatewayStatus.PG_Success.name().equalsIgnoreCase(transaction.customerPayeeTransactionStatus.status)
                        && transaction.chargingGatewayStatus != null
                        && CgTxnStatus.CG_UPDATE_FAILED.toString().equalsIgnoreCase(transaction.chargingGatewayStatus.name)) {
                    // This branch is reached only when the gateway status is PG_Success. A record
                    // without a charging gateway falls through to the later checks. A charging
                    // update that failed or is still pending is shown as pending, not as success.
                    statusView.setText(getString(R.string.text_payment_pending));
                    statusIconView.setImageResource(R.drawable.ic_biller_pay_pending);
                } else if (PaymentGatewayStatus.PG_Success.name().equalsIgnoreCase(transaction.customerPayeeTransactionStatus.status)
                        && transaction.chargingGatewayStatus != null
                        && CgTxnStatus.CG_UPDATE_PENDING.toString().equalsIgnoreCase(transaction.chargingGatewayStatus.name)) {
                    statusView.setText(getString(R.string.text_payment_pending));
                    statusIconView.setImageResource(R.drawable.ic_biller_pay_pending);
                } else if (isFailedTxn()) {

                    if (isCouponRedeem()) {
                        statusView.setText(getString(R.string.coupons_coupon_redeem_fail));
                    } else {
                        statusView.setText(getString(R.string.text_payment_failure));
                    }

                    if (isInAppBiller() || isOtcPush()) {
                        statusIconView.setImageResource(R.drawable.ic_biller_pay_fail);
                    } else {
                        statusIconView.setImageResource(R.drawable.ic_payment_failure);
                    }

                } else {
                    // This is also the outcome for any gateway status not matched above, for
                    // example an unknown string or a null status.
                    if (isCouponRedeem()) {
                        statusView.setText(getString(R.string.coupons_coupon_redeem_successfull));
                    } else {
                        statusView.setText(getString(R.string.text_payment_successful));
                    }

                    if (isInAppBiller() || isOtcPush()) {
                        statusIconView.setImageResource(R.drawable.ic_biller_pay_successfull);
                    } else {
                        statusIconView.setImageResource(R.drawable.ic_payment_successful);
                    }
                }
            } else {

                // $$$$$$$$$$$$$$$$$$$$$$$$$$$   Pay ON ID  $$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$
                if (PaymentMode.PAY_ON_ID.getCode().equalsIgnoreCase(transaction.txnCategory)) {
                    // Without a payee status the record is classified by txnCategory. Pay-on-id
                    // and the transfer kinds each have their own status helper. A transfer whose
                    // type is neither P2P nor an own or other account leaves the status blank.
                    showPayOnIdStatus(transaction, statusIconView, statusView);
                } else if (TransferKind.TRANSFER.toString().equalsIgnoreCase(transaction.txnCategory)) {

                    String accountType = transaction.transferType;
                    if (!TextUtils.isEmpty(accountType)) {
                        if (AccountTarget.P2P_TRANSFER.toString().equalsIgnoreCase(accountType)) {
                            // P2P transfers are split by purpose: request funds, split pay, and
                            // every other purpose shown as a send-money status.
                            if (TransferPurpose.REQUEST_FUNDS.name().equalsIgnoreCase(transaction.transferPurpose)) {
                                showRequestMoneyStatus(transaction, statusIconView, statusView);
                            } else if (TransferPurpose.SPLIT_PAY.name().equalsIgnoreCase(transaction.transferPurpose)) {
                                showSplitPayStatus(transaction, statusIconView, statusView);
                            } else {
                                showSendMoneyStatus(transaction, statusIconView, statusView);
                            }
                        } else if( AccountTarget.OWN_CASA.name().equalsIgnoreCase(transaction.transferType)
                                ||AccountTarget.OTHER_ACCOUNTS.name().equalsIgnoreCase(transaction.transferType)){
                            showTransferStatus(transaction, statusIconView, statusView);
                        }
                    }

                }else if(getString(R.string.cashback).toUpperCase().equalsIgnoreCase(transaction.rewardType)){
                    if("Y".equalsIgnoreCase(transaction.receivedFlag)){
                        showCashbackSuccess();
                    }
                }

            }
            // amount is the headline value. When paidAmount differs from it as a string,
            // paidAmount is shown struck through beside it. For example, amount "1000" and
            // paidAmount "900" shows 1000.00 with 900.00 struck through. "1000" and "1000.00" also
            // count as different. In that case paidAmount must parse as a number.
            String originalAmountText = transaction.amount;
            String discountedAmountText = transaction.paidAmount;
            if (originalAmountText != null && originalAmountText.length() > 0) {
                String formattedAmount = AppUtils.formatAmount(Double.parseDouble(originalAmountText), 2, true);
                String amountText = String.format(getString(R.string.txn_rs), formattedAmount);
                amountView.setText(amountText);

                if (!originalAmountText.equalsIgnoreCase(discountedAmountText)) {
                    originalAmountView.setVisibility(View.VISIBLE);
                    String formattedDiscAmount = AppUtils.formatAmount(Double.parseDouble(discountedAmountText), 2, true);
                    String amountDiscText = String.format(getString(R.string.txn_rs), formattedDiscAmount);
                    originalAmountView.setText(amountDiscText);
                    originalAmountView.setPaintFlags(originalAmountView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    String discoutType = transaction.discountType;
                    // Redeemed points take priority over the discount type. This check reads
                    // customerPayeeTransactionStatus.status, so it relies on that object being
                    // present whenever points are recorded.
                    if (!TextUtils.isEmpty(transaction.redeemedPoints) && AppUtils.parseDoubleSafe(transaction.redeemedPoints) > 0) {
                        if (PaymentGatewayStatus.PG_Fail.name().equalsIgnoreCase(transaction.customerPayeeTransactionStatus.status)
                                || PaymentGatewayStatus.PG_Notify_Fail.name().equalsIgnoreCase(transaction.customerPayeeTransactionStatus.status)
                                || isFailedTxn()) {
                            // On a failed payment the discount row is hidden and the headline
                            // shows the raw paidAmount string, without amount formatting.
                            discountLayout.setVisibility(View.GONE);
                            String amountText1 = String.format(getString(R.string.txn_rs), discountedAmountText);
                            amountView.setText(amountText1);
                            originalAmountView.setVisibility(View.INVISIBLE);
                        } else {
                            String pointsDeducted = String.format(getString(R.string.redeemed_points), transaction.redeemedPoints);
                            pointsView.setVisibility(View.VISIBLE);
                            pointsView.setText(pointsDeducted);
                        }
                    } else if (OfferValueType.PERCENTAGE.name().equalsIgnoreCase(discoutType)) {
                        String percentageTxt = transaction.discountPercentage + "%";
                        discountView.setVisibility(View.VISIBLE);
                        discountView.setText(percentageTxt);
                    } else if (OfferValueType.FLAT.name().equalsIgnoreCase(discoutType)) {
                        String formattedFlatAmount = AppUtils.formatAmount(Double.parseDouble(transaction.discountAmount), 2, true);
                        String flatText = getString(R.string.lkr) + " " + formattedFlatAmount;
                        discountView.setVisibility(View.VISIBLE);
                        discountView.setText(flatText);
                    }
                }
            }
            String payedByText = transaction.paidBy;
            if (payedByText != null && payedByText.length() > 0) {

                String payedText = String.format(getString(R.string.txn_history_payed), payedByText);
                payedByView.setText(payedText);
            }

            // A payee's pseudo account number goes in the extra-info line. Any non-null value,
            // even an empty one, makes the line visible.
            CustomerPayee customerPayee = transaction.customerPayee;
            if (customerPayee != null) {
                String pseudoAcNo = customerPayee.pseudoAccountNo;
                if (pseudoAcNo != null) {
                    extraInfoView.setText(pseudoAcNo);
                    extraInfoView.setVisibility(View.VISIBLE);
                }
            }

            MerchantInitiateType merchantInitiate = transaction.merchantInitiateType;
            if (merchantInitiate != null) {

                String initiateType = merchantInitiate.type;
                // For in-app billers the title comes from the payee nickname instead of the
                // merchant name. The literal nickname "Unregistered Biller" is replaced by the
                // payee type name when one exists.
                if (initiateType != null && PaymentChannel.INAPP_BILLER.toString().equalsIgnoreCase(initiateType)) {

                    CustomerPayee customerPayee1 = transaction.customerPayee;
                    if (customerPayee1 != null) {
                        String nick_neme = customerPayee1.nickName;
                        if (nick_neme != null) {

                            if ("Unregistered Biller".equalsIgnoreCase(nick_neme)) {

                                PayeeType payeeType = customerPayee1.payeeType;
                                if (payeeType != null) {

                                    String payeeName = payeeType.name;
                                    if (payeeName != null) {

                                        merchantNameView.setText(payeeName);
                                    }
                                }

                            } else {
                                merchantNameView.setText(nick_neme);
                            }


                        }
                    }


                    // This biller fee line is shown from convenienceFee alone. The fee-total step
                    // at the end of the method rewrites the same view whenever the summed fees are
                    // positive.
                    String convience_fee = transaction.convenienceFee;
                    if (convience_fee != null) {

                        double formattedFee = Double.parseDouble(convience_fee);
                        String formattedFeeAmount = AppUtils.formatAmount(formattedFee, 2, true);
                        String txt_feee = getString(R.string.lkr) + " " + formattedFeeAmount;
                        String txt_cf = getResources().getString(R.string.biller_txn_conviniance_fee_text);
                        txt_cf = String.format(txt_cf, txt_feee);

                        convenienceFeeView.setText(txt_cf);
                        convenienceFeeView.setVisibility(View.VISIBLE);
                    }
                }
            }

            // For billers, the original-amount and discount views stay visible only when points
            // were redeemed. Otherwise they are collapsed, overriding the earlier discount
            // handling.
            if (isInAppBiller()) {

                if (!TextUtils.isEmpty(transaction.redeemedPoints) && AppUtils.parseDoubleSafe(transaction.redeemedPoints) > 0) {
                    originalAmountView.setVisibility(View.VISIBLE);
                    discountView.setVisibility(View.VISIBLE);
                } else {
                    originalAmountView.setVisibility(View.GONE);
                    discountView.setVisibility(View.GONE);
                }
            }

            // A note takes the place of the merchant reference. The reference row appears only
            // when there is no note, merchantRef is non-empty and the push reference is not "na".
            String noteText = transaction.note;
            if (noteText != null && noteText.length() > 0) {
                noteView.setText(noteText);
                noteLayout.setVisibility(View.VISIBLE);

                if (merchantRef != null && merchantRef.length() > 0 && !"na".equalsIgnoreCase(pushMerchantRef)) {
                    remarkLayout.setVisibility(View.GONE);
                }
            } else {
                if (merchantRef != null && merchantRef.length() > 0 && !"na".equalsIgnoreCase(pushMerchantRef)) {
                    merchantRefView.setText(merchantRef);
                    remarkLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {

            // Any non-empty txnStatus other than PaymentOutcome.Success is shown as a failed top-up.
            // An empty one leaves the status blank.
            String txnStatus = transaction.txnStatus;
            if (txnStatus != null && txnStatus.length() > 0) {
                if (PaymentOutcome.Success.toString().equalsIgnoreCase(txnStatus)) {

                    // On a successful top-up the fee line is shown only when topUpFee parses to
                    // more than zero. A failed top-up hides it.
                    statusIconView.setImageResource(R.drawable.ic_money_add_success);
                    statusView.setText(getResources().getString(R.string.wallet_max_txn_history_success_title));

                    String convience_fee = transaction.topUpFee;
                    if (!TextUtils.isEmpty(convience_fee) && Double.parseDouble(convience_fee) > 0) {
                        String formattedFee = AppUtils.formatAmount(Double.parseDouble(convience_fee), 2, true);
                        String feeTxnText = String.format(getString(R.string.pay_on_id_convenience_fee), formattedFee);
                        binding.convenienceFeeText.setText(feeTxnText);
                        binding.convenienceFeeText.setVisibility(View.VISIBLE);
                    }
                } else {
                    statusIconView.setImageResource(R.drawable.ic_money_add_fail);
                    statusView.setText(getResources().getString(R.string.wallet_max_txn_history_fail_title));
                    binding.convenienceFeeText.setVisibility(View.GONE);
                }
            }


            // The top-up headline uses paidAmount, which must parse as a number, not amount.
            String amountText = AppUtils.formatAmount(Double.parseDouble(transaction.paidAmount), 2, true);
            amountText = String.format(getString(R.string.txn_rs), amountText);
            amountView.setText(amountText);

            String date = transaction.txnDate;
            if(date != null && date.length()>0){
                if(isOtcPush()) {
                    subtitleView.setText(AppUtils.formatPushDate(date));
                } else {
                    String formatedDate1 = DateFormatter.toDayMonthYearDotTime(date);
                    subtitleView.setText(formatedDate1);
                }

            }

            // The customer reference uses the separate caption/value pair. The transaction
            // reference below uses the label/value pair shared with payments.
            String txnRef = transaction.customerReference;
            if (txnRef != null && txnRef.length() > 0) {
                referenceValueView.setText(txnRef);
                referenceCaptionView.setVisibility(View.VISIBLE);
                referenceValueView.setVisibility(View.VISIBLE);
            }

            String payedBy = transaction.paidBy;
            if (payedBy != null && payedBy.length() > 0) {
                // The raw paidBy code is mapped to a display title by AppUtils.getWalletTitle
                // before formatting.
                payedBy = AppUtils.getWalletTitle(this, payedBy);
                String payedByTxt = String.format(getString(R.string.txn_history_payed), payedBy);
                payedByView.setText(payedByTxt);
                payedByView.setVisibility(View.VISIBLE);
            }

            String refNo = transaction.txnRef;
            if (refNo != null && refNo.length() > 0) {
                String refText = String.format(getString(R.string.txn_history_ref), "");
                referenceLabelView.setText(refText);
                referenceView.setText(refNo);
            }


            // The destination account row is shown only when toAccountNo is set. SOLO_MAX_WALLET
            // records get the max card label, and any other wallet type gets the solo label.
            String acctNo = transaction.toAccountNo;
            if (acctNo != null && acctNo.length() > 0) {
                cardTypeRowView.setVisibility(View.VISIBLE);
                lastValueView.setText(acctNo);
                if (WalletType2.SOLO_MAX_WALLET.toString().equalsIgnoreCase(transaction.walletType)) {
                    cardTypeView.setText(getResources().getString(R.string.wallet_max_act_card_type_max));
                } else {
                    cardTypeView.setText(getResources().getString(R.string.wallet_max_act_card_type_solo));
                }
                cardTypeView.setVisibility(View.VISIBLE);
                lastValueView.setVisibility(View.VISIBLE);
            }

            merchantLogoView.setVisibility(View.GONE);
        }

        // This second category pass runs for top-ups and payments alike. It fills detail rows and
        // wires receipt buttons. pageType marks request-money records, so the received-money block
        // below treats them differently.
        int pageType = 0;// 1 = request money, otherwise 0
        // $$$$$$$$$$$$$$$$$$$$$$$$$$$   Pay ON ID  $$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$
        if (PaymentMode.PAY_ON_ID.getCode().equalsIgnoreCase(transaction.txnCategory)) {
            showPayOnIdDetails(transaction);
        } else if (TransferKind.TRANSFER.toString().equalsIgnoreCase(transaction.txnCategory)) {

                String accountType = transaction.transferType;
                if (!TextUtils.isEmpty(accountType)) {

                    if (AccountTarget.P2P_TRANSFER.toString().equalsIgnoreCase(accountType)) {

                        if (TransferPurpose.REQUEST_FUNDS.name().equalsIgnoreCase(transaction.transferPurpose)) {
                            pageType = 1;
                            showRequestMoneyDetails(transaction);
                        } else if (TransferPurpose.SPLIT_PAY.name().equalsIgnoreCase(transaction.transferPurpose)) {
                            pageType = 0;
                            showSplitPayDetails(transaction);
                        } else {
                            pageType = 0;
                            showSendMoneyDetails(transaction);
                        }

                    } else if (AccountTarget.OWN_CASA.name().equalsIgnoreCase(transaction.transferType)
                                ||AccountTarget.OTHER_ACCOUNTS.name().equalsIgnoreCase(transaction.transferType)) {
                        pageType = 0;
                        showTransferDetails(transaction);
                    }

                }
        }

        // For received records ("Y") that are not request-money, friend-to-friend transfers and
        // top-ups show a cash-in title and the paidAmount as the headline, and AUM merchants get
        // cash-in status wording. Request-money records that were received take the else branch,
        // which only swaps the headline to paidAmount.
        String intentDirection = transaction.receivedFlag;
        if (intentDirection != null && intentDirection.length() > 0 && pageType == 0) {

            if (YesNoFlag.Y.toString().equalsIgnoreCase(intentDirection)) {
                String payedByText1 = transaction.paidBy;
                if (isFriendToFriend()
                || isTopUp) {

                    if (payedByText1 != null && payedByText1.length() > 0) {
                        payedByText1 =AppUtils.getWalletTitle(this, payedByText1);
                        String payedByTxt = String.format(getString(R.string.aum_cash_in_txn_title), payedByText1);
                        payedByView.setText(payedByTxt);
                        payedByView.setVisibility(View.VISIBLE);
                    }

                    String txnAmountStr = transaction.paidAmount;
                    if (txnAmountStr != null && txnAmountStr.length() > 0) {
                        String formattedAmount2 = AppUtils.formatAmount(Double.parseDouble(txnAmountStr), 2, true);
                        String amountText2 = String.format(getString(R.string.txn_rs), formattedAmount2);
                        amountView.setText(amountText2);
                    }
                }

                if (isAumTransaction()) {
                    String txnStatus = transaction.txnStatus;
                    if (txnStatus != null && txnStatus.length() > 0) {
                        if (ConfirmationResult.SUCCESS.toString().equalsIgnoreCase(txnStatus)) {
                            statusView.setText(getResources().getString(R.string.aum_cash_in_txn_main_title_success));
                        } else {
                            statusView.setText(getResources().getString(R.string.aum_cash_in_txn_main_title_unsuccess));
                        }
                    }
                }
            }
        } else if (YesNoFlag.Y.toString().equalsIgnoreCase(intentDirection)) {
            String txnAmountStr = transaction.paidAmount;
            if (txnAmountStr != null && txnAmountStr.length() > 0) {
                String formattedAmount2 = AppUtils.formatAmount(Double.parseDouble(txnAmountStr), 2, true);
                String amountText2 = String.format(getString(R.string.txn_rs), formattedAmount2);
                amountView.setText(amountText2); // Receive Money  amount
            }
        }

        // The dispute request id from the record seeds getEmptyMessageId. A newly created dispute
        // later replaces it.
        statusCode = transaction.cusDisputeRequestId;

        // The adjustment status is checked first. A completed or rejected adjustment shows no
        // dispute menu even if the record is DISPUTE_REQUESTED. A requested dispute shows the menu
        // without checking eligibility. For other records, isDisputeEligible decides and also sets
        // txnType.
        if (TransactionEvent.COMPLETED.name().equalsIgnoreCase(transaction.adjustmentStatus)
        || TransactionEvent.REJECTED.name().equalsIgnoreCase(transaction.adjustmentStatus)) {
            Logger.log("I", "Transaction adj status:  " + transaction.adjustmentStatus);
        } else if (DisputeEvent.DISPUTE_REQUESTED.name().equalsIgnoreCase(transaction.txnStatus)) {
            Logger.log("I", "Dispute status(transactionStatus):  " + transaction.txnStatus);
            showDisputeButton();
        } else if (isDisputeEligible(transaction)) {
            showDisputeButton();
        }

        // Cashback details run after everything else, so their amount, visibility and status
        // changes override earlier passes.
        if (getString(R.string.cashback).toUpperCase().equalsIgnoreCase(transaction.rewardType)) {
            showCashbackDetails();
        }

        // The three fees are summed, with a null field counting as zero and any non-null field
        // required to parse. For example, convenienceFee "20", externalMerchantFee null and
        // customFee "5" gives 25, shown as 25.00 in the fee line. A total of zero leaves any
        // earlier fee text in place.
        if (isInAppBiller()) {
            double total = 0;
            String bf = transaction.convenienceFee;
            double bfd = (bf != null) ? Double.parseDouble(bf) : 0;

            String bef = transaction.externalMerchantFee;
            double befd = (bef != null) ? Double.parseDouble(bef) : 0;

            String tf = transaction.customFee;
            double tfd = (tf != null) ? Double.parseDouble(tf) : 0;

            total = bfd + befd + tfd;

            if (total > 0) {
                String formattedTotal = AppUtils.formatAmount(total, 2, true);
                formattedTotal = getString(R.string.lkr) + " " + formattedTotal;
                String txt_cf = getResources().getString(R.string.biller_txn_conviniance_fee_text);
                txt_cf = String.format(txt_cf, formattedTotal);
                convenienceFeeView.setText(txt_cf);
                convenienceFeeView.setVisibility(View.VISIBLE);
            }
        } else {
            // Non-biller records, top-ups included, use the same sum. For a top-up convenienceFee
            // already holds topUpFee, and a positive total rewrites the same fee view used by the
            // top-up branch.
            double total = 0;
            String bf = transaction.convenienceFee;
            double bfd = (bf != null) ? Double.parseDouble(bf) : 0;

            String bef = transaction.externalMerchantFee;
            double befd = (bef != null) ? Double.parseDouble(bef) : 0;

            String tf = transaction.customFee;
            double tfd = (tf != null) ? Double.parseDouble(tf) : 0;

            total = bfd + befd + tfd;

            if (total > 0) {
                String formattedTotal = AppUtils.formatAmount(total, 2, true);
                formattedTotal = getString(R.string.lkr) + " " + formattedTotal;
                String txt_cf = getResources().getString(R.string.biller_txn_conviniance_fee_text);
                txt_cf = String.format(txt_cf, formattedTotal);
                convenienceFeeView.setText(txt_cf);
                convenienceFeeView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called from onActivityResult with the PDF path a receipt screen returned. The file is
     * exposed through this app's ".provider" FileProvider authority, with read permission granted
     * to the chosen app. If the file does not exist, nothing happens.
     */
    private void shareSendMoneyPdf(String pdf_file_path) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        File pdfFile = new File(pdf_file_path);

        if (pdfFile.exists()) {
            share.setType("application/pdf");
            Uri uri = FileProvider.getUriForFile(TxnHistoryDetailsActivity.this,
                    getApplicationContext().getPackageName() + ".provider", pdfFile);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.pay_on_id_receipt_subject));
            startActivity(Intent.createChooser(share, "Share File"));
        }
    }

    /**
     * Returns true only when the merchant type code equals AUM, ignoring case. Any exception while
     * reading it is logged and treated as false.
     */
    private boolean isAumTransaction() {
        boolean isAumTxn = false;
        try {
            Merchant merchant = transaction.merchant;
            if (merchant == null)
                return false;
            MerchantType merchantType = merchant.merchantType;
            if (merchantType != null) {
                String typeName = merchantType.typeCode;
                if (typeName != null && typeName.length() > 0 && PaymentChannel2.AUM.toString().equalsIgnoreCase(typeName)) {
                    isAumTxn = true;
                }
            }
        } catch (Exception e) {
            Logger.log("I", "ERROR " + e.getMessage());
        }
        return isAumTxn;
    }

    /**
     * Back and close both end in closeWithResult, so a dispute created here is reported to the
     * caller either way.
     */
    private void bindShareButtons() {
        binding.toolbar.navBackButton.setOnClickListener(this::onBackButtonClicked);
        binding.toolbar.navCloseButton.setOnClickListener(this::onCloseClicked);
    }

    private void onBackButtonClicked(View view) {
        closeWithResult();
    }

    private void onCloseClicked(View view) {
        closeWithResult();
    }

    /**
     * In-app billers load the payee type image URL through AppUtils.getBillerTypeImageUrl. This
     * path dereferences customerPayee, so biller records must carry it. Other merchants use
     * AppUtils.getMerchantImageUrl. Failed loads show the default merchant drawable.
     */
    private void loadMerchantLogo() {
        Merchant merchant = transaction.merchant;
        String logoPath = "";
        if (isInAppBiller()) {
            PayeeType payeeType = transaction.customerPayee.payeeType;
            if (payeeType != null) {
                String imageUrl = payeeType.imageUrl;
                if (imageUrl != null) {
                    logoPath = AppUtils.getBillerTypeImageUrl(imageUrl);
                    RequestCreator request = Picasso.with(this).load(logoPath);
                    request.error(R.drawable.ic_merchant_default);
                    request.into(merchantLogoView);
                }
            }
        } else {
            logoPath = AppUtils.getMerchantImageUrl(merchant);
            RequestCreator request = Picasso.with(this).load(logoPath);
            request.error(R.drawable.ic_merchant_default);
            request.into(merchantLogoView);
        }

    }

    /**
     * Sends the whole transaction as JSON to the transfer receipt screen with action "share". Its
     * result comes back to onActivityResult under request code 311.
     */
    private void shareTransferReceipt(TransactionDetail transaction) {
        if (transaction != null) {

            String strTxnObj = new Gson().toJson(transaction);
            Intent intent = new Intent(this, GenerateTransferReceiptActivity.class);
            intent.putExtra("inten_payee_txn_detail_obj", strTxnObj);
            intent.putExtra("receipt_action_type", "share");
            startActivityForResult(intent, 311);
        }
    }

    /**
     * True only when the charging-gateway status name equals CG_TXN_FAILED, ignoring case. A null
     * transaction, status object or name gives false.
     */
    private boolean isFailedTxn() {
        if (transaction != null) {
            ChargingGatewayStatus cgs = transaction.chargingGatewayStatus;
            if (cgs != null) {
                String status = cgs.name;
                if (status != null)
                    if (CgTxnStatus.CG_TXN_FAILED.toString().equalsIgnoreCase(status)) {
                        return true;
                    }
            }
        }
        return false;
    }

    /**
     * True when the merchant initiate type is OTC_PUSH, ignoring case. It selects the push date
     * format and the biller-style status icons.
     */
    private boolean isOtcPush() {
        boolean isOtc = false;
        MerchantInitiateType initiateType = transaction.merchantInitiateType;
        if (initiateType != null) {
            String initiateTypeStr = initiateType.type;
            if (initiateTypeStr != null && PaymentChannel.OTC_PUSH.toString().equalsIgnoreCase(initiateTypeStr)) {
                isOtc = true;
            }
        }
        return isOtc;
    }

    /**
     * True when the merchant initiate type is INAPP_BILLER, ignoring case. It drives the biller
     * title, logo, icons, discount visibility and dispute rules.
     */
    private boolean isInAppBiller() {
        boolean isBiller = false;
        MerchantInitiateType initiateType = transaction.merchantInitiateType;
        if (initiateType != null) {
            String initiateTypeStr = initiateType.type;
            if (initiateTypeStr != null && PaymentChannel.INAPP_BILLER.toString().equalsIgnoreCase(initiateTypeStr)) {
                isBiller = true;
            }
        }
        return isBiller;
    }

    /**
     * Builds the dispute menu as a one-item quick-action sheet. The item is titled view-dispute
     * when the record is already DISPUTE_REQUESTED, and open-dispute otherwise. Its action id 2 is
     * the value onDisputeActionSelected checks. The toolbar's right menu button becomes visible
     * and opens this sheet.
     */
    private void showDisputeButton() {

        // The QuickAction defaults are static, so they are set before constructing the sheet that
        // should pick them up.
        me.piruin.quickaction.QuickAction.setDefaultColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        me.piruin.quickaction.QuickAction.setDefaultTextColor(Color.BLACK);
        String title = getString(R.string.open_a_dispute);
        me.piruin.quickaction.ActionItem openDispute;
        if (DisputeEvent.DISPUTE_REQUESTED.name().equalsIgnoreCase(transaction.txnStatus)) {
            title = getString(R.string.view_dispute);
        }
        openDispute = new me.piruin.quickaction.ActionItem(2, title, R.drawable.ic_dispute_cd_open_dispute);
        bottomSheet = new me.piruin.quickaction.QuickAction(this, 1);
        bottomSheet.setColorRes(R.color.colorBackground);
        bottomSheet.setTextColorRes(R.color.colorBlack);
        bottomSheet.setEnabledDivider(false);
        bottomSheet.dismiss();
        bottomSheet.addActionItem(openDispute);
        bottomSheet.setOnActionItemClickListener(selectedItem -> onDisputeActionSelected(selectedItem));

        Intent emailIntent = new Intent();
        emailIntent.setAction(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");

        emailIntent.setType("text/plain");

        me.piruin.quickaction.QuickIntentAction builder = new me.piruin.quickaction.QuickIntentAction(this);
        builder.setActivityIntent(emailIntent);

        shareSheet = builder.create();
        shareSheet.setAnimStyle(me.piruin.quickaction.QuickAction.Animation.REFLECT);

        binding.toolbar.navMenuRightButton.setVisibility(View.VISIBLE);
        binding.toolbar.navMenuRightButton.setOnClickListener(this::onDisputeShareClicked);
    }

    /**
     * Only action id 2 does anything. A record already in DISPUTE_REQUESTED loads the first
     * feedback page (offset "0", size "20"). Otherwise the dispute category lookup is requested,
     * and its response opens the category form.
     */
    private void onDisputeActionSelected(me.piruin.quickaction.ActionItem actionItem) {
        int buttonId = actionItem.getActionId();
        if (1 != buttonId) {
            if (2 == buttonId) {
                if (DisputeEvent.DISPUTE_REQUESTED.name().equalsIgnoreCase(transaction.txnStatus)) {
                    presenter.loadDisputeFeedbacks("0", "20");
                } else {
                    presenter.fetchDisputeCategories(LookupType.APPL_INIT_TYPE_DISPUTE_CATEGORIES.name());
                }
            }
        }
    }

    /**
     * Both this handler and onViewDisputeShareClicked show whichever bottomSheet was built last.
     */
    private void onDisputeShareClicked(View view) {
        bottomSheet.show(view);
    }

    private void onViewDisputeShareClicked(View view) {
        bottomSheet.show(view);
    }

    /**
     * Handles only request code 311 with RESULT_OK, the code used for every receipt and
     * dispute-detail launch. The "ac_load_activity" extra selects the action: share a send-money,
     * transfer or split-pay PDF from "pdf_file_path", or pass a close result up and finish. Any
     * other value is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);

        if (requestCode == 311 && resultCode == RESULT_OK) {
            if (intent != null) {

                String statusName = intent.getStringExtra("ac_st_name");
                String loadActivity = intent.getStringExtra("ac_load_activity");

                Logger.log("I", "loadActivity:" + loadActivity);
                Logger.log("I", "statusName  :" + statusName);
                if ("send_money_share_receipt".equalsIgnoreCase(loadActivity)) {
                    String pdfFilePath = intent.getStringExtra("pdf_file_path");
                    shareSendMoneyPdf(pdfFilePath);
                } else if ("ac_hold_transfer_txn_succes_activity".equalsIgnoreCase(loadActivity)) {
                    String pdfFilePath = intent.getStringExtra("pdf_file_path");
                    shareTransferPdf(pdfFilePath);
                } else if ("ac_hold_transaction_history_activity".equalsIgnoreCase(loadActivity)) {

                    // Relays the same close extras to this screen's own caller, so a close
                    // requested by the child screen also closes this one.
                    Intent intent2 = new Intent();
                    intent2.putExtra("ac_st_name", "ac_close");
                    intent2.putExtra("ac_load_activity", "ac_hold_transaction_history_activity");
                    setResult(RESULT_OK, intent2);
                    finish();
                } else if ("ac_hold_split_pay_receipt_activity".equalsIgnoreCase(loadActivity)) {
                    String pdfFilePath = intent.getStringExtra("pdf_file_path");
                    shareSplitPayPdf(pdfFilePath);
                }
            }
        }
    }

    /**
     * System back goes through the same path as the toolbar buttons, so the dispute result is not
     * lost.
     */
    @Override
    public void onBackPressed() {
        closeWithResult();
    }

    /**
     * When a dispute was created or viewed ("Y"), the caller receives RESULT_OK with the close
     * extras. Otherwise the screen finishes with no result set.
     */
    private void closeWithResult() {
        if ("Y".equalsIgnoreCase(newDisputeFlag)) {
            Intent intent2 = new Intent();
            intent2.putExtra("ac_st_name", "ac_close");
            intent2.putExtra("ac_load_activity", "ac_hold_transaction_history_activity");
            setResult(RESULT_OK, intent2);
            finish();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is released, and no code should use views after destruction.
        this.binding = null;
    }

    /**
     * The progress dialog is dismissed first. Response code "00" records the dispute, shows the
     * success dialog and switches the menu to view-dispute. A login error code opens the session
     * timeout screen, and any other code shows the server message. An exception, including a null
     * response, shows the generic error alert.
     */
    @Override
    public void onDisputeCreated(CreateDisputeResponseEnvelope response) {

        dismissDialog();

        try {
            String message = response.response.message;
            String _code = response.response.responseCode;

            if ("00".equalsIgnoreCase(_code)) {
                newDisputeFlag = "Y";
                handleDisputeResult(response.response);
                showViewDisputeButton();
            } else if (AppUtils.isLoginErrorCode(_code)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception ex) {
            Logger.log("I", "Error " + ex);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onDisputeDetail(DisputeDetailEnvelope disputeDetailEnvelope) {

        // The flag is set before the response code is checked, so any detail response, even an
        // error, makes closeWithResult report back to the caller.
        newDisputeFlag = "Y";
        dismissDialog();

        try {
            String message = disputeDetailEnvelope.response.message;
            String _code = disputeDetailEnvelope.response.responseCode;

            if ("00".equalsIgnoreCase(_code)) {
                openDisputeDetail(disputeDetailEnvelope.response);
            } else if (AppUtils.isLoginErrorCode(_code)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }

        } catch (Exception ex) {
            Logger.log("I", "Error " + ex);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * A "00" response opens the category form with the returned list. Error handling matches the
     * other dispute callbacks.
     */
    @Override
    public void onDisputeCategories(DisputeCategoryListEnvelope response) {

        dismissDialog();

        try {
            String message = response.response.message;
            String _code = response.response.responseCode;

            if ("00".equalsIgnoreCase(_code)) {
                showDisputeDialog(response.response);
            } else if (AppUtils.isLoginErrorCode(_code)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }

        } catch (Exception ex) {
            Logger.log("I", "Error " + ex);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Stores the new request id so getEmptyMessageId returns it for later calls. The success
     * dialog's listener loads the first feedback page only when it reports the value 8.
     */
    private void handleDisputeResult(CreateDisputeResponse response) {

        statusCode = response.customerDisputeRequestId;
        DialogFactory.showDisputeSuccessDialog(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int i, boolean d) {
                if (i != 0 && 8 == i) {
                    presenter.loadDisputeFeedbacks("0", "20");
                }
            }
        });
    }

    /**
     * Reached from the view-dispute sheet. Action id 2 loads the first feedback page for the
     * current dispute.
     */
    private void onViewDisputeSelected(me.piruin.quickaction.ActionItem action) {

        int buttonId = action.getActionId();
        if (2 == buttonId) {
            presenter.loadDisputeFeedbacks("0", "20");
        }
    }

    /**
     * Replaces the open-dispute menu after a successful creation with a fresh sheet holding a
     * single view-dispute item, and rewires the toolbar menu button to show it.
     */
    private void showViewDisputeButton() {

        me.piruin.quickaction.QuickAction.setDefaultColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        me.piruin.quickaction.QuickAction.setDefaultTextColor(Color.BLACK);

        bottomSheet = new me.piruin.quickaction.QuickAction(this, 1);
        bottomSheet.setColorRes(R.color.colorBackground);
        bottomSheet.setTextColorRes(R.color.colorBlack);
        bottomSheet.setEnabledDivider(false);

        // drop the item added by a previous call before adding it again
        if (viewDisputeItem != null) {
            bottomSheet.remove(viewDisputeItem);
        }

        bottomSheet.dismiss();

        viewDisputeItem = new me.piruin.quickaction.ActionItem(2
                , getString(R.string.view_dispute), R.drawable.ic_dispute_cd_open_dispute);

        bottomSheet.addActionItem(viewDisputeItem);
        bottomSheet.setOnActionItemClickListener(selectedItem -> onViewDisputeSelected(selectedItem));

        Intent emailIntent = new Intent();
        emailIntent.setAction(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");

        emailIntent.setType("text/plain");

        me.piruin.quickaction.QuickIntentAction builder = new me.piruin.quickaction.QuickIntentAction(this);
        builder.setActivityIntent(emailIntent);

        shareSheet = builder.create();
        shareSheet.setAnimStyle(me.piruin.quickaction.QuickAction.Animation.REFLECT);

        binding.toolbar.navMenuRightButton.setVisibility(View.VISIBLE);
        binding.toolbar.navMenuRightButton.setOnClickListener(this::onViewDisputeShareClicked);
    }

    /**
     * True only for a TRANSFER record of type P2P_TRANSFER whose purpose is FRIEND_TO_FRIEND, all
     * compared ignoring case.
     */
    private boolean isFriendToFriend() {
        boolean isFriendToFriend = false;
        if (TransferKind.TRANSFER.toString().equalsIgnoreCase(transaction.txnCategory)) {

            String accountType = transaction.transferType;
            if (!TextUtils.isEmpty(accountType)) {

                if (AccountTarget.P2P_TRANSFER.toString().equalsIgnoreCase(accountType)) {

                    if (TransferPurpose.FRIEND_TO_FRIEND.name().equalsIgnoreCase(transaction.transferPurpose)) {
                        isFriendToFriend = true;
                    }
                }
            }
        }
        return isFriendToFriend;
    }

    /**
     * The current status text is copied into the record first, so the detail screen can show the
     * same wording. The record, the dispute detail and the new-dispute flag travel as extras, and
     * the result returns under 311.
     */
    private void openDisputeDetail(DisputeDetailResponse response) {

        transaction.statusDescription = statusView.getText().toString();
        Intent intent = new Intent(this, DisputeDetailActivity.class);
        intent.putExtra("int_customer_payee_txn", new Gson().toJson(transaction));
        intent.putExtra("inten_dispute_detail_obj", new Gson().toJson(response));
        intent.putExtra("inten_is_a_new_dispute_request", newDisputeFlag);
        startActivityForResult(intent, 311);
    }

    /**
     * Opens only when the response has at least one category. A placeholder category with id 0 and
     * the prompt text is inserted at index 0 of the response's own list. The spinner and remark
     * field both call updateDisputeSubmitState, and submit dismisses the dialog and sends the
     * dispute.
     */
    private void showDisputeDialog(DisputeCategoryListResponse response) {

        if (response != null) {
            if (response.categories != null && response.categories.size() > 0) {
                Dialog dialog = new Dialog(this, R.style.DefaultDialogTheme);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // A window feature must be requested before setContentView, so this order is
                // required.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_dialog_dispute_open);

                Button button = dialog.findViewById(R.id.btn_ok);
                Spinner spinner = dialog.findViewById(R.id.spinner_filter);
                TextInputEditText remarkEt = dialog.findViewById(R.id.et_remark);

                ImageButton closeButton = dialog.findViewById(R.id.btn_dialog_welcome_close);
                TextView hintTextView = dialog.findViewById(R.id.tv_remarks_lbl);

                String firstName = getString(R.string.select_dispute_category);

                // The placeholder's name is the same prompt string that updateDisputeSubmitState
                // compares against, which keeps submit disabled while it is selected.
                DisputeCategory category = new DisputeCategory(0, firstName, firstName, 0, null);
                response.categories.add(0, category);

                DropDownItemAdapter categoryAdapter = new DropDownItemAdapter(this, R.layout.simple_spinner_dropdown_item, response.categories);
                spinner.setAdapter(categoryAdapter);

                spinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                try {
                                    // Selecting an item updates selectedCategory and re-checks the
                                    // button. Exceptions here are swallowed, which leaves the
                                    // previous selection in place.
                                    selectedCategory = categoryAdapter.getItem(i);
                                    updateDisputeSubmitState(button, remarkEt.getText().toString());
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }
                        });

                remarkEt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        updateDisputeSubmitState(button, editable.toString());
                        toggleHint(editable.toString(), hintTextView);
                    }
                });

                spinner.setAdapter(categoryAdapter);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitDispute(dialog, remarkEt, view);
                    }
                });

                // Closing only dismisses the dialog. selectedCategory keeps its last value.
                closeButton.setOnClickListener(v -> dialog.dismiss());
                dialog.show();
            }
        }
    }

    /**
     * The button is styled disabled first and re-enabled only when all checks pass: a non-empty
     * remark, a chosen category, and a category whose name is not the placeholder prompt (compared
     * ignoring case).
     */
    private void updateDisputeSubmitState(Button button, String remark) {
        ButtonStyles.styleButtonDisabled(button, this);

        if (TextUtils.isEmpty(remark)) {
            return;
        }
        if (selectedCategory == null) {
            return;
        }
        String displayName = getString(R.string.select_dispute_category);
        if (displayName.equalsIgnoreCase(selectedCategory.categoryName)) {
            return;
        }

        ButtonStyles.styleLoginButtonEnabled(button, this);
    }


    /**
     * The floating hint is hidden as soon as any text is typed and shown again when the field is
     * emptied.
     */
    private void toggleHint(String typedText, TextView hintTextView) {
        if (typedText != null && typedText.length() != 0) {
            hintTextView.setVisibility(View.GONE);
        } else {
            hintTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog is dismissed before the request is sent. The category id reaches the presenter
     * through getDisputeCategoryId, and the remark is passed directly.
     */
    private void submitDispute(Dialog dialog, TextInputEditText remarkEt, View view) {
        dialog.dismiss();
        presenter.createDispute(remarkEt.getText().toString());
    }

    /**
     * Received cashback ("Y") shows the credited view: cashbackAmount as the headline, wallet and
     * account rows, and a medium date-time, with merchant, note, fee and discount rows hidden.
     * Otherwise the entitlement messages are built from discountAmount and the headline uses
     * paidAmount. Each of these amounts must parse as a number.
     */
    private void showCashbackDetails() {

        if ("Y".equalsIgnoreCase(transaction.receivedFlag)) {

            binding.merchantInfoLayout.setVisibility(View.GONE);
            binding.merchantTitle.setVisibility(View.GONE);
            statusIconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cashback_success));
            statusView.setText(getString(R.string.cashback_added_success));

            String cashacNumberHint = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(transaction.cashbackAmount), 2, true);
            amountView.setText(cashacNumberHint);
            originalAmountView.setVisibility(View.GONE);

            discountLayout.setVisibility(View.GONE);
            pointsView.setVisibility(View.GONE);
            binding.noteLayout.setVisibility(View.GONE);
            binding.paidUsingText.setVisibility(View.GONE);

            binding.counterpartyLabel.setVisibility(View.VISIBLE);
            binding.toolbar.navMenuRightButton.setVisibility(View.INVISIBLE);
            binding.merchantRefLayout.setVisibility(View.INVISIBLE);
            extraInfoView.setVisibility(View.GONE);
            convenienceFeeView.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(transaction.walletType)) {
                String cardType = "";
                // SOLO_WALLET gets the solo wallet title, and any other non-empty wallet type gets
                // the max wallet title.
                if (WalletType2.SOLO_WALLET.name().equalsIgnoreCase(transaction.walletType)) {
                    cardType = getString(R.string.title_solo_wallet);
                } else {
                    cardType = getString(R.string.title_solo_max_wallet);
                }
                binding.counterpartyName.setText(cardType);
                binding.counterpartyName.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(transaction.toAccountNo)) {
                binding.counterpartyDetail.setText(transaction.toAccountNo);binding.counterpartyDetail.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(transaction.txnDate)) {
                String formattedTxnDate = DateFormatter.toMediumDateTime(transaction.txnDate);
                if (formattedTxnDate != null) {subtitleView.setText(formattedTxnDate); subtitleView.setVisibility(View.VISIBLE);}
            }

        } else {

            originalAmountView.setVisibility(View.GONE);
            pointsView.setVisibility(View.GONE);

            binding.discountText.setVisibility(View.GONE);

            String entitlementAmount = AppUtils.formatAmount(Double.parseDouble(transaction.discountAmount), 2, true);
            String cashbackMessage1 = String.format(getString(R.string.cashback_success_txt), entitlementAmount);
            binding.cashbackMessageText.setText(cashbackMessage1);
            binding.cashbackMessageText.setVisibility(View.VISIBLE);

            String cashbackMessage2 = String.format(getString(R.string.cashback_success_txt2), entitlementAmount);
            binding.cashbackInfoLayout.setVisibility(View.VISIBLE);
            binding.cashbackMessage2Text.setText(cashbackMessage2);

            String cashacNumberHint = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(transaction.paidAmount), 2, true);
            amountView.setText(cashacNumberHint);
        }
    }

    /**
     * Used by the status pass for received cashback. It only sets the header and icon, and
     * showCashbackDetails later fills the rest.
     */
    private void showCashbackSuccess() {
        binding.merchantInfoLayout.setVisibility(View.GONE);
        binding.merchantTitle.setVisibility(View.GONE);
        statusIconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cashback_success));
        statusView.setText(getString(R.string.cashback_added_success));
    }

    /**
     * Fills the send-money rows and builds a TransferReceipt from the record. Sent money ("N")
     * names the receiver and mobile. Received money names the sender and phone and hides the fee.
     * transferAmount must parse, and the fee is "NA" unless transferFee is positive. The receipt
     * and share buttons capture this receipt, and the share button is made visible for every
     * send-money record.
     */
    private void showSendMoneyDetails(TransactionDetail transaction) {

        binding.feeText.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(transaction.transferFee) && Double.parseDouble(transaction.transferFee) > 0) {
            String formattedAmount = AppUtils.formatAmount(Double.parseDouble(transaction.transferFee), 2, true);
            String feeTxnText = String.format(getString(R.string.send_money_txn_txn_fee), formattedAmount);
            binding.feeText.setText(feeTxnText);
            binding.feeText.setVisibility(View.VISIBLE);
        }

        String intentDirection = this.transaction.receivedFlag;
        if (intentDirection != null && intentDirection.length() > 0) {

            if (YesNoFlag.N.toString().equalsIgnoreCase(intentDirection)) {

                if (!TextUtils.isEmpty(transaction.receiverName)) {
                    binding.counterpartyLabel.setVisibility(View.VISIBLE);
                    binding.counterpartyName.setVisibility(View.VISIBLE);
                    binding.counterpartyName.setText(transaction.receiverName);

                    if (!TextUtils.isEmpty(transaction.toMobile)) {
                        binding.counterpartyDetail.setVisibility(View.VISIBLE);
                        binding.counterpartyDetail.setText(transaction.toMobile);
                    }
                }
            } else {

                if (!TextUtils.isEmpty(transaction.senderName)) {
                    binding.counterpartyLabel.setVisibility(View.VISIBLE);
                    binding.counterpartyName.setVisibility(View.VISIBLE);
                    binding.counterpartyName.setText(transaction.senderName);

                    if (!TextUtils.isEmpty(transaction.senderPhone)) {
                        binding.counterpartyDetail.setVisibility(View.VISIBLE);
                        binding.counterpartyDetail.setText(transaction.senderPhone);
                    }
                }
                binding.feeText.setVisibility(View.GONE);
            }
            lastValueView = binding.counterpartyDetail;
        }

        if (!TextUtils.isEmpty(transaction.walletType)) {
            String paidTxt = getString(R.string.wallet);

            // SOLO_WALLET records use the wallet word, and every other wallet type uses the max
            // word in the paid-using text.
            if (WalletType2.SOLO_WALLET.name().equalsIgnoreCase(transaction.walletType)) {
                paidTxt = String.format(getString(R.string.send_money_txn_history_paid_using), getString(R.string.wallet));
            } else {
                paidTxt = String.format(getString(R.string.send_money_txn_history_paid_using), getString(R.string.max));
            }
            binding.paidUsingText.setText(paidTxt);
        }

        if (!TextUtils.isEmpty(transaction.customerReference)) {
            binding.referenceText.setText(transaction.customerReference);
            binding.referenceLayout.setVisibility(View.VISIBLE);
            binding.referenceText.setVisibility(View.VISIBLE);
            binding.referenceLabel.setVisibility(View.VISIBLE);
        }


        Customer customer = new Customer();
        customer.firstName = transaction.senderName;

        TransferDetail transferDetail = new TransferDetail();
        transferDetail.beneficiaryRemarks = transaction.receiverRemarks;
        transferDetail.senderRemarks = transaction.senderRemarks;
        transferDetail.customer = customer;

        String tAmount = "LKR " +  AppUtils.formatAmount(Double.parseDouble(this.transaction.transferAmount), 2, true);
        String fee = "NA";
        if (!TextUtils.isEmpty(this.transaction.transferFee) && Double.parseDouble(this.transaction.transferFee) > 0) {
            String formattedAmou = AppUtils.formatAmount(Double.parseDouble(this.transaction.transferFee), 2, true);
            fee = String.format(getString(R.string.send_money_transfer_fee), formattedAmou);
        }
        TransferReceipt data = new TransferReceipt(
                tAmount,
                fee,
                this.transaction.receiverName,
                this.transaction.toMobile,
                this.transaction.senderReference,
                null,
                this.transaction.txnDate,
                this.transaction.toAccountNo,
                this.transaction.receiverBank,
                transferDetail,
                this.transaction.receiverRemarks,
                false,
                this.transaction.txnRef);

        // The listeners capture the receipt built above, so later changes to the transaction field
        // do not affect it.
        binding.receiptButton.setOnClickListener(v -> onSendMoneyReceiptClicked(data, v));
        binding.toolbar.shareButton.setOnClickListener(v -> {
            onSendMoneyShareClicked(data, v);
        });

        binding.toolbar.shareButton.setVisibility(View.VISIBLE);
        binding.discountLayout.setVisibility(View.GONE);

    }

    /**
     * Opens the send-money receipt screen for viewing. shareSendMoneyReceipt differs only in
     * adding the "share" action extra.
     */
    private void openSendMoneyReceipt(TransferReceipt receipt) {
        Intent intent = new Intent(this, GenerateSendMoneyReceiptActivity.class);
        String transResult = new Gson().toJson(receipt, TransferReceipt.class);
        intent.putExtra("send_money_amount_trnas_result_data", transResult);
        startActivityForResult(intent, 311);
    }

    private void onSendMoneyReceiptClicked(TransferReceipt receipt, View view) {
        openSendMoneyReceipt(receipt);
    }

    private void onSendMoneyShareClicked(TransferReceipt receipt, View view) {
        shareSendMoneyReceipt(receipt);
    }

    private void shareSendMoneyReceipt(TransferReceipt receipt) {
        Intent intent = new Intent(this, GenerateSendMoneyReceiptActivity.class);
        String transResult = new Gson().toJson(receipt, TransferReceipt.class);
        intent.putExtra("send_money_amount_trnas_result_data", transResult);
        intent.putExtra("receipt_action_type", "share");
        startActivityForResult(intent, 311);
    }

    /**
     * Hides the merchant header. A SUCCESS status picks received or sent wording and the matching
     * reference caption and remarks, depending on the received flag. Every other status shows the
     * failure title. The receipt button is made visible in both cases.
     */
    private void showSendMoneyStatus(TransactionDetail transaction, ImageView statusIconView, TextView statusView) {

        binding.merchantInfoLayout.setVisibility(View.GONE);
        binding.merchantTitle.setVisibility(View.GONE);
        binding.merchantLogo.setVisibility(View.GONE);

        binding.merchantTitle.setVisibility(View.GONE);
        String txnSatus = transaction.txnStatus;

        if (TransactionStage.SUCCESS.toString().equalsIgnoreCase(txnSatus)) {
            statusIconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_poi_success));

            String intentDirection = this.transaction.receivedFlag;
            if (intentDirection != null && intentDirection.length() > 0) {

                if (YesNoFlag.Y.toString().equalsIgnoreCase(intentDirection)) {
                    statusView.setText(getString(R.string.send_money_txn_details_receive_success_title));
                    binding.counterpartyLabel.setText(getResources().getString(R.string.send_money_txn_from));
                    referenceCaptionView.setText("Receiver Reference -");
                    referenceValueView.setText(this.transaction.receiverRemarks);
                    referenceCaptionView.setVisibility(View.VISIBLE);
                    referenceValueView.setVisibility(View.VISIBLE);
                } else {
                    statusView.setText(getString(R.string.send_money_txn_details_success_title));
                    binding.counterpartyLabel.setText(getResources().getString(R.string.send_money_txn_to));
                    referenceCaptionView.setText("My Reference -");
                    referenceValueView.setText(this.transaction.senderRemarks);
                    referenceCaptionView.setVisibility(View.VISIBLE);
                    referenceValueView.setVisibility(View.VISIBLE);
                }
            }

            binding.receiptButton.setVisibility(View.VISIBLE);

        } else {
            statusIconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_poi_withdraw_unsuccess));
            statusView.setText(getString(R.string.send_money_txn_details_fail_title));
            binding.receiptButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the account-transfer rows. The fee text inserts the raw transferFee string rather than
     * a formatted amount. Receipt and share are enabled only on SUCCESS, and are hidden again for
     * OWN_CASA transfers. Received OWN_CASA transfers switch to sender name, receiver remarks and
     * received-to wording.
     */
    private void showTransferDetails(TransactionDetail transaction) {

        String txnState = this.transaction.txnStatus;
        String intentDirection = this.transaction.receivedFlag;
        binding.feeText.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(transaction.transferFee) && Double.parseDouble(transaction.transferFee) > 0) {
            String feeTxnText = String.format(getString(R.string.transfer_fee), transaction.transferFee);
            binding.feeText.setText(feeTxnText);
            binding.feeText.setVisibility(View.VISIBLE);

        }

        binding.counterpartyLabel.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(transaction.receiverName)) {
            binding.counterpartyName.setText(transaction.receiverName);
            binding.counterpartyName.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(transaction.toAccountNo)) {
            binding.counterpartyDetail.setText(transaction.toAccountNo);
            binding.counterpartyDetail.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(transaction.receiverBank)) {
            binding.receiverBankText.setText(transaction.receiverBank);
            binding.receiverBankText.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(transaction.walletType)) {

            String paidTxt = getString(R.string.wallet);
            if (WalletType2.SOLO_WALLET.name().equalsIgnoreCase(transaction.walletType)) {
                paidTxt = String.format(getString(R.string.send_money_txn_history_paid_using), getString(R.string.wallet));
            } else {
                paidTxt = String.format(getString(R.string.send_money_txn_history_paid_using), getString(R.string.max));
            }

            binding.paidUsingText.setText(paidTxt);
        }


        if (!TextUtils.isEmpty(transaction.senderRemarks)) {
            binding.referenceText.setText(transaction.senderRemarks);
            binding.referenceLayout.setVisibility(View.VISIBLE);
            binding.referenceText.setVisibility(View.VISIBLE);
            binding.referenceLabel.setVisibility(View.VISIBLE);
        }

        if (TxnResult.SUCCESS.name().equalsIgnoreCase(txnState)) {

            binding.receiptButton.setVisibility(View.VISIBLE);
            binding.receiptButton.setOnClickListener(this::onTransferReceiptClicked);
            binding.toolbar.shareButton.setVisibility(View.VISIBLE);
            binding.toolbar.shareButton.setOnClickListener(this::onTransferShareClicked);
        }

        String accountType = transaction.transferType;

        if (AccountTarget.OWN_CASA.name().equalsIgnoreCase(accountType)) {

            binding.receiptButton.setVisibility(View.GONE);
            binding.toolbar.shareButton.setVisibility(View.GONE);

            if (YesNoFlag.Y.toString().equalsIgnoreCase(intentDirection)) {
                binding.feeText.setVisibility(View.GONE);
                binding.counterpartyLabel.setVisibility(View.VISIBLE);
                binding.counterpartyLabel.setText(getString(R.string.send_money_txn_from));
                binding.receiverBankText.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(transaction.senderName)) {
                    binding.counterpartyName.setText(transaction.senderName);
                    binding.counterpartyName.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(transaction.toAccountNo)) {
                    binding.counterpartyDetail.setText(transaction.toAccountNo);
                    binding.counterpartyDetail.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(transaction.receiverRemarks)) {
                    binding.referenceText.setText(transaction.receiverRemarks);
                    binding.referenceLabel.setText(getString(R.string.receiver_reference));
                    binding.referenceLayout.setVisibility(View.VISIBLE);
                    binding.referenceText.setVisibility(View.VISIBLE);
                    binding.referenceLabel.setVisibility(View.VISIBLE);
                }
                String payedByText = this.transaction.paidBy;
                if (payedByText != null && payedByText.length() > 0) {
                    String payedByTxt = String.format(getString(R.string.received_to_txn_history_using), payedByText);
                    binding.paidUsingText.setText(payedByTxt);
                }
            }
        }

        binding.discountLayout.setVisibility(View.GONE);
    }

    /**
     * Same share flow as the send-money PDF, with the transfer receipt subject. A missing file
     * does nothing.
     */
    private void shareTransferPdf(String filePath) {

        Intent share = new Intent(Intent.ACTION_SEND);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        File pdfFile = new File(filePath);

        if (pdfFile.exists()) {
            share.setType("application/pdf");
            Uri uri = FileProvider.getUriForFile(TxnHistoryDetailsActivity.this,
                    getApplicationContext().getPackageName() + ".provider", pdfFile);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.transfer_receipt_subject));
            startActivity(Intent.createChooser(share, "Share File"));
        }
    }

    private void onTransferReceiptClicked(View view) {
        openTransferReceipt(transaction);
    }

    /**
     * Shows the split-pay share as the headline from transferAmount, which replaces the earlier
     * amount. It then fills the fee, the counterparty by direction, request date, sender remarks
     * as the note, and the wallet wording. The receipt detail is captured for the receipt and
     * share buttons, whose visibility showSplitPayStatus sets.
     */
    private void showSplitPayDetails(TransactionDetail transaction) {

        binding.feeText.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(transaction.transferAmount)) {
            String formattedAmount = AppUtils.formatAmount(Double.parseDouble(transaction.transferAmount), 2, true);
            String amountText = String.format(getString(R.string.txn_rs), formattedAmount);
            amountView.setText(amountText);
        }

        if (!TextUtils.isEmpty(transaction.transferFee)) {
            double fee = Double.parseDouble(transaction.transferFee);
            if (fee > 0) {
                String feeTxnText = String.format(getString(R.string.transfer_fee), AppUtils.formatAmount(fee, 2, true));
                binding.feeText.setText(feeTxnText);
                binding.feeText.setVisibility(View.VISIBLE);
            }
        }

        // Received shares show "From" with the sender's name and phone. Outgoing shares show "To"
        // with the receiver and a formatted mobile, but only when a receiver name exists.
        if (YesNoFlag.Y.toString().equalsIgnoreCase(transaction.receivedFlag)) {

            if (!TextUtils.isEmpty(transaction.senderName)) {
                binding.counterpartyLabel.setText("From");
                binding.counterpartyLabel.setVisibility(View.VISIBLE);
                binding.counterpartyName.setVisibility(View.VISIBLE);
                binding.counterpartyName.setText(transaction.senderName);
                binding.counterpartyDetail.setText(transaction.senderPhone);
                binding.counterpartyDetail.setVisibility(View.VISIBLE);
                lastValueView = binding.counterpartyDetail;
            }
        } else if (!TextUtils.isEmpty(transaction.receiverName)) {
            binding.counterpartyLabel.setText("To");
            binding.counterpartyLabel.setVisibility(View.VISIBLE);
            binding.counterpartyName.setVisibility(View.VISIBLE);
            binding.counterpartyName.setText(transaction.receiverName);
            binding.counterpartyDetail.setText(AppUtils.formatMobileNumber(transaction.toMobile));
            binding.counterpartyDetail.setVisibility(View.VISIBLE);
            lastValueView = binding.counterpartyDetail;
        }

        String splitRequestDate = transaction.splitRequestDate;
        if (!TextUtils.isEmpty(splitRequestDate)) {
            String formattedRequestDate = DateFormatter.toDashDate(splitRequestDate);
            if (formattedRequestDate != null) {
                binding.requestDateLayout.setVisibility(View.VISIBLE);
                binding.requestDateLabel.setText(getString(R.string.split_request_datetime));
                binding.requestDateText.setText(formattedRequestDate);
            }
        }

        String senderRemarks = transaction.senderRemarks;
        if (!TextUtils.isEmpty(senderRemarks)) {
            binding.noteLayout.setVisibility(View.VISIBLE);
            binding.noteText.setText(senderRemarks);
        }

        if (!TextUtils.isEmpty(transaction.walletType)) {
            String title = "";

            if (WalletType2.SOLO_WALLET.name().equalsIgnoreCase(transaction.walletType)) {
                if (YesNoFlag.Y.toString().equalsIgnoreCase(transaction.receivedFlag)) {
                    title = String.format(getString(R.string.send_money_txn_history_received_using), getString(R.string.wallet));
                } else {
                    title = String.format(getString(R.string.send_money_txn_history_paid_using), getString(R.string.wallet));
                }
            } else {
                if (YesNoFlag.Y.toString().equalsIgnoreCase(transaction.receivedFlag)) {
                    title = String.format(getString(R.string.send_money_txn_history_received_using), getString(R.string.max));
                } else {
                    title = String.format(getString(R.string.send_money_txn_history_paid_using), getString(R.string.max));
                }
            }

            binding.paidUsingText.setText(title);
        }

        SplitPayRequestDetail requestDetail = new SplitPayRequestDetail(
                this.transaction.receiverName,
                this.transaction.toMobile,
                this.transaction.senderRemarks,
                this.transaction.transferAmount,
                this.transaction.txnRef,
                this.transaction.transferFee,
                this.transaction.txnDate);

        binding.receiptButton.setOnClickListener(v -> onSplitPayReceiptClicked(requestDetail, v));
        binding.toolbar.shareButton.setOnClickListener(v -> onSplitPayShareClicked(requestDetail, v));
        binding.discountLayout.setVisibility(View.GONE);
    }

    private void onSplitPayReceiptClicked(SplitPayRequestDetail requestDetail, View view) {
        openSplitPayReceipt(requestDetail);
    }

    private void onSplitPayShareClicked(SplitPayRequestDetail requestDetail, View view) {
        shareSplitPayReceipt(requestDetail);
    }

    /**
     * View and share launches build the same JSON and differ only in the "share" action extra.
     * Both return under request code 311.
     */
    private void openSplitPayReceipt(SplitPayRequestDetail requestDetail) {
        String strTxnObj = new Gson().toJson(requestDetail);
        Intent intent = new Intent(this, GenerateSplitPayReceiptActivity.class);
        intent.putExtra("inten_split_pay_detail_obj", strTxnObj);
        startActivityForResult(intent, 311);
    }

    private void shareSplitPayReceipt(SplitPayRequestDetail requestDetail) {
        String strTxnObj = new Gson().toJson(requestDetail);
        Intent intent = new Intent(this, GenerateSplitPayReceiptActivity.class);
        intent.putExtra("inten_split_pay_detail_obj", strTxnObj);
        intent.putExtra("receipt_action_type", "share");
        startActivityForResult(intent, 311);

    }

    private void onTransferShareClicked(View view) {
        shareTransferReceipt(transaction);
    }
    /**
     * Sends the whole transaction as JSON for viewing. A null transaction launches nothing.
     */
    private void openTransferReceipt(TransactionDetail transaction) {
        if (transaction != null) {

            String strTxnObj = new Gson().toJson(transaction);
            Intent intent = new Intent(this, GenerateTransferReceiptActivity.class);
            intent.putExtra("inten_payee_txn_detail_obj", strTxnObj);
            startActivityForResult(intent, 311);
        }
    }

    private void shareSplitPayPdf(String filePath) {

        Intent share = new Intent(Intent.ACTION_SEND);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        File pdfFile = new File(filePath);

        if (pdfFile.exists()) {
            share.setType("application/pdf");
            Uri uri = FileProvider.getUriForFile(TxnHistoryDetailsActivity.this,
                    getApplicationContext().getPackageName() + ".provider", pdfFile);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.split_pay_receipt_subject));
            startActivity(Intent.createChooser(share, "Share File"));
        }
    }

    /**
     * Receipt and share start hidden and are shown only for a successful outgoing share. Received
     * shares keep the received icon whether the status is success or not, and only the text
     * changes.
     */
    private void showSplitPayStatus(TransactionDetail transaction, ImageView statusIconView, TextView statusView) {
        binding.merchantInfoLayout.setVisibility(View.GONE);
        binding.merchantTitle.setVisibility(View.GONE);
        binding.merchantLogo.setVisibility(View.GONE);
        binding.merchantTitle.setVisibility(View.GONE);

        binding.toolbar.shareButton.setVisibility(View.GONE);
        binding.receiptButton.setVisibility(View.GONE);

        String txnSatus = transaction.txnStatus;
        String intentDirection = this.transaction.receivedFlag;

        if (TransactionStage.SUCCESS.toString().equalsIgnoreCase(txnSatus)) {

            if (YesNoFlag.Y.toString().equalsIgnoreCase(intentDirection)) {
                statusIconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_rm_received));
                binding.statusText.setText("Money received successfully!");

            } else {
                statusIconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_transfer_ow_success));
                binding.statusText.setText("Transfer successful");
                binding.receiptButton.setVisibility(View.VISIBLE);
                binding.toolbar.shareButton.setVisibility(View.VISIBLE);
            }
        } else {

            binding.receiptButton.setVisibility(View.GONE);

            if (YesNoFlag.Y.toString().equalsIgnoreCase(intentDirection)) {
                statusIconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_rm_received));
                binding.statusText.setText("Money received unsuccessfully!");
            } else {
                statusIconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_transfer_ow_failed));
                binding.statusText.setText("Transfer unsuccessful");
            }
        }
    }

    /**
     * SUCCESS shows the transfer-success header and the receipt button, and anything else shows
     * the failure header. For a received OWN_CASA transfer the text is then replaced with received
     * wording.
     */
    private void showTransferStatus(TransactionDetail transaction, ImageView statusIconView, TextView statusView) {
        binding.merchantInfoLayout.setVisibility(View.GONE);
        binding.merchantTitle.setVisibility(View.GONE);

        String txnSatus = transaction.txnStatus;
        String intentDirection = transaction.receivedFlag;
        if (TxnResult.SUCCESS.name().equalsIgnoreCase(txnSatus)) {
            statusIconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_transfer_ow_success));
            statusView.setText(getString(R.string.transfer_success));
            binding.receiptButton.setVisibility(View.VISIBLE);
        } else {
            statusIconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_transfer_ow_failed));
            statusView.setText(getString(R.string.transfer_failed));
        }

        String accountType = transaction.transferType;
        if (AccountTarget.OWN_CASA.name().equalsIgnoreCase(accountType)) {
            if (YesNoFlag.Y.toString().equalsIgnoreCase(intentDirection)) {
                if (TxnResult.SUCCESS.name().equalsIgnoreCase(txnSatus)) {
                    statusIconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_transfer_ow_success));
                    statusView.setText(getString(R.string.money_received_successful));
                } else {
                    statusIconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_transfer_ow_failed));
                    statusView.setText(getString(R.string.money_received_un_successful));
                }
            }
        }
    }

    /**
     * Mirrors the split-pay layout for request-money records. The fee is hidden for received
     * requests, the request date is added when it formats, and a ReceiptData is built for the
     * receipt and share buttons. transferAmount must parse as a number.
     */
    private void showRequestMoneyDetails(TransactionDetail transaction) {

        binding.feeText.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(transaction.transferFee)) {
            if (Double.parseDouble(transaction.transferFee) > 0) {
                String formattedAmounts = AppUtils.formatAmount(Double.parseDouble(transaction.transferFee), 2, true);
                String feeTxnText = String.format(getString(R.string.send_money_txn_txn_fee), formattedAmounts);
                binding.feeText.setText(feeTxnText);
                binding.feeText.setVisibility(View.VISIBLE);
            }
        }

        if (YesNoFlag.Y.toString().equalsIgnoreCase(transaction.receivedFlag)) {

            if (!TextUtils.isEmpty(transaction.senderName)) {
                binding.counterpartyLabel.setText("From");
                binding.counterpartyLabel.setVisibility(View.VISIBLE);
                binding.counterpartyName.setVisibility(View.VISIBLE);
                binding.counterpartyName.setText(transaction.senderName);
                binding.counterpartyDetail.setText(transaction.senderPhone);
                binding.counterpartyDetail.setVisibility(View.VISIBLE);
                binding.feeText.setVisibility(View.GONE);
                lastValueView = binding.counterpartyDetail;
            }
        } else {

            if (!TextUtils.isEmpty(transaction.receiverName)) {
                binding.counterpartyLabel.setText("To");
                binding.counterpartyLabel.setVisibility(View.VISIBLE);
                binding.counterpartyName.setVisibility(View.VISIBLE);
                binding.counterpartyName.setText(transaction.receiverName);
                binding.counterpartyDetail.setText(transaction.toMobile);
                binding.counterpartyDetail.setVisibility(View.VISIBLE);
                lastValueView = binding.counterpartyDetail;
            }
        }

        String formatedLatestDate = transaction.requestDate;
        if (!TextUtils.isEmpty(formatedLatestDate)) {
            formatedLatestDate = DateFormatter.toDashDate(formatedLatestDate);
            if (formatedLatestDate != null) {
                binding.requestDateLayout.setVisibility(View.VISIBLE);
                binding.requestDateText.setText(formatedLatestDate);
            }
        }

        String senderRemarks = transaction.senderRemarks;
        if (!TextUtils.isEmpty(senderRemarks)) {
            binding.noteLayout.setVisibility(View.VISIBLE);
            binding.noteText.setText(senderRemarks);

        }

        if (!TextUtils.isEmpty(transaction.walletType)) {
            String title = "";

            if (WalletType2.SOLO_WALLET.name().equalsIgnoreCase(transaction.walletType)) {
                if (YesNoFlag.Y.toString().equalsIgnoreCase(transaction.receivedFlag)) {
                    title = String.format(getString(R.string.send_money_txn_history_received_using), getString(R.string.wallet));
                } else {
                    title = String.format(getString(R.string.send_money_txn_history_paid_using), getString(R.string.wallet));
                }
            } else {
                if (YesNoFlag.Y.toString().equalsIgnoreCase(transaction.receivedFlag)) {
                    title = String.format(getString(R.string.send_money_txn_history_received_using), getString(R.string.max));
                } else {
                    title = String.format(getString(R.string.send_money_txn_history_paid_using), getString(R.string.max));
                }
            }

            binding.paidUsingText.setText(title);
        }

        if (!TextUtils.isEmpty(transaction.customerReference)) {
            binding.referenceText.setText(transaction.customerReference);
            binding.referenceLayout.setVisibility(View.VISIBLE);
            binding.referenceText.setVisibility(View.VISIBLE);
            binding.referenceLabel.setVisibility(View.VISIBLE);
        }


        Customer customer = new Customer();
        customer.firstName = transaction.senderName;

        TransferDetail transferDetail = new TransferDetail();
        transferDetail.beneficiaryRemarks = transaction.receiverRemarks;
        transferDetail.senderRemarks = transaction.senderRemarks;
        transferDetail.customer = customer;

        String transferAmount = "LKR " +  AppUtils.formatAmount(Double.parseDouble(transaction.transferAmount), 2, true);
        String transferFee = "NA";
        if (!TextUtils.isEmpty(transaction.transferFee) && Double.parseDouble(transaction.transferFee) > 0) {
            String formattedAmount = AppUtils.formatAmount(Double.parseDouble(transaction.transferFee), 2, true);
            transferFee = String.format(getString(R.string.req_money_transfer_fee), formattedAmount);
        }

        ReceiptData receiptData = new ReceiptData(
                transferAmount,
                transferFee,
                this.transaction.receiverName,
                this.transaction.toMobile,
                this.transaction.senderName,
                this.transaction.senderRemarks,
                this.transaction.txnDate,
                this.transaction.txnRef);

        binding.receiptButton.setOnClickListener(v -> {
            onRequestMoneyReceiptClicked(receiptData, v);
        });

        binding.toolbar.shareButton.setOnClickListener(v -> onRequestMoneyShareClicked(receiptData, v));
        binding.discountLayout.setVisibility(View.GONE);
    }

    /**
     * View and share launches differ only in the "share" action extra. Both use request code 311.
     */
    private void openRequestMoneyReceipt(ReceiptData data) {
        Intent intent = new Intent(this, GenerateRequestMoneyReceiptActivity.class);
        String transResult = new Gson().toJson(data, ReceiptData.class);
        intent.putExtra("send_req_money_amount_trnas_result_data", transResult);
        startActivityForResult(intent, 311);
    }

    private void shareRequestMoneyReceipt(ReceiptData data) {
        Intent intent = new Intent(this, GenerateRequestMoneyReceiptActivity.class);
        String transResult = new Gson().toJson(data, ReceiptData.class);
        intent.putExtra("send_req_money_amount_trnas_result_data", transResult);
        intent.putExtra("receipt_action_type", "share");
        startActivityForResult(intent, 311);
    }

    private void onRequestMoneyReceiptClicked(ReceiptData data, View view) {
        openRequestMoneyReceipt(data);

    }

    private void onRequestMoneyShareClicked(ReceiptData data, View view) {
        shareRequestMoneyReceipt(data);
    }

    /**
     * Receipt and share are shown only for a successful request that was not received. Received
     * requests always use the received icon.
     */
    private void showRequestMoneyStatus(TransactionDetail transaction, ImageView statusIconView, TextView statusView) {
        binding.merchantInfoLayout.setVisibility(View.GONE);
        binding.merchantTitle.setVisibility(View.GONE);
        binding.merchantLogo.setVisibility(View.GONE);
        binding.merchantTitle.setVisibility(View.GONE);

        binding.toolbar.shareButton.setVisibility(View.GONE);
        binding.receiptButton.setVisibility(View.GONE);

        String txnSatus = transaction.txnStatus;
        String intentDirection = this.transaction.receivedFlag;

        if (TransactionStage.SUCCESS.toString().equalsIgnoreCase(txnSatus)) {


            if (YesNoFlag.Y.toString().equalsIgnoreCase(intentDirection)) {
                statusIconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_rm_received));
                binding.statusText.setText("Money received successfully!");

            } else {
                statusIconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_rm_transfer_success));
                binding.statusText.setText("Transfer successful");

                binding.receiptButton.setVisibility(View.VISIBLE);
                binding.toolbar.shareButton.setVisibility(View.VISIBLE);

            }
        } else {

            binding.receiptButton.setVisibility(View.GONE);

            if (YesNoFlag.Y.toString().equalsIgnoreCase(intentDirection)) {
                statusIconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_rm_received));
                binding.statusText.setText("Money received unsuccessfully!");
            } else {
                statusIconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_transfer_ow_failed));
                binding.statusText.setText("Transfer unsuccessful");
            }
        }
    }

    /**
     * The fee text inserts the raw transferFee string. The receipt button opens the pay-on-id
     * receipt built from the current transaction.
     */
    private void showPayOnIdDetails(TransactionDetail transaction) {
        binding.feeText.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(transaction.transferFee)) {
            if (Double.parseDouble(transaction.transferFee) > 0) {
                String feeTxnText = String.format(getString(R.string.pay_on_id_convenience_fee), transaction.transferFee);
                binding.feeText.setText(feeTxnText);
                binding.feeText.setVisibility(View.VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(transaction.payeeName)) {
            binding.counterpartyLabel.setVisibility(View.VISIBLE);
            binding.counterpartyName.setVisibility(View.VISIBLE);
            binding.counterpartyName.setText(transaction.payeeName);
        }

        if (!TextUtils.isEmpty(transaction.walletType)) {
            String desc = "";

            if (WalletType2.SOLO_WALLET.name().equalsIgnoreCase(transaction.walletType)) {
                desc = String.format(getString(R.string.pay_on_id_txn_history_paid_using), getString(R.string.wallet));
            } else {
                desc = String.format(getString(R.string.pay_on_id_txn_history_paid_using), getString(R.string.max));
            }

            binding.paidUsingText.setText(desc);
        }

        if (!TextUtils.isEmpty(transaction.customerReference)) {
            binding.referenceText.setText(transaction.customerReference);
            binding.referenceLayout.setVisibility(View.VISIBLE);
            binding.referenceText.setVisibility(View.VISIBLE);
            binding.referenceLabel.setVisibility(View.VISIBLE);

        }


        binding.receiptButton.setOnClickListener(this::onReceiptClicked);
        binding.discountLayout.setVisibility(View.GONE);
    }

    private void onReceiptClicked(View view) {
        generatePayOnIdReceipt();
    }

    /**
     * When buildReceiptData returns null, no receipt screen is opened.
     */
    private void generatePayOnIdReceipt() {
        TransactionInfo info = buildReceiptData(transaction);
        if (info != null) {
            String strTxnObj = new Gson().toJson(info);
            Intent intent = new Intent(this, GenerateReceiptActivity.class);
            intent.putExtra("inent_pay_on_id_txn_response", strTxnObj);
            startActivityForResult(intent, 311);
        }
    }

    /**
     * The local named transaction shadows the field. Six values are copied into a TransactionInfo,
     * and any exception is logged and turned into null.
     */
    private TransactionInfo buildReceiptData(TransactionDetail response) {
        try {
            TransactionInfo transaction = new TransactionInfo();
            transaction.transactionDateTime = response.txnDate;
            transaction.recipientId = response.payeeName;
            transaction.grossAmount = response.amount;
            transaction.customerReference = response.customerReference;
            transaction.transferFee = response.transferFee;
            transaction.referenceNumber = response.txnRef;
            return transaction;
        } catch (Exception e) {
            Logger.log("I", "Receipt data; Error:" + e.getMessage());
        }
        return null;
    }

    /**
     * Statuses are compared ignoring case with each RequestOutcome label. SUCCESS and PENDING both
     * show sent-successfully with a receipt button. CANCELLED, WITHDRAWN and EXPIRED each have
     * their own text and icon, and any other value shows the unsuccessful state.
     */
    private void showPayOnIdStatus(TransactionDetail transaction, ImageView statusIconView, TextView statusView) {
        binding.merchantInfoLayout.setVisibility(View.GONE);
        binding.merchantTitle.setVisibility(View.GONE);

        String txnSatus = transaction.txnStatus;
        if (RequestOutcome.SUCCESS.getLabel().equalsIgnoreCase(txnSatus)) {
            statusIconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_poi_success));
            statusView.setText(getString(R.string.sent_successful));
            binding.receiptButton.setVisibility(View.VISIBLE);
        } else if (RequestOutcome.PENDING.getLabel().equalsIgnoreCase(txnSatus)) {
            statusIconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_poi_success));
            statusView.setText(getString(R.string.sent_successful));
            binding.receiptButton.setVisibility(View.VISIBLE);
        } else if (RequestOutcome.CANCELLED.getLabel().equalsIgnoreCase(txnSatus)) {
            statusIconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_poi_withdraw_cancelled));
            statusView.setText(getString(R.string.pay_on_id_withdrawal_cancelled));
        } else if (RequestOutcome.WITHDRAWN.getLabel().equalsIgnoreCase(txnSatus)) {
            statusIconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_poi_withdraw_success));
            statusView.setText(getString(R.string.pay_on_id_withdrawal_success));
        } else if (RequestOutcome.EXPIRED.getLabel().equalsIgnoreCase(txnSatus)) {
            statusIconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_poi_expired));
            statusView.setText(getString(R.string.pay_on_id_expired));
        } else {
            statusIconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_poi_withdraw_unsuccess));
            statusView.setText(getString(R.string.sent_un_successful));
        }
    }

    @Override
    public String getTransactionId() {
        // Returns null until a transaction is parsed.
        return (transaction != null) ? transaction.transactionId : null;
    }

    @Override
    public int getEmptyMessageId() {
        // Returns the dispute request id held in statusCode, which is -1 before binding.
        return statusCode;
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getDeviceId(this);
    }

    @Override
    public String getFilterName() {
        // Null unless isDisputeEligible matched a QR or biller channel.
        return txnType;
    }

    @Override
    public String getDisputeCategoryId() {
        // The numeric id is turned into text, for example categoryId 7 gives "7". The placeholder
        // gives "0", and no selection gives null.
        return (selectedCategory != null) ? ("" + selectedCategory.categoryId) : null;
    }

    /**
     * Only records with an initiate type and a payee status can qualify. OTC QR, LQR external
     * merchant and receiver QR channels qualify on PG_Fail, PG_Pending, PG_Success or Completed.
     * In-app billers qualify on PG_Pending, on PG_Success with a charging update pending or
     * failed, or on a "Y" pending flag. These channels set txnType even when the result is false.
     */
    public boolean isDisputeEligible(TransactionDetail transaction) {

        boolean eligible = false;
        MerchantInitiateType inn = transaction.merchantInitiateType;

        if (inn != null && transaction.customerPayeeTransactionStatus != null) {

            if (PaymentChannel.OTC_QR_DYNAMIC.toString().equalsIgnoreCase(inn.type)
                    || PaymentChannel.OTC_QR_STATIC.toString().equalsIgnoreCase(inn.type)
                    || PaymentChannel.LQR_EXTERNAL_MERCHANT_STATIC.toString().equalsIgnoreCase(inn.type)
                    || PaymentChannel.LQR_EXTERNAL_MERCHANT_DYNAMIC.toString().equalsIgnoreCase(inn.type)
            ) {

                txnType = inn.type;
                if (PaymentGatewayStatus.PG_Fail.name().equalsIgnoreCase(transaction.customerPayeeTransactionStatus.status)
                        || PaymentGatewayStatus.PG_Pending.name().equalsIgnoreCase(transaction.customerPayeeTransactionStatus.status)
                        || PaymentGatewayStatus.PG_Success.name().equalsIgnoreCase(transaction.customerPayeeTransactionStatus.status)
                        || PaymentGatewayStatus.Completed.name().equalsIgnoreCase(transaction.customerPayeeTransactionStatus.status)
                ) {
                    return true;
                }
            } else if (PaymentChannel.RECEIVER_QR_STATIC.toString().equalsIgnoreCase(inn.type)
                    || PaymentChannel.RECEIVER_QR_DYNAMIC.toString().equalsIgnoreCase(inn.type)
            ) {
                txnType = inn.type;
                if (PaymentGatewayStatus.PG_Fail.name().equalsIgnoreCase(transaction.customerPayeeTransactionStatus.status)
                        || PaymentGatewayStatus.PG_Pending.name().equalsIgnoreCase(transaction.customerPayeeTransactionStatus.status)
                        || PaymentGatewayStatus.PG_Success.name().equalsIgnoreCase(transaction.customerPayeeTransactionStatus.status)
                        || PaymentGatewayStatus.Completed.name().equalsIgnoreCase(transaction.customerPayeeTransactionStatus.status)
                ) {
                    return true;
                }
            } else if (PaymentChannel.INAPP_BILLER.toString().equalsIgnoreCase(inn.type)) {

                txnType = inn.type;
                if (PaymentGatewayStatus.PG_Pending.name().equalsIgnoreCase(transaction.customerPayeeTransactionStatus.status)) {
                    return true;
                }

                if (PaymentGatewayStatus.PG_Success.name().equalsIgnoreCase(transaction.customerPayeeTransactionStatus.status)
                && transaction.chargingGatewayStatus != null
                        && CgTxnStatus.CG_UPDATE_PENDING.toString().equalsIgnoreCase(transaction.chargingGatewayStatus.name)) {
                    return true;
                }

                if (PaymentGatewayStatus.PG_Success.name().equalsIgnoreCase(transaction.customerPayeeTransactionStatus.status)
                && transaction.chargingGatewayStatus != null
                        && CgTxnStatus.CG_UPDATE_FAILED.toString().equalsIgnoreCase(transaction.chargingGatewayStatus.name)) {
                    return true;
                }

                if(YesNoFlag.Y.toString().equalsIgnoreCase(transaction.pendingFlag)){
                    return true;
                }
            }
        }
        return eligible;
    }

    private boolean isCouponRedeem() {
        // A coupon redemption is any record with a non-empty couponId.
        return (transaction.couponId != null && transaction.couponId.length() > 0);
    }

    @Override
    public String getDisputeRequestStatus() {
        // This screen supplies no dispute request status.
        return null;
    }

    /**
     * History and reply callbacks are part of DisputeListener, but this screen takes no action on
     * them.
     */
    @Override
    public void onHistoryFetched(DisputeListResponseEnvelope disputeListResponseEnvelope) {

    }

    @Override
    public void onMoreHistoryFetched(DisputeListResponseEnvelope disputeListResponseEnvelope) {

    }

    @Override
    public void onDisputeReplied(EmptyResponseEnvelope envelope) {

    }
}
