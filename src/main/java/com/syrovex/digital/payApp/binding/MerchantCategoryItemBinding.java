/*
 * Gives typed access to the child views of a merchant category list row whose root is a CardView.
 * inflate builds the row from its layout and passes the root to bind. bind looks up each required
 * child by id in a fixed order. The first one not found ends the search and is named in a
 * NullPointerException; otherwise a binding holding the found views is returned.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class MerchantCategoryItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout conLayMyBillersList;

  @NonNull
  public final ImageView outletCategoryImage;

  @NonNull
  public final TextView tvBillerName;

  private MerchantCategoryItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout conLayMyBillersList, @NonNull CardView cardView,
      @NonNull ImageView outletCategoryImage, @NonNull TextView tvBillerName,
      @NonNull View view) {
    this.rootView = rootView;
    this.conLayMyBillersList = conLayMyBillersList;
    this.outletCategoryImage = outletCategoryImage;
    this.tvBillerName = tvBillerName;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply LayoutParams from the row's
    // layout_ attributes. The addView below attaches the row only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_direct_pay_merchant_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantCategoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before the lookup, not after, is what lets a break report the right view; if it
      // were moved below, the message would name the previous id.
      id = R.id.con_lay_my_billers_list;
      ConstraintLayout conLayMyBillersList = rootView.findViewById(id);
      if (conLayMyBillersList == null) {
        break missingId;
      }

      // The row root is itself the card, so this cast throws ClassCastException if the layout's
      // root element is ever changed to another type.
      CardView cardView = (CardView) rootView;

      id = R.id.outlet_category_image;
      ImageView outletCategoryImage = rootView.findViewById(id);
      if (outletCategoryImage == null) {
        break missingId;
      }

      id = R.id.tv_biller_name;
      TextView tvBillerName = rootView.findViewById(id);
      if (tvBillerName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new MerchantCategoryItemBinding((CardView) rootView, conLayMyBillersList, cardView,
          outletCategoryImage, tvBillerName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
