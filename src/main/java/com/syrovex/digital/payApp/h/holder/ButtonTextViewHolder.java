/*
 * Caches the initials, name and number text views and the tap target of one contact row from its
 * binding at creation. An adapter can then set them on every bind without repeated lookups.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.RowTransferContactListBinding;

public class ButtonTextViewHolder extends RecyclerView.ViewHolder{
    public TextView initialText,nameText,phoneText;
    public View clickableView;
    public ButtonTextViewHolder(RowTransferContactListBinding binding) {
        super(binding.getRoot());

         initialText = binding.userImageText;
         nameText = binding.itemNameText;
         // phoneText takes the view the binding names dateText, so a number written here appears
         // in that view.
         phoneText = binding.dateText;
        Button updateButton=binding.updateButton;
         clickableView = binding.clickableView;
    }
}
