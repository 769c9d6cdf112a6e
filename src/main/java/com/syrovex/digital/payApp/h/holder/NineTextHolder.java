/*
 * Keeps the views of a detail row, taken from its binding: title, date, price, one text view for
 * each status (pending, money sent, declined, expired, cancelled) and a clickable view.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.SpDetailItemBinding;

public class NineTextHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView dateView;
    public TextView priceView;
    public TextView pendingView;
    public TextView moneySentView;
    public TextView declinedView;
    public TextView expiredView;
    public TextView cancelledView;
    public View clickableView;

    public NineTextHolder(SpDetailItemBinding itemView) {
        super(itemView.getRoot());
        titleView = itemView.itemName;
        dateView = itemView.date;
        priceView = itemView.price;
        // Each status has its own view, and a recycled row keeps the visibility its last bind gave
        // each one unless the binder resets all five.
        pendingView = itemView.statusPending;
        moneySentView = itemView.statusMoneySent;
        declinedView = itemView.statusDeclined;
        expiredView = itemView.statusExpired;
        cancelledView = itemView.statusCancelled;
        clickableView=itemView.clickableView;
    }
}
