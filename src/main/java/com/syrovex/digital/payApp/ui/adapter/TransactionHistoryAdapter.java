/*
 * Renders the transaction history list: each non-null TransactionDetail becomes one row with
 * title, icon, date, reference, auth code, amount, note and coupon badge, and each null entry
 * becomes a progress footer. onBindViewHolder first clears the row, then picks title and icon by
 * merchant initiate type through bindRowByKind or bindDefaultRow, then fills the amount. Finally
 * it passes the views to several AppUtils helpers, whose writes replace earlier ones. Taps go to
 * ViewEventListener.onUpdated tagged HISTORY_ROW, and scrolling near the end calls onCancelled as
 * the next-page signal. setLayoutManager must precede the first scroll event.
 */
package com.syrovex.digital.payApp.ui.adapter;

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
import com.syrovex.digital.payApp.customerpayee.CustomerPayee;
import com.syrovex.digital.payApp.customerpayee.PayeeType;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.api.merchant.MerchantType;
import com.syrovex.digital.payApp.dto.transaction.MerchantInitiateType;
import com.syrovex.digital.payApp.dto.transaction.TransactionDetail;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.binding.PromotionItemBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.util.AccountTarget;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.ListItemType;
import com.syrovex.digital.payApp.util.PaymentChannel;
import com.syrovex.digital.payApp.util.PaymentChannel2;
import com.syrovex.digital.payApp.util.PaymentGatewayStatus;
import com.syrovex.digital.payApp.util.PaymentMode;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;
import com.syrovex.digital.payApp.h.holder.ImageTextListViewHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private ArrayList<TransactionDetail> transactions;
    /**
     * These keep only the most recently inflated bindings; each onCreateViewHolder call replaces
     * them.
     */
    private PromotionItemBinding historyBinding;
    private ProgressLayoutBinding footerBinding;
    private LinearLayoutManager layoutManager;
    private final Context context;
    private ViewEventListener listener;
    private int lastVisibleItem, firstVisibleItem;
    private boolean loadRequested;
    /**
     * Number of rows before the last item at which the next page is requested.
     */
    private int prefetchThreshold = 5;


    public TransactionHistoryAdapter(Context context, ViewEventListener viewEventListener, boolean autoApprove) {

        this.context = context;
        listener = viewEventListener;
        transactions = new ArrayList<>();
    }

    /**
     * Returns true only when merchant, its merchantType and a non-empty type name are all present
     * and the name equals PaymentChannel2.AUM, ignoring case. Any missing link gives false.
     */
    private boolean isAumTransaction(TransactionDetail historyDetail) {
        Merchant merchant = historyDetail.merchant;
        if (merchant != null) {
            MerchantType merchantType = merchant.merchantType;
            if (merchantType != null) {
                String type = merchantType.name;
                if (type != null && type.length() > 0) {
                    if (PaymentChannel2.AUM.toString().equalsIgnoreCase(type)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Any exception while reading the type is logged and treated as not a top-up, so the caller
     * falls back to customerChargeAmount.
     */
    private boolean isInAppTopUp(TransactionDetail historyDetail) {
        try {
            MerchantInitiateType merchantInitiateType = historyDetail.merchantInitiateType;
            if (merchantInitiateType != null) {
                String type = merchantInitiateType.name;
                if (PaymentChannel.IN_APP_TOP_UP.name().equalsIgnoreCase(type)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.log("I", "ERROR " + e.getMessage());
        }
        return false;
    }

    /**
     * The item and the HISTORY_ROW tag go to onUpdated so the listener can tell a row tap from
     * other events; with a null listener the tap is ignored.
     */
    private void onHistoryRowClicked(TransactionDetail transactionDetail, View rowView) {

        if (listener != null) {
            listener.onUpdated(transactionDetail, ListItemType.HISTORY_ROW.name());
        }
    }

    /**
     * Called only with a non-null mode. INAPP_BILLER with a payee sets title, logo and wallet
     * note; IN_APP_TOP_UP sets title, icon and amount. Any other mode, or a biller with no payee,
     * falls to bindDefaultRow.
     */
    private void bindRowByKind(String transactionMode, TransactionDetail history, RecyclerView.ViewHolder holder) {

        if (transactionMode != null) {
            if (PaymentChannel.INAPP_BILLER.toString().equalsIgnoreCase(transactionMode)) {
                CustomerPayee customerPayee = history.customerPayee;

                if (customerPayee != null) {
                    String payeeAlias = customerPayee.payeeAlias;
                    if (payeeAlias != null) {
                        // The alias 'Unregistered Biller' is replaced by the payee type name. A
                        // null type or type name leaves the title blank from the reset in
                        // onBindViewHolder.
                        if ("Unregistered Biller".equalsIgnoreCase(payeeAlias)) {
                            PayeeType payeeType = customerPayee.payeeType;
                            if (payeeType != null) {
                                String showName = payeeType.name;
                                if (showName != null) {
                                    Logger.log("I", "SHOWNAME P" + showName);
                                    ((ImageTextListViewHolder) holder).titleText.setText(showName);
                                }
                            }
                        } else {
                            Logger.log("I", "SHOWNAME N" + payeeAlias);
                            ((ImageTextListViewHolder) holder).titleText.setText(payeeAlias);
                        }
                    }

                    // Without a service provider logo, no image load starts in this branch.
                    String payeeImage = customerPayee.payeeType != null ? customerPayee.payeeType.serviceProviderLogo : null;
                    if (payeeImage != null) {
                        String imageUrl = AppUtils.getBillerTypeImageUrl(payeeImage);
                        RequestCreator imageRequest = Picasso.with(context).load(imageUrl);
                        imageRequest.error(R.drawable.ic_merchant_default);
                        imageRequest.into(((ImageTextListViewHolder) holder).iconImage);
                    }
                    // The note shows the wallet title for optionAlias; onBindViewHolder writes the
                    // same note again later when the alias is not null.
                    String alias = history.optionAlias;
                    String title = AppUtils.getWalletTitle(context, alias);
                    ((ImageTextListViewHolder) holder).noteText.setText(title);
                } else {
                    bindDefaultRow(history, holder);
                }

            } else if (PaymentChannel.IN_APP_TOP_UP.toString().equalsIgnoreCase(transactionMode)) {
                // An empty or null customerReference leaves both the title and the icon unset for
                // this row.
                String titleText = history.customerReference;
                if (titleText != null && titleText.length() > 0) {
                    ImageTextListViewHolder historyViewHolder = (ImageTextListViewHolder) holder;
                    historyViewHolder.titleText.setText(titleText);
                    RequestCreator imageRequest = Picasso.with(context).load(R.drawable.ic_wallet_topup);
                    imageRequest.error(R.drawable.ic_merchant_default);
                    imageRequest.into(((ImageTextListViewHolder) holder).iconImage);
                }
                // onBindViewHolder writes the same originalAmount to amountText again for top-ups.
                String amount = history.originalAmount;
                if (amount != null && amount.length() > 0) {
                    String amountConverted = AppUtils.formatAmount(Double.parseDouble(amount), 2, true);
                    String amountString = String.format(context.getString(R.string.txn_rs), amountConverted);
                    ((ImageTextListViewHolder) holder).amountText.setText(amountString);
                }
            } else {
                bindDefaultRow(history, holder);
            }
        } else {
            bindDefaultRow(history, holder);
        }

    }

    /**
     * Used for every row that no specific branch of bindRowByKind handles.
     */
    private void bindDefaultRow(TransactionDetail history, RecyclerView.ViewHolder holder) {

        Merchant merchant = history.merchant;
        // Cancelling the pending Picasso load first stops a request started for this view's
        // previous row from finishing later and replacing the default icon.
        Picasso.with(context).cancelRequest(((ImageTextListViewHolder) holder).iconImage);
        ((ImageTextListViewHolder) holder).iconImage.setImageResource(R.drawable.ic_merchant_default);
        if (merchant != null) {
            String merchantName = merchant.name;
            if (merchantName != null && merchantName.length() > 0) {
                ((ImageTextListViewHolder) holder).titleText.setText(merchantName);
            }
            MerchantType merchantType = merchant.merchantType;
            if (merchantType != null) {
                String type = merchantType.name;
                if (type != null && type.length() > 0) {
                    // An external merchant type gets the bill drawable, AUM gets the AUM logo, and
                    // any other non-empty type gets the merchant image URL. An empty type name
                    // also uses the URL, while a null merchantType keeps the default icon.
                    if (AppUtils.isExternalMerchant(type)) {
                        RequestCreator imageRequest = Picasso.with(context).load(R.drawable.ic_filebill);
                        imageRequest.error(R.drawable.ic_default_pic);
                        imageRequest.into(((ImageTextListViewHolder) holder).iconImage);
                    } else if (PaymentChannel2.AUM.toString().equalsIgnoreCase(type)) {
                        RequestCreator imageRequest = Picasso.with(context).load(R.drawable.ic_aum_logo);
                        imageRequest.error(R.drawable.ic_default_pic);
                        imageRequest.into(((ImageTextListViewHolder) holder).iconImage);
                    } else {
                        String imageUrl = AppUtils.getMerchantImageUrl(merchant);
                        RequestCreator imageRequest = Picasso.with(context).load(imageUrl);
                        imageRequest.error(R.drawable.ic_merchant_default);
                        imageRequest.into(((ImageTextListViewHolder) holder).iconImage);
                    }
                } else {
                    String imageUrl = AppUtils.getMerchantImageUrl(merchant);
                    RequestCreator imageRequest = Picasso.with(context).load(imageUrl);
                    imageRequest.error(R.drawable.ic_merchant_default);
                    imageRequest.into(((ImageTextListViewHolder) holder).iconImage);
                }
            }
        }
        String alias = history.optionAlias;
        if (alias != null) {
            String title = AppUtils.getWalletTitle(context, alias);
            ((ImageTextListViewHolder) holder).noteText.setText(title);
        }
    }

    public void setTransactions(List<TransactionDetail> transactionDetails) {

        transactions.clear();
        transactions.addAll(transactionDetails);
        notifyDataSetChanged();
        Logger.log("I", "------------->>>>");
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Clears the one-shot flag so the scroll listener can signal again; call it once the requested
     * page has been handled.
     */
    public void resetLoadRequested() {
        this.loadRequested = false;
    }

    public void addLoadMoreListener(RecyclerView recyclerView) {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // firstVisibleItem receives the total item count. Example: 40 items with last
                // visible position 35 give 40 <= 35 + 5, so the signal is sent; at position 34 it
                // is not, as 40 > 39.
                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Ask for the next page once, until resetLoadRequested() is called
                if (!loadRequested && (firstVisibleItem <= (lastVisibleItem + prefetchThreshold))) {
                    // onCancelled is the signal this adapter uses to ask for more rows.
                    if (listener != null)
                        listener.onCancelled();
                    loadRequested = true;
                }
            }

        });
    }

    @Override
    public int getItemCount() {

        return transactions == null ? 0 : transactions.size();
    }

    @Override
    public int getItemViewType(int position) {

        // A null entry uses type 1, the progress footer; every other entry uses type 0, the
        // history row.
        return transactions.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ImageTextListViewHolder) {
            TransactionDetail history = transactions.get(position);
            ImageTextListViewHolder historyViewHolder = (ImageTextListViewHolder) holder;
            // Every text and the amount colour are reset first because rows are recycled; the icon
            // and badge are set further down.
            historyViewHolder.titleText.setText("");
            historyViewHolder.dateText.setText("");
            historyViewHolder.referenceText.setText("");
            historyViewHolder.amountText.setText("");
            historyViewHolder.authCodeText.setText("");
            historyViewHolder.amountText.setTextColor(context.getColor(R.color.colorBlack));
            historyViewHolder.noteText.setText("");

            // A null initiate type or type name goes straight to bindDefaultRow; only a named type
            // is routed by kind.
            MerchantInitiateType merchantInitiateType = history.merchantInitiateType;

            if (merchantInitiateType != null) {

                String transactionMode = merchantInitiateType.name;
                if (transactionMode != null) {

                    bindRowByKind(transactionMode, history, holder);
                } else {
                    bindDefaultRow(history, holder);
                }
            } else {
                bindDefaultRow(history, holder);
            }

            // Date, reference and auth code are shown only when present. The reference and auth
            // code are wrapped in the txn_history_ref and txn_history_auth_code format strings.
            String dateString = history.createdDatetime;
            if (dateString != null && dateString.length() > 0) {
                String relativeDateTime = DateFormatter.toRelativeDateTime(dateString);
                historyViewHolder.dateText.setText(relativeDateTime);
            }

            String ref = history.txnReference;
            if (ref != null && ref.length() > 0) {
                String referenceString = String.format(context.getString(R.string.txn_history_ref), ref);
                historyViewHolder.referenceText.setText(referenceString);
            }

            String authCode = history.pgAuthCode;
            if (authCode != null && authCode.length() > 0) {
                String authCodeString = String.format(context.getString(R.string.txn_history_auth_code), authCode);
                historyViewHolder.authCodeText.setText(authCodeString);
            }

            // Either gateway failure status turns the amount red; the AUM branch below can still
            // recolour it.
            if (history.customerPayeeTransactionStatus != null) {
                if (PaymentGatewayStatus.PG_Fail.name().equalsIgnoreCase(history.customerPayeeTransactionStatus.status)
                        || PaymentGatewayStatus.PG_Notify_Fail.name().equalsIgnoreCase(history.customerPayeeTransactionStatus.status)) {
                    historyViewHolder.amountText.setTextColor(context.getColor(R.color.colorPriceReject));
                }
            }

            // Top-ups show originalAmount; all other rows show customerChargeAmount.
            boolean inAppTopUp = isInAppTopUp(history);

            if (!inAppTopUp) {
                String amount = history.customerChargeAmount;
                if (amount != null && amount.length() > 0) {
                    // When customerChargeAmount is not empty it must be numeric, or parseDouble
                    // throws out of the bind.
                    String amountConverted = AppUtils.formatAmount(Double.parseDouble(amount), 2, true);
                    String amountString = String.format(context.getString(R.string.txn_rs), amountConverted);
                    // For AUM, an isCashInTransaction of Y gives the amount followed by '+' in the
                    // cash-in colour, and any other value gives the amount followed by '-' in red.
                    // An empty flag leaves the amount text blank.
                    if (isAumTransaction(history)) {
                        String isCashIn = history.isCashInTransaction;
                        if (isCashIn != null && isCashIn.length() > 0) {
                            String amountWithSign = amountString;
                            if (YesNoFlag.Y.toString().equalsIgnoreCase(isCashIn)) {
                                amountWithSign = amountWithSign + "+";
                                historyViewHolder.amountText.setTextColor(context.getColor(R.color.aumCashInColor));
                            } else {
                                amountWithSign = amountWithSign + "-";
                                historyViewHolder.amountText.setTextColor(context.getColor(R.color.colorPriceReject));
                            }
                            ((ImageTextListViewHolder) holder).amountText.setText(amountWithSign);
                        }
                    } else {
                        ((ImageTextListViewHolder) holder).amountText.setText(amountString);
                    }
                }
            } else {
                String originalAmount = history.originalAmount;
                if (originalAmount != null && originalAmount.length() > 0) {
                    String amountConverted = AppUtils.formatAmount(Double.parseDouble(originalAmount), 2, true);
                    String amountString = String.format(context.getString(R.string.txn_rs), amountConverted);
                    ((ImageTextListViewHolder) holder).amountText.setText(amountString);
                }
            }

            historyViewHolder.clickableView.setOnClickListener(view -> onHistoryRowClicked(history, view));

            // The badge is shown only for a non-empty couponId and hidden otherwise, so recycled
            // rows do not keep it.
            String couponId = history.couponId;
            if (couponId != null) {
                if (couponId.length() > 0) {
                    historyViewHolder.badgeImage.setVisibility(View.VISIBLE);
                } else {
                    historyViewHolder.badgeImage.setVisibility(View.GONE);
                }
            } else {
                historyViewHolder.badgeImage.setVisibility(View.GONE);
            }

            // From here the AppUtils helpers receive the amount, title and icon views after the
            // row is filled, so anything they write replaces the values set above, and their order
            // decides which write wins. PAY_ON_ID is matched by getCode(), while TRANSFER is
            // matched by name() and only for OTHER_ACCOUNTS or OWN_CASA.
            if (PaymentMode.PAY_ON_ID.getCode().equalsIgnoreCase(history.transactionType)) {

                AppUtils.bindMerchantTxnView(history, historyViewHolder.amountText, historyViewHolder.titleText, historyViewHolder.iconImage, context);
            } else if (PaymentMode.TRANSFER.name().equalsIgnoreCase(history.transactionType) &&
                    (
                            AccountTarget.OTHER_ACCOUNTS.name().equalsIgnoreCase(history.transferType) ||
                                    AccountTarget.OWN_CASA.name().equalsIgnoreCase(history.transferType)
                    )) {

                AppUtils.bindTransferTxnView(history, historyViewHolder.amountText, historyViewHolder.titleText, historyViewHolder.iconImage, context);
            }

            // Called for every history row whatever its type, with the cash-in flag, sub type and
            // originalAmount.
            AppUtils.bindTransactionRow(context, history.transactionType, history.transferType,
                    historyViewHolder.iconImage, historyViewHolder.titleText, history.receiverName,
                    history.isCashInTransaction, historyViewHolder.amountText, history.transferSubType, true, history.originalAmount);

            // The wallet note is written again here, after the helpers above.
            String alias = history.optionAlias;
            if (alias != null) {
                String title = AppUtils.getWalletTitle(context, alias);
                ((ImageTextListViewHolder) holder).noteText.setText(title);
            }
            // Only outgoing split-pay rows, those with a non-empty flag other than Y, go to
            // bindSplitPayTxnView with 'N'.
            if (history.merchantInitiateType != null && PaymentChannel.IN_APP_SPLIT_PAY.name().equalsIgnoreCase(history.merchantInitiateType.name)) {
                String isCashIn = history.isCashInTransaction;
                if (isCashIn != null && isCashIn.length() > 0) {
                    if (!YesNoFlag.Y.toString().equalsIgnoreCase(isCashIn)) {
                        AppUtils.bindSplitPayTxnView(history, historyViewHolder.amountText, historyViewHolder.titleText, historyViewHolder.iconImage, context, "N");
                    }
                }
            }
            // For cashback rows, a Y cash-in flag goes to bindCashbackTxnView. Otherwise, if
            // originalAmount is present, it replaces the customerChargeAmount shown above.
            if (context.getString(R.string.cashback).toUpperCase().equalsIgnoreCase(history.discountType)) {
                if ("Y".equalsIgnoreCase(history.isCashInTransaction)) {
                    AppUtils.bindCashbackTxnView(history, historyViewHolder.amountText, historyViewHolder.titleText, historyViewHolder.iconImage, context, true);
                } else if (!TextUtils.isEmpty(history.originalAmount)) {
                    String amountConverted = AppUtils.formatAmount(Double.parseDouble(history.originalAmount), 2, true);
                    String amountString = String.format(context.getString(R.string.txn_rs), amountConverted);
                    historyViewHolder.amountText.setText(amountString);
                }
            }
        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // Type 0 is the history row and type 1 the footer, matching getItemViewType.
        if (viewType == 0) {
            historyBinding = PromotionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ImageTextListViewHolder(historyBinding);
        } else if (viewType == 1) {
            footerBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ProgressViewHolder(footerBinding);
        }
        return holder;
    }


}
