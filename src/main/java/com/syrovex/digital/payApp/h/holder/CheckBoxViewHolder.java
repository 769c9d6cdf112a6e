package com.syrovex.digital.payApp.h.holder;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.ContactListItemBinding;

public class CheckBoxViewHolder extends RecyclerView.ViewHolder {

    /**
     * imgUserImage is a TextView, so binders give it text, not a drawable.
     */
    public TextView imgUserImage,tvItemName,tvDate;
    /**
     * Keeps its checked state when recycled until a bind sets it.
     */
    public AppCompatCheckBox cbSelect;

    public CheckBoxViewHolder(ContactListItemBinding binding) {
        super(binding.getRoot());

        imgUserImage = binding.imgUserImage;
        tvItemName = binding.tvItemName;
        tvDate = binding.tvDate;
        cbSelect = binding.cbSelect;

    }
}
