package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.syrovex.digital.payApp.binding.ActionCardProfileCompletionBinding;

public class CheckedCardViewHolder extends RecyclerView.ViewHolder {
    public TextView mainText,emailText,genderText,dobText;
    public ImageView noContentImage;
    public Button actionButton;
    public View clickableView;
    public MaterialCardView cardView;
    /**
     * Caches the profile completion card views. The background layout is only read into a local
     * and not kept. Changing its look goes through the binding, not this holder.
     */
    public CheckedCardViewHolder(ActionCardProfileCompletionBinding binding) {
        super(binding.getRoot());

        mainText = binding.mainText;
        noContentImage = binding.noContentImage;
        emailText = binding.emailText;
        genderText = binding.genderText;
        dobText = binding.dobText;
        actionButton = binding.actionButton;
        ConstraintLayout backgroundLayout=binding.backgroundLayout;
        cardView = binding.cardView;
        clickableView = binding.clickableView;
    }
}
