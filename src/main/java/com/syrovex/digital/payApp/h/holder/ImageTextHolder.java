/*
 * Keeps the views of a biller list row, taken from its binding, so an adapter can set the logo,
 * name, number and bill reminder icon.
 */
package com.syrovex.digital.payApp.h.holder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.MyBillerListItemBinding;

public class ImageTextHolder extends RecyclerView.ViewHolder {

    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public ConstraintLayout containerLayout;
    public ImageView imageView;

    public ImageTextHolder(MyBillerListItemBinding itemView) {
        super(itemView.getRoot());
        // There are two image fields: iconView is the vendor logo and imageView is the bill
        // reminder icon. containerLayout is myBillersList.
        iconView = itemView.imgVendorLogo;
        titleView = itemView.tvBillerName;
        subtitleView = itemView.tvBillerNumber;
        containerLayout= itemView.myBillersList;
        imageView= itemView.imgBillReminderIcon;
    }
}
