/*
 * Binds the second password-change screen to typed references. Inflate builds the view tree from
 * its layout resource and passes the root to bind. Bind looks up fourteen child ids in a fixed
 * order and either builds the binding or throws, naming the first id not found. The password
 * field, its layout, the submit button, the header binding, the title and five rule-hint text
 * views are exposed as final public fields, and the binding keeps no other state.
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

public final class ChangePasswordStep2Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText edtPassword;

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
  public final TextView titleText;

  /**
   * Arguments arrive in the same order as the lookups in bind, and several fields take a name
   * different from their parameter: btnNext is stored as btnSubmit, etFogPasswordOld as
   * edtPassword, navHeader as header and textInputPassword as txtLayoutPassword. When editing,
   * match by position rather than by name.
   */
  private ChangePasswordStep2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout constLayOnboardBottom, @NonNull ConstraintLayout constLayOnboardTop,
      @NonNull TextInputEditText etFogPasswordOld, @NonNull LinearLayout linLayPasswordHint,
      @NonNull NavHeaderBinding navHeader, @NonNull ScrollView svMain,
      @NonNull TextInputLayout textInputPassword, @NonNull TextView titleText,
      @NonNull TextView tvPwdLength, @NonNull TextView tvPwdLowerLtr,
      @NonNull TextView tvPwdNumber, @NonNull TextView tvPwdSymbol,
      @NonNull TextView tvPwdUpperLtr) {
    this.rootView = rootView;
    this.btnSubmit = btnNext;
    this.edtPassword = etFogPasswordOld;
    this.header = navHeader;
    this.txtLayoutPassword = textInputPassword;
    this.lengthHint = tvPwdLength;
    this.lowercaseHint = tvPwdLowerLtr;
    this.numberHint = tvPwdNumber;
    this.symbolHint = tvPwdSymbol;
    this.tvPwdUpperLtr = tvPwdUpperLtr;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it; the add happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_change_password_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordStep2Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    // Each lookup first records its id, so breaking out leaves id naming the missing view; the
    // break jumps past the return straight to the throw.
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
      // The header view must exist before it is wrapped; a missing nav_header stops the sequence
      // before sv_main and every later id.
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

      // The title is looked up under textTitle and reaches the constructor as its titleText
      // parameter.
      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The five rule hints are checked in a fixed order. The constructor stores length, lower,
      // number and symbol as lengthHint, lowercaseHint, numberHint and symbolHint, while
      // tvPwdUpperLtr keeps its name.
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

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // instead of reaching the missing-view message.
      return new ChangePasswordStep2Binding((ConstraintLayout) rootView, btnNext,
          constLayOnboardBottom, constLayOnboardTop, etFogPasswordOld, linLayPasswordHint,
          binding_navHeader, svMain, textInputPassword, textTitle, tvPwdLength, tvPwdLowerLtr,
          tvPwdNumber, tvPwdSymbol, tvPwdUpperLtr);
    }
    // getResourceName converts the recorded id to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
