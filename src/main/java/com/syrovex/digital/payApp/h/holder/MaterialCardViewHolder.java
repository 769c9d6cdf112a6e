/*
 * Holds the same kinds of views as MaterialButtonViewHolder, taken from a birthday card binding:
 * main and sub text, loading text, image, action button, card and tap target. They are read once
 * at creation and filled by an adapter on each bind.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.syrovex.digital.payApp.binding.BirthdayCardBinding;

public class MaterialCardViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText, subtitleText, loadingText;
    public ImageView iconImage;
    public Button actionButton;
    public MaterialCardView cardView;
    public View clickableView;

    public MaterialCardViewHolder(BirthdayCardBinding binding) {
        super(binding.getRoot());
        titleText = binding.tvMainText;
        subtitleText = binding.tvSubText;
        loadingText = binding.tvLoading;
        iconImage = binding.imgNoContent;
        // actionButton is the binding's button3 view.
        actionButton = binding.button3;
        ConstraintLayout bgLay=binding.bgLay;
        cardView = binding.cardView;
        // Tap target covering the card, distinct from actionButton so the two can have different
        // listeners.
        clickableView = binding.viewClickable;
    }
}
