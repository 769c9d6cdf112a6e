/*
 * Shows FundRequestListItem entries as transaction rows with the requestor, a formatted date, an
 * LKR amount and one status icon, and uses null entries as progress rows. The adapter works on the
 * caller's list directly, and removeItem removes from that same list. A row tap passes the item to
 * an ItemClickListener.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestListItem;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestStatus;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.PaymentRequestState;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.EmptyViewHolder;
import com.syrovex.digital.payApp.h.holder.TransactionItemHolder;

import java.util.ArrayList;

public class RequestDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    private final ItemClickListener listener;
    private final ArrayList<FundRequestListItem> items;

    public RequestDetailAdapter(Context context, ItemClickListener listener, ArrayList<FundRequestListItem> items) {

        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    private void onRowClick(FundRequestListItem item, View v) {
        if (listener != null) {
            listener.onItemClicked(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        FundRequestListItem requestItem = this.items.get(position);

        // 0: progress row, 1: item row
        if (requestItem == null) {
            return 0;
        }

        return 1;
    }

    /**
     * The three texts are blanked first, so a recycled holder never shows an earlier row's values
     * when a field is missing.
     */
    private void bindDetailHolder(TransactionItemHolder holder, int position) {

        FundRequestListItem listItemInfo = this.items.get(position);

        holder.amountText.setText("");
        holder.dateText.setText("");
        holder.titleText.setText("");

        // TextUtils.isEmpty treats both null and "" as missing.
        if (!TextUtils.isEmpty(listItemInfo.requestorName)) {
            holder.titleText.setText(listItemInfo.requestorName);
        }

        String paidAt = listItemInfo.requestedDateAndTime;
        if (paidAt != null && paidAt.length() > 0) {
            holder.dateText.setText(DateFormatter.toDayMonthYearTime(paidAt));
        }

        String amountInfo = listItemInfo.requestedAmount;
        if (!TextUtils.isEmpty(amountInfo)) {

            // A non-numeric amount makes parseDouble throw NumberFormatException out of the bind;
            // formatAmount gets two decimals and the flag true.
            String amountTxt = "LKR " + AppUtils.formatAmount(
                    Double.parseDouble(amountInfo),
                    2,
                    true
            );

            holder.amountText.setText(amountTxt);
        }

        // Every status view is hidden first, so each row shows at most one, and a null status
        // shows none.
        holder.pendingIcon.setVisibility(View.GONE);
        holder.cancelIcon.setVisibility(View.GONE);
        holder.rejectIcon.setVisibility(View.GONE);
        holder.expiredIcon.setVisibility(View.GONE);
        holder.paidIcon.setVisibility(View.GONE);
        holder.completedIcon.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.GONE);

        FundRequestStatus fundStatus = listItemInfo.status;

        if (fundStatus != null) {

            String statusText = fundStatus.name;

            // The comparison ignores case, so "expired" and "EXPIRED" both match.
            if (PaymentRequestState.PENDING.name().equalsIgnoreCase(statusText)) {

                holder.pendingIcon.setVisibility(View.VISIBLE);

            } else if (PaymentRequestState.CANCEL.name().equalsIgnoreCase(statusText)) {

                holder.cancelIcon.setVisibility(View.VISIBLE);

            } else if (PaymentRequestState.REJECT.name().equalsIgnoreCase(statusText)) {

                holder.rejectIcon.setVisibility(View.VISIBLE);

            } else if (PaymentRequestState.ACCEPT.name().equalsIgnoreCase(statusText)) {

                // ACCEPT reuses the pending icon.
                holder.pendingIcon.setVisibility(View.VISIBLE);

            } else if (PaymentRequestState.EXPIRED.name().equalsIgnoreCase(statusText)) {

                holder.expiredIcon.setVisibility(View.VISIBLE);

            } else if (PaymentRequestState.PAID.name().equalsIgnoreCase(statusText)) {

                // PAID shows paidIcon here, whereas ReceiptDetailAdapter uses completedIcon, so
                // completedIcon always stays hidden in this adapter.
                holder.paidIcon.setVisibility(View.VISIBLE);

            } else {

                // A status name that matches no constant is shown as plain text in place of an
                // icon.
                holder.statusText.setText(statusText);
                holder.statusText.setVisibility(View.VISIBLE);
            }
        }

        holder.clickableView.setOnClickListener(view -> onRowClick(listItemInfo, view));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A null holder is logged and skipped, so no cast below ever sees null.
        if (holder == null) {

            Logger.log("I", "holder is null");
            return;
        }

        // Progress rows have nothing to bind.
        if (holder instanceof EmptyViewHolder) {
            Logger.log("I", "holder is progress");
            return;
        }

        if (holder instanceof TransactionItemHolder) {
            bindDetailHolder((TransactionItemHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {

            return new TransactionItemHolder(
                    LayoutInflater.from(context).inflate(R.layout.row_rm_detail_items, parent, false));

        } else if (viewType == 0) {

            return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.lay_progress, parent, false));
        }

        // getItemViewType produces only 0 and 1, so this line is reached only for other types.
        return null;
    }


    /**
     * Listeners
     **/
    public interface ItemClickListener {
        /**
         * The clicked FundRequestListItem arrives typed as Object.
         */
        void onItemClicked(Object object);
    }

    /**
     * The item is removed from the caller's list too, because the list is shared.
     * notifyItemRangeChanged then rebinds rows from position onward, with the new size as the
     * count. An out-of-range index throws IndexOutOfBoundsException before any notify call.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size());
    }
}
