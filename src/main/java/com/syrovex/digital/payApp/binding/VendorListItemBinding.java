/*
 * Binds one vendor list row, rooted in a LinearLayout, to typed views. inflate builds
 * R.layout.row_ganudenu_vendor_list_item and hands the root to bind. bind checks five ids in order
 * and throws at the first absent one. The fields expose the image, background, name and clickable
 * overlay.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class VendorListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the ImageView found under R.id.img_user_image.
   */
  @NonNull
  public final ImageView userImage;

  @NonNull
  public final ConstraintLayout layBg;

  /**
   * Holds the TextView found under R.id.tv_vendor_name.
   */
  @NonNull
  public final TextView vendorName;

  /**
   * Plain View found under R.id.view_clickable.
   */
  @NonNull
  public final View viewClickable;

  /**
   * Parameters follow bind's lookup order and are already checked non-null.
   */
  private VendorListItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardUserImage,
      @NonNull ImageView imgUserImage, @NonNull ConstraintLayout layBg,
      @NonNull TextView tvVendorName, @NonNull View viewClickable) {
    this.rootView = rootView;
    this.userImage = imgUserImage;
    this.layBg = layBg;
    this.vendorName = tvVendorName;
    this.viewClickable = viewClickable;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VendorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this overload exists, so a caller always chooses parent and attachToParent. With
    // attachToParent false the parent still shapes the row's layout params and the caller must add
    // the row.
    View root = inflater.inflate(R.layout.row_ganudenu_vendor_list_item, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VendorListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup so, after a break, it names the failing view. Example: if
    // lay_bg is missing, the two card and image lookups pass and the exception names lay_bg.
    missingId: {
      id = R.id.card_user_image;
      CardView cardUserImage = rootView.findViewById(R.id.card_user_image);
      if (cardUserImage == null) {
        break missingId;
      }
      id = R.id.img_user_image;
      ImageView imgUserImage = rootView.findViewById(R.id.img_user_image);
      if (imgUserImage == null) {
        break missingId;
      }
      id = R.id.lay_bg;
      ConstraintLayout layBg = rootView.findViewById(R.id.lay_bg);
      if (layBg == null) {
        break missingId;
      }
      id = R.id.tv_vendor_name;
      TextView tvVendorName = rootView.findViewById(R.id.tv_vendor_name);
      if (tvVendorName == null) {
        break missingId;
      }
      id = R.id.view_clickable;
      View viewClickable = rootView.findViewById(R.id.view_clickable);
      if (viewClickable == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new VendorListItemBinding((LinearLayout) rootView, cardUserImage, imgUserImage, layBg,
          tvVendorName, viewClickable);
    }
    // Converts the failing id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
