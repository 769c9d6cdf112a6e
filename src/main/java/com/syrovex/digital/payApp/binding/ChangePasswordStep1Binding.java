/*
 * Binds the activity_change_password_step1 layout to typed fields, several of them under names
 * that differ from their layout ids. inflate creates the view tree and hands it to bind, which
 * checks eight ids in order and throws at the first absent one, naming it. The view with id
 * btn_next becomes btnSubmit, et_fog_password_old becomes edtPassword, the nested nav_header
 * binding becomes header, and textInputPassword becomes txtLayoutPassword. The other views must
 * exist but are not kept.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class ChangePasswordStep1Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText edtPassword;

  /**
   * Built from the nav_header view through NavHeaderBinding.bind.
   */
  @NonNull
  public final NavHeaderBinding header;

  @NonNull
  public final TextInputLayout txtLayoutPassword;

  /**
   * Parameter names follow the layout ids while the fields use other names, so renaming a field
   * does not change which id bind looks up.
   */
  private ChangePasswordStep1Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop,
      @NonNull TextInputEditText etPasswordOld, @NonNull NavHeaderBinding navHeader,
      @NonNull ScrollView svMain, @NonNull TextInputLayout textInputPassword,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnNext;
    this.edtPassword = etPasswordOld;
    this.header = navHeader;
    this.txtLayoutPassword = textInputPassword;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens in the next step, which calls
    // addView on parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_password_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordStep1Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the missing view's id ready for the
    // message.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_bottom;
      ConstraintLayout constLayOnboardBottom = (ConstraintLayout) rootView.findViewById(id);
      if (constLayOnboardBottom == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_top;
      ConstraintLayout constLayOnboardTop = (ConstraintLayout) rootView.findViewById(id);
      if (constLayOnboardTop == null) {
        break missingId;
      }

      // Cast to TextInputEditText. If the element with this id is another class, the cast throws
      // ClassCastException rather than the missing-view message.
      id = R.id.et_fog_password_old;
      TextInputEditText etPasswordOld = (TextInputEditText) rootView.findViewById(id);
      if (etPasswordOld == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.sv_main;
      ScrollView svMain = (ScrollView) rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.textInputPassword;
      TextInputLayout textInputPassword = (TextInputLayout) rootView.findViewById(id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass, so the top element must be a
      // ConstraintLayout.
      return new ChangePasswordStep1Binding((ConstraintLayout) rootView, btnNext,
          constLayOnboardBottom, constLayOnboardTop, etPasswordOld, binding_navHeader, svMain,
          textInputPassword, textTitle);
    }
    // Resolves the failing id to its full name, for example
    // com.syrovex.digital.payApp:id/textTitle if the title text were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
