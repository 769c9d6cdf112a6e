package com.syrovex.digital.payApp.h.holder;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.DealsCardBinding;

public class ConstraintCardViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout firstLayout,secondLayout,thirdLayout;
    public ImageView firstIcon,secondIcon;
    public TextView firstText,secondText,thirdText;
    public Button actionButton;

    /**
     * Holds the list, show-all and empty layouts together. A recycled holder keeps the last
     * visibilities, so each bind should set all three rather than only the one it wants shown.
     */
    public ConstraintCardViewHolder(DealsCardBinding binding) {
        super(binding.getRoot());
        firstLayout = binding.listLayout;
        secondLayout = binding.showAllLayout;
        thirdLayout = binding.emptyLayout;
        firstIcon = binding.emptyImage;
        secondIcon = binding.vendorLogo;
        firstText = binding.vendorNameText;
        secondText = binding.distanceText;
        thirdText = binding.emptyText;
        actionButton = binding.likeCountButton;
        CardView dealsCard=binding.dealsCard;

    }
}
