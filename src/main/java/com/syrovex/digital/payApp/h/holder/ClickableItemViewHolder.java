/*
 * Finds its views by resource id in an inflated row view rather than through a generated binding.
 * It keeps four text views and a tap target for an adapter to fill on bind.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;

public class ClickableItemViewHolder extends RecyclerView.ViewHolder {
    public TextView itemNameText, priceText, dateText, referenceNumberText;
    public View clickableView;
    public ClickableItemViewHolder(View itemView) {
        super(itemView);
        itemNameText = itemView.findViewById(R.id.tv_itemName);
        priceText = itemView.findViewById(R.id.tv_price);
        dateText = itemView.findViewById(R.id.tv_date);
        referenceNumberText = itemView.findViewById(R.id.tv_Ref_No);
        // findViewById returns null when the id is absent from the layout, so each field here is
        // null if the row layout lacks that id.
        clickableView = itemView.findViewById(R.id.view_clickable);
    }
}
