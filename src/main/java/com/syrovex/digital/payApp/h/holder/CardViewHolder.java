/*
 * Stores the card container, four text views and tap target of one transaction row, taken once
 * from the generated binding. Adapters write into these fields on each bind instead of calling
 * findViewById.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.AumTxnItemBinding;

public class CardViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public TextView dateText, titleText,amountText,subtitleText;
    public View clickableView;
    public CardViewHolder(AumTxnItemBinding binding) {
        super(binding.getRoot());

        cardView = binding.cardUserImage;
        dateText = binding.date;
        titleText = binding.itemName;
        // amountText is the view the binding calls authCode, so an amount set here lands in that
        // view.
        amountText = binding.authCode;
        subtitleText = binding.instructionName;
        clickableView = binding.clickableView;

    }
}
