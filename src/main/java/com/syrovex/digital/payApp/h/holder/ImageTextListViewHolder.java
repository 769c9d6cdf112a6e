/*
 * Holds the image, indicator, arrow, six text views and tap target of one promotion row, taken
 * from the binding at creation. A binder fills the texts and toggles the indicator and arrow
 * images on each bind. Since holders are reused, any visibility it changes must be set again for
 * every row.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.PromotionItemBinding;

public class ImageTextListViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage,badgeImage,arrowImage;
    public TextView titleText, dateText, referenceText, amountText, authCodeText, noteText;
    public View clickableView;
    public ImageTextListViewHolder(PromotionItemBinding binding) {
        super(binding.getRoot());

        iconImage = binding.imgUserImage;
        titleText = binding.tvItemName;
        dateText = binding.tvDate;
        referenceText = binding.tvRefNo;
        amountText = binding.tvPrice;
        authCodeText = binding.tvAuthCode;
        clickableView = binding.viewClickable;
        // badgeImage is the binding's imgViewCouponIndicator view.
        badgeImage = binding.imgViewCouponIndicator;
        noteText = binding.tvInstrName;
        // arrowImage is the binding's imgViewDispute view.
        arrowImage = binding.imgViewDispute;
    }
}
