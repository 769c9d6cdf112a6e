/*
 * Stores six text views and a tap target of one transfer transaction row from the binding at
 * creation.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.TransferTxnItemBinding;

public class SixTextDividerViewHolder extends RecyclerView.ViewHolder {
    public TextView itemNameText, amountText, timeText, remarksText,moneySentText,declinedText;
    public View clickableView;

    public SixTextDividerViewHolder(TransferTxnItemBinding binding) {
        super(binding.getRoot());

        itemNameText = binding.itemNameText;
        amountText = binding.amountText;
        timeText=binding.timeText;
        // remarksText is the view the binding calls actDetailsText.
        remarksText = binding.actDetailsText;
        moneySentText = binding.statusMoneySentText;
        // The two status views are separate, so a binder shows one and hides the other for each
        // row it binds.
        declinedText = binding.statusDeclinedText;
        clickableView = binding.clickableView;
    }
}
