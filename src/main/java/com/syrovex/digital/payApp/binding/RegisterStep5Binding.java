/*
 * Binds the views of the activity_register_step5 layout to typed fields, so callers can reach the
 * password input, its requirement labels, the back and next buttons, the stepper labels and the
 * error text without doing their own lookups. The inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up each required id in a fixed order and throws on
 * the first one that is absent. Only a fully resolved tree reaches the private constructor, so
 * every public field of an instance is non-null, and getRoot returns the ConstraintLayout at the
 * top of the tree.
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

public final class RegisterStep5Binding {
  /**
   * The root passed to bind, after its cast to ConstraintLayout; it stays private and callers
   * reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvPwdLength;

  @NonNull
  public final TextView tvPwdLowerLtr;

  @NonNull
  public final TextView tvPwdNumber;

  @NonNull
  public final TextView tvPwdSymbol;

  @NonNull
  public final TextView tvPwdUpperLtr;

  @NonNull
  public final TextView tvStepprLeft;

  @NonNull
  public final TextView tvStepprRight;

  @NonNull
  public final TextView txtError;

  /**
   * Private, so every instance comes from bind and has passed all of its null checks; parameters
   * arrive in bind's lookup order.
   */
  private RegisterStep5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull TextInputEditText etPassword,
      @NonNull FloatingActionButton fabBack, @NonNull FloatingActionButton fabNext,
      @NonNull LinearLayout linLayPasswordHint, @NonNull ProgressLayoutBinding progressLayout,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlyLayCardOnboard,
      @NonNull ScrollView svMain, @NonNull TextInputLayout textInputPassword,
      @NonNull TextView textTitle, @NonNull TextView tvPwdLength, @NonNull TextView tvPwdLowerLtr,
      @NonNull TextView tvPwdNumber, @NonNull TextView tvPwdSymbol, @NonNull TextView tvPwdUpperLtr,
      @NonNull TextView tvStepprLeft, @NonNull TextView tvStepprRight, @NonNull TextView txtError) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.fabBack = fabBack;
    this.fabNext = fabNext;
    this.textInputPassword = textInputPassword;
    this.textTitle = textTitle;
    this.tvPwdLength = tvPwdLength;
    this.tvPwdLowerLtr = tvPwdLowerLtr;
    this.tvPwdNumber = tvPwdNumber;
    this.tvPwdSymbol = tvPwdSymbol;
    this.tvPwdUpperLtr = tvPwdUpperLtr;
    this.tvStepprLeft = tvStepprLeft;
    this.tvStepprRight = tvStepprRight;
    this.txtError = txtError;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to derive layout parameters for the root from, and
   * nothing is attached; the caller places the returned root itself.
   */
  @NonNull
  public static RegisterStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds a fresh tree from activity_register_step5 on each call and returns its binding; parent,
   * when given, supplies layout parameters for the new root.
   */
  @NonNull
  public static RegisterStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the new layout's root; with true the inflater would
    // return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_register_step5, parent, false);
    // A true flag with a null parent fails here with a NullPointerException before any view is
    // bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id under rootView and fails fast on the first absence; rootView must
   * itself be a ConstraintLayout, or the final cast throws ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  public static RegisterStep5Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup jumps past the return to the shared error path, and id still holds the id
    // that failed. Order decides which id is reported: if both et_password and fab_back are
    // absent, the message names et_password, because it is checked first.
    missingId: {
      id = R.id.const_lay_onboard_bottom;
      // findViewById searches rootView and its descendants. Views that have no public field here
      // are still required, so a layout that drops one makes bind throw.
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
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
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
      // ll_progress is fetched as a plain View and passed to ProgressLayoutBinding.bind only after
      // the null check, so that call is never given null; anything it throws propagates out of
      // this bind.
      View llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }
      ProgressLayoutBinding progressLayout = ProgressLayoutBinding.bind(llProgress);

      id = R.id.progress_bar_on_boarding;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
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
      TextView tvPwdLength = rootView.findViewById(id);
      if (tvPwdLength == null) {
        break missingId;
      }

      id = R.id.tv_pwd_lower_ltr;
      TextView tvPwdLowerLtr = rootView.findViewById(id);
      if (tvPwdLowerLtr == null) {
        break missingId;
      }

      id = R.id.tv_pwd_number;
      TextView tvPwdNumber = rootView.findViewById(id);
      if (tvPwdNumber == null) {
        break missingId;
      }

      id = R.id.tv_pwd_symbol;
      TextView tvPwdSymbol = rootView.findViewById(id);
      if (tvPwdSymbol == null) {
        break missingId;
      }

      id = R.id.tv_pwd_upper_ltr;
      TextView tvPwdUpperLtr = rootView.findViewById(id);
      if (tvPwdUpperLtr == null) {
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

      id = R.id.tv_password_error;
      TextView txtError = rootView.findViewById(id);
      if (txtError == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast relies on the layout's
      // top element being a ConstraintLayout.
      return new RegisterStep5Binding((ConstraintLayout) rootView, constLayOnboardBottom,
          constLayOnboardTop, etPassword, fabBack, fabNext, linLayPasswordHint, progressLayout,
          progressBar, rlyLayCardOnboard, svMain, textInputPassword, textTitle, tvPwdLength,
          tvPwdLowerLtr, tvPwdNumber, tvPwdSymbol, tvPwdUpperLtr, tvStepprLeft, tvStepprRight, txtError);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // view, for example fab_next, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
