/*
 * Keeps the container, name and number views of one friend row, read from the binding once per
 * holder.
 */
package com.syrovex.digital.payApp.h.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.TransferFriendItemBinding;

public class LinearViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout containerLayout;
    public TextView titleText, subtitleText;

    public LinearViewHolder(TransferFriendItemBinding binding) {
        super(binding.getRoot());

        // Exposed so a binder can set a click listener on the whole friend info block.
        containerLayout = binding.linLayFriendInfo;
        titleText = binding.tvFriendName;
        subtitleText = binding.tvFriendNumber;


    }
}
