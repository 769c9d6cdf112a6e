/*
 * Collects one direct-merchant list row, rooted in a CardView, into a holder exposing the inner
 * ConstraintLayout, the card, the vendor logo and the biller name label. inflate builds the row
 * and passes it to bind. bind checks three required ids in order and builds the holder only when
 * all are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class RowDirectMerchantListItemBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final ConstraintLayout billerListLayout;

  /**
   * The same object as the root, since bind casts rootView instead of looking up a child.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final ImageView vendorLogo;

  @NonNull
  public final TextView billerNameText;

  private RowDirectMerchantListItemBinding(
      @NonNull androidx.cardview.widget.CardView rootView,
      @NonNull ConstraintLayout conLayMyBillersList,
      @NonNull androidx.cardview.widget.CardView cardView, @NonNull ImageView imgVendorLogo,
      @NonNull TextView tvBillerName) {
    this.rootView = rootView;
    this.billerListLayout = conLayMyBillersList;
    this.cardView = cardView;
    this.vendorLogo = imgVendorLogo;
    this.billerNameText = tvBillerName;
  }

  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDirectMerchantListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row itself is returned; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.row_direct_merchant_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDirectMerchantListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.con_lay_my_billers_list;
      ConstraintLayout conLayMyBillersList = rootView.findViewById(id);
      if (conLayMyBillersList == null) {
        break missingId;
      }

      // Cast after the first lookup: a non-CardView root throws ClassCastException here if
      // con_lay_my_billers_list was found. If that id was missing, the missing-view error comes
      // first.
      androidx.cardview.widget.CardView cardView = (androidx.cardview.widget.CardView) rootView;

      id = R.id.img_vendor_logo;
      ImageView imgVendorLogo = rootView.findViewById(id);
      if (imgVendorLogo == null) {
        break missingId;
      }

      id = R.id.tv_biller_name;
      TextView tvBillerName = rootView.findViewById(id);
      if (tvBillerName == null) {
        break missingId;
      }

      // rootView is cast once more for the root argument, so root and cardView are one object.
      return new RowDirectMerchantListItemBinding((androidx.cardview.widget.CardView) rootView,
          conLayMyBillersList, cardView, imgVendorLogo, tvBillerName);
    }
    // Reached only through a break; for a missing logo the message ends in ":id/img_vendor_logo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
