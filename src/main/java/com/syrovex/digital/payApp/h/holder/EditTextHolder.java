package com.syrovex.digital.payApp.h.holder;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.SplitContactRowBinding;

/**
 * Holds a SplitContactRowBinding row, including the field the user types into.
 */
public class EditTextHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView dateView;
    public TextView priceView;
    public TextView statusView;
    public TextView amountView;
    public EditText inputField;

    public EditTextHolder(SplitContactRowBinding itemView) {
        super(itemView.getRoot());
        // The targets differ from the field names: titleView is userImage, dateView itemNameText,
        // priceView dateText, statusView amountLkrText, amountView errorText.
        titleView = itemView.userImage;
        dateView = itemView.itemNameText;
        priceView = itemView.dateText;
        statusView = itemView.amountLkrText;
        amountView = itemView.errorText;
        ConstraintLayout layout= itemView.contentLayout;
        inputField = itemView.mobileNumberInput;
    }
}
