/*
 * Keeps the views of a split-contact row, taken from its view binding. An adapter can then set the
 * initial, name, phone and currency labels, show an error and work with the mobile number input.
 */
package com.syrovex.digital.payApp.h.holder;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.SplitContactRowBinding;

public class EditTextHolder extends RecyclerView.ViewHolder {

    public TextView initialView;
    public TextView nameView;
    public TextView phoneView;
    public TextView currencyView;
    public TextView errorView;
    public EditText inputField;

    public EditTextHolder(SplitContactRowBinding itemView) {
        super(itemView.getRoot());
        // The targets differ from the field names: initialView is userImage, nameView itemNameText,
        // phoneView dateText, currencyView amountLkrText, errorView errorText.
        initialView = itemView.userImage;
        nameView = itemView.itemNameText;
        phoneView = itemView.dateText;
        currencyView = itemView.amountLkrText;
        errorView = itemView.errorText;
        ConstraintLayout layout= itemView.contentLayout;
        // inputField is the binding's mobileNumberInput and the only EditText field, so it is the
        // row's one editable view.
        inputField = itemView.mobileNumberInput;
    }
}
