/*
 * Holds the icon, title and container of one wallet menu entry, taken from the binding at creation
 * so an adapter can set them and attach a tap listener.
 */
package com.syrovex.digital.payApp.h.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.WalletMenuItemBinding;

public class LinearImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage;
    public TextView titleText;
    public LinearLayout containerLayout;

    public LinearImageViewHolder(WalletMenuItemBinding binding) {
        super(binding.getRoot());

        iconImage = binding.selectionImage;
        titleText = binding.selectionNameText;
        // Taken from the binding's sendLayout view.
        containerLayout = binding.sendLayout;

    }
}
