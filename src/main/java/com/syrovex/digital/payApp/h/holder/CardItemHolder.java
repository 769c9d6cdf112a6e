/*
 * Keeps the views of a coupon card row, taken from its view binding, so an adapter can fill the
 * row without looking views up again.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.ContentCouponCardBinding;

public class CardItemHolder extends RecyclerView.ViewHolder {

    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public LinearLayout contentLayout;
    public Button actionButton;
    public View clickableView;

    public CardItemHolder(ContentCouponCardBinding itemView) {
        super(itemView.getRoot());
        iconView = itemView.sampleImage;
        // The public field names differ from the binding fields: titleView is
        // discountedAmountText, subtitleView is voucherNoText, contentLayout is voucherNoLayout
        // and actionButton is updateButton.
        titleView = itemView.discountedAmountText;
        subtitleView = itemView.voucherNoText;
        contentLayout = itemView.voucherNoLayout;
        actionButton = itemView.updateButton;
        CardView cardView =itemView.cardView;
        clickableView=itemView.clickableView;
    }
}
