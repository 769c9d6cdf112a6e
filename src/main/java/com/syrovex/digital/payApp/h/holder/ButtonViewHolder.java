/*
 * Captures the image, two text lines and tap target of one friend row from its binding once per
 * holder. A RecyclerView adapter can then refill these references on each bind as the holder is
 * recycled.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.GanuDenuFriendsBinding;

public class ButtonViewHolder extends  RecyclerView.ViewHolder {

    public ImageView iconImage;
    public TextView titleText,subtitleText;
    public View clickableView;

    public ButtonViewHolder(GanuDenuFriendsBinding binding) {
        super(binding.getRoot());

        iconImage = binding.userImageView;
        titleText = binding.itemNameText;
        // subtitleText is the binding's dateText view, so whatever a binder puts in subtitleText
        // shows there.
        subtitleText = binding.dateText;
        Button updateButton=binding.updateButton;
        clickableView = binding.clickableView;

    }
}
