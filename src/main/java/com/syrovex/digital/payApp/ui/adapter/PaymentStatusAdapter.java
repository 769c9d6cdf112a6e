/*
 * Lists wallet statement rows, each with a date, a description and an amount tagged as credit or
 * debit, and shows null elements as a progress footer. setItems copies the list and redraws it.
 * onCreateViewHolder inflates by view type and, on the first row, records the amount view's
 * original text colors. onBindViewHolder blanks and refills each reused row and restores those
 * colors before any debit coloring. addScrollListener calls the listener's onCancelled when
 * scrolling nears the end; setLayoutManager must come first because the listener reads
 * layoutManager.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.c.a.wallet.StatementItem;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.binding.WalletStatementRowBinding;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.h.holder.ThreeTextItemHolder;
import com.syrovex.digital.payApp.util.EntryType;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

public class PaymentStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    private ViewEventListener listener;
    private ArrayList<StatementItem> items;

    private int firstVisible;
    private int lastVisible;
    private int threshold = 5; // number of visible items to threshold for pagination
    private boolean loading;
    private LinearLayoutManager layoutManager;
    private ProgressLayoutBinding footerBinding;
    private WalletStatementRowBinding binding;
    /**
     * Taken from the first inflated row; every bind resets the amount to these colors, so a
     * debit's reject color does not carry over to a credit row that reuses the holder.
     */
    private ColorStateList priceDefaultColors;

    public PaymentStatusAdapter(Context context, ViewEventListener listener, boolean isOffer) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
    }

    /**
     * Copies the element references; the caller's list itself is not kept.
     */
    public void setItems(List<StatementItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
        Logger.log("I", "------------->>>>");
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void addScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // firstVisible receives the item count. Example: with 30 items and last visible
                // position 24, 30 <= 29 fails; at last visible position 25 it passes and
                // onCancelled fires.
                firstVisible = layoutManager.getItemCount();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                if (!loading && (firstVisible <= lastVisible + threshold)) {
                    if (listener != null) {
                        listener.onCancelled();
                    }
                    // Set after the notification, so later scroll events skip this block while the
                    // flag is true.
                    loading = true;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null elements become type 1 (progress footer) and others type 0 (statement row).
        return (items.get(position) == null) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ThreeTextItemHolder) {
            final StatementItem item = items.get(position);
            String value;

            ((ThreeTextItemHolder) holder).dateView.setText("");
            ((ThreeTextItemHolder) holder).descriptionView.setText("");
            ((ThreeTextItemHolder) holder).amountView.setText("");
            ((ThreeTextItemHolder) holder).amountView.setTextColor(priceDefaultColors);

            // The views were blanked above because holders are reused. A null or empty field
            // leaves its view blank. The date goes into dateView and the description into
            // descriptionView.
            value = item.txnDate;
            if (value != null && value.length() > 0) {
                ((ThreeTextItemHolder) holder).dateView.setText(value);
            }

            value = item.txnDescription;
            if (value != null && value.length() > 0) {
                ((ThreeTextItemHolder) holder).descriptionView.setText(value);
            }

            // A type matching Cr's string in any case appends that string to the amount. Any other
            // non-empty type, not only Dr, is shown as a debit in the reject color. A null or
            // empty type leaves the amount blank even when an amount is present.
            value = item.txnType;
            if (value != null && value.length() > 0) {
                if (EntryType.Cr.toString().equalsIgnoreCase(value)) {
                    value = item.amount;
                    if (value != null && value.length() > 0) {
                        value = value + " " + EntryType.Cr.toString();
                        ((ThreeTextItemHolder) holder).amountView.setText(value);
                    }
                } else {
                    value = item.amount;
                    if (value != null && value.length() > 0) {
                        value = value + " " + EntryType.Dr.toString();
                        ((ThreeTextItemHolder) holder).amountView.setText(value);
                        // Only the debit path sets the reject color.
                        int colorId = context.getColor(R.color.colorPriceReject);
                        ((ThreeTextItemHolder) holder).amountView.setTextColor(colorId);
                    }
                }
            }
        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == 0) {
            binding = WalletStatementRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            ThreeTextItemHolder rowHolder = new ThreeTextItemHolder(binding);
            // Captured once, so every later row is reset to the first row's colors; all rows use
            // the same layout, so they start with the same colors.
            if (priceDefaultColors == null) {
                priceDefaultColors = rowHolder.amountView.getTextColors();
            }
            return rowHolder;

        } else if (viewType == 1) {
            footerBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ProgressViewHolder(footerBinding);
        }
        return null;
    }
}
