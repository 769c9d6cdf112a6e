/*
 * Keeps the date, description and balance text views of a wallet statement row, taken from its
 * binding.
 */
package com.syrovex.digital.payApp.h.holder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.WalletStatementRowBinding;

public class ThreeTextItemHolder extends RecyclerView.ViewHolder {

    public TextView dateView;
    public TextView descriptionView;
    public TextView amountView;

    public ThreeTextItemHolder(WalletStatementRowBinding itemView) {
        super(itemView.getRoot());
        // dateView is tvDate, descriptionView is tvDescription and amountView is tvBalance.
        dateView = itemView.tvDate;
        descriptionView = itemView.tvDescription;
        // Text set on amountView is written into the binding's tvBalance view.
        amountView = itemView.tvBalance;
    }
}
