/*
 * Binds views of the activity_payment_amount_requested layout into typed fields, including
 * buttons, amount and fee text views, a RecyclerView, a MySwipeButton and a nested PinPadBinding.
 * inflate builds the tree and delegates to bind, which checks thirty-six ids in a fixed order and
 * stops at the first one that is absent. The root itself is taken by cast, not by lookup. The
 * constructor receives every found view but keeps only some of them as public final fields next to
 * the private root.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.btn.MySwipeButton;

public final class PaymentAmountRequestedBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClearVoucher;

  @NonNull
  public final Button btnSelectVoucher;

  @NonNull
  public final ConstraintLayout conLayPaymantDynamic;

  @NonNull
  public final ConstraintLayout conLayVoucher;

  /**
   * Although the name suggests an edit field, this is declared and looked up as a plain TextView,
   * so callers only get the TextView API.
   */
  @NonNull
  public final TextView etSelectVoucher;

  @NonNull
  public final ImageButton imgBtnNavBack;

  @NonNull
  public final ImageButton imgBtnNavCloseM;

  @NonNull
  public final ImageView imgVendorLogo;

  @NonNull
  public final LinearLayout linLayPayId;

  /**
   * A nested binding for the included pin pad, so its inner views are reached through this object.
   */
  @NonNull
  public final PinPadBinding pinPad;

  @NonNull
  public final RecyclerView recyclerViewCreditCard;

  @NonNull
  public final RelativeLayout relDrag;

  /**
   * findViewById casts to the declared type, so the view with id swipe_btn must be a MySwipeButton
   * or a subclass, or bind throws ClassCastException. The same holds for every typed lookup here.
   */
  @NonNull
  public final MySwipeButton swipeBtn;

  @NonNull
  public final Button swipeBtnDisable;

  @NonNull
  public final Button swipeBtnEnable;

  @NonNull
  public final TextView textTvAmt;

  @NonNull
  public final TextView tvCardSelectTitle;

  @NonNull
  public final TextView tvCashbackAmt;

  @NonNull
  public final TextView tvConvFee;

  @NonNull
  public final TextView tvDialogRpTimer;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvLoyaltyPoints;

  @NonNull
  public final TextView tvOriginalAmt;

  @NonNull
  public final TextView tvVendorName;

  @NonNull
  public final TextView txtRefNo;

  /**
   * Declared as a plain View, so any view class under view_full_screen_gray satisfies the lookup.
   */
  @NonNull
  public final View viewFullScreenGray;

  @NonNull
  public final TextView tvDialogRpTimerEnd;

  @NonNull
  public final TextView tvDialogRpTimerStart;

  /**
   * Parameter order must match the argument list in bind exactly. Many neighbours share a type,
   * such as the run of TextViews, so swapping two arguments still compiles but stores the wrong
   * view in a field.
   */
  private PaymentAmountRequestedBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClearVoucher,
      @NonNull Button btnSelectVoucher, @NonNull CardView cardImgVendor,
      @NonNull ConstraintLayout conLayPaymantDynamic, @NonNull ConstraintLayout conLayVoucher,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull TextView etSelectVoucher,
      @NonNull ImageButton imgBtnNavBack, @NonNull ImageButton imgBtnNavCloseM,
      @NonNull ImageButton imgBtnNavHourglass, @NonNull ImageView imgVendorLogo,
      @NonNull LinearLayout linLayPayId, @NonNull PinPadBinding pinPad,
      @NonNull RecyclerView recyclerViewCreditCard, @NonNull RelativeLayout relDrag,
      @NonNull RelativeLayout relLayButtons, @NonNull RelativeLayout rlCard,
      @NonNull ScrollView svMain, @NonNull MySwipeButton swipeBtn, @NonNull Button swipeBtnDisable,
      @NonNull Button swipeBtnEnable, @NonNull TextView textTvAmt,
      @NonNull TextView tvCardSelectTitle, @NonNull TextView tvCashbackAmt,
      @NonNull TextView tvConvFee, @NonNull TextView tvDialogRpTimer,
      @NonNull TextView tvDialogRpTimerEnd, @NonNull TextView tvDialogRpTimerStart,
      @NonNull TextView tvDiscount, @NonNull TextView tvLoyaltyPoints,
      @NonNull TextView tvOriginalAmt, @NonNull TextView tvVendorName,
      @NonNull TextView txtRefName, @NonNull TextView txtRefNo, @NonNull View viewFullScreenGray) {
    this.rootView = rootView;
    this.btnClearVoucher = btnClearVoucher;
    this.btnSelectVoucher = btnSelectVoucher;
    this.conLayPaymantDynamic = conLayPaymantDynamic;
    this.conLayVoucher = conLayVoucher;
    this.etSelectVoucher = etSelectVoucher;
    this.imgBtnNavBack = imgBtnNavBack;
    this.imgBtnNavCloseM = imgBtnNavCloseM;
    this.imgVendorLogo = imgVendorLogo;
    this.linLayPayId = linLayPayId;
    this.pinPad = pinPad;
    this.recyclerViewCreditCard = recyclerViewCreditCard;
    this.relDrag = relDrag;
    this.swipeBtn = swipeBtn;
    this.swipeBtnDisable = swipeBtnDisable;
    this.swipeBtnEnable = swipeBtnEnable;
    this.textTvAmt = textTvAmt;
    this.tvCardSelectTitle = tvCardSelectTitle;
    this.tvCashbackAmt = tvCashbackAmt;
    this.tvConvFee = tvConvFee;
    this.tvDialogRpTimer = tvDialogRpTimer;
    this.tvDiscount = tvDiscount;
    this.tvLoyaltyPoints = tvLoyaltyPoints;
    this.tvOriginalAmt = tvOriginalAmt;
    this.tvVendorName = tvVendorName;
    this.txtRefNo = txtRefNo;
    this.viewFullScreenGray = viewFullScreenGray;
    this.tvDialogRpTimerEnd = tvDialogRpTimerEnd;
    this.tvDialogRpTimerStart = tvDialogRpTimerStart;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentAmountRequestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentAmountRequestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached so that the root View is returned. attachToParent
    // then adds it to parent by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_amount_requested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentAmountRequestedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out of this labeled block with id set to the failing id. Only a
    // fully successful pass reaches the constructor call inside.
    missingId: {
      id = R.id.btn_clear_voucher;
      Button btnClearVoucher = rootView.findViewById(id);
      if (btnClearVoucher == null) {
        break missingId;
      }

      id = R.id.btn_select_voucher;
      Button btnSelectVoucher = rootView.findViewById(id);
      if (btnSelectVoucher == null) {
        break missingId;
      }

      id = R.id.card_img_vendor;
      // A view that is not kept as a field is still required: a missing card_img_vendor stops
      // binding just as a stored view would.
      CardView cardImgVendor = rootView.findViewById(id);
      if (cardImgVendor == null) {
        break missingId;
      }

      id = R.id.con_lay_paymant_dynamic;
      ConstraintLayout conLayPaymantDynamic = rootView.findViewById(id);
      if (conLayPaymantDynamic == null) {
        break missingId;
      }

      id = R.id.con_lay_voucher;
      ConstraintLayout conLayVoucher = rootView.findViewById(id);
      if (conLayVoucher == null) {
        break missingId;
      }

      // This is the root itself, so it cannot trigger missingId. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any later lookup runs.
      ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;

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

      id = R.id.et_select_voucher;
      TextView etSelectVoucher = rootView.findViewById(id);
      if (etSelectVoucher == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_back;
      ImageButton imgBtnNavBack = rootView.findViewById(id);
      if (imgBtnNavBack == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_close_m;
      ImageButton imgBtnNavCloseM = rootView.findViewById(id);
      if (imgBtnNavCloseM == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_hourglass;
      ImageButton imgBtnNavHourglass = rootView.findViewById(id);
      if (imgBtnNavHourglass == null) {
        break missingId;
      }

      id = R.id.img_vendor_logo;
      ImageView imgVendorLogo = rootView.findViewById(id);
      if (imgVendorLogo == null) {
        break missingId;
      }

      id = R.id.lin_lay_pay_id;
      LinearLayout linLayPayId = rootView.findViewById(id);
      if (linLayPayId == null) {
        break missingId;
      }

      id = R.id.pin_pad;
      View pinPad = rootView.findViewById(id);
      if (pinPad == null) {
        break missingId;
      }
      // The pin pad's binding is built immediately after its root is found, before the remaining
      // lookups.
      PinPadBinding binding_pinPad = PinPadBinding.bind(pinPad);

      id = R.id.recycler_view_credit_card;
      RecyclerView recyclerViewCreditCard = rootView.findViewById(id);
      if (recyclerViewCreditCard == null) {
        break missingId;
      }

      id = R.id.rel_drag;
      RelativeLayout relDrag = rootView.findViewById(id);
      if (relDrag == null) {
        break missingId;
      }

      id = R.id.rel_lay_buttons;
      RelativeLayout relLayButtons = rootView.findViewById(id);
      if (relLayButtons == null) {
        break missingId;
      }

      id = R.id.rl_card;
      RelativeLayout rlCard = rootView.findViewById(id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.swipe_btn;
      MySwipeButton swipeBtn = rootView.findViewById(id);
      if (swipeBtn == null) {
        break missingId;
      }

      id = R.id.swipe_btn_disable;
      Button swipeBtnDisable = rootView.findViewById(id);
      if (swipeBtnDisable == null) {
        break missingId;
      }

      id = R.id.swipe_btn_enable;
      Button swipeBtnEnable = rootView.findViewById(id);
      if (swipeBtnEnable == null) {
        break missingId;
      }

      // The id textTvAmt ends up in the field textTvAmt. Searching for a field by its id name will not
      // find it.
      id = R.id.textTvAmt;
      TextView textTvAmt = rootView.findViewById(id);
      if (textTvAmt == null) {
        break missingId;
      }

      id = R.id.tv_card_select_title;
      TextView tvCardSelectTitle = rootView.findViewById(id);
      if (tvCardSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_cashback_amt;
      TextView tvCashbackAmt = rootView.findViewById(id);
      if (tvCashbackAmt == null) {
        break missingId;
      }

      id = R.id.tv_conv_fee;
      TextView tvConvFee = rootView.findViewById(id);
      if (tvConvFee == null) {
        break missingId;
      }

      // The three timer ids are separate and are checked in this order. If both
      // tv_dialog_rp_timer_end and tv_dialog_rp_timer_start are missing, only
      // tv_dialog_rp_timer_end is reported.
      id = R.id.tv_dialog_rp_timer;
      TextView tvDialogRpTimer = rootView.findViewById(id);
      if (tvDialogRpTimer == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rp_timer_end;
      TextView tvDialogRpTimerEnd = rootView.findViewById(id);
      if (tvDialogRpTimerEnd == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rp_timer_start;
      TextView tvDialogRpTimerStart = rootView.findViewById(id);
      if (tvDialogRpTimerStart == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_points;
      TextView tvLoyaltyPoints = rootView.findViewById(id);
      if (tvLoyaltyPoints == null) {
        break missingId;
      }

      // The id tv_original_amt is stored in the field tvOriginalAmt.
      id = R.id.tv_original_amt;
      TextView tvOriginalAmt = rootView.findViewById(id);
      if (tvOriginalAmt == null) {
        break missingId;
      }

      id = R.id.tv_vendor_name;
      TextView tvVendorName = rootView.findViewById(id);
      if (tvVendorName == null) {
        break missingId;
      }

      id = R.id.txt_ref_name;
      TextView txtRefName = rootView.findViewById(id);
      if (txtRefName == null) {
        break missingId;
      }

      id = R.id.txt_ref_no;
      TextView txtRefNo = rootView.findViewById(id);
      if (txtRefNo == null) {
        break missingId;
      }

      id = R.id.view_full_screen_gray;
      View viewFullScreenGray = rootView.findViewById(id);
      if (viewFullScreenGray == null) {
        break missingId;
      }

      // constraintLayout2 is passed both as the root and again as its own parameter, so both refer
      // to the same object.
      return new PaymentAmountRequestedBinding(constraintLayout2, btnClearVoucher, btnSelectVoucher,
          cardImgVendor, conLayPaymantDynamic, conLayVoucher, constraintLayout2,
          constLayOnboardBottom, constLayOnboardTop, etSelectVoucher, imgBtnNavBack, imgBtnNavCloseM,
          imgBtnNavHourglass, imgVendorLogo, linLayPayId, binding_pinPad, recyclerViewCreditCard,
          relDrag, relLayButtons, rlCard, svMain, swipeBtn, swipeBtnDisable, swipeBtnEnable,
          textTvAmt, tvCardSelectTitle, tvCashbackAmt, tvConvFee, tvDialogRpTimer,
          tvDialogRpTimerEnd, tvDialogRpTimerStart, tvDiscount, tvLoyaltyPoints,
          tvOriginalAmt, tvVendorName, txtRefName, txtRefNo, viewFullScreenGray);
    }
    // The message gives the resource name of the first missing id. For example, a layout lacking
    // rl_card but containing every earlier id reports rl_card, even if later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
