/*
 * Binds the device binding screen's layout, R.layout.activity_device_binding, to typed references.
 * inflate creates the tree and passes it to bind, which finds each required id in a fixed order
 * and either builds the binding or throws, naming the first absent id. The binding exposes four
 * PIN text fields, a hidden PIN field, a resend button with two texts, a next button, a progress
 * bar, a title, and a nested binding for the progress include. Several containers must also be
 * present for bind to succeed, though they are not kept as fields.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrovex.digital.payApp.R;

public final class DeviceBindingBinding {
  /**
   * The inflated root. bind casts whatever view it receives to ConstraintLayout when it builds the
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonResend;

  @NonNull
  public final EditText editTextPin1;

  @NonNull
  public final EditText editTextPin2;

  @NonNull
  public final EditText editTextPin3;

  @NonNull
  public final EditText editTextPin4;

  @NonNull
  public final FloatingActionButton fabNext;

  /**
   * Built from the view with id ll_progress by ProgressLayoutBinding.bind, so its children come
   * from that subtree.
   */
  @NonNull
  public final ProgressLayoutBinding progressLayout;

  /**
   * A fifth EditText found under pin_hidden_edit_text, separate from the four editTextPin fields.
   */
  @NonNull
  public final EditText pinHiddenEditText;

  @NonNull
  public final ProgressBar progressBarOnBoarding;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvResendCounting;

  @NonNull
  public final TextView tvResendTxt;

  /**
   * Receives all views bind confirmed, and keeps the root plus the twelve exposed ones. The
   * content, onboarding, card and scroll containers are required arguments but are not stored.
   */
  private DeviceBindingBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonResend,
      @NonNull ConstraintLayout constLayContentPin,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull EditText editTextPin1,
      @NonNull EditText editTextPin2, @NonNull EditText editTextPin3,
      @NonNull EditText editTextPin4, @NonNull FloatingActionButton fabNext,
      @NonNull ProgressLayoutBinding progressLayout, @NonNull EditText pinHiddenEditText,
      @NonNull ProgressBar progressBarOnBoarding, @NonNull RelativeLayout rlyLayCardOnboard,
      @NonNull ScrollView svMain, @NonNull TextView textTitle, @NonNull TextView tvResendCounting,
      @NonNull TextView tvResendTxt) {
    this.rootView = rootView;
    this.buttonResend = buttonResend;
    this.editTextPin1 = editTextPin1;
    this.editTextPin2 = editTextPin2;
    this.editTextPin3 = editTextPin3;
    this.editTextPin4 = editTextPin4;
    this.fabNext = fabNext;
    this.progressLayout = progressLayout;
    this.pinHiddenEditText = pinHiddenEditText;
    this.progressBarOnBoarding = progressBarOnBoarding;
    this.textTitle = textTitle;
    this.tvResendCounting = tvResendCounting;
    this.tvResendTxt = tvResendTxt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The root then has no parent-derived layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root parent-appropriate layout params while
    // leaving attachment to the next step. attachToParent true with a null parent fails in addView
    // with NullPointerException.
    View root = inflater.inflate(R.layout.activity_device_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBindingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonResend;
      Button buttonResend = rootView.findViewById(id);
      if (buttonResend == null) {
        break missingId;
      }

      id = R.id.const_lay_contentPIN;
      ConstraintLayout constLayContentPIN = rootView.findViewById(id);
      if (constLayContentPIN == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_bottom;
      ConstraintLayout constLayOnboardBottom = rootView.findViewById(id);
      if (constLayOnboardBottom == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_top;
      ConstraintLayout constLayOnboardTop = rootView.findViewById(id);
      if (constLayOnboardTop == null) {
        break missingId;
      }

      id = R.id.editTextPin1;
      EditText editTextPin1 = rootView.findViewById(id);
      if (editTextPin1 == null) {
        break missingId;
      }

      id = R.id.editTextPin2;
      EditText editTextPin2 = rootView.findViewById(id);
      if (editTextPin2 == null) {
        break missingId;
      }

      id = R.id.editTextPin3;
      EditText editTextPin3 = rootView.findViewById(id);
      if (editTextPin3 == null) {
        break missingId;
      }

      id = R.id.editTextPin4;
      EditText editTextPin4 = rootView.findViewById(id);
      if (editTextPin4 == null) {
        break missingId;
      }

      id = R.id.fab_next;
      FloatingActionButton fabNext = rootView.findViewById(id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      // The include is located as a plain View. Only after it is found non-null does bind create
      // its nested binding, so a missing ll_progress is reported under its own id.
      View llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressLayout = ProgressLayoutBinding.bind(llProgress);

      id = R.id.pin_hidden_edit_text;
      EditText pinHiddenEditText = rootView.findViewById(id);
      if (pinHiddenEditText == null) {
        break missingId;
      }

      id = R.id.progress_bar_on_boarding;
      ProgressBar progressBarOnBoarding = rootView.findViewById(id);
      if (progressBarOnBoarding == null) {
        break missingId;
      }

      id = R.id.rly_lay_card_onboard;
      RelativeLayout rlyLayCardOnboard = rootView.findViewById(id);
      if (rlyLayCardOnboard == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tvResendCounting;
      TextView tvResendCounting = rootView.findViewById(id);
      if (tvResendCounting == null) {
        break missingId;
      }

      id = R.id.tvResendTxt;
      TextView tvResendTxt = rootView.findViewById(id);
      if (tvResendTxt == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast to ConstraintLayout can still
      // throw ClassCastException if the given root has another type.
      return new DeviceBindingBinding((ConstraintLayout) rootView, buttonResend,
          constLayContentPIN, constLayOnboardBottom, constLayOnboardTop, editTextPin1, editTextPin2,
          editTextPin3, editTextPin4, fabNext, binding_progressLayout, pinHiddenEditText,
          progressBarOnBoarding, rlyLayCardOnboard, svMain, textTitle, tvResendCounting,
          tvResendTxt);
    }
    // The full resource name, such as "com.syrovex.digital.payApp:id/fab_next", tells which layout id
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
