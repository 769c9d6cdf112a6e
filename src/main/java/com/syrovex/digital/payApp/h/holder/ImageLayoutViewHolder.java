/*
 * Keeps the coupon image and its container from a coupon card binding. The four tag text views
 * that the binding also carries are read into locals and not kept. StatusImageViewHolder uses the
 * same binding type and does keep most of those tags.
 */
package com.syrovex.digital.payApp.h.holder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.CouponCardBinding;

public class ImageLayoutViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage;
    public ConstraintLayout contentLayout;

    public ImageLayoutViewHolder(CouponCardBinding binding) {
        super(binding.getRoot());

        iconImage = binding.couponImage;
        TextView expiredClosedTag=binding.expiredClosedTag;
        TextView expiredTag=binding.expiredTag;
        TextView expiredZoneTag=binding.expiredZoneTag;
        TextView priceTag=binding.priceTag;
        // The container layout, exposed for click handling or styling of the whole coupon.
        this.contentLayout = binding.couponsView;
    }
}
