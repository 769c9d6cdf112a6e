/*
 * Binds a view tree whose root is a CardView and exposes its tv_max_wallet_info text view as
 * maxWalletText. Only bind is offered, so the caller inflates or finds the view first and passes
 * it in. bind checks that linearLayout1, tv_max_wallet_info and view_clickable exist and throws a
 * NullPointerException naming the first absent one.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.syrovex.digital.payApp.R;

public final class MaxWalletInfoBinding {
  @NonNull
  public final TextView maxWalletText;

  private MaxWalletInfoBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout linearLayout1, @NonNull TextView tvMaxWalletInfo,
      @NonNull View viewClickable) {
    this.maxWalletText = tvMaxWalletInfo;
  }

  @NonNull
  public static MaxWalletInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast comes first and is not an id lookup, so a root that is not a CardView throws
      // ClassCastException rather than the missing-view exception.
      CardView cardView = (CardView) rootView;

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.tv_max_wallet_info;
      TextView tvMaxWalletInfo = rootView.findViewById(id);
      if (tvMaxWalletInfo == null) {
        break missingId;
      }

      id = R.id.view_clickable;
      View viewClickable = rootView.findViewById(id);
      if (viewClickable == null) {
        break missingId;
      }

      return new MaxWalletInfoBinding(cardView, cardView, linearLayout1, tvMaxWalletInfo,
          viewClickable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
