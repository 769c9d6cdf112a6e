package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;

/**
 * Holds a transaction row built from a plain view, so each id is looked up with findViewById once
 * per holder.
 */
public class TransactionItemHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView dateView;
    public TextView priceView;
    public TextView statusMoneySent;
    public TextView statusPending;
    public TextView statusDeclined;
    public TextView statusCanceled;
    public TextView statusExpired;
    public TextView statusUnknown;
    public TextView statusMoneyReceived;
    public View clickableView;

    public TransactionItemHolder(View view) {
        super(view);
        // A lookup returns null if the inflated layout has no such id, and the explicit casts
        // throw if the view is not a TextView.
        titleView = (TextView)view.findViewById(R.id.tv_itemName);
        dateView = (TextView)view.findViewById(R.id.tv_date);
        priceView = (TextView)view.findViewById(R.id.tv_price);
        statusMoneySent = view.findViewById(R.id.tv_status_Money_Sent);
        statusPending = view.findViewById(R.id.tv_status_pending);
        statusDeclined = view.findViewById(R.id.tv_status_Declined);
        statusCanceled = view.findViewById(R.id.tv_status_Canceled);
        statusExpired = view.findViewById(R.id.tv_status_Expired);
        statusUnknown = view.findViewById(R.id.tv_status_Unknown);
        statusMoneyReceived = view.findViewById(R.id.tv_status_Money_Received);
        clickableView=view.findViewById(R.id.view_clickable);

    }
}
