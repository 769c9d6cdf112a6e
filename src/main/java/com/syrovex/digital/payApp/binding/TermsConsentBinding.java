/*
 * Binds an already inflated view whose root is a ConstraintLayout. bind checks eight ids, uses the
 * root itself as rootLayout, and throws with the resource name of the first missing id. There is
 * no inflate or getRoot here, so callers supply the view and reach the root through rootLayout.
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

public final class TermsConsentBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FloatingActionButton fabNext3;

  @NonNull
  public final TextView tvConsent3;

  @NonNull
  public final TextView tvSkip;

  private TermsConsentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowUp,
      @NonNull CardView cardBmtTc3, @NonNull ConstraintLayout rootLayout,
      @NonNull FloatingActionButton fabNext3, @NonNull ImageView imageView,
      @NonNull ConstraintLayout linLayBottomContent3, @NonNull TextView tvConsent3,
      @NonNull TextView tvSkip, @NonNull TextView tvTermsTitle3) {
    // The rootView parameter itself is not stored; rootLayout receives the same object through its
    // own parameter.
    this.rootLayout = rootLayout;
    this.fabNext3 = fabNext3;
    this.tvConsent3 = tvConsent3;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static TermsConsentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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

      // Taken from the root with no null check and without setting id, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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
      // Resolved as a ConstraintLayout; another widget type at this id makes the assignment throw
      // ClassCastException.
      ConstraintLayout linLayBottomContent3 = rootView.findViewById(id);
      if (linLayBottomContent3 == null) {
        break missingId;
      }

      id = R.id.tv_consent3;
      TextView tvConsent3 = rootView.findViewById(id);
      if (tvConsent3 == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_terms_title3;
      TextView tvTermsTitle3 = rootView.findViewById(id);
      if (tvTermsTitle3 == null) {
        break missingId;
      }

      return new TermsConsentBinding((ConstraintLayout) rootView, arrowUp, cardBmtTc3, rootLayout,
          fabNext3, imageView, linLayBottomContent3, tvConsent3, tvSkip, tvTermsTitle3);
    }
    // id names whichever of the eight lookups failed first, for example R.id.tvSkip when
    // tv_consent3 was found but tvSkip was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
