/*
 * Wraps the root of a notify item binding and keeps no view references, so there is nothing in the
 * row to bind.
 */
package com.syrovex.digital.payApp.h.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.NotifyItemBinding;

public class EmptyItemHolder extends RecyclerView.ViewHolder {

    public EmptyItemHolder(NotifyItemBinding itemView) {
        super(itemView.getRoot());
    }
}
