package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.DisputeMessageBinding;

public class ConstraintTextViewHolder extends RecyclerView.ViewHolder{
    public TextView tvMessage,tvSupporterDate,tvReplyMessage,tvReplyDate;
    public ConstraintLayout clAdmin,clCustomer;
    public ConstraintTextViewHolder(DisputeMessageBinding binding) {
        super(binding.getRoot());

        clAdmin = binding.clAdmin;
        clCustomer = binding.clCustomer;
        TextView tvSupport=binding.tvSupport;
        tvMessage = binding.tvMessage;
        this.tvSupporterDate = binding.tvSupporterDate;
        tvReplyMessage = binding.tvReplyMessage;
        tvReplyDate = binding.tvReplyDate;

        // Both message blocks start hidden, but only once per created holder. For recycled rows, a
        // bind must show the block it fills and hide the other.
        clCustomer.setVisibility(View.GONE);
        clAdmin.setVisibility(View.GONE);


    }
}
