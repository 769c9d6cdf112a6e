/*
 * Keeps the views of a vendor list row, taken from its binding: an icon, a name, a background
 * layout and a clickable view for the adapter to use.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.VendorListItemBinding;

public class ImageLayoutHolder extends RecyclerView.ViewHolder {

    public ImageView iconView;
    public TextView titleView;
    public ConstraintLayout containerLayout;
    public View clickableView;

    public ImageLayoutHolder(VendorListItemBinding itemView) {
        super(itemView.getRoot());
        // iconView is userImage, titleView is vendorName and containerLayout is layBg.
        iconView = itemView.userImage;
        titleView = itemView.vendorName;
        containerLayout= itemView.layBg;
        // clickableView holds the binding's viewClickable view.
        clickableView=itemView.viewClickable;
    }
}
