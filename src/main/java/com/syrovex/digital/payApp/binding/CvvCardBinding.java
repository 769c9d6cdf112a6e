/*
 * Holds the value and title text views of a CVV card whose root is a MaterialCardView. The class
 * has no inflate method, so bind expects a view that was inflated elsewhere. bind requires three
 * child ids, including a bar view, and throws with the name of the first one that is absent.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.syrovex.digital.payApp.R;

public final class CvvCardBinding {
  @NonNull
  public final TextView cvvValueText;

  @NonNull
  public final TextView cvvTitleText;

  private CvvCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvCvv,
      @NonNull TextView tvCvvTitle, @NonNull View viewBar) {
    this.cvvValueText = tvCvv;
    this.cvvTitleText = tvCvvTitle;
  }

  @NonNull
  public static CvvCardBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.tv_cvv;
      TextView tvCvv = rootView.findViewById(id);
      if (tvCvv == null) {
        break missingId;
      }

      id = R.id.tv_cvv_title;
      TextView tvCvvTitle = rootView.findViewById(id);
      if (tvCvvTitle == null) {
        break missingId;
      }

      // view_bar is required as well, so a card layout without it fails to bind even when both
      // text views are present.
      id = R.id.view_bar;
      View viewBar = rootView.findViewById(id);
      if (viewBar == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, and it throws ClassCastException if
      // the root is not a MaterialCardView.
      return new CvvCardBinding((MaterialCardView) rootView, tvCvv, tvCvvTitle, viewBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
