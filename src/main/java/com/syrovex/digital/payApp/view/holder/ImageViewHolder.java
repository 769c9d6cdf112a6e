package com.syrovex.digital.payApp.view.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a row that shows one image.
 */
public class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageViewHolder(View itemView, ImageView imageView) {
        super(itemView);
        this.imageView = imageView;
    }
}
