/*
 * Keeps the views of an action card row, taken from its binding: title and second text, a loading
 * label, an action button, the card itself, a no-content image and a clickable view.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.syrovex.digital.payApp.binding.ActionCardKycBinding;

public class MaterialCardHolder extends RecyclerView.ViewHolder {

    public ImageView iconView;
    public TextView titleView;
    public TextView dateView;
    public TextView messageView;
    public TextView loadingView;
    public Button actionButton;
    public MaterialCardView cardView;
    public View clickableView;

    public MaterialCardHolder(ActionCardKycBinding itemView) {
        super(itemView.getRoot());
        ImageView birthdayView = itemView.imgViewBirthday;
        titleView = itemView.tvMainText;
        // Because dateView and messageView point to one view, the text set last on either of them
        // is the text shown.
        dateView = itemView.tvMainText2;
        // messageView is the same tvMainText2 view as dateView.
        messageView = itemView.tvMainText2;
        // loadingView is tvLoading, actionButton is button3 and iconView is imgNoContent.
        loadingView = itemView.tvLoading;
        actionButton = itemView.button3;
        cardView= itemView.cardView;
        iconView=itemView.imgNoContent;
        clickableView=itemView.viewClickable;
    }
}
