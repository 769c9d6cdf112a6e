/*
 * Keeps the billed time, reference, amount and payment source text views of one biller history
 * row, read from the binding at creation for an adapter to fill.
 */
package com.syrovex.digital.payApp.h.holder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.MyBillerHistoryItemBinding;

public class PriceItemViewHolder extends RecyclerView.ViewHolder {
    public TextView billedTimeText, referenceText, amountText, paymentSourceText;

    public PriceItemViewHolder(MyBillerHistoryItemBinding binding) {
        super(binding.getRoot());
        billedTimeText = binding.billedTimeText;
        referenceText = binding.referenceText;
        amountText = binding.amountText;
        paymentSourceText = binding.paymentSourceText;

    }
}
