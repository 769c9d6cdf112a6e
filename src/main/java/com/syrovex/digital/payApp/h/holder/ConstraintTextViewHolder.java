/*
 * Holds one message row that can be drawn as an admin message or a customer reply, each with its
 * own layout, message text and date text. Both layouts start hidden, and a binder then reveals the
 * one that matches the message.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.DisputeMessageBinding;

public class ConstraintTextViewHolder extends RecyclerView.ViewHolder{
    public TextView messageText,supporterDateText,replyMessageText,replyDateText;
    public ConstraintLayout adminLayout,customerLayout;
    public ConstraintTextViewHolder(DisputeMessageBinding binding) {
        super(binding.getRoot());

        adminLayout = binding.clAdmin;
        customerLayout = binding.clCustomer;
        TextView tvSupport=binding.tvSupport;
        messageText = binding.tvMessage;
        this.supporterDateText = binding.tvSupporterDate;
        replyMessageText = binding.tvReplyMessage;
        replyDateText = binding.tvReplyDate;

        // Runs only when the holder is created, not on each bind. Because holders are recycled,
        // the binder must set both layouts' visibility every time or a row can keep the previous
        // row's state.
        customerLayout.setVisibility(View.GONE);
        adminLayout.setVisibility(View.GONE);


    }
}
