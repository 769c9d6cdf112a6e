package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.DisputeDetailItemBinding;

public class DividedDetailViewHolder extends RecyclerView.ViewHolder {
    public TextView tvItemName, tvDate, tvStatusPending,tvStatusClosed;
    public View viewClickable;
    public DividedDetailViewHolder(DisputeDetailItemBinding binding) {
        super(binding.getRoot());

        tvItemName = binding.tvItemName;
        tvDate = binding.tvDate;
        tvStatusPending = binding.tvStatusPending;
        tvStatusClosed = binding.tvStatusClosed;
        viewClickable = binding.viewClickable;
        // Runs at creation only, not per bind. A recycled row keeps whatever visibility an earlier
        // bind gave this view.
        viewClickable.setVisibility(View.VISIBLE);
    }
}
