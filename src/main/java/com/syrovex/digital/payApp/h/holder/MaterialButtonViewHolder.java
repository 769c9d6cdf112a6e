/*
 * Captures the main text, subtext, loading text, image, action button, card and tap target of an
 * information card from its binding. A binder switches between a loading look and a content look,
 * using tvLoading, imgNoContent and the text views, on each bind. The card and clickable view
 * allow styling and tap handling on the whole card.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.syrovex.digital.payApp.binding.InformationCardBinding;

public class MaterialButtonViewHolder extends RecyclerView.ViewHolder {
    public TextView tvMainText,tvSubText,tvLoading;
    public ImageView imgNoContent;
    public Button actionButton;
    public MaterialCardView cardView;
    public View viewClickable;
    public MaterialButtonViewHolder(InformationCardBinding binding) {
        super(binding.getRoot());

        tvMainText = binding.tvMainText;
        imgNoContent = binding.imgNoContent;
        tvSubText = binding.tvSubText;
        // A separate loading label, so the binder must show or hide it alongside the main texts on
        // each bind.
        tvLoading = binding.tvLoading;
         actionButton=binding.actionButton;
        ConstraintLayout bgLay=binding.bgLay;
        cardView = binding.cardView;
        // Overlay view for taps across the card, separate from actionButton.
        viewClickable = binding.viewClickable;
    }
}
