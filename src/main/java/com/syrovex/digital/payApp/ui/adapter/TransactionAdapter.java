/*
 * Lists a user's transfer transactions in a RecyclerView, with null entries in the list shown as
 * progress rows for paging. Each real entry shows remarks, a compact date-time, a wallet label, a
 * formatted amount and a sent or declined marker. Row taps go to the SectionView. After
 * setLayoutManager, the attached scroll listener asks the LoadMoreListener for more once the last
 * visible row is within preloadThreshold of the end, and sends nothing more until resetLoadingFlag
 * runs.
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

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.profile.FriendTransaction;
import com.syrovex.digital.payApp.app.listener.SectionView;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.binding.TransferTxnItemBinding;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.h.holder.SixTextDividerViewHolder;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.TransactionStage;

import java.util.ArrayList;

public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        SensitiveParams {

    private final Context context;
    /**
     * Overwritten on each inflation; each holder keeps its own binding, and this field holds only
     * the last one.
     */
    private TransferTxnItemBinding itemBinding;
    private ProgressLayoutBinding loadingBinding;
    private SectionView sectionView;
    private LoadMoreListener loadMoreListener;
    /**
     * The caller's list, stored as given; a null entry becomes a progress row.
     */
    private ArrayList<FriendTransaction> transactions;
    /**
     * Must be set before the first scroll event, because onScrolled reads it without a null check.
     */
    private LinearLayoutManager layoutManager;
    private boolean loadingMore;
    /**
     * Holds findLastVisibleItemPosition despite its name, so the threshold is counted from the
     * last row on screen.
     */
    private int firstVisiblePosition;
    private int totalItemCount;

    /**
     * Worked example: with 20 items and the first visible at 15, 20 <= 15 + 5, so loadMore
     * fires.
     */
    private int preloadThreshold = 5;

    /**
     * sectionView is called without a null check on every row tap, so it has to be non-null once
     * rows can be clicked.
     */
    public TransactionAdapter(Context context,
                              LoadMoreListener loadMoreListener,
                              boolean isPagingEnabled,
                              SectionView sectionView,
                              String imageUri,
                              ArrayList<FriendTransaction> transactions) {
        this.context = context;
        this.loadMoreListener = loadMoreListener;
        this.transactions = transactions;
        this.sectionView = sectionView;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Must be called once a requested page has been handled. Until then no further loadMore is
     * sent.
     */
    public void resetLoadingFlag() {
        this.loadingMore = false;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void attachScrollListener(final RecyclerView recyclerViewPreScan) {
        recyclerViewPreScan
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        totalItemCount = layoutManager.getItemCount();
                        firstVisiblePosition = layoutManager.findLastVisibleItemPosition();

                        // loadingMore is set even when no listener is set, so resetLoadingFlag is
                        // needed before any later request.
                        if (!loadingMore) {
                            if (totalItemCount <=
                                    (firstVisiblePosition + preloadThreshold)) {
                                if (loadMoreListener != null) {
                                    loadMoreListener.loadMore();
                                }
                                loadingMore = true;
                            }
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.transactions == null ? 0 : this.transactions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 for a transaction row and 1 for a null progress placeholder; onCreateViewHolder
        // maps exactly these two.
        return this.transactions.get(position) != null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        if (holder instanceof SixTextDividerViewHolder) {
            // All four texts are cleared first because rows are recycled, so a field left empty in
            // the data shows nothing instead of an earlier row's value.
            FriendTransaction transaction = this.transactions.get(position);
            ((SixTextDividerViewHolder) holder).remarksText.setText("");
            ((SixTextDividerViewHolder) holder).timeText.setText("");
            ((SixTextDividerViewHolder) holder).itemNameText.setText("");
            ((SixTextDividerViewHolder) holder).amountText.setText("");
            if (!TextUtils.isEmpty(transaction.senderRemarks)) {
                ((SixTextDividerViewHolder) holder).remarksText.setText(transaction.senderRemarks);
            }
            if (!TextUtils.isEmpty(transaction.transactionDateTime)) {
                String dateTimeText =
                        DateFormatter.toDayMonthTimeCompact(transaction.transactionDateTime);
                ((SixTextDividerViewHolder) holder).timeText.setText(dateTimeText);
            }
            String toAccountNo = transaction.toAccountNo;
            if (!TextUtils.isEmpty(toAccountNo)) {
                // Example: account "1234" gives "To - Solo wallet 1234".
                String label = "To - Solo wallet "
                        + toAccountNo;
                ((SixTextDividerViewHolder) holder).itemNameText.setText(label);
            }
            String transferAmount = transaction.transferAmount;
            if (!TextUtils.isEmpty(transferAmount)) {
                // The string is parsed as a double before formatting; a non-numeric string makes
                // parseDouble throw NumberFormatException, which this method does not catch.
                String amount = AppUtils.formatAmount(Double.parseDouble(transferAmount),
                        2,
                        true);
                // The formatted amount fills the placeholder of the wallet_max_act_balance string.
                String amountLabel = String.format(this.context.getString(R.string.wallet_max_act_balance),
                        amount);
                ((SixTextDividerViewHolder) holder).amountText.setText(amountLabel);
            }
            String status = transaction.transactionStatus.name;
            // An empty status changes neither marker, so the row keeps whatever visibility its
            // holder last had.
            if (!TextUtils.isEmpty(status)) {
                // Only SUCCESS, in any case, shows moneySentText. Every other non-empty status shows
                // declinedText.
                if (TransactionStage.SUCCESS.toString()
                        .equalsIgnoreCase(status)) {
                    ((SixTextDividerViewHolder) holder).moneySentText.setVisibility(View.VISIBLE);
                    ((SixTextDividerViewHolder) holder).declinedText.setVisibility(View.GONE);
                } else {
                    ((SixTextDividerViewHolder) holder).moneySentText.setVisibility(View.GONE);
                    ((SixTextDividerViewHolder) holder).declinedText.setVisibility(View.VISIBLE);
                }
            }
            ((SixTextDividerViewHolder) holder).clickableView.setOnClickListener(new View.OnClickListener() {
                // transaction was captured at bind time, so a tap reports the entry last bound to
                // this holder.
                @Override
                public void onClick(View v) {
                    sectionView.onTransactionSelected(transaction);
                }
            });
        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        if (viewType == 0) {
            this.itemBinding = TransferTxnItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
            return new SixTextDividerViewHolder(this.itemBinding);
        } else if (viewType == 1) {
            this.loadingBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
            return new ProgressViewHolder(this.loadingBinding);
        }
        // Not reached with the current getItemViewType, which only returns 0 or 1.
        return null;
    }

    /**
     * loadMore is sent at most once until resetLoadingFlag is called.
     */
    public interface LoadMoreListener {
        void loadMore();
    }

}
