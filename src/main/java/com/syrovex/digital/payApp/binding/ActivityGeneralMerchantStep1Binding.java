/*
 * Gives typed access to the views of the activity_general_merchant_step1 layout, exposing most of
 * them under names that differ from their ids. The inflate overloads build the tree and pass its
 * root to bind. bind checks 15 ids in a fixed order, wraps the included header with
 * NavHeaderBinding.bind, and throws naming the first id that is absent. The private constructor
 * keeps nine of those views as fields and drops the other seven.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityGeneralMerchantStep1Binding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from layout ids: nextButton is btn_next. The four inputs below map, in
   * order, to et_location_address, et_merchant_name, et_outlet_category and et_type_of_business.
   */
  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText categoryInput;

  @NonNull
  public final TextInputEditText typeInput;

  /**
   * locatorLayout is fl_select_outlet_location, and currentLocationButton is the ImageView
   * iv_get_current_address, not a Button.
   */
  @NonNull
  public final FrameLayout locatorLayout;

  @NonNull
  public final ImageView currentLocationButton;

  @NonNull
  public final NavHeaderBinding header;

  /**
   * mapText is tv_select_outlet_location; header wraps the view with id navHeader.
   */
  @NonNull
  public final TextView mapText;

  /**
   * bind requires the two onboarding ConstraintLayouts, svMain, the three TextInputLayouts and
   * textTitle, but none of them is kept in a field.
   */
  private ActivityGeneralMerchantStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull TextInputEditText etLocationAddress,
      @NonNull TextInputEditText etMerchantName, @NonNull TextInputEditText etOutletCategory,
      @NonNull TextInputEditText etTypeOfBusiness, @NonNull FrameLayout flSelectOutletLocation,
      @NonNull ImageView ivGetCurrentAddress, @NonNull NavHeaderBinding navHeader,
      @NonNull ScrollView svMain, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputLayout textInputLayout1, @NonNull TextInputLayout textInputLayout2,
      @NonNull TextView textTitle, @NonNull TextView tvSelectOutletLocation) {
    this.rootView = rootView;
    this.nextButton = btnNext;
    this.addressInput = etLocationAddress;
    this.nameInput = etMerchantName;
    this.categoryInput = etOutletCategory;
    this.typeInput = etTypeOfBusiness;
    this.locatorLayout = flSelectOutletLocation;
    this.currentLocationButton = ivGetCurrentAddress;
    this.header = navHeader;
    this.mapText = tvSelectOutletLocation;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralMerchantStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralMerchantStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root instead of the parent, while a non-null
    // parent still shapes its layout params. attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.activity_general_merchant_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralMerchantStep1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so if btn_next and textTitle are both missing, the exception
      // names btn_next.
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

      id = R.id.et_location_address;
      TextInputEditText etLocationAddress = (TextInputEditText) rootView.findViewById(id);
      if (etLocationAddress == null) {
        break missingId;
      }

      id = R.id.et_merchant_name;
      TextInputEditText etMerchantName = (TextInputEditText) rootView.findViewById(id);
      if (etMerchantName == null) {
        break missingId;
      }

      id = R.id.et_outlet_category;
      TextInputEditText etOutletCategory = (TextInputEditText) rootView.findViewById(id);
      if (etOutletCategory == null) {
        break missingId;
      }

      id = R.id.et_type_of_business;
      TextInputEditText etTypeOfBusiness = (TextInputEditText) rootView.findViewById(id);
      if (etTypeOfBusiness == null) {
        break missingId;
      }

      id = R.id.fl_select_outlet_location;
      FrameLayout flSelectOutletLocation = (FrameLayout) rootView.findViewById(id);
      if (flSelectOutletLocation == null) {
        break missingId;
      }

      id = R.id.iv_get_current_address;
      ImageView ivGetCurrentAddress = (ImageView) rootView.findViewById(id);
      if (ivGetCurrentAddress == null) {
        break missingId;
      }

      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // The header is wrapped as soon as it is found, at the tenth of fifteen lookups. Anything
      // NavHeaderBinding.bind throws stops bind before sv_main and the later ids are checked.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.sv_main;
      ScrollView svMain = (ScrollView) rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      // The three TextInputLayouts are looked up by the ids textInputLayout, textInputLayout1 and
      // textInputLayout2 and are only checked for presence.
      TextInputLayout textInputLayout = (TextInputLayout) rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout1;
      TextInputLayout textInputLayout1 = (TextInputLayout) rootView.findViewById(id);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = (TextInputLayout) rootView.findViewById(id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_outlet_location;
      TextView tvSelectOutletLocation = (TextView) rootView.findViewById(id);
      if (tvSelectOutletLocation == null) {
        break missingId;
      }

      // The four TextInputEditText arguments sit side by side with the same type, so swapping two
      // still compiles but mixes up nameInput, categoryInput, typeInput or addressInput.
      return new ActivityGeneralMerchantStep1Binding((ConstraintLayout) rootView, btnNext,
          constLayOnboardBottom, constLayOnboardTop, etLocationAddress, etMerchantName,
          etOutletCategory, etTypeOfBusiness, flSelectOutletLocation, ivGetCurrentAddress,
          binding_navHeader, svMain, textInputLayout, textInputLayout1, textInputLayout2, textTitle,
          tvSelectOutletLocation);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
