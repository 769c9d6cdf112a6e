/*
 * Lists transaction history rows, each with a relative time, a reference, an amount and a payment
 * source, and shows null elements as a progress footer. setItems copies the list, clears loading
 * and redraws. The scroll listener calls onCancelled once when the last visible position comes
 * within threshold of the end, and stays quiet until the next setItems. onBindViewHolder blanks
 * each reused row, restores the amount's original colors, then applies the reject color when a
 * gateway status reports failure. setLayoutManager must be called before scrolling starts.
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
import com.syrovex.digital.payApp.binding.MyBillerHistoryItemBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.dto.transaction.TransactionDetail;
import com.syrovex.digital.payApp.h.holder.PriceItemViewHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.CgTxnStatus;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.PaymentGatewayStatus;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

public class TxnHistoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    private ViewEventListener listener;
    private ArrayList<TransactionDetail> items;

    private int firstVisible;
    private int lastVisible;
    private int threshold = 5; // number of visible items to threshold for pagination
    private boolean loading;
    private LinearLayoutManager layoutManager;
    private ProgressLayoutBinding footerBinding;
    private MyBillerHistoryItemBinding binding;
    /**
     * Captured from the first bound row and reused on every bind to undo a previous row's failure
     * color.
     */
    private ColorStateList defaultAmountColors;

    public TxnHistoryAdapter2(Context context, ViewEventListener listener, boolean isOffer) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setItems(List<TransactionDetail> list) {
        items.clear();
        items.addAll(list);
        // Clearing the flag here is what re-arms the scroll listener for the next page.
        loading = false;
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
                // firstVisible receives the item count. Example: with 40 items, last visible
                // position 35 and threshold 5, 40 <= 40 holds and onCancelled fires.
                firstVisible = layoutManager.getItemCount();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                // Latches loading after the call to onCancelled until setItems delivers the
                // next list.
                if (!loading && (firstVisible <= lastVisible + threshold)) {
                    if (listener != null) {
                        listener.onCancelled();
                    }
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
        // Null elements give type 1 (progress footer) and others type 0 (history row).
        return (items.get(position) == null) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PriceItemViewHolder) {
            final TransactionDetail item = items.get(position);

            ((PriceItemViewHolder) holder).billedTimeText.setText("");
            ((PriceItemViewHolder) holder).referenceText.setText("");
            ((PriceItemViewHolder) holder).amountText.setText("");
            ((PriceItemViewHolder) holder).paymentSourceText.setText("");
            if (defaultAmountColors == null) {
                defaultAmountColors = ((PriceItemViewHolder) holder).amountText.getTextColors();
            }
            ((PriceItemViewHolder) holder).amountText.setTextColor(defaultAmountColors);

            String value = item.createdDatetime;
            if (value != null && value.length() > 0) {
                // The raw timestamp is replaced by DateFormatter's relative form before it is
                // shown.
                value = DateFormatter.toRelativeDateTime(value);
                ((PriceItemViewHolder) holder).billedTimeText.setText(value);
            }

            value = item.txnReference;
            if (value != null && value.length() > 0) {
                // The reference is inserted into the txn_history_ref string resource through
                // String.format.
                value = String.format(context.getString(R.string.txn_history_ref), value);
                ((PriceItemViewHolder) holder).referenceText.setText(value);
            }

            // set text color based on status
            if (item.customerPayeeTransactionStatus != null
                    && (PaymentGatewayStatus.PG_Fail.name().equalsIgnoreCase(item.customerPayeeTransactionStatus.pgStatus)
                    || PaymentGatewayStatus.PG_Notify_Fail.name().equalsIgnoreCase(item.customerPayeeTransactionStatus.pgStatus))) {
                int colorId = context.getColor(R.color.colorPriceReject);
                ((PriceItemViewHolder) holder).amountText.setTextColor(colorId);
            }
            // This check runs separately from the payment-gateway check above, so either failure
            // alone turns the amount red; with neither, the colors restored earlier remain.
            if (item.chargingGatewayStatus != null
                    && CgTxnStatus.CG_TXN_FAILED.name().equalsIgnoreCase(item.chargingGatewayStatus.name)) {
                int colorId = context.getColor(R.color.colorPriceReject);
                ((PriceItemViewHolder) holder).amountText.setTextColor(colorId);
            }

            value = item.customerChargeAmount;
            if (value != null && value.length() > 0) {
                // customerChargeAmount must parse as a double or parseDouble throws. Example:
                // "250" becomes 250.0, is formatted to two decimals and is placed into the txn_rs
                // string resource.
                double amount = Double.parseDouble(value);
                String price = AppUtils.formatAmount(amount, 2, true);
                price = String.format(context.getString(R.string.txn_rs), price);
                ((PriceItemViewHolder) holder).amountText.setText(price);
            }

            value = item.optionAlias;
            if (value != null && value.length() > 0) {
                ((PriceItemViewHolder) holder).paymentSourceText.setText(value);
            }
        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == 0) {
            binding = MyBillerHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PriceItemViewHolder(binding);

        } else if (viewType == 1) {
            footerBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ProgressViewHolder(footerBinding);
        }
        return null;
    }
}
