/*
 * Holds the views of the change-password step-three layout: the submit button, the password field
 * with its input layout, a hint row and its text views, a mismatch row with its error text, and a
 * nested header binding. The inflate methods build the tree and pass it to bind. bind resolves
 * sixteen ids in a fixed order and returns a binding only when all of them are present; otherwise
 * it throws and names the first absent one. References are final, so one instance stays tied to
 * one tree.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class ChangePasswordStep3Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final LinearLayout linLayPasswordHint;

  @NonNull
  public final NavHeaderBinding header;

  @NonNull
  public final TextInputLayout txtLayoutPassword;

  @NonNull
  public final TextView lengthHint;

  @NonNull
  public final TextView lowercaseHint;

  @NonNull
  public final TextView numberHint;

  @NonNull
  public final TextView symbolHint;

  @NonNull
  public final TextView tvPwdUpperLtr;

  @NonNull
  public final LinearLayout passwordMismatchLayout;

  @NonNull
  public final TextView errorText;

  private ChangePasswordStep3Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull TextInputEditText etFogPasswordOld,
      @NonNull LinearLayout linLayPasswordHint, @NonNull NavHeaderBinding navHeader,
      @NonNull ScrollView svMain, @NonNull TextInputLayout textInputPassword,
      @NonNull TextView textTitle, @NonNull TextView tvPwdLength, @NonNull TextView tvPwdLowerLtr,
      @NonNull TextView tvPwdNumber, @NonNull TextView tvPwdSymbol,
      @NonNull TextView tvPwdUpperLtr, @NonNull LinearLayout passwordMismatchLayout, @NonNull TextView errorText) {
    this.rootView = rootView;
    // btnSubmit holds the view with id btn_next, and edtPassword holds the one with id
    // et_fog_password_old. The field names do not match the ids.
    this.btnSubmit = btnNext;
    this.edtPassword = etFogPasswordOld;
    this.linLayPasswordHint = linLayPasswordHint;
    this.header = navHeader;
    this.txtLayoutPassword = textInputPassword;
    this.lengthHint = tvPwdLength;
    this.lowercaseHint = tvPwdLowerLtr;
    this.numberHint = tvPwdNumber;
    this.symbolHint = tvPwdSymbol;
    this.tvPwdUpperLtr = tvPwdUpperLtr;
    this.passwordMismatchLayout = passwordMismatchLayout;
    this.errorText = errorText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a parent
    // and the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached and added afterwards, so parent only lends
    // LayoutParams. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_password_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordStep3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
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

      id = R.id.et_fog_password_old;
      TextInputEditText etFogPasswordOld = rootView.findViewById(id);
      if (etFogPasswordOld == null) {
        break missingId;
      }

      id = R.id.lin_lay_password_hint;
      LinearLayout linLayPasswordHint = rootView.findViewById(id);
      if (linLayPasswordHint == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // The header's own binding is built here, so a failure inside NavHeaderBinding.bind stops
      // the lookup before sv_main and the later ids are tried.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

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

      // The mismatch row and its text are looked up last, so when several ids are absent the error
      // names an earlier one. For example, if both tv_pwd_symbol and tv_password_mismatch are
      // absent, the message names tv_pwd_symbol.
      id = R.id.lin_lay_password_mismatch;
      LinearLayout passwordMismatchLayout = rootView.findViewById(id);
      if (passwordMismatchLayout == null) {
        break missingId;
      }

      id = R.id.tv_password_mismatch;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ChangePasswordStep3Binding((ConstraintLayout) rootView, btnNext,
          constLayOnboardBottom, constLayOnboardTop, etFogPasswordOld, linLayPasswordHint,
          binding_navHeader, svMain, textInputPassword, textTitle, tvPwdLength, tvPwdLowerLtr,
          tvPwdNumber, tvPwdSymbol, tvPwdUpperLtr, passwordMismatchLayout, errorText);
    }
    // getResourceName gives the full '<package>:id/<name>' form used in the message, for example
    // '<package>:id/tv_pwd_length' when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
