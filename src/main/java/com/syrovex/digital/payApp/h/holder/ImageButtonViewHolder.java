/*
 * Keeps the logo, name and action button of one branch row from its binding, created once per
 * holder for an adapter to fill on bind.
 */
package com.syrovex.digital.payApp.h.holder;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.DealsInfoBranchItemBinding;

public class ImageButtonViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage;
    public TextView labelText;
    public Button actionButton;

    public ImageButtonViewHolder(DealsInfoBranchItemBinding binding) {
        super(binding.getRoot());
        ConstraintLayout outlet = binding.outlet;
        iconImage = binding.vendorLogo;
        this.labelText = binding.vendorName;
        // actionButton is the view the binding calls vendorDistance, so text set on the button
        // shows in that view.
        actionButton = binding.vendorDistance;
        ImageView branchCardImage = binding.branchCardImage;
    }
}
