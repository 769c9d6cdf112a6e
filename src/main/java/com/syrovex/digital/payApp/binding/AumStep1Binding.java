/*
 * Wraps the activity_aum_step1 layout so callers get typed references to its save and expand
 * buttons, three text inputs, the extra-fields container and the nested header binding. inflate
 * builds the view tree and hands it to bind. bind looks up each required id in a fixed order and
 * either constructs the holder or throws an exception naming the first id it could not find. Every
 * field is final and set once in the private constructor, so an instance always refers to one
 * bound tree.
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

public final class AumStep1Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button expandButton;

  @NonNull
  public final TextInputEditText emailInput;

  /**
   * Filled from the view with id et_location_address, so changing that id in the layout changes
   * what this field holds.
   */
  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText businessNameInput;

  /**
   * Taken from the view with id ll_secondEmail.
   */
  @NonNull
  public final LinearLayout extraFieldsLayout;

  @NonNull
  public final NavHeaderBinding header;

  /**
   * Stores eight of its fourteen arguments. bind still requires the other views to be present, but
   * no field keeps them.
   */
  private AumStep1Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull Button buttonAddAnother, @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull TextInputEditText etEmailAddress,
      @NonNull TextInputEditText etLocationAddress, @NonNull TextInputEditText etMerchantName,
      @NonNull LinearLayout llSecondEmail, @NonNull NavHeaderBinding navHeader,
      @NonNull ScrollView svMain, @NonNull TextInputLayout textInputLayout2,
      @NonNull TextInputLayout textInputLayout3, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.saveButton = btnNext;
    this.expandButton = buttonAddAnother;
    this.emailInput = etEmailAddress;
    this.phoneInput = etLocationAddress;
    this.businessNameInput = etMerchantName;
    this.extraFieldsLayout = llSecondEmail;
    this.header = navHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AumStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AumStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match parent, while the
    // addView below does the attaching. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_aum_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AumStep1Binding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a lookup returns null the error
    // path names that view. For example, if buttonAddAnother is absent, id is
    // R.id.buttonAddAnother at the break.
    int id;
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

      id = R.id.et_email_address;
      TextInputEditText etEmailAddress = rootView.findViewById(id);
      if (etEmailAddress == null) {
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

      id = R.id.ll_secondEmail;
      LinearLayout llSecondEmail = rootView.findViewById(id);
      if (llSecondEmail == null) {
        break missingId;
      }

      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // The included header is bound as soon as its view is found, before any later id is checked.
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

      id = R.id.textInputLayout3;
      TextInputLayout textInputLayout3 = rootView.findViewById(id);
      if (textInputLayout3 == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new AumStep1Binding((ConstraintLayout) rootView, btnNext, buttonAddAnother,
          constLayOnboardBottom, constLayOnboardTop, etEmailAddress, etLocationAddress,
          etMerchantName, llSecondEmail, binding_navHeader, svMain, textInputLayout2,
          textInputLayout3, textTitle);
    }
    // Reached only through a break. getResourceName gives the package:id/name form, so the message
    // ends with, for example, :id/buttonAddAnother.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
