/*
 * Binds the views of the activity_poi_step3 layout to typed final fields, two of which are nested
 * bindings rather than views. inflate builds the tree and passes its root to bind, which checks 14
 * IDs in order and stops at the first missing one with a NullPointerException naming it. The views
 * under lay_acc_info and navHeader are handed straight to AccountInfoBinding.bind and
 * NavHeaderBinding.bind, so those included layouts are bound during this call.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class PoiStep3Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etReference;

  @NonNull
  public final ImageView ivInfo;

  /**
   * Bound from the view with ID lay_acc_info; the field name and the ID differ, so a search for
   * one will not find the other.
   */
  @NonNull
  public final AccountInfoBinding layoutWallet;

  /**
   * Bound from the view with ID navHeader through NavHeaderBinding.bind.
   */
  @NonNull
  public final NavHeaderBinding layoutToolbar;

  @NonNull
  public final TextView tvLimit;

  /**
   * Holds the view with ID tv_lkr. Likewise, tvLimit holds tv_limit_details, ivInfo holds
   * iv_ref_info and etReference holds et_ref.
   */
  @NonNull
  public final TextView tvCurrency;

  private PoiStep3Binding(@NonNull ConstraintLayout rootView, @NonNull Button nextButton,
      @NonNull ConstraintLayout conLayAmountContainer,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull EditText amountField,
      @NonNull EditText refField, @NonNull ImageView refInfoIcon,
      @NonNull AccountInfoBinding accountInfo, @NonNull NavHeaderBinding navHeader,
      @NonNull ScrollView svMain, @NonNull TextView limitDetailsText, @NonNull TextView lkrText,
      @NonNull TextInputLayout txtInpLayMobileNum, @NonNull TextInputLayout txtInpLayRef) {
    this.rootView = rootView;
    this.btnNext = nextButton;
    this.etAmount = amountField;
    this.etReference = refField;
    this.ivInfo = refInfoIcon;
    this.layoutWallet = accountInfo;
    this.layoutToolbar = navHeader;
    this.tvLimit = limitDetailsText;
    this.tvCurrency = lkrText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, as addView is called on it
   * unchecked. While attachToRoot stays false, parent also lends its layout parameters to the
   * root.
   */
  @NonNull
  public static PoiStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_poi_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout: the lookups search only it and its descendants,
   * and the final cast needs a ConstraintLayout.
   */
  @NonNull
  public static PoiStep3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view; the thrown error names its ID.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.con_lay_amount_container;
      ConstraintLayout conLayAmountContainer = rootView.findViewById(id);
      if (conLayAmountContainer == null) {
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

      id = R.id.et_amount;
      EditText amountField = rootView.findViewById(id);
      if (amountField == null) {
        break missingId;
      }

      id = R.id.et_ref;
      EditText refField = rootView.findViewById(id);
      if (refField == null) {
        break missingId;
      }

      id = R.id.iv_ref_info;
      ImageView refInfoIcon = rootView.findViewById(id);
      if (refInfoIcon == null) {
        break missingId;
      }

      id = R.id.lay_acc_info;
      View layAccInfo = rootView.findViewById(id);
      if (layAccInfo == null) {
        break missingId;
      }
      // Any exception raised by this nested bind propagates at once, before navHeader, sv_main and
      // the IDs after them are checked.
      AccountInfoBinding accountInfo = AccountInfoBinding.bind(layAccInfo);

      id = R.id.navHeader;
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

      id = R.id.tv_limit_details;
      TextView limitDetailsText = rootView.findViewById(id);
      if (limitDetailsText == null) {
        break missingId;
      }

      id = R.id.tv_lkr;
      TextView lkrText = rootView.findViewById(id);
      if (lkrText == null) {
        break missingId;
      }

      id = R.id.txtInpLay_mobile_num;
      TextInputLayout txtInpLayMobileNum = rootView.findViewById(id);
      if (txtInpLayMobileNum == null) {
        break missingId;
      }

      id = R.id.txtInpLay_ref;
      TextInputLayout txtInpLayRef = rootView.findViewById(id);
      if (txtInpLayRef == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeed. The ConstraintLayout cast of rootView is the
      // final check and fails with ClassCastException, not the missing-view error.
      return new PoiStep3Binding((ConstraintLayout) rootView, nextButton, conLayAmountContainer,
          constLayOnboardBottom, constLayOnboardTop, amountField, refField, refInfoIcon,
          accountInfo, binding_navHeader, svMain, limitDetailsText, lkrText, txtInpLayMobileNum,
          txtInpLayRef);
    }
    // id is the lookup that broke out, so with both et_amount and et_ref missing the message names
    // et_amount, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
