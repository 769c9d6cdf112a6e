/*
 * Keeps the coupon image, three tag text views and container from a coupon card binding once per
 * holder. ImageLayoutViewHolder reads the same binding type but keeps fewer of these views.
 */
package com.syrovex.digital.payApp.h.holder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.CouponCardBinding;

public class StatusImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage;
    public TextView statusText,dateText,priceText;
    public ConstraintLayout contentLayout;
    public StatusImageViewHolder(CouponCardBinding binding) {
        super(binding.getRoot());
        iconImage = binding.couponImage;
         // statusText maps to expiredClosedTag, dateText to expiredZoneTag and priceText to
         // priceTag.
         statusText=binding.expiredClosedTag;
         TextView expiredTag=binding.expiredTag;
        dateText=binding.expiredZoneTag;
        priceText=binding.priceTag;
        this.contentLayout = binding.couponsView;
    }
}
