/*
 * Keeps the three text views and the selection checkbox of one contact-list row, read from the
 * binding when the holder is built.
 */
package com.syrovex.digital.payApp.h.holder;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.ContactListItemBinding;

public class CheckBoxViewHolder extends RecyclerView.ViewHolder {

    /**
     * titleText is a TextView, so binders give it text, not a drawable.
     */
    public TextView titleText,subtitleText,dateText;
    public AppCompatCheckBox checkBox;

    public CheckBoxViewHolder(ContactListItemBinding binding) {
        super(binding.getRoot());

        titleText = binding.imgUserImage;
        subtitleText = binding.tvItemName;
        dateText = binding.tvDate;
        // The same checkbox is reused as rows scroll, so its checked state must be set on every
        // bind or it keeps the previous row's value.
        checkBox = binding.cbSelect;

    }
}
