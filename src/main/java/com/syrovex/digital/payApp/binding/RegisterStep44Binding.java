/*
 * Binds the activity_register_step4_4 layout, whose root is a LinearLayout holding two buttons, a
 * close image button and an image inside a card. inflate builds the tree and passes it to bind.
 * bind requires all five ids and throws a NullPointerException naming the first one missing;
 * otherwise it returns a binding whose four public fields carry names that differ from the layout
 * ids.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.syrovex.digital.payApp.R;

public final class RegisterStep44Binding {
  private final LinearLayout rootView;

  public final Button btnRetake;

  public final Button btnConfirm;

  public final ImageButton btnClose;

  public final ImageView imgPreview;

  /**
   * Mapping from ids to fields: btn_decline becomes btnRetake, btn_welcome_goto_coupon becomes
   * btnConfirm, img_btn_nav_back becomes btnClose, and img_user becomes imgPreview. The card is
   * accepted but not kept.
   */
  private RegisterStep44Binding(LinearLayout rootView, Button btnDecline,
      Button btnWelcomeGotoCoupon, CardView cardUserImage,
      ImageButton imgBtnNavBack, ImageView imgUser) {
    this.rootView = rootView;
    this.btnRetake = btnDecline;
    this.btnConfirm = btnWelcomeGotoCoupon;
    this.btnClose = imgBtnNavBack;
    this.imgPreview = imgUser;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RegisterStep44Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RegisterStep44Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent only for layout params; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_register_step4_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegisterStep44Binding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_decline;
      Button btnDecline = rootView.findViewById(id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btn_welcome_goto_coupon;
      Button btnWelcomeGotoCoupon = rootView.findViewById(id);
      if (btnWelcomeGotoCoupon == null) {
        break missingId;
      }

      id = R.id.card_user_image;
      // Required to be present as a CardView even though the binding does not retain it.
      CardView cardUserImage = rootView.findViewById(id);
      if (cardUserImage == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_back;
      ImageButton imgBtnNavBack = rootView.findViewById(id);
      if (imgBtnNavBack == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      // Unlike the other bindings, this root is cast to LinearLayout, and only after all five
      // lookups succeed; a root of another class throws ClassCastException here.
      return new RegisterStep44Binding((LinearLayout) rootView, btnDecline, btnWelcomeGotoCoupon,
          cardUserImage, imgBtnNavBack, imgUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
