/*
 * Gives typed access to the views of the forgot-password step 5 layout, built from
 * R.layout.activity_forgot_pw_step5. inflate builds the tree and hands the root to bind. bind
 * checks twenty child IDs in order and either builds the binding or throws on the first one
 * missing. Only some of the checked views get public fields: the password input and its layout,
 * the two floating buttons, the progress bar, five rule texts and the mismatch text. The
 * ll_progress container is wrapped in a nested RootLinearLayoutBinding.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

/**
 * Binding class for Forgot Password Step 5 Activity
 */
public final class ForgotPasswordStep5Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton backButton;

  @NonNull
  public final FloatingActionButton submitButton;

  /**
   * Nested binding built from the view with R.id.ll_progress, so the container's own children are
   * reached through RootLinearLayoutBinding.
   */
  @NonNull
  public final RootLinearLayoutBinding loadingView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found by R.id.et_password. Its enclosing TextInputLayout, found by R.id.textInputPassword, is
   * kept in passwordLayout.
   */
  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView ruleErrorLength;

  /**
   * Holds the view found by R.id.tv_pwd_lower_ltr, while upperCaseRuleText holds
   * R.id.tv_pwd_upper_ltr. Check the ID, not the field name, before changing which text either one
   * updates.
   */
  @NonNull
  public final TextView ruleErrorCase;

  @NonNull
  public final TextView ruleErrorDigit;

  @NonNull
  public final TextView ruleErrorSymbol;

  @NonNull
  public final TextView upperCaseRuleText;

  /**
   * Found by R.id.tv_password_mismatch, the last ID that bind checks.
   */
  @NonNull
  public final TextView mismatchError;

  /**
   * Arguments are positional and most are TextViews. bind must pass them in exactly this order,
   * because a swap would compile and silently send text to the wrong view.
   */
  private ForgotPasswordStep5Binding(@NonNull ConstraintLayout rootView,
       @NonNull ConstraintLayout constLayOnboardBottom,
       @NonNull ConstraintLayout constLayOnboardTop, @NonNull TextInputEditText etPw,
       @NonNull FloatingActionButton fabBack, @NonNull FloatingActionButton fabNext,
       @NonNull LinearLayout linLayPasswordHint, @NonNull RootLinearLayoutBinding llProgress,
       @NonNull ProgressBar progressBarOnBoarding, @NonNull RelativeLayout rlyLayCardOnboard,
       @NonNull ScrollView svMain, @NonNull TextInputLayout textInputPw,
       @NonNull TextView textTitle, @NonNull TextView tvPwLength,
       @NonNull TextView tvPwLowerLtr, @NonNull TextView tvPwNumber, @NonNull TextView tvPwSymbol,
       @NonNull TextView tvPwUpperLtr, @NonNull TextView tvStepprLeft, @NonNull TextView tvStepprRight, @NonNull TextView mismatchError) {
    this.rootView = rootView;
    this.passwordInput = etPw;
    this.backButton = fabBack;
    this.submitButton = fabNext;
    this.loadingView = llProgress;
    this.progressBar = progressBarOnBoarding;
    this.passwordLayout = textInputPw;
    this.ruleErrorLength = tvPwLength;
    this.ruleErrorCase = tvPwLowerLtr;
    this.ruleErrorDigit = tvPwNumber;
    this.ruleErrorSymbol = tvPwSymbol;
    this.upperCaseRuleText = tvPwUpperLtr;
    this.mismatchError = mismatchError;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordStep5Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned. A non-null parent
    // is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_forgot_pw_step5, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout. The cast in the return statement runs only
   * after all twenty lookups pass, so a root of another type throws ClassCastException at that
   * point.
   */
  @NonNull
  public static ForgotPasswordStep5Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id on the ID that failed, so the single throw after the block can name it.
    missingId: {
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

      id = R.id.et_password;
      TextInputEditText etPw = rootView.findViewById(id);
      if (etPw == null) {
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

      id = R.id.lin_lay_password_hint;
      LinearLayout linLayPasswordHint = rootView.findViewById(id);
      if (linLayPasswordHint == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      View llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }
      // Built only after the null check above, so RootLinearLayoutBinding.bind never receives null
      // from this step.
      RootLinearLayoutBinding binding_llProgress = RootLinearLayoutBinding.bind(llProgress);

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

      id = R.id.textInputPassword;
      TextInputLayout textInputPassword = rootView.findViewById(id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_pwd_length;
      TextView tvPwLength = rootView.findViewById(id);
      if (tvPwLength == null) {
        break missingId;
      }

      id = R.id.tv_pwd_lower_ltr;
      TextView tvPwLowerLtr = rootView.findViewById(id);
      if (tvPwLowerLtr == null) {
        break missingId;
      }

      id = R.id.tv_pwd_number;
      TextView tvPwNumber = rootView.findViewById(id);
      if (tvPwNumber == null) {
        break missingId;
      }

      id = R.id.tv_pwd_symbol;
      TextView tvPwSymbol = rootView.findViewById(id);
      if (tvPwSymbol == null) {
        break missingId;
      }

      id = R.id.tv_pwd_upper_ltr;
      TextView tvPwUpperLtr = rootView.findViewById(id);
      if (tvPwUpperLtr == null) {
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

      id = R.id.tv_password_mismatch;
      TextView mismatchError = rootView.findViewById(id);
      if (mismatchError == null) {
        break missingId;
      }

      // The argument order mirrors the constructor parameter list exactly. textInputPassword fills
      // the textInputPw slot and becomes passwordLayout.
      return new ForgotPasswordStep5Binding((ConstraintLayout) rootView, constLayOnboardBottom,
          constLayOnboardTop, etPw, fabBack, fabNext, linLayPasswordHint, binding_llProgress,
          progressBarOnBoarding, rlyLayCardOnboard, svMain, textInputPassword, textTitle,
          tvPwLength, tvPwLowerLtr, tvPwNumber, tvPwSymbol, tvPwUpperLtr, tvStepprLeft,
          tvStepprRight, mismatchError);
    }
    // For example, if R.id.fab_next is missing, the lookups for the two constraint layouts,
    // et_password and fab_back have passed, and the message names fab_next's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
