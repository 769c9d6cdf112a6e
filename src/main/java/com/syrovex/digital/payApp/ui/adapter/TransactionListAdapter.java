/*
 * Shows a payee's transfer history, one row per TransactionRecord with remarks, an amount in LKR,
 * a time and a result label. getItemViewType and onCreateViewHolder turn non-null records into
 * DetailViewHolder rows and null entries into progress rows. onBindViewHolder blanks the recycled
 * row, defaults it to the declined label and fills the texts it has data for. It then lets
 * updateStatusViews switch the label to money sent for successful transfers. A tap passes the
 * record to the ViewEventListener with a null second argument.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.beneficiary.TransactionRecord;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.binding.RowTransferPayeesTxnItemsBinding;
import com.syrovex.digital.payApp.h.holder.DetailViewHolder;
import com.syrovex.digital.payApp.h.holder.EmptyViewHolder;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.TxnResult;

import java.util.ArrayList;

public class TransactionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    private final ArrayList<TransactionRecord> transactions;
    private final ViewEventListener listener;

    public TransactionListAdapter(Context context, ViewEventListener listener, ArrayList<TransactionRecord> transactions) {
        this.context = context;
        this.listener = listener;
        this.transactions = transactions;
    }

    private void onItemClicked(TransactionRecord txnRecord, View view) {
        if (this.listener != null) {
            this.listener.onUpdated(txnRecord, null);
        }
    }

    /**
     * Only changes views on a success status, matched case-insensitively against the name of
     * TxnResult.SUCCESS; any other or missing status leaves the caller's defaults untouched. The
     * caller passes moneySentText as statusView and declinedText as amountView, so success shows
     * money sent and hides declined.
     */
    private void updateStatusViews(TransactionRecord txnRecord, TextView statusView, TextView amountView) {
        if (txnRecord != null) {
            if (txnRecord.transactionStatus != null && TxnResult.SUCCESS.name().equalsIgnoreCase(txnRecord.transactionStatus.name)) {
                statusView.setVisibility(View.VISIBLE);
                amountView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.transactions.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (this.transactions != null && this.transactions.get(position) != null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int wldPosition) {
        if (holder == null) {
            Logger.log("I", "holder is null");
            return;
        }

        if (holder instanceof EmptyViewHolder) {
            Logger.log("I", "holder is progress");
            return;
        }

        TransactionRecord txnRecord = this.transactions.get(wldPosition);

        DetailViewHolder holder1 = ((DetailViewHolder) holder);
        // Texts are blanked and the declined label shown by default so a recycled row never keeps
        // an earlier transaction's values or money-sent label.
        holder1.remarksText.setText("");
        holder1.timeText.setText("");
        holder1.amountText.setText("");

        holder1.declinedText.setVisibility(View.VISIBLE);
        holder1.moneySentText.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(txnRecord.senderRemarks)) {
            holder1.remarksText.setText(txnRecord.senderRemarks);
        }

        // The amount arrives as a string that Double.parseDouble must read as a number; the result
        // goes to AppUtils.formatAmount with 2 and true, and "LKR " is put in front.
        if (!TextUtils.isEmpty(txnRecord.transferAmount)) {
            double txnAmount = Double.parseDouble(txnRecord.transferAmount);
            String formattedValue = "LKR " + AppUtils.formatAmount(txnAmount, 2, true);
            holder1.amountText.setText(formattedValue);
        }

        // An empty datetime leaves the time blank; any other is rendered by
        // DateFormatter.toYearSlashDateTime.
        if (!TextUtils.isEmpty(txnRecord.transactionDatetime)) {
            String tmpDate = DateFormatter.toYearSlashDateTime(txnRecord.transactionDatetime);
            holder1.timeText.setText(tmpDate);
        }

        // Must run after the defaults above, since it only changes visibility for successful
        // records.
        updateStatusViews(txnRecord, holder1.moneySentText, holder1.declinedText);

        holder1.clickableView.setOnClickListener(view -> onItemClicked(txnRecord, view));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1) {
            final RowTransferPayeesTxnItemsBinding itemsBinding = RowTransferPayeesTxnItemsBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);

            return new DetailViewHolder(itemsBinding);
        }

        if (viewType == 0) {
            View progressView = LayoutInflater.from(context).inflate(R.layout.lay_progress, parent, false);
            return new EmptyViewHolder(progressView);
        }
        return null;
    }

}
