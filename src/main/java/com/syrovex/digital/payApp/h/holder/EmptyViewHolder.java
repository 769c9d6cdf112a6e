/*
 * Wraps an item view with no fields, for rows whose view needs nothing from the holder.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
