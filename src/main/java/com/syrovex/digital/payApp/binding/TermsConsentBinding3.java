/*
 * Binds an already inflated terms consent layout: there is no inflate method, so the caller
 * supplies the view. The root must be a ConstraintLayout containing eight child IDs, checked in
 * order; the first one missing causes a throw naming its resource. Only the root, the next button
 * and two text views are kept.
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

/**
 * Binding class for the third terms consent layout
 */
public final class TermsConsentBinding3 {
  /**
   * Public, with no getRoot accessor. It holds the same object as the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton nextButton;

  @NonNull
  public final TextView consentText;

  @NonNull
  public final TextView skipText;

  private TermsConsentBinding3(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowUp,
       @NonNull CardView cardBmtTc3, @NonNull ConstraintLayout constLayBmtTc3,
       @NonNull FloatingActionButton fabNext, @NonNull ImageView imageView,
       @NonNull ConstraintLayout linLayBottomContent3, @NonNull TextView tvConsent5,
       @NonNull TextView tvSkip, @NonNull TextView tvTermsTitle3) {
    // Both the rootView parameter and constLayBmtTc3 are the cast root from bind, so either one
    // stores the same object.
    this.rootView = constLayBmtTc3;
    this.nextButton = fabNext;
    this.consentText = tvConsent5;
    this.skipText = tvSkip;
  }

  @NonNull
  public static TermsConsentBinding3 bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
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

      // The cast runs after the first two lookups. If arrow_up or card_bmt_tc3 is missing, that
      // missing view is reported first; otherwise a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout constLayBmtTc3 = (ConstraintLayout) rootView;

      // The ID is fab_next3, and the found view becomes nextButton.
      id = R.id.fab_next3;
      FloatingActionButton fabNext = rootView.findViewById(id);
      if (fabNext == null) {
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

      id = R.id.tv_consent5;
      TextView tvConsent5 = rootView.findViewById(id);
      if (tvConsent5 == null) {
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

      return new TermsConsentBinding3((ConstraintLayout) rootView, arrowUp, cardBmtTc3,
          constLayBmtTc3, fabNext, imageView, linLayBottomContent3, tvConsent5, tvSkip,
          tvTermsTitle3);
    }
    // For example, if R.id.tvSkip is absent, every earlier lookup passed and the message names
    // tvSkip's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
