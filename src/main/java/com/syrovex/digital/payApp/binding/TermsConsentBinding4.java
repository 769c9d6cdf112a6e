/*
 * Resolves seven child ids of an already inflated view whose root is a ConstraintLayout, and keeps
 * three references: the root, a floating action button and one consent text view. Only bind is
 * provided, with no inflate or getRoot. The caller inflates the layout, passes its root in, and
 * reads the public root field.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrovex.digital.payApp.R;

public final class TermsConsentBinding4 {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FloatingActionButton fabNext;
    @NonNull
    public final TextView tvConsent;

    /**
     * bind passes the same object as rootView and root, and only root is stored; fabNext and
     * tvConsent come from fab_next3 and tv_consent6, while the other views are accepted but not
     * assigned.
     */
    private TermsConsentBinding4(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowUp,
            @NonNull CardView cardBmtTc3, @NonNull ConstraintLayout root,
            @NonNull FloatingActionButton fabNext3, @NonNull ImageView imageView,
            @NonNull ConstraintLayout linLayBottomContent3, @NonNull TextView tvConsent6,
            @NonNull TextView tvTermsTitle3) {
        this.root = root;
        this.fabNext = fabNext3;
        this.tvConsent = tvConsent6;
    }

    @NonNull
    public static TermsConsentBinding4 bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so the failure path after the block reports exactly the id
        // whose lookup returned null.
        missingId: {
            id = R.id.arrow_up;
            ImageView arrowUp = rootView.findViewById(id);
            if (arrowUp == null) {
                break missingId;
            }

            id = R.id.card_bmt_tc3;
            CardView cardBmtTc3 = rootView.findViewById(id);
            if (cardBmtTc3 == null) {
                break missingId;
            }

            // The cast sits between lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException after arrow_up and card_bmt_tc3 are found but before fab_next3 is
            // checked.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.fab_next3;
            FloatingActionButton fabNext3 = rootView.findViewById(id);
            if (fabNext3 == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.lin_lay_bottom_content3;
            ConstraintLayout linLayBottomContent3 = rootView.findViewById(id);
            if (linLayBottomContent3 == null) {
                break missingId;
            }

            id = R.id.tv_consent6;
            TextView tvConsent6 = rootView.findViewById(id);
            if (tvConsent6 == null) {
                break missingId;
            }

            id = R.id.tv_terms_title3;
            TextView tvTermsTitle3 = rootView.findViewById(id);
            if (tvTermsTitle3 == null) {
                break missingId;
            }

            // Positional arguments must match the constructor; several parameters share the
            // ImageView, ConstraintLayout or TextView types, so a swap would still compile.
            return new TermsConsentBinding4((ConstraintLayout) rootView, arrowUp, cardBmtTc3, root,
                    fabNext3, imageView, linLayBottomContent3, tvConsent6, tvTermsTitle3);
        }
        // Example: a layout without tv_consent6 passes the first five checks, so the message ends
        // with a name of the form package:id/tv_consent6.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
