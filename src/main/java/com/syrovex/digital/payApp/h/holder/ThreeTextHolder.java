/*
 * Keeps the three text views of a loyalty points row, taken from its binding: merchant name,
 * points label and date.
 */
package com.syrovex.digital.payApp.h.holder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.RowLoyaltyPointsListItemBinding;

public class ThreeTextHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView pointsView;
    public TextView dateView;

    public ThreeTextHolder(RowLoyaltyPointsListItemBinding itemView) {
        super(itemView.getRoot());
        titleView = itemView.tvMerchantName;
        // pointsView is bound to tvPointsLabel.
        pointsView = itemView.tvPointsLabel;
        dateView = itemView.tvDate;
    }
}
