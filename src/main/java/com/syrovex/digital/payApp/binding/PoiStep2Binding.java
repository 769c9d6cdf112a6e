/*
 * Binds the R.layout.activity_poi_step2 screen, which has an et_mobile_num EditText, a
 * TextInputLayout, editable and non-editable phone number containers, three country code
 * TextViews, a checkbox, a history RecyclerView and a next button. inflate builds the tree, and
 * bind resolves nineteen ids in order, wraps navHeader in a nested NavHeaderBinding and throws
 * naming the first missing id. Eleven of the found views are exposed as fields. The onboarding
 * containers, the scroll view, the country code texts, the title and the TextInputLayout must
 * exist but are not kept.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class PoiStep2Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * bind requires both con_lay_phone_number_editable and con_lay_phone_number_non_editable, so a
   * layout lacking either one cannot be bound.
   */
  @NonNull
  public final ConstraintLayout conLayPhoneNumberEditable;

  @NonNull
  public final ConstraintLayout conLayPhoneNumberNonEditable;

  @NonNull
  public final EditText etMobileNum;

  @NonNull
  public final ImageView ivGetCurrentAddress;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  /**
   * A plain TextView looked up at textinput_error; it is separate from the TextInputLayout that
   * bind checks at txtInpLay_mobile_num but does not keep.
   */
  @NonNull
  public final TextView textinputError;

  @NonNull
  public final TextView tvRecentNoTitle;

  /**
   * Kept as a bare View, so bind accepts any widget type at view_mine.
   */
  @NonNull
  public final View viewMine;

  private PoiStep2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull AppCompatCheckBox checkbox,
      @NonNull ConstraintLayout conLayPhoneNumberEditable,
      @NonNull ConstraintLayout conLayPhoneNumberNonEditable,
      @NonNull ConstraintLayout constLayOnboardBottom, @NonNull LinearLayout constLayOnboardTop,
      @NonNull TextView countryCodePicker, @NonNull TextView countryCodePickerNumber,
      @NonNull TextView countryCodePickerOne, @NonNull EditText etMobileNum,
      @NonNull ImageView ivGetCurrentAddress, @NonNull NavHeaderBinding navHeader,
      @NonNull RecyclerView recyclerViewHistory, @NonNull ScrollView svMain,
      @NonNull TextView textTitle, @NonNull TextView textinputError,
      @NonNull TextView tvRecentNoTitle, @NonNull TextInputLayout txtInpLayMobileNum,
      @NonNull View viewMine) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.checkbox = checkbox;
    this.conLayPhoneNumberEditable = conLayPhoneNumberEditable;
    this.conLayPhoneNumberNonEditable = conLayPhoneNumberNonEditable;
    this.etMobileNum = etMobileNum;
    this.ivGetCurrentAddress = ivGetCurrentAddress;
    this.navHeader = navHeader;
    this.recyclerViewHistory = recyclerViewHistory;
    this.textinputError = textinputError;
    this.tvRecentNoTitle = tvRecentNoTitle;
    this.viewMine = viewMine;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens afterwards when
    // attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_poi_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiStep2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.con_lay_phone_number_editable;
      ConstraintLayout conLayPhoneNumberEditable = rootView.findViewById(id);
      if (conLayPhoneNumberEditable == null) {
        break missingId;
      }

      id = R.id.con_lay_phone_number_non_editable;
      ConstraintLayout conLayPhoneNumberNonEditable = rootView.findViewById(id);
      if (conLayPhoneNumberNonEditable == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_bottom;
      ConstraintLayout constLayOnboardBottom = rootView.findViewById(id);
      if (constLayOnboardBottom == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_top;
      // const_lay_onboard_top is resolved as a LinearLayout, unlike the ConstraintLayout at
      // const_lay_onboard_bottom, so changing that widget's type in the layout makes this
      // assignment throw ClassCastException.
      LinearLayout constLayOnboardTop = rootView.findViewById(id);
      if (constLayOnboardTop == null) {
        break missingId;
      }

      id = R.id.country_code_picker;
      TextView countryCodePicker = rootView.findViewById(id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.country_code_picker_number;
      TextView countryCodePickerNumber = rootView.findViewById(id);
      if (countryCodePickerNumber == null) {
        break missingId;
      }

      id = R.id.country_code_picker_one;
      TextView countryCodePickerOne = rootView.findViewById(id);
      if (countryCodePickerOne == null) {
        break missingId;
      }

      id = R.id.et_mobile_num;
      EditText etMobileNum = rootView.findViewById(id);
      if (etMobileNum == null) {
        break missingId;
      }

      id = R.id.iv_get_current_address;
      ImageView ivGetCurrentAddress = rootView.findViewById(id);
      if (ivGetCurrentAddress == null) {
        break missingId;
      }

      // This id is navHeader in camel case, unlike nav_header in the coupon binding; renaming it
      // in the layout to match the other one would break this lookup.
      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // The nested bind runs before recycler_view_history and the later ids are checked, so any
      // exception from it comes before their reports.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.recycler_view_history;
      RecyclerView recyclerViewHistory = rootView.findViewById(id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textinput_error;
      TextView textinputError = rootView.findViewById(id);
      if (textinputError == null) {
        break missingId;
      }

      id = R.id.tv_recent_no_title;
      TextView tvRecentNoTitle = rootView.findViewById(id);
      if (tvRecentNoTitle == null) {
        break missingId;
      }

      id = R.id.txtInpLay_mobile_num;
      // TextInputLayout comes from the Material library; bind checks only that it is present.
      TextInputLayout txtInpLayMobileNum = rootView.findViewById(id);
      if (txtInpLayMobileNum == null) {
        break missingId;
      }

      id = R.id.view_mine;
      View viewMine = rootView.findViewById(id);
      if (viewMine == null) {
        break missingId;
      }

      // The root cast happens last, after all nineteen lookups succeed, and throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new PoiStep2Binding((ConstraintLayout) rootView, btnNext, checkbox,
          conLayPhoneNumberEditable, conLayPhoneNumberNonEditable, constLayOnboardBottom,
          constLayOnboardTop, countryCodePicker, countryCodePickerNumber, countryCodePickerOne,
          etMobileNum, ivGetCurrentAddress, binding_navHeader, recyclerViewHistory, svMain,
          textTitle, textinputError, tvRecentNoTitle, txtInpLayMobileNum, viewMine);
    }
    // id holds the last id assigned, which is the first missing one; with both textTitle and
    // view_mine absent, the message names textTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
