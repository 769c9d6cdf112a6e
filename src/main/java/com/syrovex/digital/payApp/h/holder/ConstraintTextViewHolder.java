package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.DisputeMessageBinding;

public class ConstraintTextViewHolder extends RecyclerView.ViewHolder{
    public TextView firstText,secondText,thirdText,fourthText;
    public ConstraintLayout firstLayout,secondLayout;
    public ConstraintTextViewHolder(DisputeMessageBinding binding) {
        super(binding.getRoot());

        firstLayout = binding.clAdmin;
        secondLayout = binding.clCustomer;
        TextView tvSupport=binding.tvSupport;
        firstText = binding.tvMessage;
        this.secondText = binding.tvSupporterDate;
        thirdText = binding.tvReplyMessage;
        fourthText = binding.tvReplyDate;

        // Both message blocks start hidden, but only once per created holder. For recycled rows, a
        // bind must show the block it fills and hide the other.
        secondLayout.setVisibility(View.GONE);
        firstLayout.setVisibility(View.GONE);


    }
}
