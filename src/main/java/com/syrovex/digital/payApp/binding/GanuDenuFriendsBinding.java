/*
 * Binds a row layout holding an update button, a user image inside a card, a date text, an item
 * name text and a clickable view. Only the three-argument inflate exists, so callers must always
 * supply the parent and the attach flag. Bind checks the six ids in order and throws on the first
 * one absent; otherwise it returns a binding whose final fields give direct access to the row's
 * views.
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

public final class GanuDenuFriendsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final View clickableView;

  /**
   * btnUdpate is stored as updateButton, imgUserImage as userImageView, tvDate as dateText,
   * tvItemName as itemNameText and viewClickable as clickableView.
   */
  private GanuDenuFriendsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUdpate,
      @NonNull CardView cardUserImage, @NonNull ImageView imgUserImage, @NonNull TextView tvDate,
      @NonNull TextView tvItemName, @NonNull View viewClickable) {
    this.rootView = rootView;
    this.updateButton = btnUdpate;
    this.userImageView = imgUserImage;
    this.dateText = tvDate;
    this.itemNameText = tvItemName;
    this.clickableView = viewClickable;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GanuDenuFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while attachToRoot stays false. Callers that add the row
    // themselves pass false for attachToParent; with true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.ganu_denu_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GanuDenuFriendsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    // Each id is assigned before its lookup, so a break carries the missing view's id to the throw
    // below the block.
    missingId: {
      // The lookup uses the id exactly as spelled in the layout, btn_udpate; changing the spelling
      // on only one side makes this lookup fail.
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

      id = R.id.img_user_image;
      ImageView imgUserImage = rootView.findViewById(id);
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new GanuDenuFriendsBinding((ConstraintLayout) rootView, btnUdpate, cardUserImage,
          imgUserImage, tvDate, tvItemName, viewClickable);
    }
    // getResourceName gives the package:type/entry form of the recorded id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
