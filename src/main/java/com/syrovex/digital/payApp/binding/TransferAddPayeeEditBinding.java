/*
 * Binds the activity_transfer_step9_add_payee_edit layout: a form with email, mobile-number and
 * nickname inputs, account and bank text views, a next button and an included navHeader. inflate
 * builds the tree and calls bind, which checks sixteen ids in a fixed order and wraps navHeader in
 * NavHeaderBinding. The instance is built only when every id is present; otherwise bind throws
 * with the first missing id.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class TransferAddPayeeEditBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final EditText etMobileNum;

  @NonNull
  public final TextInputEditText etNickname;

  /**
   * Holds the binding for the included navHeader layout, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final TextView tvAccName;

  @NonNull
  public final TextView tvAccNo;

  @NonNull
  public final TextView tvBankName;

  /**
   * Private; only bind constructs it, after every lookup has returned non-null.
   */
  private TransferAddPayeeEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull ConstraintLayout conLayLoginContainer,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull TextView countryCodePicker,
      @NonNull TextInputEditText etEmail, @NonNull EditText etMobileNum,
      @NonNull TextInputEditText etNickname, @NonNull NavHeaderBinding navHeader,
      @NonNull ScrollView svMain, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputLayout textInputNickname, @NonNull TextView tvAccName,
      @NonNull TextView tvAccNo, @NonNull TextView tvBankName,
      @NonNull TextInputLayout txtInpLayMobileNum) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etEmail = etEmail;
    this.etMobileNum = etMobileNum;
    this.etNickname = etNickname;
    this.navHeader = navHeader;
    this.tvAccName = tvAccName;
    this.tvAccNo = tvAccNo;
    this.tvBankName = tvBankName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferAddPayeeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: no parent-derived layout parameters, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferAddPayeeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachment follows attachToParent, which
    // requires a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_transfer_step9_add_payee_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferAddPayeeEditBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break names exactly the missing view. For example,
    // if et_email and tv_bank_name are both absent, the error names et_email because it is checked
    // first.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.con_lay_login_container;
      ConstraintLayout conLayLoginContainer = rootView.findViewById(id);
      if (conLayLoginContainer == null) {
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

      // The country_code_picker view is found as a TextView and must exist, though no field holds
      // it.
      id = R.id.country_code_picker;
      TextView countryCodePicker = rootView.findViewById(id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_mobile_num;
      // Assigning the result to EditText means the layout's et_mobile_num must be an EditText or a
      // subclass; any other type throws ClassCastException here rather than the missing-view
      // error.
      EditText etMobileNum = rootView.findViewById(id);
      if (etMobileNum == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      TextInputEditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.navHeader;
      // An included layout, fetched as a plain View and then wrapped, so the navHeader field is a
      // NavHeaderBinding.
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      // Both TextInputLayout containers are required; the second is looked up by the id spelled
      // textInputnickname.
      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputnickname;
      TextInputLayout textInputNickname = rootView.findViewById(id);
      if (textInputNickname == null) {
        break missingId;
      }

      id = R.id.tv_acc_name;
      TextView tvAccName = rootView.findViewById(id);
      if (tvAccName == null) {
        break missingId;
      }

      id = R.id.tv_acc_no;
      TextView tvAccNo = rootView.findViewById(id);
      if (tvAccNo == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.txtInpLay_mobile_num;
      TextInputLayout txtInpLayMobileNum = rootView.findViewById(id);
      if (txtInpLayMobileNum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException after all
      // sixteen lookups have passed.
      return new TransferAddPayeeEditBinding((ConstraintLayout) rootView, btnNext,
          conLayLoginContainer, constLayOnboardBottom, constLayOnboardTop, countryCodePicker,
          etEmail, etMobileNum, etNickname, binding_navHeader, svMain, textInputLayout,
          textInputNickname, tvAccName, tvAccNo, tvBankName, txtInpLayMobileNum);
    }
    // Reached only through a break; the message carries the readable name of the first id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
