package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.TransferTxnItemBinding;

public class SixTextDividerViewHolder extends RecyclerView.ViewHolder {
    public TextView fourthText, secondText, thirdText, firstText,fifthText,sixthText;
    public View dividerView;

    /**
     * Caches six texts and the overlay of one transfer row. Both status labels are kept so each
     * bind can set both, since recycled rows retain earlier visibility.
     */
    public SixTextDividerViewHolder(TransferTxnItemBinding binding) {
        super(binding.getRoot());

        fourthText = binding.itemNameText;
        secondText = binding.amountText;
        thirdText=binding.timeText;
        firstText = binding.actDetailsText;
        fifthText = binding.statusMoneySentText;
        sixthText = binding.statusDeclinedText;
        dividerView = binding.clickableView;
    }
}
