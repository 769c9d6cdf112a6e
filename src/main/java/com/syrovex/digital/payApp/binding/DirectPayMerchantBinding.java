/*
 * Binds the activity_direct_pay_merchant layout to typed view references. Either inflate method
 * creates the tree, then bind looks up twenty-one required children by ID and throws with the
 * resource name of the first one missing. Eleven public fields survive into the binding, among
 * them the nested header binding, the amount and reference inputs, the discount-eligibility layout
 * and two buttons. The rest, including a custom ArrowEligibleDiscount view, are checked for
 * existence and then discarded.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.design.ArrowEligibleDiscount;

public final class DirectPayMerchantBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etReference;

  @NonNull
  public final ImageView imgMerchantLogo;

  @NonNull
  public final ImageView ivSeparator;

  @NonNull
  public final LinearLayout layEligibleForDiscount;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final TextView tvBillerName;

  @NonNull
  public final TextView tvLkr;

  /**
   * Typed as Button although its prefix suggests a text view; Button extends TextView, so text
   * calls on it still work.
   */
  @NonNull
  public final Button tvMoreLink;

  @NonNull
  public final Button tvOutletTp;

  /**
   * Twenty-two parameters, twelve stored counting the root; cardMerchantImage,
   * constLayOnboardBottom, frameNoCard, imgDiscountEligible, linLayTopNavBar, signatureCanvas,
   * tvAmount, tvDialogDesc, tvDialogHeader and tvMerchantNumber are accepted only because bind
   * required them.
   */
  private DirectPayMerchantBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull CardView cardMerchantImage, @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull EditText etAmount, @NonNull EditText etReference,
      @NonNull FrameLayout frameNoCard, @NonNull ImageView imgDiscountEligible,
      @NonNull ImageView imgMerchantLogo, @NonNull ImageView ivSeparator,
      @NonNull LinearLayout layEligibleForDiscount, @NonNull LinearLayout linLayTopNavBar,
      @NonNull NavHeaderBinding navHeader, @NonNull ArrowEligibleDiscount signatureCanvas,
      @NonNull TextView tvAmount, @NonNull TextView tvBillerName,
      @NonNull TextView tvDialogDesc, @NonNull TextView tvDialogHeader, @NonNull TextView tvLkr,
      @NonNull TextView tvMerchantNumber, @NonNull Button tvMoreLink, @NonNull Button tvOutletTp) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etAmount = etAmount;
    this.etReference = etReference;
    this.imgMerchantLogo = imgMerchantLogo;
    this.ivSeparator = ivSeparator;
    this.layEligibleForDiscount = layEligibleForDiscount;
    this.navHeader = navHeader;
    this.tvBillerName = tvBillerName;
    this.tvLkr = tvLkr;
    this.tvMoreLink = tvMoreLink;
    this.tvOutletTp = tvOutletTp;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectPayMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectPayMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent can supply layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_direct_pay_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectPayMerchantBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // findViewById takes its return type from the variable, so a view of another class under one
      // of these IDs fails with ClassCastException at the assignment, not with the missing-view
      // error below.
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.card_merchant_image;
      CardView cardMerchantImage = rootView.findViewById(id);
      if (cardMerchantImage == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_bottom;
      ConstraintLayout constLayOnboardBottom = rootView.findViewById(id);
      if (constLayOnboardBottom == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_reference;
      EditText etReference = rootView.findViewById(id);
      if (etReference == null) {
        break missingId;
      }

      id = R.id.frame_no_card;
      FrameLayout frameNoCard = rootView.findViewById(id);
      if (frameNoCard == null) {
        break missingId;
      }

      id = R.id.img_discount_eligible;
      ImageView imgDiscountEligible = rootView.findViewById(id);
      if (imgDiscountEligible == null) {
        break missingId;
      }

      id = R.id.img_merchant_logo;
      ImageView imgMerchantLogo = rootView.findViewById(id);
      if (imgMerchantLogo == null) {
        break missingId;
      }

      id = R.id.iv_separator;
      ImageView ivSeparator = rootView.findViewById(id);
      if (ivSeparator == null) {
        break missingId;
      }

      id = R.id.lay_eligible_for_discount;
      LinearLayout layEligibleForDiscount = rootView.findViewById(id);
      if (layEligibleForDiscount == null) {
        break missingId;
      }

      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      id = R.id.nav_header;
      // The header is fetched as a plain View and wrapped by NavHeaderBinding.bind; only a null
      // here counts as missing for this binding.
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.signature_canvas;
      // signature_canvas must hold an ArrowEligibleDiscount and is required for binding to
      // succeed, even though the constructor does not keep it.
      ArrowEligibleDiscount signatureCanvas = rootView.findViewById(id);
      if (signatureCanvas == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      // tv_amount is required but not stored; the amount exposed to callers is the EditText
      // etAmount.
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_biller_name;
      TextView tvBillerName = rootView.findViewById(id);
      if (tvBillerName == null) {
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

      id = R.id.tv_lkr;
      TextView tvLkr = rootView.findViewById(id);
      if (tvLkr == null) {
        break missingId;
      }

      id = R.id.tv_merchant_number;
      TextView tvMerchantNumber = rootView.findViewById(id);
      if (tvMerchantNumber == null) {
        break missingId;
      }

      id = R.id.tv_more_link;
      Button tvMoreLink = rootView.findViewById(id);
      if (tvMoreLink == null) {
        break missingId;
      }

      id = R.id.tv_outlet_tp;
      Button tvOutletTp = rootView.findViewById(id);
      if (tvOutletTp == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several neighbours share a
      // type, such as the two EditTexts and the two trailing Buttons, so a swap would compile and
      // silently cross the fields.
      return new DirectPayMerchantBinding((ConstraintLayout) rootView, btnNext, cardMerchantImage,
          constLayOnboardBottom, etAmount, etReference, frameNoCard, imgDiscountEligible,
          imgMerchantLogo, ivSeparator, layEligibleForDiscount, linLayTopNavBar, binding_navHeader,
          signatureCanvas, tvAmount, tvBillerName, tvDialogDesc, tvDialogHeader, tvLkr,
          tvMerchantNumber, tvMoreLink, tvOutletTp);
    }
    // Reached only by a break; id names the first view whose lookup returned null, for example
    // tv_outlet_tp when all twenty earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
