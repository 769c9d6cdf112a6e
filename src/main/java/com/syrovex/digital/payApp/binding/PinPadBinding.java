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

/**
 * Typed handles to the views of the activity_pin_pad layout. Only the buttons, the four PIN dot
 * images and the title are kept. The keypad containers and the twelve RelativeLayouts are checked
 * for presence but not stored.
 */
public final class PinPadBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clearButton;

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
   * The argument order here must match the call in bind exactly. Eleven Buttons, twelve
   * RelativeLayouts and several ImageViews sit side by side. Swapping two of the same type still
   * compiles but wires the wrong view, for example digitButton1 receiving the view with ID btn_np_2.
   */
  private PinPadBinding(@NonNull ConstraintLayout rootView, @NonNull Button clearButton,
      @NonNull Button digitButton0, @NonNull Button digitButton1, @NonNull Button digitButton2,
      @NonNull Button digitButton3, @NonNull Button digitButton4, @NonNull Button digitButton5,
      @NonNull Button digitButton6, @NonNull Button digitButton7, @NonNull Button digitButton8,
      @NonNull Button digitButton9, @NonNull ImageButton deleteButton,
      @NonNull ImageButton closeButton, @NonNull ImageView pinDot1,
      @NonNull ImageView pinDot2, @NonNull ImageView pinDot3, @NonNull ImageView pinDot4,
      @NonNull LinearLayout linLayKeypad, @NonNull LinearLayout linLayPinContainer,
      @NonNull RelativeLayout relativeLayout10, @NonNull RelativeLayout relativeLayout11,
      @NonNull RelativeLayout relativeLayout12, @NonNull RelativeLayout relativeLayout13,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
      @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout5,
      @NonNull RelativeLayout relativeLayout6, @NonNull RelativeLayout relativeLayout7,
      @NonNull RelativeLayout relativeLayout8, @NonNull RelativeLayout relativeLayout9,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.digitButton0 = digitButton0;
    this.digitButton1 = digitButton1;
    this.digitButton2 = digitButton2;
    this.digitButton3 = digitButton3;
    this.digitButton4 = digitButton4;
    this.digitButton5 = digitButton5;
    this.digitButton6 = digitButton6;
    this.digitButton7 = digitButton7;
    this.digitButton8 = digitButton8;
    this.digitButton9 = digitButton9;
    this.deleteButton = deleteButton;
    this.closeButton = closeButton;
    this.pinDot1 = pinDot1;
    this.pinDot2 = pinDot2;
    this.pinDot3 = pinDot3;
    this.pinDot4 = pinDot4;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root. Adding it to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false so it picks up the parent's layout params
    // without being added yet. Passing attachToParent true with a null parent throws at addView.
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
    // id always holds the last lookup, so breaking out reports exactly the view that was null. The
    // checks run in the order written, not by view position. If both relativeLayout10 and
    // relativeLayout2 are missing, the message names relativeLayout10 because it is checked first.
    missingId: {
      id = R.id.btn_clear;
      Button clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.btn_np_0;
      Button digitButton0 = rootView.findViewById(id);
      if (digitButton0 == null) {
        break missingId;
      }

      id = R.id.btn_np_1;
      Button digitButton1 = rootView.findViewById(id);
      if (digitButton1 == null) {
        break missingId;
      }

      id = R.id.btn_np_2;
      Button digitButton2 = rootView.findViewById(id);
      if (digitButton2 == null) {
        break missingId;
      }

      id = R.id.btn_np_3;
      Button digitButton3 = rootView.findViewById(id);
      if (digitButton3 == null) {
        break missingId;
      }

      id = R.id.btn_np_4;
      Button digitButton4 = rootView.findViewById(id);
      if (digitButton4 == null) {
        break missingId;
      }

      id = R.id.btn_np_5;
      Button digitButton5 = rootView.findViewById(id);
      if (digitButton5 == null) {
        break missingId;
      }

      id = R.id.btn_np_6;
      Button digitButton6 = rootView.findViewById(id);
      if (digitButton6 == null) {
        break missingId;
      }

      id = R.id.btn_np_7;
      Button digitButton7 = rootView.findViewById(id);
      if (digitButton7 == null) {
        break missingId;
      }

      id = R.id.btn_np_8;
      Button digitButton8 = rootView.findViewById(id);
      if (digitButton8 == null) {
        break missingId;
      }

      id = R.id.btn_np_9;
      Button digitButton9 = rootView.findViewById(id);
      if (digitButton9 == null) {
        break missingId;
      }

      id = R.id.btn_np_del;
      ImageButton deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_close;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // The four dot images are each required individually. A layout with only three dots fails
      // here at iv_pin_dot_4.
      id = R.id.iv_pin_dot_1;
      ImageView pinDot1 = rootView.findViewById(id);
      if (pinDot1 == null) {
        break missingId;
      }

      id = R.id.iv_pin_dot_2;
      ImageView pinDot2 = rootView.findViewById(id);
      if (pinDot2 == null) {
        break missingId;
      }

      id = R.id.iv_pin_dot_3;
      ImageView pinDot3 = rootView.findViewById(id);
      if (pinDot3 == null) {
        break missingId;
      }

      id = R.id.iv_pin_dot_4;
      ImageView pinDot4 = rootView.findViewById(id);
      if (pinDot4 == null) {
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
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. The
      // RelativeLayout arguments follow the lookup order above, with 10 through 13 ahead of 2.
      return new PinPadBinding((ConstraintLayout) rootView, clearButton, digitButton0, digitButton1, digitButton2,
          digitButton3, digitButton4, digitButton5, digitButton6, digitButton7, digitButton8, digitButton9, deleteButton, closeButton,
          pinDot1, pinDot2, pinDot3, pinDot4, linLayKeypad, linLayPinContainer,
          relativeLayout10, relativeLayout11, relativeLayout12, relativeLayout13,
          relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6,
          relativeLayout7, relativeLayout8, relativeLayout9, titleText);
    }
    // The name has the form package:id/entry, so a missing btn_np_del gives a message ending in
    // ":id/btn_np_del".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
