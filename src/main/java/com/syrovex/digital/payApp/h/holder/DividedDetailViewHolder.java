/*
 * Keeps the title, date and two status text views of one dispute row together with its tap target,
 * all read from the binding at creation.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.DisputeDetailItemBinding;

public class DividedDetailViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText, subtitleText, pendingText,closedText;
    public View clickableView;
    public DividedDetailViewHolder(DisputeDetailItemBinding binding) {
        super(binding.getRoot());

        titleText = binding.tvItemName;
        subtitleText = binding.tvDate;
        pendingText = binding.tvStatusPending;
        closedText = binding.tvStatusClosed;
        clickableView = binding.viewClickable;
        // Made visible once at creation only. Later binds keep whatever visibility a binder sets,
        // since the holder is reused.
        clickableView.setVisibility(View.VISIBLE);
    }
}
