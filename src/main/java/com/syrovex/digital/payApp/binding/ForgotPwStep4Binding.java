/*
 * Binds the views of the activity_forgot_pw_step4 layout to typed final fields, several of which
 * are renamed from their IDs. inflate creates the tree and hands its root to bind, which checks 19
 * IDs in a fixed order and stops at the first one missing with a NullPointerException naming it.
 * The view under ll_progress is not kept as a view but wrapped in its own ProgressLayoutBinding,
 * so that nested layout is bound as part of this one. Only the references set in the constructor
 * are held, and none change after construction.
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

public final class ForgotPwStep4Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final FloatingActionButton btnBack;

  @NonNull
  public final FloatingActionButton btnContinue;

  /**
   * A nested binding, not a view: ProgressLayoutBinding.bind builds it from the view found under
   * ll_progress, and its contents are reached through its own fields.
   */
  @NonNull
  public final ProgressLayoutBinding layLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView txtRuleLength;

  @NonNull
  public final TextView txtRuleLowercase;

  @NonNull
  public final TextView txtRuleDigit;

  @NonNull
  public final TextView txtRuleSpecial;

  @NonNull
  public final TextView txtRuleUppercase;

  /**
   * Field names differ from the IDs they come from. et_password becomes etPassword, fab_back
   * becomes btnBack, fab_next becomes btnContinue and textInputPassword becomes tilPassword.
   * tv_pwd_length, tv_pwd_lower_ltr, tv_pwd_number, tv_pwd_symbol and tv_pwd_upper_ltr become
   * txtRuleLength, txtRuleLowercase, txtRuleDigit, txtRuleSpecial and txtRuleUppercase. Renaming a
   * layout ID means changing its lookup in bind, not the field.
   */
  private ForgotPwStep4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constLayOnboardBottom, @NonNull ConstraintLayout constLayOnboardTop,
      @NonNull TextInputEditText passwordField, @NonNull FloatingActionButton backButton,
      @NonNull FloatingActionButton nextButton, @NonNull LinearLayout linLayPasswordHint,
      @NonNull ProgressLayoutBinding progressLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlyLayCardOnboard, @NonNull ScrollView svMain,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView textTitle,
      @NonNull TextView pwdLengthText, @NonNull TextView pwdLowerText,
      @NonNull TextView pwdNumberText, @NonNull TextView pwdSymbolText,
      @NonNull TextView pwdUpperText, @NonNull TextView stepprLeftText,
      @NonNull TextView stepprRightText) {
    this.rootView = rootView;
    this.etPassword = passwordField;
    this.btnBack = backButton;
    this.btnContinue = nextButton;
    this.layLoading = progressLayout;
    this.progressBar = progressBar;
    this.tilPassword = passwordLayout;
    this.txtRuleLength = pwdLengthText;
    this.txtRuleLowercase = pwdLowerText;
    this.txtRuleDigit = pwdNumberText;
    this.txtRuleSpecial = pwdSymbolText;
    this.txtRuleUppercase = pwdUpperText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPwStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since addView is called
   * on it without a check.
   */
  @NonNull
  public static ForgotPwStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; parent, when given,
    // only supplies layout parameters until addView attaches it below.
    View root = inflater.inflate(R.layout.activity_forgot_pw_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPwStep4Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view; the thrown error names its ID.
    int id;
    // On every break, id still holds the ID just looked up, which the code after this block turns
    // into the error message. For example, with fab_back and fab_next both missing, only fab_back
    // is reported.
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
      TextInputEditText passwordField = rootView.findViewById(id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.fab_back;
      FloatingActionButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fab_next;
      FloatingActionButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.lin_lay_password_hint;
      LinearLayout linLayPasswordHint = rootView.findViewById(id);
      if (linLayPasswordHint == null) {
        break missingId;
      }

      // Fetched as a plain View, since only the nested binding below reads it; the null check
      // comes first so ProgressLayoutBinding.bind never receives null.
      id = R.id.ll_progress;
      View llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }
      // Runs before the remaining IDs are checked, so any exception from the nested bind leaves
      // this method before progress_bar_on_boarding and the IDs after it are looked at.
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
      TextInputLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_pwd_length;
      TextView pwdLengthText = rootView.findViewById(id);
      if (pwdLengthText == null) {
        break missingId;
      }

      id = R.id.tv_pwd_lower_ltr;
      TextView pwdLowerText = rootView.findViewById(id);
      if (pwdLowerText == null) {
        break missingId;
      }

      id = R.id.tv_pwd_number;
      TextView pwdNumberText = rootView.findViewById(id);
      if (pwdNumberText == null) {
        break missingId;
      }

      id = R.id.tv_pwd_symbol;
      TextView pwdSymbolText = rootView.findViewById(id);
      if (pwdSymbolText == null) {
        break missingId;
      }

      id = R.id.tv_pwd_upper_ltr;
      TextView pwdUpperText = rootView.findViewById(id);
      if (pwdUpperText == null) {
        break missingId;
      }

      id = R.id.tv_steppr_left;
      TextView stepprLeftText = rootView.findViewById(id);
      if (stepprLeftText == null) {
        break missingId;
      }

      id = R.id.tv_steppr_right;
      TextView stepprRightText = rootView.findViewById(id);
      if (stepprRightText == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout is the last check; a root of another type throws
      // ClassCastException even though all 19 IDs were found.
      return new ForgotPwStep4Binding((ConstraintLayout) rootView, constLayOnboardBottom,
          constLayOnboardTop, passwordField, backButton, nextButton, linLayPasswordHint,
          progressLayout, progressBar, rlyLayCardOnboard, svMain, passwordLayout, textTitle,
          pwdLengthText, pwdLowerText, pwdNumberText, pwdSymbolText, pwdUpperText, stepprLeftText,
          stepprRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
