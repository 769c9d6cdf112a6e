/*
 * Wraps the payment amount screen layout in one object that holds typed references to its views.
 * inflate builds the view tree from activity_payment_amount_static and hands the root to bind.
 * bind looks up each required child by id, throws at the first one absent, and otherwise passes
 * all of them to the private constructor. The constructor stores the root and eleven of the views
 * as final fields, so callers reach the pay button, the amount and reference inputs and the
 * merchant views without their own lookups.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.design.ArrowEligibleDiscount;

public final class PaymentAmountStaticBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with id btn_next, renamed by the constructor.
   */
  @NonNull
  public final Button btnPay;

  /**
   * Holds the con_lay_paymant_input container.
   */
  @NonNull
  public final ConstraintLayout layoutPay;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etReference;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Holds the img_vendor_logo view.
   */
  @NonNull
  public final ImageView imgMerchantLogo;

  /**
   * Holds the lay_eligible_for_discount view.
   */
  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextInputLayout tilReference;

  /**
   * Holds the tv_et_amt_hint view.
   */
  @NonNull
  public final TextView tvCurrency;

  /**
   * Holds tv_static_referance, a separate view from the etReference input and its tilReference
   * wrapper.
   */
  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvMerchantName;

  /**
   * Parameters arrive in bind's lookup order. Many of them share a type, so swapping two arguments
   * in the call from bind still compiles but wires a field to the wrong view.
   */
  private PaymentAmountStaticBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull CardView cardImgVendor, @NonNull ConstraintLayout conLayPaymentInput,
      @NonNull ConstraintLayout constLayOnboardBottom, @NonNull ConstraintLayout constLayOnboardTop,
      @NonNull EditText etAmt, @NonNull EditText etRef, @NonNull FrameLayout frameNoCard,
      @NonNull ImageButton imgBtnNavClose, @NonNull ImageView imgDiscountEligible,
      @NonNull ImageView imgVendorLogo, @NonNull LinearLayout layEligibleForDiscount,
      @NonNull LinearLayout linLayRef, @NonNull RelativeLayout relLayButtons,
      @NonNull ArrowEligibleDiscount signatureCanvas, @NonNull ScrollView svMain,
      @NonNull TextInputLayout textInputAmt, @NonNull TextInputLayout textInputRef,
      @NonNull TextView tvDialogDesc, @NonNull TextView tvDialogHeader,
      @NonNull TextView tvEtAmtHint, @NonNull TextView tvStaticReferance,
      @NonNull TextView tvVendorName) {
    this.rootView = rootView;
    this.btnPay = btnNext;
    this.layoutPay = conLayPaymentInput;
    this.etAmount = etAmt;
    this.etReference = etRef;
    this.btnClose = imgBtnNavClose;
    this.imgMerchantLogo = imgVendorLogo;
    this.layoutInfo = layEligibleForDiscount;
    this.tilReference = textInputRef;
    this.tvCurrency = tvEtAmtHint;
    this.tvReference = tvStaticReferance;
    this.tvMerchantName = tvVendorName;
  }

  /**
   * Returns the outer layout; every field view sits inside this tree.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static PaymentAmountStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentAmountStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout root rather than
    // parent, and bind needs that root. parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_payment_amount_static, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere. rootView must be a ConstraintLayout, or the cast at
   * the end throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static PaymentAmountStaticBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break jumps past the return to the exception below, and id still holds the id whose
    // lookup failed. Example: if only et_amt is absent, the first five lookups pass, id is
    // R.id.et_amt at the break, and the message ends with a name of the form package:id/et_amt.
    missingId: {
      id = R.id.btn_next;
      // findViewById searches rootView and all its descendants, so a match anywhere in the tree
      // satisfies the check.
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.card_img_vendor;
      CardView cardImgVendor = rootView.findViewById(id);
      if (cardImgVendor == null) {
        break missingId;
      }

      id = R.id.con_lay_paymant_input;
      ConstraintLayout conLayPaymentInput = rootView.findViewById(id);
      if (conLayPaymentInput == null) {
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

      id = R.id.et_amt;
      EditText etAmt = rootView.findViewById(id);
      if (etAmt == null) {
        break missingId;
      }

      id = R.id.et_ref;
      EditText etRef = rootView.findViewById(id);
      if (etRef == null) {
        break missingId;
      }

      id = R.id.frame_no_card;
      FrameLayout frameNoCard = rootView.findViewById(id);
      if (frameNoCard == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_close;
      ImageButton imgBtnNavClose = rootView.findViewById(id);
      if (imgBtnNavClose == null) {
        break missingId;
      }

      id = R.id.img_discount_eligible;
      ImageView imgDiscountEligible = rootView.findViewById(id);
      if (imgDiscountEligible == null) {
        break missingId;
      }

      id = R.id.img_vendor_logo;
      ImageView imgVendorLogo = rootView.findViewById(id);
      if (imgVendorLogo == null) {
        break missingId;
      }

      id = R.id.lay_eligible_for_discount;
      LinearLayout layEligibleForDiscount = rootView.findViewById(id);
      if (layEligibleForDiscount == null) {
        break missingId;
      }

      id = R.id.lin_lay_ref;
      LinearLayout linLayRef = rootView.findViewById(id);
      if (linLayRef == null) {
        break missingId;
      }

      id = R.id.rel_lay_buttons;
      RelativeLayout relLayButtons = rootView.findViewById(id);
      if (relLayButtons == null) {
        break missingId;
      }

      id = R.id.signature_canvas;
      // Assigned to the ArrowEligibleDiscount type. A view with this id but of another class
      // throws ClassCastException instead of producing the missing-view message.
      ArrowEligibleDiscount signatureCanvas = rootView.findViewById(id);
      if (signatureCanvas == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.textInputAmt;
      TextInputLayout textInputAmt = rootView.findViewById(id);
      if (textInputAmt == null) {
        break missingId;
      }

      id = R.id.textInputRef;
      TextInputLayout textInputRef = rootView.findViewById(id);
      if (textInputRef == null) {
        break missingId;
      }

      id = R.id.tv_dialog_desc;
      TextView tvDialogDesc = rootView.findViewById(id);
      if (tvDialogDesc == null) {
        break missingId;
      }

      id = R.id.tv_dialog_header;
      TextView tvDialogHeader = rootView.findViewById(id);
      if (tvDialogHeader == null) {
        break missingId;
      }

      id = R.id.tv_et_amt_hint;
      TextView tvEtAmtHint = rootView.findViewById(id);
      if (tvEtAmtHint == null) {
        break missingId;
      }

      id = R.id.tv_static_referance;
      TextView tvStaticReferance = rootView.findViewById(id);
      if (tvStaticReferance == null) {
        break missingId;
      }

      id = R.id.tv_vendor_name;
      TextView tvVendorName = rootView.findViewById(id);
      if (tvVendorName == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups have returned a view.
      return new PaymentAmountStaticBinding((ConstraintLayout) rootView, btnNext, cardImgVendor,
          conLayPaymentInput, constLayOnboardBottom, constLayOnboardTop, etAmt, etRef, frameNoCard,
          imgBtnNavClose, imgDiscountEligible, imgVendorLogo, layEligibleForDiscount, linLayRef,
          relLayButtons, signatureCanvas, svMain, textInputAmt, textInputRef, tvDialogDesc,
          tvDialogHeader, tvEtAmtHint, tvStaticReferance, tvVendorName);
    }
    // getResourceName turns the int id into a readable package:type/entry name. It throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown here, so a layout lacking any required id fails when bind is called rather than
    // later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
