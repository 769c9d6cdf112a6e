/*
 * Collects one row of the transfer contact list into a holder exposing its update button, the user
 * image text, the date and item name labels, and a clickable overlay. The root is a
 * ConstraintLayout. inflate builds the row and passes it to bind. bind checks seven required ids
 * in order and only then builds the holder; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class RowTransferContactListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button updateButton;

  /**
   * Found under img_user_image but typed as TextView, so the layout must declare a TextView (or
   * subclass) there; any other view type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final TextView userImageText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final View clickableView;

  /**
   * Only bind calls this, after all seven lookups have returned views.
   */
  private RowTransferContactListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUdpate, @NonNull CardView cardUserImage,
      @NonNull ConstraintLayout contactImgWrp, @NonNull TextView imgUserImage,
      @NonNull TextView tvDate, @NonNull TextView tvItemName, @NonNull View viewClickable) {
    this.rootView = rootView;
    this.updateButton = btnUdpate;
    this.userImageText = imgUserImage;
    this.dateText = tvDate;
    this.itemNameText = tvItemName;
    this.clickableView = viewClickable;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransferContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row's own root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_transfer_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransferContactListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_udpate;
      Button btnUdpate = rootView.findViewById(id);
      if (btnUdpate == null) {
        break missingId;
      }

      // card_user_image and contact_img_wrp have no field but must exist; if either is missing,
      // binding stops with its id.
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

      // The root is cast to ConstraintLayout only after every lookup passes; another root type
      // throws ClassCastException here.
      return new RowTransferContactListBinding((ConstraintLayout) rootView, btnUdpate,
          cardUserImage, contactImgWrp, imgUserImage, tvDate, tvItemName, viewClickable);
    }
    // Reached only through a break; a missing tv_itemName gives a message ending in
    // ":id/tv_itemName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
