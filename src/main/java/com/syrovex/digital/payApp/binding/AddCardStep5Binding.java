/*
 * Binds the views of the activity_add_card_step5 layout to typed fields in one object. inflate
 * builds the view tree from that layout and passes it to bind, which looks up each required child
 * by id and throws if any is absent. When all are present, bind hands them to the private
 * constructor, which keeps only some of them as public fields. The nested nav_header view is
 * wrapped in its own NavHeaderBinding, so callers reach it through navHeader.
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

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class AddCardStep5Binding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout constLayContentPin;

  @NonNull
  public final TextView countryCodePicker;

  @NonNull
  public final EditText pinDigit1;

  @NonNull
  public final EditText pinDigit2;

  @NonNull
  public final EditText pinDigit3;

  @NonNull
  public final EditText pinDigit4;

  /**
   * Holds the EditText with id et_crd_num, stored under a different name than the constructor
   * parameter it comes from.
   */
  @NonNull
  public final EditText cardNumber;

  /**
   * Wrapper built by bind from the view with id nav_header, not the raw view itself.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final EditText pinHiddenEditText;

  @NonNull
  public final TabLayout tabLayoutDealsAndCoupons;

  @NonNull
  public final TextInputLayout textInputCard;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvPinMsg;

  @NonNull
  public final TextView tvVerifyLtr;

  /**
   * Receives twenty views and assigns sixteen. conLayInputCard, constLayOnboardBottom,
   * constLayOnboardTop and svMain are not stored, so for them only their presence, checked in
   * bind, has any effect.
   */
  private AddCardStep5Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout conLayInputCard, @NonNull ConstraintLayout constLayContentPin,
      @NonNull ConstraintLayout constLayOnboardBottom, @NonNull ConstraintLayout constLayOnboardTop,
      @NonNull TextView countryCodePicker, @NonNull EditText pinDigit1,
      @NonNull EditText pinDigit2, @NonNull EditText pinDigit3, @NonNull EditText pinDigit4,
      @NonNull EditText etCrdNum, @NonNull NavHeaderBinding navHeader,
      @NonNull EditText pinHiddenEditText, @NonNull ScrollView svMain,
      @NonNull TabLayout tabLayoutDealsAndCoupons, @NonNull TextInputLayout textInputCard,
      @NonNull TextView tvCardTitle, @NonNull TextView tvPinMsg, @NonNull TextView tvVerifyLtr) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.constLayContentPin = constLayContentPin;
    this.countryCodePicker = countryCodePicker;
    this.pinDigit1 = pinDigit1;
    this.pinDigit2 = pinDigit2;
    this.pinDigit3 = pinDigit3;
    this.pinDigit4 = pinDigit4;
    this.cardNumber = etCrdNum;
    this.navHeader = navHeader;
    this.pinHiddenEditText = pinHiddenEditText;
    this.tabLayoutDealsAndCoupons = tabLayoutDealsAndCoupons;
    this.textInputCard = textInputCard;
    this.tvCardTitle = tvCardTitle;
    this.tvPinMsg = tvPinMsg;
    this.tvVerifyLtr = tvVerifyLtr;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root is attached to nothing and gets no LayoutParams
   * generated from a container.
   */
  @NonNull
  public static AddCardStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCardStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root,
    // which bind requires. parent is still passed so its LayoutParams are applied, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_add_card_step5, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCardStep5Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each lookup stores its id first and breaks out on a null result. The block ends in a return,
    // so the code after it runs only when some view was missing.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.con_lay_InputCard;
      ConstraintLayout conLayInputCard = rootView.findViewById(id);
      if (conLayInputCard == null) {
        break missingId;
      }

      id = R.id.const_lay_contentPIN;
      ConstraintLayout constLayContentPin = rootView.findViewById(id);
      if (constLayContentPin == null) {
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

      id = R.id.editTextPin1;
      EditText pinDigit1 = rootView.findViewById(id);
      if (pinDigit1 == null) {
        break missingId;
      }

      id = R.id.editTextPin2;
      EditText pinDigit2 = rootView.findViewById(id);
      if (pinDigit2 == null) {
        break missingId;
      }

      id = R.id.editTextPin3;
      EditText pinDigit3 = rootView.findViewById(id);
      if (pinDigit3 == null) {
        break missingId;
      }

      id = R.id.editTextPin4;
      EditText pinDigit4 = rootView.findViewById(id);
      if (pinDigit4 == null) {
        break missingId;
      }

      id = R.id.et_crd_num;
      EditText etCrdNum = rootView.findViewById(id);
      if (etCrdNum == null) {
        break missingId;
      }

      id = R.id.nav_header;
      // Fetched as a plain View because its only use is as the argument to NavHeaderBinding.bind.
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.pin_hidden_edit_text;
      EditText pinHiddenEditText = rootView.findViewById(id);
      if (pinHiddenEditText == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tablayout_deals_and_coupons;
      TabLayout tabLayoutDealsAndCoupons = rootView.findViewById(id);
      if (tabLayoutDealsAndCoupons == null) {
        break missingId;
      }

      id = R.id.textInputCard;
      TextInputLayout textInputCard = rootView.findViewById(id);
      if (textInputCard == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_pin_msg;
      TextView tvPinMsg = rootView.findViewById(id);
      if (tvPinMsg == null) {
        break missingId;
      }

      id = R.id.tv_verify_ltr;
      TextView tvVerifyLtr = rootView.findViewById(id);
      if (tvVerifyLtr == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. When several views are missing, only the first
      // one in the order above is reported.
      return new AddCardStep5Binding((ConstraintLayout) rootView, btnNext, conLayInputCard,
          constLayContentPin, constLayOnboardBottom, constLayOnboardTop, countryCodePicker,
          pinDigit1, pinDigit2, pinDigit3, pinDigit4, etCrdNum, binding_navHeader, pinHiddenEditText,
          svMain, tabLayoutDealsAndCoupons, textInputCard, tvCardTitle, tvPinMsg, tvVerifyLtr);
    }
    // Example: if et_crd_num is the first view absent, id still equals R.id.et_crd_num, and
    // getResourceName gives a package:id/et_crd_num style name that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
