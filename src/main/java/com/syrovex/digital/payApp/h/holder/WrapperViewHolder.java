/*
 * Keeps the whole generated binding of a referral row, so a binder can reach any of its views
 * through wrapped.
 */
package com.syrovex.digital.payApp.h.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.ReferralRegisteredItemBinding;

public class WrapperViewHolder extends RecyclerView.ViewHolder {
        public ReferralRegisteredItemBinding wrapped;
        public WrapperViewHolder(ReferralRegisteredItemBinding binding) {
            super(binding.getRoot());
            wrapped=binding;
        }
}
