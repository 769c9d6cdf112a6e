/*
 * Maps the view tree of R.layout.activity_splitbill_step1 onto typed final fields. The inflate
 * methods create the tree and pass its root to bind, while bind alone suits trees inflated
 * elsewhere. bind looks up 30 IDs in a fixed order and throws on the first missing one with its
 * resource name, so every one of them must be present even though only 16 become fields. On
 * success, the included header is wrapped in a NavHeaderBinding, and the instance's references
 * never change afterwards.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class SplitBillStep1Binding {
  /**
   * Root of the tree. It is private and returned by getRoot, so callers can attach or show the
   * whole layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView billContainer;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final AppCompatCheckBox cbWelcomeConfirmAge;

  @NonNull
  public final ConstraintLayout clCustomContainer;

  @NonNull
  public final ConstraintLayout clEqualContainer;

  /**
   * Only the unselected variants of the custom and equal containers are kept as fields.
   * con_lay_custom_selected and con_lay_equal_selected are checked in bind but not stored.
   */
  @NonNull
  public final ConstraintLayout conLayCustomUnselected;

  @NonNull
  public final ConstraintLayout conLayEqualUnselected;

  /**
   * Typed as a plain TextView, matching the lookup of ID country_code_picker, so only TextView
   * methods are reachable through this field.
   */
  @NonNull
  public final TextView countryCodePicker;

  @NonNull
  public final EditText etMobileNum;

  @NonNull
  public final EditText etRef;

  @NonNull
  public final ImageView imgBankLogo;

  @NonNull
  public final ImageView ivSplitBill;

  /**
   * Holds the header's own binding, made by NavHeaderBinding.bind from the view with ID navHeader,
   * not the header view itself.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvEtAmtLkr;

  /**
   * A plain View found under ID view_clickable; only View methods are available through this
   * field.
   */
  @NonNull
  public final View viewClickable;

  /**
   * Receives the root plus all 30 looked-up views, but stores only the root and the 16 arguments
   * that back public fields. The remaining 14 are dropped once construction ends.
   */
  private SplitBillStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView billContainer, @NonNull Button btnNext,
      @NonNull AppCompatCheckBox cbWelcomeConfirmAge,
      @NonNull ConstraintLayout clCustomContainer, @NonNull ConstraintLayout clEqualContainer,
      @NonNull ConstraintLayout conLayAmountContainer,
      @NonNull ConstraintLayout conLayCustomSelected,
      @NonNull ConstraintLayout conLayCustomUnselected,
      @NonNull ConstraintLayout conLayEqualSelected,
      @NonNull ConstraintLayout conLayEqualUnselected,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull TextView countryCodePicker,
      @NonNull TextView ddd, @NonNull EditText etMobileNum, @NonNull EditText etRef,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imgBankLogo,
      @NonNull ImageView ivSplitBill, @NonNull LinearLayout linearLayout8,
      @NonNull NavHeaderBinding navHeader, @NonNull ScrollView svMain,
      @NonNull TextView tvBankName, @NonNull TextView tvEtAmtLkr,
      @NonNull TextInputLayout txtInpLayMobileNum, @NonNull TextInputLayout txtInpLayRef,
      @NonNull View viewClickable) {
    this.rootView = rootView;
    this.billContainer = billContainer;
    this.btnNext = btnNext;
    this.cbWelcomeConfirmAge = cbWelcomeConfirmAge;
    this.clCustomContainer = clCustomContainer;
    this.clEqualContainer = clEqualContainer;
    this.conLayCustomUnselected = conLayCustomUnselected;
    this.conLayEqualUnselected = conLayEqualUnselected;
    this.countryCodePicker = countryCodePicker;
    this.etMobileNum = etMobileNum;
    this.etRef = etRef;
    this.imgBankLogo = imgBankLogo;
    this.ivSplitBill = ivSplitBill;
    this.navHeader = navHeader;
    this.tvBankName = tvBankName;
    this.tvEtAmtLkr = tvEtAmtLkr;
    this.viewClickable = viewClickable;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root takes no LayoutParams from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static SplitBillStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitBillStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent then only shapes LayoutParams,
    // and the inflater returns the layout root that bind needs instead of the parent.
    View root = inflater.inflate(R.layout.activity_splitbill_step1, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root with all 30 IDs among its descendants. Any null lookup breaks
   * out of the labeled block to the exception below.
   */
  @NonNull
  public static SplitBillStep1Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, which lets the error path name the missing view after a
    // break.
    missingId: {
      id = R.id.bill_container;
      CardView billContainer = rootView.findViewById(id);
      if (billContainer == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_welcome_confirm_age;
      AppCompatCheckBox cbWelcomeConfirmAge = rootView.findViewById(id);
      if (cbWelcomeConfirmAge == null) {
        break missingId;
      }

      id = R.id.cl_custom_container;
      ConstraintLayout clCustomContainer = rootView.findViewById(id);
      if (clCustomContainer == null) {
        break missingId;
      }

      id = R.id.cl_equal_container;
      ConstraintLayout clEqualContainer = rootView.findViewById(id);
      if (clEqualContainer == null) {
        break missingId;
      }

      id = R.id.con_lay_amount_container;
      ConstraintLayout conLayAmountContainer = rootView.findViewById(id);
      if (conLayAmountContainer == null) {
        break missingId;
      }

      id = R.id.con_lay_custom_selected;
      ConstraintLayout conLayCustomSelected = rootView.findViewById(id);
      if (conLayCustomSelected == null) {
        break missingId;
      }

      id = R.id.con_lay_custom_unselected;
      ConstraintLayout conLayCustomUnselected = rootView.findViewById(id);
      if (conLayCustomUnselected == null) {
        break missingId;
      }

      id = R.id.con_lay_equal_selected;
      ConstraintLayout conLayEqualSelected = rootView.findViewById(id);
      if (conLayEqualSelected == null) {
        break missingId;
      }

      id = R.id.con_lay_equal_unselected;
      ConstraintLayout conLayEqualUnselected = rootView.findViewById(id);
      if (conLayEqualUnselected == null) {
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

      // Views such as ddd and imageView4 to imageView7 are not exposed but are still required;
      // removing any of them from the layout makes bind throw.
      id = R.id.ddd;
      TextView ddd = rootView.findViewById(id);
      if (ddd == null) {
        break missingId;
      }

      id = R.id.et_mobile_num;
      EditText etMobileNum = rootView.findViewById(id);
      if (etMobileNum == null) {
        break missingId;
      }

      id = R.id.et_ref;
      EditText etRef = rootView.findViewById(id);
      if (etRef == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.img_bank_logo;
      ImageView imgBankLogo = rootView.findViewById(id);
      if (imgBankLogo == null) {
        break missingId;
      }

      id = R.id.iv_split_bill;
      ImageView ivSplitBill = rootView.findViewById(id);
      if (ivSplitBill == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = rootView.findViewById(id);
      if (linearLayout8 == null) {
        break missingId;
      }

      // The header is looked up as a plain View because it is handed to its own binding rather
      // than stored directly.
      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // Built as soon as the header view is found. If a later lookup fails, this header binding is
      // discarded along with the attempt.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_et_amt_lkr;
      TextView tvEtAmtLkr = rootView.findViewById(id);
      if (tvEtAmtLkr == null) {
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

      id = R.id.view_clickable;
      View viewClickable = rootView.findViewById(id);
      if (viewClickable == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new SplitBillStep1Binding((ConstraintLayout) rootView, billContainer, btnNext,
          cbWelcomeConfirmAge, clCustomContainer, clEqualContainer, conLayAmountContainer,
          conLayCustomSelected, conLayCustomUnselected, conLayEqualSelected, conLayEqualUnselected,
          constLayOnboardBottom, constLayOnboardTop, countryCodePicker, ddd, etMobileNum, etRef,
          imageView4, imageView5, imageView6, imageView7, imgBankLogo, ivSplitBill, linearLayout8,
          binding_navHeader, svMain, tvBankName, tvEtAmtLkr, txtInpLayMobileNum, txtInpLayRef,
          viewClickable);
    }
    // Example: a layout missing only imageView6 passes 18 lookups, and the 19th returns null. id
    // still holds R.id.imageView6, and the exception text is the prefix followed by that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
