package com.syrovex.digital.payApp.h.holder;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.RowSplitbillFriendBinding;

public class StatusViewHolder extends RecyclerView.ViewHolder {
    public TextView userImageText,itemNameText,dateText,amountText;
    public ConstraintLayout contentLayout;
    public TextView statusMoneySentText,statusPendingText,statusDeclinedText,statusExpiredText,statusCanceledText;
    public StatusViewHolder(RowSplitbillFriendBinding binding) {
        super(binding.getRoot());

        userImageText = binding.userImageText;
        itemNameText = binding.itemNameText;
        dateText = binding.dateText;
        amountText = binding.amountText;
        // Converted amount and error text are read into locals only. The holder gives binders no
        // handle on them.
        TextView convertedAmountText=binding.convertedAmountText;
        contentLayout = binding.contentLayout;
        TextView errorText=binding.errorText;

        // These five are found by id in itemView, which is the binding root, so they come from the
        // same row. A missing id leaves the field null.
        statusMoneySentText = itemView.findViewById(R.id.tv_status_Money_Sent);
        statusPendingText = itemView.findViewById(R.id.tv_status_pending);
        statusDeclinedText = itemView.findViewById(R.id.tv_status_Declined);
        statusExpiredText = itemView.findViewById(R.id.tv_status_Expired);
        statusCanceledText = itemView.findViewById(R.id.tv_status_canceled);
    }
}
