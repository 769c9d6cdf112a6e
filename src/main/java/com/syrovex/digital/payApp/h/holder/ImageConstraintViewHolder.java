/*
 * Captures the logo, name and containing layout of one biller-list row from the binding once per
 * holder.
 */
package com.syrovex.digital.payApp.h.holder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.BillerListItemBinding;

public class ImageConstraintViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage;
    public TextView labelText;
    public ConstraintLayout contentLayout;

    public ImageConstraintViewHolder(BillerListItemBinding binding) {
        super(binding.getRoot());
        iconImage = binding.imgVendorLogo;
        labelText = binding.tvBillerName;
        // Exposed so a binder can make the whole row respond to taps rather than only the label.
        contentLayout = binding.conLayBillersList;

    }
}
