/*
 * Stores the remarks, amount, time and two status text views plus a tap target for one payee
 * transaction row. They come from the binding once per holder.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.RowTransferPayeesTxnItemsBinding;

public class DetailViewHolder extends RecyclerView.ViewHolder {
    public TextView remarksText, amountText, timeText, moneySentText, declinedText;
    public View clickableView;
    public DetailViewHolder(RowTransferPayeesTxnItemsBinding binding) {
        super(binding.getRoot());

        remarksText = binding.tvItemName;
        amountText = binding.tvAmount;
        timeText = binding.tvTime;
        // Two separate status views are kept, so the binder chooses which to show on each bind; a
        // recycled holder keeps whatever visibility the previous row left.
        moneySentText = binding.tvStatusMoneySent;
        declinedText = binding.tvStatusDeclined;
        clickableView = binding.viewClickable;
    }
}
