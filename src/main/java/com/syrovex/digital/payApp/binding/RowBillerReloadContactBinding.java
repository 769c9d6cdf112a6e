/*
 * Binds the row_biller_reload_contact_list layout, a ConstraintLayout-rooted row. It exposes an
 * update button, the text view shown as the user image, a provider logo, date and item-name texts,
 * and a clickable view. Only the three-argument inflate is offered, so callers always pass a
 * parent argument, which may be null, and choose whether to attach. bind checks every child before
 * it builds the instance.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class RowBillerReloadContactBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the Button with ID btn_udpate.
   */
  @NonNull
  public final Button updateButton;

  /**
   * A TextView, not an image view, found under ID img_user_image.
   */
  @NonNull
  public final TextView userImageText;

  @NonNull
  public final ImageView providerLogoImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView itemNameText;

  /**
   * Typed only as View, so any widget may carry ID view_clickable, and callers get no narrower
   * type.
   */
  @NonNull
  public final View clickableView;

  /**
   * The card and the image wrapper layout are required by bind but not stored. Parameter names map
   * to different field names, for example ivProviderLogo becomes providerLogoImage.
   */
  private RowBillerReloadContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUdpate, @NonNull CardView cardUserImage,
      @NonNull ConstraintLayout contactImgWrp, @NonNull TextView imgUserImage,
      @NonNull ImageView ivProviderLogo, @NonNull TextView tvDate, @NonNull TextView tvItemName,
      @NonNull View viewClickable) {
    this.rootView = rootView;
    this.updateButton = btnUdpate;
    this.userImageText = imgUserImage;
    this.providerLogoImage = ivProviderLogo;
    this.dateText = tvDate;
    this.itemNameText = tvItemName;
    this.clickableView = viewClickable;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBillerReloadContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the root while attaching is left to addView. parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.row_biller_reload_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBillerReloadContactBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The first missing view in this order ends the block with id naming it. A row without
    // tv_date, for instance, passes the first five lookups and reports tv_date.
    missingId: {
      id = R.id.btn_udpate;
      Button btnUdpate = rootView.findViewById(id);
      if (btnUdpate == null) {
        break missingId;
      }

      id = R.id.card_user_image;
      CardView cardUserImage = rootView.findViewById(id);
      if (cardUserImage == null) {
        break missingId;
      }

      id = R.id.contact_img_wrp;
      ConstraintLayout contactImgWrp = rootView.findViewById(id);
      if (contactImgWrp == null) {
        break missingId;
      }

      id = R.id.img_user_image;
      TextView imgUserImage = rootView.findViewById(id);
      if (imgUserImage == null) {
        break missingId;
      }

      id = R.id.iv_provider_logo;
      ImageView ivProviderLogo = rootView.findViewById(id);
      if (ivProviderLogo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_itemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.view_clickable;
      View viewClickable = rootView.findViewById(id);
      if (viewClickable == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row's root is not a ConstraintLayout.
      return new RowBillerReloadContactBinding((ConstraintLayout) rootView, btnUdpate,
          cardUserImage, contactImgWrp, imgUserImage, ivProviderLogo, tvDate, tvItemName,
          viewClickable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
