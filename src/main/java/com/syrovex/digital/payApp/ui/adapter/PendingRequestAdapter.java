/*
 * Shows a list of dispute tickets, each with its category as title, its creation date as subtitle
 * and a pending or closed badge. Null entries in the list become progress rows and real ones
 * DividedDetailViewHolder rows, by the type that getItemViewType returns and onCreateViewHolder
 * builds. onBindViewHolder resets the recycled row, fills it from the DisputeSummary and makes a
 * tap pass that ticket to the ViewEventListener with a null second argument.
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
import com.syrovex.digital.payApp.api.dispute.DisputeSummary;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.binding.DisputeDetailItemBinding;
import com.syrovex.digital.payApp.h.holder.DividedDetailViewHolder;
import com.syrovex.digital.payApp.h.holder.EmptyViewHolder;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.TicketStatus;

import java.util.ArrayList;

public class PendingRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    private final ArrayList<DisputeSummary> tickets;
    private final ViewEventListener listener;

    public PendingRequestAdapter(Context context, ViewEventListener listener, ArrayList<DisputeSummary> tickets) {
        this.context = context;
        this.listener = listener;
        this.tickets = tickets;
    }

    /**
     * Taps are dropped when no listener was given.
     */
    private void onItemClicked(DisputeSummary ticket, View view) {
        if (this.listener != null) {
            this.listener.onUpdated(ticket, null);
        }
    }

    @Override
    public int getItemCount() {
        return this.tickets.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks a ticket, type 0 a null entry drawn as a progress row.
        if (this.tickets != null && this.tickets.get(position) != null) {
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

        DisputeSummary dispute = this.tickets.get(wldPosition);

        DividedDetailViewHolder holder1 = ((DividedDetailViewHolder) holder);
        // Both badges start hidden and both texts read "N/A" so nothing carries over from the
        // ticket this recycled row showed before.
        holder1.subtitleText.setText("N/A");
        holder1.titleText.setText("N/A");
        holder1.pendingText.setVisibility(View.GONE);
        holder1.closedText.setVisibility(View.GONE);

        // The title changes only when the category and its description are both present.
        if (dispute.initTypeDisputeCategory != null && !TextUtils.isEmpty(dispute.initTypeDisputeCategory.description)) {
            holder1.titleText.setText(dispute.initTypeDisputeCategory.description);
        }

        if (dispute.status != null) {
            // The enum constant's name is upper-cased and then compared ignoring case, so codes
            // such as "pending" or "PENDING" all match; a code that is neither pending nor closed,
            // or a null status, leaves both badges hidden.
            if (TicketStatus.pending.name().toUpperCase().equalsIgnoreCase(dispute.status.code)) {
                holder1.pendingText.setVisibility(View.VISIBLE);

            } else if (TicketStatus.closed.name().toUpperCase().equalsIgnoreCase(dispute.status.code)) {
                holder1.closedText.setVisibility(View.VISIBLE);

            }
        }

        // The date goes through DateFormatter.toMonthDayYear; an empty datetime keeps the "N/A"
        // subtitle.
        if (!TextUtils.isEmpty(dispute.createdDatetime)) {
            String tmpDate = DateFormatter.toMonthDayYear(dispute.createdDatetime);
            holder1.subtitleText.setText(tmpDate);
        }

        holder1.clickableView.setOnClickListener(view -> onItemClicked(dispute, view));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1) {
            final DisputeDetailItemBinding itemsBinding = DisputeDetailItemBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);

            return new DividedDetailViewHolder(itemsBinding);
        }
        if (viewType == 0) {
            View progressView = LayoutInflater.from(context).inflate(R.layout.lay_progress, parent, false);
            return new EmptyViewHolder(progressView);
        }
        return null;
    }

}
