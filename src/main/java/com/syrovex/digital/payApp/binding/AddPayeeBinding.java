/*
 * Maps the view tree of the add-payee layout, R.layout.activity_transfer_step7_add_payee, onto
 * typed final fields, so callers can read inputs and labels without their own lookups. Both
 * inflate methods build the tree and pass its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind checks 23 IDs in a fixed order and stops at the first one it cannot
 * find, throwing with that ID's resource name. When all are present, it wraps the included header
 * in its own NavHeaderBinding and constructs the instance. An instance refers to exactly one view
 * tree, and its references never change after construction.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class AddPayeeBinding {
  /**
   * Root of the bound tree. It is private and reached through getRoot, so the caller can attach or
   * display the whole layout at once.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextInputEditText etAccName;

  @NonNull
  public final TextInputEditText etAccNo;

  @NonNull
  public final TextInputEditText etBankName;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final EditText etMobileNum;

  @NonNull
  public final TextInputEditText etNickname;

  @NonNull
  public final RelativeLayout layAccNameLoading;

  @NonNull
  public final ConstraintLayout layNicName;

  /**
   * Not a raw view but the header's own binding, built by NavHeaderBinding.bind from the view with
   * ID navHeader.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final TextInputLayout textInputAccName;

  @NonNull
  public final TextView tvAccName;

  @NonNull
  public final TextView tvNicNameLabel;

  /**
   * Takes every view bind found (23 plus the root) but stores only the root and the 13 that back
   * public fields. The others must still exist, because bind fails without them.
   */
  private AddPayeeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout conLayLoginContainer,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull TextView countryCodePicker,
      @NonNull TextInputEditText etAccName, @NonNull TextInputEditText etAccNo,
      @NonNull TextInputEditText etBankName, @NonNull TextInputEditText etEmail,
      @NonNull EditText etMobileNum, @NonNull TextInputEditText etNickname,
      @NonNull RelativeLayout layAccNameLoading, @NonNull ConstraintLayout layNicName,
      @NonNull NavHeaderBinding navHeader, @NonNull ProgressBar progressBarOnBoarding,
      @NonNull ScrollView svMain, @NonNull TextInputLayout textInputAccName,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayoutBank,
      @NonNull TextInputLayout textInputnickname, @NonNull TextView tvAccName,
      @NonNull TextView tvNicNameLabel, @NonNull TextInputLayout txtInpLayMobileNum) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etAccName = etAccName;
    this.etAccNo = etAccNo;
    this.etBankName = etBankName;
    this.etEmail = etEmail;
    this.etMobileNum = etMobileNum;
    this.etNickname = etNickname;
    this.layAccNameLoading = layAccNameLoading;
    this.layNicName = layNicName;
    this.navHeader = navHeader;
    this.textInputAccName = textInputAccName;
    this.tvAccName = tvAccName;
    this.tvNicNameLabel = tvNicNameLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not
   * attached; the caller must place getRoot() itself.
   */
  @NonNull
  public static AddPayeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPayeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so it can still supply LayoutParams
    // while the call returns the inflated root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_transfer_step7_add_payee, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works only on a tree whose root is a ConstraintLayout with all 23 IDs below somewhere among
   * its descendants. The labeled block lets a failed lookup skip construction and fall through to
   * the error path.
   */
  @NonNull
  public static AddPayeeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still names exactly the view that was
    // absent; separating the two would report the wrong ID.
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

      id = R.id.country_code_picker;
      TextView countryCodePicker = rootView.findViewById(id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.et_acc_name;
      TextInputEditText etAccName = rootView.findViewById(id);
      if (etAccName == null) {
        break missingId;
      }

      id = R.id.et_acc_no;
      TextInputEditText etAccNo = rootView.findViewById(id);
      if (etAccNo == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      TextInputEditText etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_mobile_num;
      EditText etMobileNum = rootView.findViewById(id);
      if (etMobileNum == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      TextInputEditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.lay_acc_name_loading;
      RelativeLayout layAccNameLoading = rootView.findViewById(id);
      if (layAccNameLoading == null) {
        break missingId;
      }

      id = R.id.layNicName;
      ConstraintLayout layNicName = rootView.findViewById(id);
      if (layNicName == null) {
        break missingId;
      }

      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // The header is bound as soon as its view is found, before the remaining lookups. If a later
      // lookup fails, this binding is dropped along with the exception.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.progress_bar_on_boarding;
      ProgressBar progressBarOnBoarding = rootView.findViewById(id);
      if (progressBarOnBoarding == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.textInputAccName;
      TextInputLayout textInputAccName = rootView.findViewById(id);
      if (textInputAccName == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayoutBank;
      TextInputLayout textInputLayoutBank = rootView.findViewById(id);
      if (textInputLayoutBank == null) {
        break missingId;
      }

      id = R.id.textInputnickname;
      TextInputLayout textInputnickname = rootView.findViewById(id);
      if (textInputnickname == null) {
        break missingId;
      }

      id = R.id.tv_acc_name;
      TextView tvAccName = rootView.findViewById(id);
      if (tvAccName == null) {
        break missingId;
      }

      id = R.id.tvNicNameLabel;
      TextView tvNicNameLabel = rootView.findViewById(id);
      if (tvNicNameLabel == null) {
        break missingId;
      }

      id = R.id.txtInpLay_mobile_num;
      TextInputLayout txtInpLayMobileNum = rootView.findViewById(id);
      if (txtInpLayMobileNum == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The root cast here throws ClassCastException
      // if the root is another view type.
      return new AddPayeeBinding((ConstraintLayout) rootView, btnNext, conLayLoginContainer,
          constLayOnboardBottom, constLayOnboardTop, countryCodePicker, etAccName, etAccNo, etBankName,
          etEmail, etMobileNum, etNickname, layAccNameLoading, layNicName, binding_navHeader,
          progressBarOnBoarding, svMain, textInputAccName, textInputLayout, textInputLayoutBank,
          textInputnickname, tvAccName, tvNicNameLabel, txtInpLayMobileNum);
    }
    // Example: if the tree has no et_acc_no, the first six lookups succeed and the seventh returns
    // null. id still equals R.id.et_acc_no, and the exception message is the fixed prefix followed
    // by that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
