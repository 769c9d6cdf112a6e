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
    public TextView tvMainText, tvSubText, tvLoading;
    public ImageView imgNoContent;
    public Button button3;
    public MaterialCardView cardView;
    public View viewClickable;

    /**
     * Caches the card's texts, placeholder image, button and clickable overlay. The background
     * layout is read into a local only. Its look can be changed through the binding, not this
     * holder.
     */
    public MaterialCardViewHolder(BirthdayCardBinding binding) {
        super(binding.getRoot());
        tvMainText = binding.tvMainText;
        tvSubText = binding.tvSubText;
        tvLoading = binding.tvLoading;
        imgNoContent = binding.imgNoContent;
        button3 = binding.button3;
        ConstraintLayout bgLay=binding.bgLay;
        cardView = binding.cardView;
        viewClickable = binding.viewClickable;
    }
}
