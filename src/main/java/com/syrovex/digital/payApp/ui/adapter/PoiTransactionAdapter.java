/*
 * Lists payment transactions with amount, date, customer reference and source account, and sends a
 * tapped transaction to the shared listener. The list comes by reference at construction and must
 * not be null, because getItemCount reads its size directly. Non-null entries use the transaction
 * row layout and null entries the progress layout; onBindViewHolder fills only transaction rows.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.model.txn.TransactionInfo;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.ClickableItemViewHolder;
import com.syrovex.digital.payApp.h.holder.EmptyViewHolder;

import java.util.ArrayList;

public class PoiTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    private final ViewEventListener listener;
    private final ArrayList<TransactionInfo> transactions;

    public PoiTransactionAdapter(Context context, ViewEventListener listener, ArrayList<TransactionInfo> transactions) {
        this.context = context;
        this.listener = listener;
        this.transactions = transactions;
    }

    /**
     * The transaction is the first argument of onUpdated, and the second is null.
     */
    private void onItemClick(TransactionInfo transaction, View view) {
        if (this.listener != null) {
            this.listener.onUpdated(transaction, null);
        }
    }

    @Override
    public int getItemCount() {
        return transactions.size();

    }

    @Override
    public int getItemViewType(int position) {
        // Non-null entries are transaction rows (1), and null entries are progress rows (0).
        if (this.transactions != null && this.transactions.get(position) != null) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (null == holder) {
            Logger.log("I", "holder is null");
            return;
        }
        // Progress rows carry no data, so binding stops before the transaction is read.
        if (holder instanceof EmptyViewHolder) {
            Logger.log("I", "holder is progress");
            return;
        }
        // All four fields are cleared before filling, so a recycled row never shows a previous
        // transaction's values where this one has blanks.
        final TransactionInfo transaction = transactions.get(position);
        ((ClickableItemViewHolder) holder).priceText.setText("");
        ((ClickableItemViewHolder) holder).dateText.setText("");
        ((ClickableItemViewHolder) holder).itemNameText.setText("");
        ((ClickableItemViewHolder) holder).referenceNumberText.setText("");

        if (!TextUtils.isEmpty(transaction.grossAmount)) {
            // A non-numeric grossAmount makes parseDouble throw NumberFormatException. Example:
            // "250.5" is shown as "LKR " followed by AppUtils.formatAmount(250.5, 2, true).
            double amount = Double.parseDouble(transaction.grossAmount);
            final String formattedAmount = "LKR " + AppUtils.formatAmount(amount, 2, true);
            ((ClickableItemViewHolder) holder).priceText.setText(formattedAmount);
        }
        if (!TextUtils.isEmpty(transaction.transactionDateTime)) {
            final String formattedDate = AppUtils.formatMonthDate(transaction.transactionDateTime);
            ((ClickableItemViewHolder) holder).dateText.setText(formattedDate);
        }
        if (!TextUtils.isEmpty(transaction.customerReference)) {
            ((ClickableItemViewHolder) holder).itemNameText.setText(transaction.customerReference);
        }
        if (!TextUtils.isEmpty(transaction.fromAccountNo)) {
            // The account number fills the placeholder in the pay_on_id_from_account string
            // resource.
            final String formattedRef = String.format(context.getString(R.string.pay_on_id_from_account), transaction.fromAccountNo);
            ((ClickableItemViewHolder) holder).referenceNumberText.setText(formattedRef);
        }
        ((ClickableItemViewHolder) holder).clickableView.setOnClickListener(view -> onItemClick(transaction, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.row_poi_txn_items, parent, false);
            holder = new ClickableItemViewHolder(view);
        } else if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.lay_progress, parent, false);
            holder = new EmptyViewHolder(view);
        }
        return holder;
    }

}
