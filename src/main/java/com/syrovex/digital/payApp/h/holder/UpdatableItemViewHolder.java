/*
 * Finds its views by id in an inflated row view rather than through a binding. It keeps three text
 * views and an update button for an adapter to fill.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;

public class UpdatableItemViewHolder extends RecyclerView.ViewHolder {

    public TextView userImageText, itemNameText, dateText;
    public Button updateButton;

    public UpdatableItemViewHolder(View itemView) {
        super(itemView);

        // The generic findViewById result is cast to the field's type, so the layout must hold a
        // TextView with this id or the assignment fails with a ClassCastException.
        userImageText = itemView.findViewById(R.id.img_user_image);
        itemNameText = itemView.findViewById(R.id.tv_itemName);
        dateText = itemView.findViewById(R.id.tv_date);
        // Null if the layout has no view with this id.
        updateButton = itemView.findViewById(R.id.btn_udpate);
    }
}
