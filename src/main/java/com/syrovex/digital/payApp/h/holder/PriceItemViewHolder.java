package com.syrovex.digital.payApp.h.holder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.MyBillerHistoryItemBinding;

/**
 * Caches the four text views of one biller history row, so each bind only sets text.
 */
public class PriceItemViewHolder extends RecyclerView.ViewHolder {
    public TextView firstText, secondText, thirdText, fourthText;

    public PriceItemViewHolder(MyBillerHistoryItemBinding binding) {
        super(binding.getRoot());
        firstText = binding.billedTimeText;
        secondText = binding.referenceText;
        thirdText = binding.amountText;
        fourthText = binding.paymentSourceText;

    }
}
