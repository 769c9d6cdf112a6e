package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.TransferMyPayeeItemBinding;

public class DividedTextViewHolder extends RecyclerView.ViewHolder {
    public TextView tvNicName,tvBankNameAndAccNo;
    public View viewClickable;

    public DividedTextViewHolder(TransferMyPayeeItemBinding binding) {
        super(binding.getRoot());

        tvNicName = binding.tvNicName;
        tvBankNameAndAccNo = binding.tvBankNameAndAccNo;
        viewClickable = binding.viewClickable;
        // Made visible once at creation only. Recycled holders keep whatever visibility the last
        // bind left.
        this.viewClickable.setVisibility(View.VISIBLE);

    }
}
