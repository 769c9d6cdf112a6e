/*
 * Collects the text, image, button, card and tap-target views of a profile-completion card from
 * its binding when the holder is created. The title, three detail lines, icon and action button
 * are exposed as public fields for an adapter to fill on bind. The card and clickable view are
 * kept as well, so the binder can style or attach listeners to the whole card.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.syrovex.digital.payApp.binding.ActionCardProfileCompletionBinding;

public class CheckedCardViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText,detailText,statusText,dateText;
    public ImageView iconImage;
    public Button actionButton;
    /**
     * A separate View covering the card, so a click listener set here can handle taps apart from
     * actionButton.
     */
    public View clickableView;
    /**
     * Typed as MaterialCardView, so card-specific styling such as stroke or elevation can be set
     * without a cast.
     */
    public MaterialCardView cardView;
    public CheckedCardViewHolder(ActionCardProfileCompletionBinding binding) {
        super(binding.getRoot());

        titleText = binding.mainText;
        iconImage = binding.noContentImage;
        detailText = binding.emailText;
        statusText = binding.genderText;
        dateText = binding.dobText;
        actionButton = binding.actionButton;
        ConstraintLayout backgroundLayout=binding.backgroundLayout;
        cardView = binding.cardView;
        clickableView = binding.clickableView;
    }
}
