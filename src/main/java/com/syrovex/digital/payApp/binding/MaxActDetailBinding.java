/*
 * Binds an account-detail card to one field, accountTypeText, which holds its tv_max_act_detail
 * view. Unlike the other bindings here it has no inflate and no getRoot, so a caller must already
 * hold the inflated card and pass it to bind.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.syrovex.digital.payApp.R;

public final class MaxActDetailBinding {
  @NonNull
  public final TextView accountTypeText;

  private MaxActDetailBinding(@NonNull CardView rootView,
      @NonNull CardView cardMaxActDetailView, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout7, @NonNull TextView maxActDetail,
      @NonNull View viewClickable) {
    this.accountTypeText = maxActDetail;
  }

  @NonNull
  public static MaxActDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView fails here with a
      // ClassCastException instead of the missing-view message.
      CardView cardView = (CardView) rootView;

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.tv_max_act_detail;
      TextView maxActDetail = (TextView) rootView.findViewById(id);
      if (maxActDetail == null) {
        break missingId;
      }

      // view_clickable is looked up as a plain View, so a view of any type with that id passes.
      id = R.id.view_clickable;
      View viewClickable = rootView.findViewById(id);
      if (viewClickable == null) {
        break missingId;
      }

      return new MaxActDetailBinding((CardView) rootView, cardView, linearLayout1, linearLayout7,
          maxActDetail, viewClickable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
