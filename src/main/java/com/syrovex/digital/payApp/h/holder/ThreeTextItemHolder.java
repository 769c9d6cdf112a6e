package com.syrovex.digital.payApp.h.holder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.WalletStatementRowBinding;

/**
 * Holds the three text views of a WalletStatementRowBinding row.
 */
public class ThreeTextItemHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView dateView;
    public TextView priceView;

    public ThreeTextItemHolder(WalletStatementRowBinding itemView) {
        super(itemView.getRoot());
        // titleView is tvDate, dateView is tvDescription and priceView is tvBalance.
        titleView = itemView.tvDate;
        dateView = itemView.tvDescription;
        priceView = itemView.tvBalance;
    }
}
