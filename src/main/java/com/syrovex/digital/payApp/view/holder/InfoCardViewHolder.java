/*
 * Caches the views of one information card from its generated binding, so an adapter can fill and
 * wire a recycled row without looking up the views again.
 */
package com.syrovex.digital.payApp.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.syrovex.digital.payApp.binding.InformationCardBinding;

/**
 * Holder of an information card on Home: title, description, action label, image with its
 * loading placeholder, and the clickable overlay.
 */
public class InfoCardViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText, descriptionText, actionLabelText;
    public View placeholderView, clickableView;
    public ImageView iconImage;
    public MaterialCardView cardView;

    /**
     * Field names differ from the layout ids: the action label is actionButton, the placeholder is
     * tvLoading and the image is imgViewBirthday, so layout changes must be matched here.
     */
    public InfoCardViewHolder(InformationCardBinding binding) {
        super(binding.getRoot());
        titleText = binding.tvMainText;
        descriptionText = binding.tvSubText;
        actionLabelText = binding.actionButton;
        placeholderView = binding.tvLoading;
        clickableView = binding.viewClickable;
        iconImage = binding.imgViewBirthday;
        cardView = binding.cardView;
    }
}
