/*
 * Holds the two text lines and tap target of one saved-payee row, read from the binding when the
 * holder is created.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.TransferMyPayeeItemBinding;

public class DividedTextViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText,subtitleText;
    public View clickableView;

    public DividedTextViewHolder(TransferMyPayeeItemBinding binding) {
        super(binding.getRoot());

        titleText = binding.tvNicName;
        subtitleText = binding.tvBankNameAndAccNo;
        clickableView = binding.viewClickable;
        // Set visible only here, at creation; recycling does not rerun this line, so later changes
        // by a binder persist.
        this.clickableView.setVisibility(View.VISIBLE);

    }
}
