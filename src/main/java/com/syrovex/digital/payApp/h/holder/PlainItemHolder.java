package com.syrovex.digital.payApp.h.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.MerchantCategoryItemBinding;

/**
 * Keeps no child views; only the MerchantCategoryItemBinding root is held, as itemView.
 */
public class PlainItemHolder extends RecyclerView.ViewHolder {

    public PlainItemHolder(MerchantCategoryItemBinding itemView) {
        super(itemView.getRoot());
    }
}
