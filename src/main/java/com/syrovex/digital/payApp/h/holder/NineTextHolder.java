package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.SpDetailItemBinding;

/**
 * Holds the views of an SpDetailItemBinding row; the binding root becomes this holder's itemView.
 */
public class NineTextHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView dateView;
    public TextView priceView;
    public TextView statusView;
    public TextView pendingView;
    public TextView canceledView;
    public TextView declinedView;
    public TextView expiredView;
    public View clickableView;

    public NineTextHolder(SpDetailItemBinding itemView) {
        super(itemView.getRoot());
        titleView = itemView.itemName;
        dateView = itemView.date;
        priceView = itemView.price;
        // The status fields map to other binding views than their names: statusView is
        // statusPending, pendingView statusMoneySent, canceledView statusDeclined, declinedView
        // statusExpired, expiredView statusCancelled.
        statusView = itemView.statusPending;
        pendingView = itemView.statusMoneySent;
        canceledView = itemView.statusDeclined;
        declinedView = itemView.statusExpired;
        expiredView = itemView.statusCancelled;
        clickableView=itemView.clickableView;
    }
}
