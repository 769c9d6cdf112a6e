/*
 * Holds the views of a deals card that can show one of three layouts: a list, a show-all entry or
 * an empty state. They are read from the binding once per holder. A binder sets the visibility of
 * listLayout, showAllLayout and emptyLayout to pick the state, then fills the image, logo, vendor
 * name, distance and empty-state text that belong to it.
 */
package com.syrovex.digital.payApp.h.holder;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.DealsCardBinding;

public class ConstraintCardViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout listLayout,showAllLayout,emptyLayout;
    public ImageView dealImage,vendorLogo;
    public TextView vendorNameText,distanceText,emptyText;
    public Button actionButton;

    public ConstraintCardViewHolder(DealsCardBinding binding) {
        super(binding.getRoot());
        listLayout = binding.listLayout;
        showAllLayout = binding.showAllLayout;
        emptyLayout = binding.emptyLayout;
        // dealImage is the binding's emptyImage view, so the deal picture and the empty-state
        // image share one ImageView.
        dealImage = binding.emptyImage;
        vendorLogo = binding.vendorLogo;
        vendorNameText = binding.vendorNameText;
        distanceText = binding.distanceText;
        emptyText = binding.emptyText;
        // actionButton is the view bound as likeCountButton.
        actionButton = binding.likeCountButton;
        CardView dealsCard=binding.dealsCard;

    }
}
