/*
 * Lists transaction history rows, each with a title, icon, date, reference, auth code, amount,
 * wallet note, coupon badge and dispute arrow, and forwards a tapped row to a ViewEventListener
 * tagged HISTORY_ROW. onBindViewHolder first clears the row, then sets the title and icon through
 * bindBillerRow or bindMerchantRow and fills the text fields. It then applies a series of rules
 * (pay on ID, transfer, the generic AppUtils row binding, cash-in colour, split pay, cashback)
 * that can each overwrite the amount, title or icon, so later steps take priority. A null element
 * renders a visible progress row. addLoadMoreListener signals the listener through onCancelled
 * when the end of the list is near, and setLoaded re-arms it. setLayoutManager must be called
 * before scrolling.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.binding.PromotionItemBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.customerpayee.CustomerPayee;
import com.syrovex.digital.payApp.dto.transaction.TransactionDetail;
import com.syrovex.digital.payApp.util.AccountTarget;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.CgTxnStatus;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.DisputeEvent;
import com.syrovex.digital.payApp.util.ListItemType;
import com.syrovex.digital.payApp.util.PaymentChannel;
import com.syrovex.digital.payApp.util.PaymentChannel2;
import com.syrovex.digital.payApp.util.PaymentGatewayStatus;
import com.syrovex.digital.payApp.util.PaymentMode;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.TransactionEvent;
import com.syrovex.digital.payApp.util.YesNoFlag;
import com.syrovex.digital.payApp.h.holder.ImageTextListViewHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TxnHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {
    private final Context context;
    private final ViewEventListener listener;
    private final ArrayList<TransactionDetail> transactions;
    /**
     * firstVisibleItem actually holds the total item count from the layout manager, and
     * lastVisibleItem holds the last visible position.
     */
    private int firstVisibleItem, lastVisibleItem;
    /**
     * Stays true after one load-more signal until setLoaded clears it, so scrolling fires
     * onCancelled only once per load.
     */
    private boolean loadRequested;
    private PromotionItemBinding itemBinding;
    private ProgressLayoutBinding progressBinding;
    private LinearLayoutManager layoutManager;

    /**
     * The loadOnScroll argument is not stored.
     */
    public TxnHistoryAdapter(Context context, ViewEventListener listener, boolean loadOnScroll) {
        this.context = context;
        this.listener = listener;
        transactions = new ArrayList<TransactionDetail>();
    }

    /**
     * Returns true only when the channel name equals IN_APP_TOP_UP, ignoring case. Any exception
     * while reading it is logged and treated as false.
     */
    private boolean isInAppTopUp(TransactionDetail transaction) {
        try {
            if (transaction.merchantInitiateType != null && PaymentChannel.IN_APP_TOP_UP.name().equalsIgnoreCase(transaction.merchantInitiateType.name)) {
                return true;
            }
        }
        catch (Exception ex) {
            Logger.log("I", "ERROR " + ex.getMessage());
        }

        return false;
    }
    /**
     * Does nothing when no listener was given. The tapped view is not passed on.
     */
    private void onRowClicked(TransactionDetail transactionDetail, View v) {
        if (listener != null) {
            listener.onUpdated(transactionDetail, ListItemType.HISTORY_ROW.name());
        }
    }

    /**
     * Renders a row as a biller only when the channel is INAPP_BILLER and the transaction has a
     * customer payee; every other case goes to bindMerchantRow. For a biller, the alias
     * "Unregistered Biller" (any case) is replaced by the payee type name. Any other non-null
     * alias is shown as it is. A null alias leaves the title empty.
     */
    private void bindBillerRow(String txnChannel, TransactionDetail transaction, final RecyclerView.ViewHolder holder) {
        ImageTextListViewHolder dHolder = (ImageTextListViewHolder) holder;

        if (txnChannel != null) {
            if (PaymentChannel.INAPP_BILLER.toString().equalsIgnoreCase(txnChannel)) {
                CustomerPayee customerPayee = transaction.customerPayee;
                if (customerPayee != null) {
                    String payeeAlias = customerPayee.payeeAlias;
                    if (payeeAlias != null) {
                        if ("Unregistered Biller".equalsIgnoreCase(payeeAlias)) {
                            if (customerPayee.payeeType != null) {
                                String billerTypeName = customerPayee.payeeType.name;
                                if (billerTypeName != null) {
                                    Logger.log("I", "SHOWNAME P" + billerTypeName);
                                    dHolder.titleText.setText(billerTypeName);
                                }
                            }
                        }
                        else {
                            Logger.log("I", "SHOWNAME N" + payeeAlias);
                            dHolder.titleText.setText(payeeAlias);
                        }
                    }
                    // The logo loads only when both payeeType and its serviceProviderLogo are
                    // present; otherwise the icon is not touched on this path.
                    if (customerPayee.payeeType != null && customerPayee.payeeType.serviceProviderLogo != null) {
                        String url = AppUtils.getBillerTypeImageUrl(customerPayee.payeeType.serviceProviderLogo);
                        RequestCreator request = Picasso.with(context).load(url);
                        request.error(R.drawable.ic_merchant_default);
                        request.into(dHolder.iconImage);
                    }
                    final String optionAlias = transaction.optionAlias;
                    // Unlike the merchant path, the wallet title is set even when optionAlias is
                    // null.
                    dHolder.noteText.setText(AppUtils.getWalletTitle(context,optionAlias));
                }
                else {
                    bindMerchantRow(transaction, holder);
                }
                // A failed charging-gateway status turns the amount the reject colour, both for
                // billers and for billers without a payee that fell back to the merchant layout.
                // Later cash-in steps can still change the colour.
                if (transaction.chargingGatewayStatus != null && CgTxnStatus.CG_TXN_FAILED.name().equalsIgnoreCase(transaction.chargingGatewayStatus.name)) {
                    dHolder.amountText.setTextColor(context.getColor(R.color.colorPriceReject));
                    Logger.log("I","chargingGatewayStatus: " + transaction.chargingGatewayStatus.name);
                }
            }
            else {
                bindMerchantRow(transaction, holder);
            }
        }
        else {
            bindMerchantRow(transaction, holder);
        }
    }

    private void bindMerchantRow(TransactionDetail transaction, final RecyclerView.ViewHolder holder) {
        ImageTextListViewHolder dHolder = (ImageTextListViewHolder) holder;
        Merchant merchant = transaction.merchant;
        // Cancels any pending Picasso load into this ImageView and shows the default icon first,
        // so a reused row never gets a previous transaction's image.
        Picasso.with(context).cancelRequest(dHolder.iconImage);
        dHolder.iconImage.setImageResource(R.drawable.ic_merchant_default);
        if (merchant != null) {
            String merchantName = merchant.name;
            if ( merchantName != null && merchantName.length() > 0) {
                dHolder.titleText.setText(merchantName);
            }
            // Chooses the icon from the merchant type code. External merchants and AUM get fixed
            // images; any other code, or a missing or empty one, loads the merchant's image URL
            // with the default icon as fallback.
            String merchantCode = merchant.merchantType != null ? merchant.merchantType.code : null;
            if (merchantCode != null && merchantCode.length() > 0) {
                if (AppUtils.isExternalMerchant(merchantCode)) {
                    RequestCreator request = Picasso.with(context).load(2131231649);
                    request.error(2131231145);
                    request.into(dHolder.iconImage);
                }
                else if (PaymentChannel2.AUM.toString().equalsIgnoreCase(merchantCode)) {
                    RequestCreator request = Picasso.with(context).load(R.drawable.ic_aum_logo);
                    request.error(2131231145);
                    request.into(dHolder.iconImage);
                }
                else {
                    String url = AppUtils.getMerchantImageUrl(merchant);
                    RequestCreator request = Picasso.with(context).load(url);
                    request.error(R.drawable.ic_merchant_default);
                    request.into(dHolder.iconImage);
                }
            }
            else {
                String url = AppUtils.getMerchantImageUrl(merchant);
                RequestCreator request = Picasso.with(context).load(url);
                request.error(R.drawable.ic_merchant_default);
                request.into(dHolder.iconImage);
            }
        }
        final String optionAlias = transaction.optionAlias;
        // A null alias leaves the note empty, as onBindViewHolder cleared it.
        if (optionAlias != null) {
            dHolder.noteText.setText(AppUtils.getWalletTitle(context,optionAlias));
        }

        // Top-up rows override the merchant result: the title becomes the customer reference if it
        // is non-empty, and the icon becomes the wallet top-up image. This later Picasso request
        // for the same ImageView replaces the earlier one.
        if (transaction.merchantInitiateType != null && PaymentChannel.IN_APP_TOP_UP.name().equalsIgnoreCase(transaction.merchantInitiateType.name)) {
            final String bankReference = transaction.customerReference;
            if (bankReference != null && bankReference.length() > 0) {
                dHolder.titleText.setText(bankReference);
            }
            RequestCreator request = Picasso.with(context).load(R.drawable.ic_wallet_topup);
            request.error(R.drawable.ic_merchant_default);
            request.into(dHolder.iconImage);
        }
    }

    /**
     * Replaces the whole list and redraws all rows; the argument must not be null, because
     * ArrayList.addAll throws on null.
     */
    public void setItems(List<TransactionDetail> transactionDetails) {
        transactions.clear();
        transactions.addAll(transactionDetails);
        notifyDataSetChanged();
        Logger.log("I", "------------->>>>");
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Must be called after each page finishes loading, or no further load-more signal fires.
     */
    public void setLoaded() {
        loadRequested = false;
    }

    public void addLoadMoreListener(final RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The check compares the total count with the last visible position plus 5. With
                // 30 items, a last visible position of 25 triggers (30 <= 30), but 24 does not (30
                // <= 29 is false). The flag is set even when there is no listener.
                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (!loadRequested && firstVisibleItem <= (lastVisibleItem + 5)) {
                    if (listener != null) {
                        listener.onCancelled();
                    }
                    loadRequested = true;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (transactions == null) ? 0 : transactions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element selects type 1 (progress row); any other element selects type 0
        // (transaction row).
        return (transactions.get(position) == null) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ImageTextListViewHolder) {
            final TransactionDetail transaction = transactions.get(position);
            ImageTextListViewHolder dHolder = (ImageTextListViewHolder) holder;
            // Every field is reset because holders are reused across transactions. Without this, a
            // row could keep another transaction's text, its reject colour or its arrow.
            dHolder.titleText.setText("");
            dHolder.dateText.setText("");
            dHolder.referenceText.setText("");
            dHolder.amountText.setText("");
            dHolder.authCodeText.setText("");
            dHolder.amountText.setTextColor(this.context.getColor(R.color.colorBlack));
            dHolder.noteText.setText("");
            dHolder.arrowImage.setVisibility(View.GONE);
            // A null channel object and a null channel name both lead to the merchant layout.
            if (transaction.merchantInitiateType != null) {
                String txnChannel = transaction.merchantInitiateType.name;
                if (txnChannel != null) {
                    // Sets the title and icon first. Several later steps overwrite amountText,
                    // titleText and iconImage, so the last matching step wins.
                    bindBillerRow(txnChannel, transaction, holder);
                } else {
                    bindMerchantRow(transaction, holder);
                }
            } else {
                bindMerchantRow(transaction, holder);
            }
            String createdDatetime = transaction.createdDatetime;
            if (createdDatetime != null && createdDatetime.length() > 0) {
                String displayDate = DateFormatter.toRelativeDateTime(createdDatetime);
                dHolder.dateText.setText(displayDate);
            }
            String txnReference = transaction.txnReference;
            if (txnReference != null && txnReference.length() > 0) {
                // The reference and the auth code below are inserted into string-resource
                // templates, and are skipped when null or empty.
                String referenceText = String.format(this.context.getString(R.string.txn_history_ref), txnReference);
                dHolder.referenceText.setText(referenceText);
            }

            String pgAuthCode = transaction.pgAuthCode;
            if (pgAuthCode != null && pgAuthCode.length() > 0) {
                String codeText = String.format(this.context.getString(R.string.txn_history_auth_code), pgAuthCode);
                dHolder.authCodeText.setText(codeText);
            }

            // PG_Fail or PG_Notify_Fail, matched ignoring case, turns the amount the reject
            // colour. The cash-in step further down can override this.
            if (transaction.customerPayeeTransactionStatus != null && (PaymentGatewayStatus.PG_Fail.name().equalsIgnoreCase(transaction.customerPayeeTransactionStatus.status) || PaymentGatewayStatus.PG_Notify_Fail.name().equalsIgnoreCase(transaction.customerPayeeTransactionStatus.status))) {
                dHolder.amountText.setTextColor(this.context.getColor(R.color.colorPriceReject));
            }
            // Top-ups show originalAmount, and every other transaction shows customerChargeAmount.
            // For example, "1500" parses to 1500.0, is formatted to two decimals by AppUtils and
            // placed into the txn_rs template. A non-numeric value makes parseDouble throw, and
            // nothing here catches it.
            if (!isInAppTopUp(transaction)) {
                String chargeAmount = transaction.customerChargeAmount;
                if (chargeAmount != null && chargeAmount.length() > 0) {
                    String amount = AppUtils.formatAmount(Double.parseDouble(chargeAmount), 2, true);
                    String customerCharge = String.format(this.context.getString(R.string.txn_rs), amount);
                    dHolder.amountText.setText(customerCharge);
                }
            }
            else {
                String originalAmount = transaction.originalAmount;
                if (originalAmount != null && originalAmount.length() >0) {
                    String amount = AppUtils.formatAmount(Double.parseDouble(originalAmount), 2, true);
                    String customerCharge = String.format(this.context.getString(R.string.txn_rs), amount);
                    dHolder.amountText.setText(customerCharge);
                }
            }
            // The lambda captures this bind's transaction, so a tap reports the transaction shown
            // in the row.
            dHolder.clickableView.setOnClickListener(v -> onRowClicked(transaction, v));

            String couponId = transaction.couponId;
            // The badge shows only for a non-empty couponId. Both branches set visibility
            // explicitly because the row may be reused.
            if (couponId != null) {
                if (couponId.length() > 0) {
                    dHolder.badgeImage.setVisibility(View.VISIBLE);
                }
                else {
                    dHolder.badgeImage.setVisibility(View.GONE);
                }
            }
            else {
                dHolder.badgeImage.setVisibility(View.GONE);
            }
            // Pay on ID is matched against the mode's code, while transfers are matched against
            // the enum name. Transfers are redrawn only for OTHER_ACCOUNTS or OWN_CASA.
            if (PaymentMode.PAY_ON_ID.getCode().equalsIgnoreCase(transaction.transactionType)) {
                AppUtils.bindMerchantTxnView(transaction, dHolder.amountText, dHolder.titleText, dHolder.iconImage, context);
            }
            else if(PaymentMode.TRANSFER.name().equalsIgnoreCase(transaction.transactionType)) {

                if (AccountTarget.OTHER_ACCOUNTS.name().equalsIgnoreCase(transaction.transferType) ||
                        AccountTarget.OWN_CASA.name().equalsIgnoreCase(transaction.transferType)) {
                    AppUtils.bindTransferTxnView(transaction, dHolder.amountText, dHolder.titleText, dHolder.iconImage, context);
                }
            }

            // Runs for every transaction whatever its type, after the type-specific helpers, so it
            // can overwrite their icon, title and amount.
            AppUtils.bindTransactionRow(context, transaction.transactionType, transaction.transferType, dHolder.iconImage, dHolder.titleText, transaction.receiverName, transaction.isCashInTransaction, dHolder.amountText, transaction.transferSubType, false, transaction.originalAmount);
            final String flag = transaction.isCashInTransaction;
            // A cash-in flag of Y (any case) sets the cash-in colour, replacing any reject colour
            // set earlier.
            if (flag != null && flag.length() > 0 && YesNoFlag.Y.toString().equalsIgnoreCase(flag)) {
                dHolder.amountText.setTextColor(this.context.getColor(R.color.aumCashInColor));
            }

            // Split-pay rows are redrawn only when the cash-in flag is present and not Y; a null
            // or empty flag leaves them as they are.
            if (transaction.merchantInitiateType != null && PaymentChannel.IN_APP_SPLIT_PAY.name().equalsIgnoreCase(transaction.merchantInitiateType.name)) {
                if (flag != null && flag.length() > 0 && !YesNoFlag.Y.toString().equalsIgnoreCase(flag)) {
                    AppUtils.bindSplitPayTxnView(transaction, dHolder.amountText, dHolder.titleText, dHolder.iconImage, context, "Y");
                }
            }

            // The arrow appears only for DISPUTE_REQUESTED while the adjustment status is neither
            // COMPLETED nor REJECTED. A null adjustment status passes both tests.
            if (!TransactionEvent.COMPLETED.name().equalsIgnoreCase(transaction.transactionAdjStatus) && !TransactionEvent.REJECTED.name().equalsIgnoreCase(transaction.transactionAdjStatus)) {
                if (DisputeEvent.DISPUTE_REQUESTED.name().equalsIgnoreCase(transaction.transactionStatus)) {
                    dHolder.arrowImage.setVisibility(View.VISIBLE);
                }
            }

            // The cashback string resource is upper-cased and then compared to discountType
            // ignoring case. A cashback with cash-in Y gets the cashback view. Any other cashback
            // with an original amount shows that amount instead of the charge amount set earlier.
            if (this.context.getString(R.string.cashback).toUpperCase().equalsIgnoreCase(transaction.discountType)) {
                if ("Y".equalsIgnoreCase(transaction.isCashInTransaction)) {
                    AppUtils.bindCashbackTxnView(transaction, dHolder.amountText, dHolder.titleText, dHolder.iconImage, context, false);
                }
                else if (!TextUtils.isEmpty(transaction.originalAmount)) {
                    String amount = AppUtils.formatAmount(Double.parseDouble(transaction.originalAmount), 2, true);
                    String customerCharge = String.format(this.context.getString(R.string.txn_rs), amount);
                    dHolder.amountText.setText(customerCharge);
                }
            }
        }
        else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates a transaction row and type 1 a progress row; getItemViewType returns
        // only these two, so the null return is reached only for other values.
        if (viewType == 0) {
            itemBinding = PromotionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ImageTextListViewHolder(itemBinding);
        }
        else if (viewType == 1) {
            progressBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ProgressViewHolder(progressBinding);
        }
        return null;
    }
}
