/*
 * Binds the activity_general_merchant_step2 layout to typed fields along the same path. inflate
 * creates the root and passes it to bind, which finds every required id in a fixed order, wraps
 * the header view through NavHeaderBinding.bind, and builds the instance only if nothing is
 * missing. The public fields are named by role rather than by the ids they hold, so the id behind
 * each field has to be read from the constructor. For instance, emailInput holds the view with id
 * et_location_address.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class GeneralMerchantStep2Binding {
  private final ConstraintLayout rootView;

  /**
   * Set from the view with id btn_next.
   */
  public final Button submitButton;

  /**
   * Set from the view with id buttonAddAnother.
   */
  public final Button editButton;

  /**
   * Set from country_code_picker_number. The views country_code_picker and country_code_picker_one
   * are looked up too, but are not kept.
   */
  public final TextView mobileText;

  /**
   * Holds the view with id et_location_address.
   */
  public final TextInputEditText emailInput;

  /**
   * Holds the view with id et_merchant_name.
   */
  public final TextInputEditText nameInput;

  /**
   * Holds et_mobile_num, typed as a plain EditText rather than a TextInputEditText.
   */
  public final EditText mobileInput;

  /**
   * Holds the LinearLayout with id ll_second_number.
   */
  public final LinearLayout detailsLayout;

  /**
   * Nested binding built from the view with id navHeader.
   */
  public final NavHeaderBinding header;

  /**
   * Maps the id-named arguments onto the role-named fields. The container layouts, the two other
   * country code views, the scroll view, the title and both TextInputLayouts are accepted but not
   * stored.
   */
  private GeneralMerchantStep2Binding(ConstraintLayout rootView, Button btnNext,
      Button buttonAddAnother, ConstraintLayout conLayLoginContainer,
      ConstraintLayout conLayPhoneNumberContainer,
      ConstraintLayout constLayOnboardBottom, ConstraintLayout constLayOnboardTop,
      TextView countryCodePicker, TextView countryCodePickerNumber,
      TextView countryCodePickerOne, TextInputEditText etLocationAddress,
      TextInputEditText etMerchantName, EditText etMobileNum,
      LinearLayout llSecondNumber, NavHeaderBinding navHeader,
      ScrollView svMain, TextInputLayout textInputLayout2,
      TextView textTitle, TextInputLayout txtInpLayMobileNum) {
    this.rootView = rootView;
    this.submitButton = btnNext;
    this.editButton = buttonAddAnother;
    this.mobileText = countryCodePickerNumber;
    this.emailInput = etLocationAddress;
    this.nameInput = etMerchantName;
    this.mobileInput = etMobileNum;
    this.detailsLayout = llSecondNumber;
    this.header = navHeader;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GeneralMerchantStep2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GeneralMerchantStep2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the returned root is
    // the layout's own view; attachToParent true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_general_merchant_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GeneralMerchantStep2Binding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A null lookup leaves this block with id naming the missing view; only a full run reaches the
    // return inside.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.buttonAddAnother;
      Button buttonAddAnother = rootView.findViewById(id);
      if (buttonAddAnother == null) {
        break missingId;
      }

      id = R.id.con_lay_login_container;
      ConstraintLayout conLayLoginContainer = rootView.findViewById(id);
      if (conLayLoginContainer == null) {
        break missingId;
      }

      id = R.id.con_lay_phone_number_container;
      ConstraintLayout conLayPhoneNumberContainer = rootView.findViewById(id);
      if (conLayPhoneNumberContainer == null) {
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

      id = R.id.ll_second_number;
      LinearLayout llSecondNumber = rootView.findViewById(id);
      if (llSecondNumber == null) {
        break missingId;
      }

      id = R.id.navHeader;
      // The header is fetched as a plain View and handed to NavHeaderBinding.bind. That call runs
      // before the lookups after it, so those only run once the header has been bound.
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

      id = R.id.txtInpLay_mobile_num;
      TextInputLayout txtInpLayMobileNum = rootView.findViewById(id);
      if (txtInpLayMobileNum == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after all lookups, so a root of another type fails
      // here rather than with the missing-view message.
      return new GeneralMerchantStep2Binding((ConstraintLayout) rootView, btnNext, buttonAddAnother,
          conLayLoginContainer, conLayPhoneNumberContainer, constLayOnboardBottom,
          constLayOnboardTop, countryCodePicker, countryCodePickerNumber, countryCodePickerOne,
          etLocationAddress, etMerchantName, etMobileNum, llSecondNumber, binding_navHeader, svMain,
          textInputLayout2, textTitle, txtInpLayMobileNum);
    }
    // Reports only the first missing id in lookup order, by its resource name, as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
