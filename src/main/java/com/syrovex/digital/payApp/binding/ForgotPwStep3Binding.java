/*
 * Binds the R.layout.activity_forgot_pw_step3 screen, which has four code EditTexts (editTextPin1
 * to editTextPin4), a hidden full-code EditText, a resend button with timer and hint texts, back
 * and next buttons, a progress bar and an included progress area. inflate produces the tree, and
 * bind resolves twenty ids in order, wraps ll_progress in a nested ProgressLayoutBinding and
 * throws naming the first id it cannot find. The constructor keeps the views a controller works
 * with as fields. The layout containers, the scroll view and the stepper texts are only checked
 * for presence.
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

public final class ForgotPwStep3Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResend;

  /**
   * etOtp1 through etOtp4 take editTextPin1 through editTextPin4 in order; mixing up two
   * constructor assignments would swap which box a caller reads.
   */
  @NonNull
  public final EditText etOtp1;

  @NonNull
  public final EditText etOtp2;

  @NonNull
  public final EditText etOtp3;

  @NonNull
  public final EditText etOtp4;

  @NonNull
  public final FloatingActionButton fabBack;

  /**
   * fabVerify holds the fab_next button, and etOtpFull below holds pin_hidden_edit_text, so these
   * field names differ from the layout ids.
   */
  @NonNull
  public final FloatingActionButton fabVerify;

  /**
   * Typed as the nested ProgressLayoutBinding built from the ll_progress view, not as that view
   * itself.
   */
  @NonNull
  public final ProgressLayoutBinding loadingView;

  @NonNull
  public final EditText etOtpFull;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtHeader;

  /**
   * txtTimer is the tvResendCounting view and txtResendHint below is tvResendTxt, just as
   * txtHeader above is textTitle.
   */
  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final TextView txtResendHint;

  private ForgotPwStep3Binding(@NonNull ConstraintLayout rootView, @NonNull Button buttonResend,
      @NonNull ConstraintLayout constLayContentPin,
      @NonNull ConstraintLayout constLayOnboardBottom, @NonNull ConstraintLayout constLayOnboardTop,
      @NonNull EditText editTextPin1, @NonNull EditText editTextPin2,
      @NonNull EditText editTextPin3, @NonNull EditText editTextPin4,
      @NonNull FloatingActionButton fabBack, @NonNull FloatingActionButton fabNext,
      @NonNull ProgressLayoutBinding llProgress, @NonNull EditText pinHiddenEditText,
      @NonNull ProgressBar progressBarOnBoarding, @NonNull RelativeLayout rlyLayCardOnboard,
      @NonNull ScrollView svMain, @NonNull TextView textTitle, @NonNull TextView tvResendCounting,
      @NonNull TextView tvResendTxt, @NonNull TextView tvStepprLeft,
      @NonNull TextView tvStepprRight) {
    this.rootView = rootView;
    this.btnResend = buttonResend;
    this.etOtp1 = editTextPin1;
    this.etOtp2 = editTextPin2;
    this.etOtp3 = editTextPin3;
    this.etOtp4 = editTextPin4;
    this.fabBack = fabBack;
    this.fabVerify = fabNext;
    this.loadingView = llProgress;
    this.etOtpFull = pinHiddenEditText;
    this.progressBar = progressBarOnBoarding;
    this.txtHeader = textTitle;
    this.txtTimer = tvResendCounting;
    this.txtResendHint = tvResendTxt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPwStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPwStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params; the root is added to it
    // afterwards only when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.activity_forgot_pw_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPwStep3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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

      id = R.id.ll_progress;
      // The include is fetched as a plain View, and the null check runs before
      // ProgressLayoutBinding.bind, so a missing include is reported as ll_progress by the throw
      // below.
      View llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }
      // This nested bind runs partway through the sequence, so any exception it raises escapes
      // before the ids from pin_hidden_edit_text onward are checked.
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

      // The root itself is cast rather than looked up, so a layout whose root is not a
      // ConstraintLayout throws ClassCastException even when all twenty ids are present.
      return new ForgotPwStep3Binding((ConstraintLayout) rootView, buttonResend,
          constLayContentPin, constLayOnboardBottom, constLayOnboardTop, editTextPin1, editTextPin2,
          editTextPin3, editTextPin4, fabBack, fabNext, binding_llProgress, pinHiddenEditText,
          progressBarOnBoarding, rlyLayCardOnboard, svMain, textTitle, tvResendCounting,
          tvResendTxt, tvStepprLeft, tvStepprRight);
    }
    // id still holds the value set just before the failed lookup; for example, a missing
    // tvResendTxt makes the message name tvResendTxt even if tv_steppr_left is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
