/*
 * Holds one split-bill friend row. The initials, text and content views come from the binding,
 * while the five status views are looked up by id in the root view. A binder sets the text fields
 * and shows the status view that matches the row.
 */
package com.syrovex.digital.payApp.h.holder;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.RowSplitbillFriendBinding;

public class StatusViewHolder extends RecyclerView.ViewHolder {
    public TextView initialText,amountText,nameText,phoneText;
    public ConstraintLayout contentLayout;
    public TextView moneySentText,pendingText,declinedText,expiredText,canceledText;
    public StatusViewHolder(RowSplitbillFriendBinding binding) {
        super(binding.getRoot());

        initialText = binding.userImageText;
        // Field and view names cross over here: amountText holds itemNameText, nameText holds
        // dateText and phoneText holds amountText.
        amountText = binding.itemNameText;
        nameText = binding.dateText;
        phoneText = binding.amountText;
        TextView convertedAmountText=binding.convertedAmountText;
        contentLayout = binding.contentLayout;
        TextView errorText=binding.errorText;

        // itemView is the binding root set by super, so this lookup must run after that call.
        // findViewById returns null for any id missing from the layout.
        moneySentText = itemView.findViewById(R.id.tv_status_Money_Sent);
        pendingText = itemView.findViewById(R.id.tv_status_pending);
        declinedText = itemView.findViewById(R.id.tv_status_Declined);
        expiredText = itemView.findViewById(R.id.tv_status_Expired);
        canceledText = itemView.findViewById(R.id.tv_status_canceled);
    }
}
