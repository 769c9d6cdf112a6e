/*
 * Holds the two labels, logo and background container of one reload package item, taken from the
 * binding when the holder is created. An adapter sets them on bind and can restyle the container
 * to mark a selection.
 */
package com.syrovex.digital.payApp.h.holder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.ReloadBillerPackageItemBinding;

public class RelativeViewHolder extends RecyclerView.ViewHolder{
    public TextView titleText,subtitleText;
    public ImageView iconImage;
    public RelativeLayout containerLayout;

    public RelativeViewHolder(ReloadBillerPackageItemBinding binding) {
        super(binding.getRoot());

        titleText =binding.firstLabel;
        subtitleText=binding.secondLabel;
        iconImage=binding.logoImage;
        // containerLayout is the binding's cardBackground view.
        containerLayout=binding.cardBackground;
    }
}
