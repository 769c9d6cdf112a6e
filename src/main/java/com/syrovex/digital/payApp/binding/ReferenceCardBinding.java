/*
 * Binds a reference card whose root is a MaterialCardView and exposes its amount, reference and
 * title text views. bind looks up six child IDs, treats the root itself as the card, and builds
 * the binding only when all are present. Otherwise it throws a NullPointerException naming the
 * missing ID. There is no inflate or getRoot here, so callers supply a root view that is already
 * inflated.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.syrovex.digital.payApp.R;

public final class ReferenceCardBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvTitle;

  private ReferenceCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageView8,
      @NonNull MaterialCardView myCard, @NonNull RelativeLayout myCardBgLay,
      @NonNull TextView tvAmount, @NonNull TextView tvReference,
      @NonNull View viewClickableAccount, @NonNull TextView tvTitle) {
    this.tvAmount = tvAmount;
    this.tvReference = tvReference;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ReferenceCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each assignment to id comes before its lookup, so breaking out of this block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      // Cast after the first lookup but before the rest, so a root of another type throws
      // ClassCastException before my_card_bg_lay is checked.
      MaterialCardView myCard = (MaterialCardView) rootView;

      id = R.id.my_card_bg_lay;
      RelativeLayout myCardBgLay = rootView.findViewById(id);
      if (myCardBgLay == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_reference;
      TextView tvReference = rootView.findViewById(id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.view_clickable_account;
      View viewClickableAccount = rootView.findViewById(id);
      if (viewClickableAccount == null) {
        break missingId;
      }

      // tv_title is checked last, after view_clickable_account, so when both are missing the
      // message names view_clickable_account.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ReferenceCardBinding((MaterialCardView) rootView, imageView8, myCard, myCardBgLay,
          tvAmount, tvReference, viewClickableAccount, tvTitle);
    }
    // getResourceName gives a full name of the form package:id/entry, for example ending in
    // id/tv_reference when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
