/*
 * Holds the logo, name and content layout of one merchant row, read from the binding when the
 * holder is created. An adapter sets the image and title on bind and can attach a click handler to
 * the layout.
 */
package com.syrovex.digital.payApp.h.holder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.RowDirectMerchantListItemBinding;

public class ImageCardViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage;
    public TextView titleText;
    public ConstraintLayout contentLayout;

    public ImageCardViewHolder(RowDirectMerchantListItemBinding binding) {
        super(binding.getRoot());

        iconImage = binding.vendorLogo;
        titleText = binding.billerNameText;
        CardView cardView=binding.cardView;
        // The whole-row layout, exposed so a binder can set a click listener or background on the
        // entire item.
        this.contentLayout = binding.billerListLayout;

    }
}
