/*
 * Keeps the initials, name, number and provider logo of one reload contact row plus its tap
 * target, read from the binding once per holder. An adapter fills these on each bind.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.RowBillerReloadContactBinding;

public class ImageTextViewHolder extends RecyclerView.ViewHolder {

    public TextView initialText, nameText,numberText;
    public View clickableView;
    public ImageView iconImage;

    public ImageTextViewHolder(RowBillerReloadContactBinding binding) {
        super(binding.getRoot());

        initialText = binding.userImageText;
        nameText = binding.itemNameText;
        numberText = binding.dateText;
        Button updateButton=binding.updateButton;
        clickableView = binding.clickableView;
        // Read after the text fields, but order is irrelevant here since each assignment only
        // copies a reference from the binding.
        iconImage = binding.providerLogoImage;

    }
}
