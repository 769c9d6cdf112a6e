/*
 * Holds typed references to the views of one biller list row so callers can set the vendor logo
 * and biller name without repeated lookups. inflate builds the row from row_biller_list_item,
 * attaches it to the parent if asked, and passes it to bind. bind looks up each required child in
 * a fixed order and stops at the first one that is missing. It then throws a NullPointerException
 * that names that view, so a binding is only returned when every view was found.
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

public final class BillerListItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout conLayBillersList;

  @NonNull
  public final ImageView imgVendorLogo;

  @NonNull
  public final TextView tvBillerName;

  private BillerListItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout conLayBillersList, @NonNull CardView cardBillers,
      @NonNull ImageView imgVendorLogo, @NonNull TextView tvBillerName) {
    this.rootView = rootView;
    this.conLayBillersList = conLayBillersList;
    this.imgVendorLogo = imgVendorLogo;
    this.tvBillerName = tvBillerName;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BillerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout params without
    // adding the row yet; the add happens just below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_biller_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillerListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the id
    // that failed; the return is the only way to leave the block normally.
    missingId: {
      id = R.id.con_lay_my_billers_list;
      ConstraintLayout conLayBillersList = rootView.findViewById(id);
      if (conLayBillersList == null) {
        break missingId;
      }

      // The root itself is the card: this cast throws ClassCastException if the row's root is not
      // a CardView, and it only runs once the first lookup has succeeded.
      CardView cardBillers = (CardView) rootView;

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

      return new BillerListItemBinding((CardView) rootView, conLayBillersList, cardBillers,
          imgVendorLogo, tvBillerName);
    }
    // For example, if tv_biller_name is absent, id was last set to R.id.tv_biller_name, so
    // getResourceName gives a name of the form package:id/tv_biller_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
