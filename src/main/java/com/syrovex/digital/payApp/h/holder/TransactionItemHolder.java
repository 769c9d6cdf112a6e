/*
 * Looks up the views of a transaction row by resource id and not through a binding, so it accepts
 * any inflated view that carries these ids.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;

public class TransactionItemHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public TextView dateText;
    public TextView amountText;
    public TextView paidIcon;
    public TextView pendingIcon;
    public TextView rejectIcon;
    public TextView cancelIcon;
    public TextView expiredIcon;
    public TextView statusText;
    public TextView completedIcon;
    public View clickableView;

    public TransactionItemHolder(View view) {
        super(view);
        // findViewById returns null when the inflated view has no child with that id, so any of
        // these fields can be null if a different layout is passed.
        titleText = (TextView)view.findViewById(R.id.tv_itemName);
        dateText = (TextView)view.findViewById(R.id.tv_date);
        amountText = (TextView)view.findViewById(R.id.tv_price);
        paidIcon = view.findViewById(R.id.tv_status_Money_Sent);
        pendingIcon = view.findViewById(R.id.tv_status_pending);
        rejectIcon = view.findViewById(R.id.tv_status_Declined);
        cancelIcon = view.findViewById(R.id.tv_status_Canceled);
        expiredIcon = view.findViewById(R.id.tv_status_Expired);
        // statusText is bound to tv_status_Unknown, next to the separate views for each other
        // status.
        statusText = view.findViewById(R.id.tv_status_Unknown);
        completedIcon = view.findViewById(R.id.tv_status_Money_Received);
        clickableView=view.findViewById(R.id.view_clickable);

    }
}
