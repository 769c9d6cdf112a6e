/*
 * Carries a fixed set of card-step arguments and, on every click, hands them with the clicked view
 * to DialogFactory.handleCardStep. All fields are public and final and are set only in the
 * constructor, so each click passes the same flags, cards, dialog and listener; only the view
 * argument changes.
 */
package com.syrovex.digital.payApp.common.framework;

import android.view.View;

import androidx.cardview.widget.CardView;

public final class CardClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The argument order must match handleCardStep's parameters: four enable flags, three
        // cards, showThirdCard, dialog, listener, then the view.
        DialogFactory.handleCardStep(this.enableFirst, this.enableSecond, this.enableThird, this.enableFourth, this.cardFirst, this.cardSecond, this.cardThird, this.showThirdCard, this.dialog, this.listener, view);
    }

    public CardClickListener(boolean enableFirst, boolean enableSecond, boolean enableThird, boolean enableFourth, CardView cardFirst, CardView cardSecond, CardView cardThird, boolean showThirdCard, ThemedDialog dialog, IntBooleanListener listener) {
        super();
        this.enableFirst = enableFirst;
        this.enableSecond = enableSecond;
        this.enableThird = enableThird;
        this.enableFourth = enableFourth;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.showThirdCard = showThirdCard;
        this.dialog = dialog;
        this.listener = listener;
    }

    public final boolean enableFirst;
    public final boolean enableSecond;
    public final boolean enableThird;
    public final boolean enableFourth;
    public final CardView cardFirst;
    public final CardView cardSecond;
    public final CardView cardThird;
    public final boolean showThirdCard;
    public final ThemedDialog dialog;
    public final IntBooleanListener listener;
}
