/*
 * Gives typed access to the views of the activity_direct_pay_add_merchant layout: merchant name,
 * outlet category, location address and mobile number fields, an outlet-location picker area, a
 * current-address icon, a Next button and a header. inflate builds the tree and passes it to bind.
 * bind requires eighteen IDs, including containers, a scroll view, input wrappers and a title that
 * no field exposes, so a layout missing any of them makes bind throw. The header view found under
 * navHeader is wrapped in a NavHeaderBinding while the lookups are still running. The root must be
 * a ConstraintLayout.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class DirectPayAddMerchantBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextInputEditText etLocationAddress;

  @NonNull
  public final TextInputEditText etMerchantName;

  /**
   * A plain EditText, while the other three text fields are TextInputEditText; its wrapper
   * txtInpLay_mobile_num is also checked by bind.
   */
  @NonNull
  public final EditText etMobileNum;

  @NonNull
  public final TextInputEditText etOutletCategory;

  /**
   * Frame found under fl_select_outlet_location; tvSelectOutletLocation is a separate view with
   * its own ID and is checked later in bind.
   */
  @NonNull
  public final FrameLayout flSelectOutletLocation;

  @NonNull
  public final ImageView ivGetCurrentAddress;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final TextView tvSelectOutletLocation;

  private DirectPayAddMerchantBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout conLayLoginContainer,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull TextView countryCodePicker,
      @NonNull TextInputEditText etLocationAddress, @NonNull TextInputEditText etMerchantName,
      @NonNull EditText etMobileNum, @NonNull TextInputEditText etOutletCategory,
      @NonNull FrameLayout flSelectOutletLocation, @NonNull ImageView ivGetCurrentAddress,
      @NonNull NavHeaderBinding navHeader, @NonNull ScrollView svMain,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2,
      @NonNull TextView textTitle, @NonNull TextView tvSelectOutletLocation,
      @NonNull TextInputLayout txtInpLayMobileNum) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etLocationAddress = etLocationAddress;
    this.etMerchantName = etMerchantName;
    this.etMobileNum = etMobileNum;
    this.etOutletCategory = etOutletCategory;
    this.flSelectOutletLocation = flSelectOutletLocation;
    this.ivGetCurrentAddress = ivGetCurrentAddress;
    this.navHeader = navHeader;
    this.tvSelectOutletLocation = tvSelectOutletLocation;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectPayAddMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: no parent LayoutParams, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectPayAddMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams to the root; attaching is done by addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_direct_pay_add_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectPayAddMerchantBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the lookup with its ID.
    int id;
    // Every failed lookup breaks out of this block past the return, so id holds the failing ID
    // when the throw after the block runs. Each lookup depends only on its own ID, so reordering
    // lookups changes only which ID is reported.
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

      // Assigned to a TextView, so the view under country_code_picker must be a TextView or a
      // subclass, or this assignment throws ClassCastException before the null check.
      id = R.id.country_code_picker;
      TextView countryCodePicker = rootView.findViewById(id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.et_location_address;
      TextInputEditText etLocationAddress = rootView.findViewById(id);
      if (etLocationAddress == null) {
        break missingId;
      }

      id = R.id.et_merchant_name;
      TextInputEditText etMerchantName = rootView.findViewById(id);
      if (etMerchantName == null) {
        break missingId;
      }

      id = R.id.et_mobile_num;
      EditText etMobileNum = rootView.findViewById(id);
      if (etMobileNum == null) {
        break missingId;
      }

      id = R.id.et_outlet_category;
      TextInputEditText etOutletCategory = rootView.findViewById(id);
      if (etOutletCategory == null) {
        break missingId;
      }

      id = R.id.fl_select_outlet_location;
      FrameLayout flSelectOutletLocation = rootView.findViewById(id);
      if (flSelectOutletLocation == null) {
        break missingId;
      }

      id = R.id.iv_get_current_address;
      ImageView ivGetCurrentAddress = rootView.findViewById(id);
      if (ivGetCurrentAddress == null) {
        break missingId;
      }

      // This layout uses the ID navHeader, not nav_header; they are separate R.id entries, so the
      // two cannot be swapped.
      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // Runs before sv_main and the rest are looked up; if this call throws, the remaining IDs are
      // not checked.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = rootView.findViewById(id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_outlet_location;
      TextView tvSelectOutletLocation = rootView.findViewById(id);
      if (tvSelectOutletLocation == null) {
        break missingId;
      }

      id = R.id.txtInpLay_mobile_num;
      TextInputLayout txtInpLayMobileNum = rootView.findViewById(id);
      if (txtInpLayMobileNum == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root cast comes last, so a root of
      // the wrong class shows up as ClassCastException only when every child exists.
      return new DirectPayAddMerchantBinding((ConstraintLayout) rootView, btnNext,
          conLayLoginContainer, constLayOnboardBottom, constLayOnboardTop, countryCodePicker,
          etLocationAddress, etMerchantName, etMobileNum, etOutletCategory, flSelectOutletLocation,
          ivGetCurrentAddress, binding_navHeader, svMain, textInputLayout, textInputLayout2,
          textTitle, tvSelectOutletLocation, txtInpLayMobileNum);
    }
    // The message names only the first missing ID in lookup order. A missing btn_next gives
    // "Missing required view with ID: com.syrovex.digital.payApp:id/btn_next".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
