/*
 * Holds direct references to the four views of one filter-button row. They are read from the
 * generated binding once, when the holder is created, so an adapter can fill them on each bind
 * without searching the view tree.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.DealsFilterButtonsBinding;

public class ButtonImageViewHolder extends RecyclerView.ViewHolder {
    public Button actionButton;
    public View selectedMarkerView;
    public ImageView iconImage;
    public TextView labelText;
    public ButtonImageViewHolder(DealsFilterButtonsBinding binding) {
        super(binding.getRoot());
        actionButton = binding.btnFilterTag;
        // Kept as a plain View, so only View-level calls such as visibility or background work on
        // it without a cast.
        selectedMarkerView = binding.filtertagSelectedView;
        iconImage = binding.ivFilterImage;
        labelText = binding.tvFilterName;
    }
}
