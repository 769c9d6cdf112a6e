/*
 * Binds an already created view tree to typed final fields. There is no inflate method and no
 * getRoot, so the caller supplies the tree and reads the root from the public rootView field. bind
 * checks eight IDs in order and throws a NullPointerException naming the first one missing.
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

public final class TermsConsentBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton nextButton;

  @NonNull
  public final TextView consentText;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TextView termsTitleText;

  /**
   * rootLayout and rootView both receive the same cast root from bind. The field is set from the
   * rootView parameter, and only four child views besides it are stored.
   */
  private TermsConsentBinding2(@NonNull ConstraintLayout rootLayout, @NonNull ImageView arrowUp,
      @NonNull CardView cardBmtTc3, @NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton nextButton, @NonNull ImageView imageView,
      @NonNull ConstraintLayout linLayBottomContent3, @NonNull TextView consentText,
      @NonNull TextView skipText, @NonNull TextView termsTitleText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.consentText = consentText;
    this.skipText = skipText;
    this.termsTitleText = termsTitleText;
  }

  @NonNull
  public static TermsConsentBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view; the thrown error names its ID.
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

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after arrow_up and card_bmt_tc3 are found but before fab_next3 is
      // checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.fab_next3;
      FloatingActionButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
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

      id = R.id.tv_consent4;
      TextView consentText = rootView.findViewById(id);
      if (consentText == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView skipText = rootView.findViewById(id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.tv_terms_title3;
      TextView termsTitleText = rootView.findViewById(id);
      if (termsTitleText == null) {
        break missingId;
      }

      // Reached only when all eight IDs are found. Otherwise the error path below names the ID
      // held in id, for example tvSkip if it and tv_terms_title3 are both missing.
      return new TermsConsentBinding2(rootView1, arrowUp, cardBmtTc3, rootView1, nextButton,
          imageView, linLayBottomContent3, consentText, skipText, termsTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
