/*
 * Keeps the radio button, label and tap target of one number-selection row, read from the binding
 * once per holder.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.PhoneNumberItemBinding;

public class RadioItemViewHolder extends RecyclerView.ViewHolder {
    public RadioButton radioButton;
    public TextView labelText;


    public View clickableView;


    public RadioItemViewHolder(PhoneNumberItemBinding binding) {
        super(binding.getRoot());

        radioButton = binding.radioButton;
        labelText = binding.accountNumberText;
        clickableView = binding.clickableView;
        // Made visible only at creation; the radio button's checked state is not reset here, so a
        // binder must set it on every bind.
        clickableView.setVisibility(View.VISIBLE);


    }
}
