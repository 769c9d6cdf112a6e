/*
 * Keeps the name label and switch of a notification category row, taken from its binding.
 */
package com.syrovex.digital.payApp.h.holder;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.RowNotificationCategoryBinding;

public class SwitchItemHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public SwitchCompat categorySwitch;

    public SwitchItemHolder(RowNotificationCategoryBinding itemView) {
        super(itemView.getRoot());
        titleView = itemView.categoryName;
        // The switch is kept so an adapter can set its checked state and attach a change listener.
        categorySwitch = itemView.categorySwitch;
    }
}
