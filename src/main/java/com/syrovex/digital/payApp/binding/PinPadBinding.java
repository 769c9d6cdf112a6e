/*
 * Holds typed references to the views of the activity_pin_pad layout: ten digit buttons plus clear
 * and delete buttons, a close button, four PIN indicator images and a title. inflate builds the
 * view tree and hands the root to bind. bind looks up every ID in a fixed order before calling the
 * private constructor, so an instance exists only when all thirty-two looked-up views were found.
 * Every field is final and set once in the constructor, and getRoot returns the view to show.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class PinPadBinding {
  /**
   * This is the layout root returned by getRoot. It is also the view that every findViewById in
   * bind searches, so each field refers to it or to one of its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clearButton;

  /**
   * digitButton0 through digitButton9 map in order to btn_np_0 through btn_np_9, so the digit n
   * key is digitButtonN.
   */
  @NonNull
  public final Button digitButton0;

  @NonNull
  public final Button digitButton1;

  @NonNull
  public final Button digitButton2;

  @NonNull
  public final Button digitButton3;

  @NonNull
  public final Button digitButton4;

  @NonNull
  public final Button digitButton5;

  @NonNull
  public final Button digitButton6;

  @NonNull
  public final Button digitButton7;

  @NonNull
  public final Button digitButton8;

  @NonNull
  public final Button digitButton9;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageButton closeButton;

  /**
   * The four indicator images map to iv_pin_dot_1 through iv_pin_dot_4 in the same order, so
   * pinDotN always refers to the Nth image.
   */
  @NonNull
  public final ImageView pinDot1;

  @NonNull
  public final ImageView pinDot2;

  @NonNull
  public final ImageView pinDot3;

  @NonNull
  public final ImageView pinDot4;

  @NonNull
  public final TextView titleText;

  /**
   * Besides the views kept as fields, bind passes the keypad and PIN container layouts and twelve
   * RelativeLayouts. None of these is stored, so their only effect here is that bind refuses to
   * build the binding unless each one exists in the layout.
   */
  private PinPadBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnNp0, @NonNull Button btnNp1, @NonNull Button btnNp2,
      @NonNull Button btnNp3, @NonNull Button btnNp4, @NonNull Button btnNp5,
      @NonNull Button btnNp6, @NonNull Button btnNp7, @NonNull Button btnNp8,
      @NonNull Button btnNp9, @NonNull ImageButton btnNpDel,
      @NonNull ImageButton imgBtnNavClose, @NonNull ImageView ivPinDot1,
      @NonNull ImageView ivPinDot2, @NonNull ImageView ivPinDot3, @NonNull ImageView ivPinDot4,
      @NonNull LinearLayout linLayKeypad, @NonNull LinearLayout linLayPinContainer,
      @NonNull RelativeLayout relativeLayout10, @NonNull RelativeLayout relativeLayout11,
      @NonNull RelativeLayout relativeLayout12, @NonNull RelativeLayout relativeLayout13,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
      @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout5,
      @NonNull RelativeLayout relativeLayout6, @NonNull RelativeLayout relativeLayout7,
      @NonNull RelativeLayout relativeLayout8, @NonNull RelativeLayout relativeLayout9,
      @NonNull TextView tvPinTitle) {
    this.rootView = rootView;
    this.clearButton = btnClear;
    this.digitButton0 = btnNp0;
    this.digitButton1 = btnNp1;
    this.digitButton2 = btnNp2;
    this.digitButton3 = btnNp3;
    this.digitButton4 = btnNp4;
    this.digitButton5 = btnNp5;
    this.digitButton6 = btnNp6;
    this.digitButton7 = btnNp7;
    this.digitButton8 = btnNp8;
    this.digitButton9 = btnNp9;
    this.deleteButton = btnNpDel;
    this.closeButton = imgBtnNavClose;
    this.pinDot1 = ivPinDot1;
    this.pinDot2 = ivPinDot2;
    this.pinDot3 = ivPinDot3;
    this.pinDot4 = ivPinDot4;
    this.titleText = tvPinTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and passed
    // to bind. The parent still provides layout params during inflation. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pin_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinPadBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Before each lookup its ID is written to id. A failed lookup breaks out of this block with id
    // naming that view, and the code after the block turns it into an exception. Falling through
    // to the return means all thirty-two lookups found a view.
    missingId: {
      id = R.id.btn_clear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_np_0;
      Button btnNp0 = rootView.findViewById(id);
      if (btnNp0 == null) {
        break missingId;
      }

      id = R.id.btn_np_1;
      Button btnNp1 = rootView.findViewById(id);
      if (btnNp1 == null) {
        break missingId;
      }

      id = R.id.btn_np_2;
      Button btnNp2 = rootView.findViewById(id);
      if (btnNp2 == null) {
        break missingId;
      }

      id = R.id.btn_np_3;
      Button btnNp3 = rootView.findViewById(id);
      if (btnNp3 == null) {
        break missingId;
      }

      id = R.id.btn_np_4;
      Button btnNp4 = rootView.findViewById(id);
      if (btnNp4 == null) {
        break missingId;
      }

      id = R.id.btn_np_5;
      Button btnNp5 = rootView.findViewById(id);
      if (btnNp5 == null) {
        break missingId;
      }

      id = R.id.btn_np_6;
      Button btnNp6 = rootView.findViewById(id);
      if (btnNp6 == null) {
        break missingId;
      }

      id = R.id.btn_np_7;
      Button btnNp7 = rootView.findViewById(id);
      if (btnNp7 == null) {
        break missingId;
      }

      id = R.id.btn_np_8;
      Button btnNp8 = rootView.findViewById(id);
      if (btnNp8 == null) {
        break missingId;
      }

      id = R.id.btn_np_9;
      Button btnNp9 = rootView.findViewById(id);
      if (btnNp9 == null) {
        break missingId;
      }

      id = R.id.btn_np_del;
      ImageButton btnNpDel = rootView.findViewById(id);
      if (btnNpDel == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_close;
      ImageButton imgBtnNavClose = rootView.findViewById(id);
      if (imgBtnNavClose == null) {
        break missingId;
      }

      id = R.id.iv_pin_dot_1;
      ImageView ivPinDot1 = rootView.findViewById(id);
      if (ivPinDot1 == null) {
        break missingId;
      }

      id = R.id.iv_pin_dot_2;
      ImageView ivPinDot2 = rootView.findViewById(id);
      if (ivPinDot2 == null) {
        break missingId;
      }

      id = R.id.iv_pin_dot_3;
      ImageView ivPinDot3 = rootView.findViewById(id);
      if (ivPinDot3 == null) {
        break missingId;
      }

      id = R.id.iv_pin_dot_4;
      ImageView ivPinDot4 = rootView.findViewById(id);
      if (ivPinDot4 == null) {
        break missingId;
      }

      id = R.id.lin_lay_keypad;
      LinearLayout linLayKeypad = rootView.findViewById(id);
      if (linLayKeypad == null) {
        break missingId;
      }

      id = R.id.lin_lay_pin_container;
      LinearLayout linLayPinContainer = rootView.findViewById(id);
      if (linLayPinContainer == null) {
        break missingId;
      }

      // The RelativeLayout IDs are checked in text order, relativeLayout10 to relativeLayout13
      // before relativeLayout2 to relativeLayout9. Since only the first absent ID is reported, if
      // both relativeLayout2 and relativeLayout10 are missing, the message names relativeLayout10.
      id = R.id.relativeLayout10;
      RelativeLayout relativeLayout10 = rootView.findViewById(id);
      if (relativeLayout10 == null) {
        break missingId;
      }

      id = R.id.relativeLayout11;
      RelativeLayout relativeLayout11 = rootView.findViewById(id);
      if (relativeLayout11 == null) {
        break missingId;
      }

      id = R.id.relativeLayout12;
      RelativeLayout relativeLayout12 = rootView.findViewById(id);
      if (relativeLayout12 == null) {
        break missingId;
      }

      id = R.id.relativeLayout13;
      RelativeLayout relativeLayout13 = rootView.findViewById(id);
      if (relativeLayout13 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = rootView.findViewById(id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = rootView.findViewById(id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.relativeLayout5;
      RelativeLayout relativeLayout5 = rootView.findViewById(id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = R.id.relativeLayout6;
      RelativeLayout relativeLayout6 = rootView.findViewById(id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = R.id.relativeLayout7;
      RelativeLayout relativeLayout7 = rootView.findViewById(id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      id = R.id.relativeLayout8;
      RelativeLayout relativeLayout8 = rootView.findViewById(id);
      if (relativeLayout8 == null) {
        break missingId;
      }

      id = R.id.relativeLayout9;
      RelativeLayout relativeLayout9 = rootView.findViewById(id);
      if (relativeLayout9 == null) {
        break missingId;
      }

      id = R.id.tv_pin_title;
      TextView tvPinTitle = rootView.findViewById(id);
      if (tvPinTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; if the root type in
      // activity_pin_pad changes, this throws ClassCastException.
      return new PinPadBinding((ConstraintLayout) rootView, btnClear, btnNp0, btnNp1, btnNp2,
          btnNp3, btnNp4, btnNp5, btnNp6, btnNp7, btnNp8, btnNp9, btnNpDel, imgBtnNavClose,
          ivPinDot1, ivPinDot2, ivPinDot3, ivPinDot4, linLayKeypad, linLayPinContainer,
          relativeLayout10, relativeLayout11, relativeLayout12, relativeLayout13,
          relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6,
          relativeLayout7, relativeLayout8, relativeLayout9, tvPinTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full name, for example com.syrovex.digital.payApp:id/btn_np_5,
    // so the message says exactly which ID was missing from the inflated tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
