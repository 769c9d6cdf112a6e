package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.PromotionItemBinding;

public class ImageTextListViewHolder extends RecyclerView.ViewHolder {
    public ImageView imgUserImage,imgViewCouponIndicator,imgViewDispute;
    public TextView tvItemName, tvDate, tvRefNo, tvPrice, tvAuthCode, tvInstrName;
    public View viewClickable;
    /**
     * Caches the promotion row views. Coupon and dispute indicators are separate images, so on
     * recycled rows a bind must set the visibility of both.
     */
    public ImageTextListViewHolder(PromotionItemBinding binding) {
        super(binding.getRoot());

        imgUserImage = binding.imgUserImage;
        tvItemName = binding.tvItemName;
        tvDate = binding.tvDate;
        tvRefNo = binding.tvRefNo;
        tvPrice = binding.tvPrice;
        tvAuthCode = binding.tvAuthCode;
        viewClickable = binding.viewClickable;
        imgViewCouponIndicator = binding.imgViewCouponIndicator;
        tvInstrName = binding.tvInstrName;
        imgViewDispute = binding.imgViewDispute;
    }
}
