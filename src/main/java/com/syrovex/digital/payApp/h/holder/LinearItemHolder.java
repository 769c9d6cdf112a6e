/*
 * Keeps the views of a notification row, taken from its binding: the row layout, a title, a second
 * text view and an image.
 */
package com.syrovex.digital.payApp.h.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.NotificationRowBinding;

public class LinearItemHolder extends RecyclerView.ViewHolder {

    public LinearLayout containerLayout;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;

    public LinearItemHolder(NotificationRowBinding itemView) {
        super(itemView.getRoot());
        containerLayout = itemView.row;
        titleView = itemView.tvNotfyTitle;
        // subtitleView is bound to tvNotfyTime, so text set on it appears in that view.
        subtitleView = itemView.tvNotfyTime;
        iconView = itemView.imgViewNotfy;
    }
}
