/*
 * Binds the views of the activity_aum_step3 layout into one object with typed fields. inflate
 * builds the view tree and passes it to bind. bind looks up thirteen IDs under the root in a fixed
 * order, and the first one not found is named in the exception it throws. The header include is
 * wrapped in its own NavHeaderBinding. The root must be a ConstraintLayout, because bind casts it
 * to that type.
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

import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class AumStep3Binding {
  /**
   * The top view of the layout, returned by getRoot. bind fills it by casting the view it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Holds the button found under ID buttonCreateQR.
   */
  @NonNull
  public final Button createQrButton;

  /**
   * A plain TextView found under ID country_code_picker, not a picker widget type.
   */
  @NonNull
  public final TextView countryCodePicker;

  /**
   * Holds the view with ID et_mobile_num.
   */
  @NonNull
  public final EditText mobileNumberInput;

  /**
   * Holds the view with ID et_ref.
   */
  @NonNull
  public final EditText refInput;

  @NonNull
  public final NavHeaderBinding navHeader;

  /**
   * Holds the view with ID textTitle.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Holds the view with ID tv_lkr.
   */
  @NonNull
  public final TextView lkrText;

  /**
   * Receives every view that bind checked, in lookup order. Besides the root, it assigns only the
   * views that have public fields.
   */
  private AumStep3Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull Button buttonCreateQr, @NonNull ConstraintLayout conLayAmountContainer,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull TextView countryCodePicker,
      @NonNull EditText etMobileNum, @NonNull EditText etRef, @NonNull NavHeaderBinding navHeader,
      @NonNull ScrollView svMain, @NonNull TextView textTitle, @NonNull TextView tvLkr,
      @NonNull TextInputLayout txtInpLayRef) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.createQrButton = buttonCreateQr;
    this.countryCodePicker = countryCodePicker;
    this.mobileNumberInput = etMobileNum;
    this.refInput = etRef;
    this.navHeader = navHeader;
    this.titleText = textTitle;
    this.lkrText = tvLkr;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AumStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout_ attributes have no container to build params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AumStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so the inflater can build layout params from it.
    // The view is then added by hand when requested, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_aum_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AumStep3Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried. For
    // example, if btn_next is found but buttonCreateQR is not, id is R.id.buttonCreateQR when
    // control reaches the throw.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.buttonCreateQR;
      Button buttonCreateQr = rootView.findViewById(id);
      if (buttonCreateQr == null) {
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

      id = R.id.country_code_picker;
      TextView countryCodePicker = rootView.findViewById(id);
      if (countryCodePicker == null) {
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

      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // The included header view is bound as a nested binding as soon as it is found, before the
      // remaining lookups run.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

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

      id = R.id.tv_lkr;
      TextView tvLkr = rootView.findViewById(id);
      if (tvLkr == null) {
        break missingId;
      }

      id = R.id.txtInpLay_ref;
      TextInputLayout txtInpLayRef = rootView.findViewById(id);
      if (txtInpLayRef == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AumStep3Binding((ConstraintLayout) rootView, btnNext, buttonCreateQr,
          conLayAmountContainer, constLayOnboardBottom, constLayOnboardTop, countryCodePicker,
          etMobileNum, etRef, binding_navHeader, svMain, textTitle, tvLkr, txtInpLayRef);
    }
    // The label and this String can share a name because Java keeps labels in a separate
    // namespace. getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
