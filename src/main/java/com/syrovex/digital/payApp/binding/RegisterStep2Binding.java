/*
 * Binds the activity_register_step2 layout, a screen with four PIN EditTexts, a hidden PIN field,
 * resend controls, back and next buttons, stepper texts and an included progress layout. Both
 * inflate overloads end in bind, which checks twenty-one ids in a fixed order and builds the
 * instance only when all are found. The included ll_progress view is wrapped by
 * ProgressLayoutBinding.bind, so its field holds a nested binding rather than a raw view. Any
 * absent id stops binding with a NullPointerException that names it.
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

public final class RegisterStep2Binding {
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
  public final FloatingActionButton fabBack;

  @NonNull
  public final FloatingActionButton fabNext;

  /**
   * Nested binding for the included ll_progress layout. The views inside it are reached through
   * this object, not through lookups on this class's root.
   */
  @NonNull
  public final ProgressLayoutBinding llProgress;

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

  @NonNull
  public final TextView tvStepprLeft;

  @NonNull
  public final TextView tvStepprRight;

  /**
   * Private; bind is the only caller, so each argument has already been checked for null.
   */
  private RegisterStep2Binding(@NonNull ConstraintLayout rootView, @NonNull Button buttonResend,
      @NonNull ConstraintLayout constLayContentPin,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull EditText editTextPin1,
      @NonNull EditText editTextPin2, @NonNull EditText editTextPin3,
      @NonNull EditText editTextPin4, @NonNull FloatingActionButton fabBack,
      @NonNull FloatingActionButton fabNext, @NonNull ProgressLayoutBinding llProgress,
      @NonNull EditText pinHiddenEditText, @NonNull ProgressBar progressBarOnBoarding,
      @NonNull RelativeLayout rlyLayCardOnboard, @NonNull ScrollView svMain,
      @NonNull TextView textDesc, @NonNull TextView textTitle, @NonNull TextView tvResendCounting,
      @NonNull TextView tvResendTxt, @NonNull TextView tvStepprLeft, @NonNull TextView tvStepprRight) {
    this.rootView = rootView;
    this.buttonResend = buttonResend;
    this.editTextPin1 = editTextPin1;
    this.editTextPin2 = editTextPin2;
    this.editTextPin3 = editTextPin3;
    this.editTextPin4 = editTextPin4;
    this.fabBack = fabBack;
    this.fabNext = fabNext;
    this.llProgress = llProgress;
    this.pinHiddenEditText = pinHiddenEditText;
    this.progressBarOnBoarding = progressBarOnBoarding;
    this.textTitle = textTitle;
    this.tvResendCounting = tvResendCounting;
    this.tvResendTxt = tvResendTxt;
    this.tvStepprLeft = tvStepprLeft;
    this.tvStepprRight = tvStepprRight;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for activity content. With no parent, the root gets no parent-derived layout
   * parameters and is not attached anywhere.
   */
  @NonNull
  public static RegisterStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; false keeps the inflater from attaching, so
    // attachment follows attachToParent alone.
    View root = inflater.inflate(R.layout.activity_register_step2, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on the parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterStep2Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Every lookup assigns id first, so a break leaves id on the view that was missing. For
    // example, if editTextPin3 and fab_next are both absent, the exception names editTextPin3
    // because it is checked earlier.
    missingId: {
      id = R.id.buttonResend;
      Button buttonResend = rootView.findViewById(id);
      if (buttonResend == null) {
        break missingId;
      }

      id = R.id.const_lay_contentPIN;
      ConstraintLayout constLayContentPin = rootView.findViewById(id);
      if (constLayContentPin == null) {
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

      id = R.id.fab_back;
      FloatingActionButton fabBack = rootView.findViewById(id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.id.fab_next;
      FloatingActionButton fabNext = rootView.findViewById(id);
      if (fabNext == null) {
        break missingId;
      }

      // ll_progress is an included layout, so it is fetched as a plain View and wrapped in a
      // binding below.
      id = R.id.ll_progress;
      View llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever ProgressLayoutBinding.bind requires is
      // settled before pin_hidden_edit_text and the later ids are checked.
      ProgressLayoutBinding binding_llProgress = ProgressLayoutBinding.bind(llProgress);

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

      // rly_lay_card_onboard, sv_main and textDesc must all be present for bind to succeed, though
      // no public field exposes them.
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

      id = R.id.textDesc;
      TextView textDesc = rootView.findViewById(id);
      if (textDesc == null) {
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

      id = R.id.tv_steppr_left;
      TextView tvStepprLeft = rootView.findViewById(id);
      if (tvStepprLeft == null) {
        break missingId;
      }

      id = R.id.tv_steppr_right;
      TextView tvStepprRight = rootView.findViewById(id);
      if (tvStepprRight == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all twenty-one lookups have passed.
      return new RegisterStep2Binding((ConstraintLayout) rootView, buttonResend,
          constLayContentPin, constLayOnboardBottom, constLayOnboardTop, editTextPin1, editTextPin2,
          editTextPin3, editTextPin4, fabBack, fabNext, binding_llProgress, pinHiddenEditText,
          progressBarOnBoarding, rlyLayCardOnboard, svMain, textDesc, textTitle, tvResendCounting,
          tvResendTxt, tvStepprLeft, tvStepprRight);
    }
    // Only reached through a break; the resource name gives the readable id of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
