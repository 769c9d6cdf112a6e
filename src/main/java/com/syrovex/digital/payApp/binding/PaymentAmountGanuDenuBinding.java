/*
 * Binds the payment amount screen built from R.layout.activity_payment_amount_ganu_denu. inflate
 * creates the views and passes the root to bind. bind checks over twenty ids in a fixed order and
 * wraps the pin_pad subtree in a PinPadBinding. It returns a holder whose fields cover the voucher
 * controls, the card list, the swipe and enable or disable buttons, and the amount, fee, discount
 * and points labels. As in the other holders, the first absent id stops bind with a
 * NullPointerException naming that resource. A root that is not a ConstraintLayout fails earlier,
 * with a ClassCastException raised partway through the lookups.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.btn.MySwipeButton;

public final class PaymentAmountGanuDenuBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClearVoucher;

  @NonNull
  public final Button btnSelectVoucher;

  /**
   * Filled from id con_lay_paymant_dynamic, spelled that way in R.id.
   */
  @NonNull
  public final ConstraintLayout paymentDynamicLayout;

  @NonNull
  public final ConstraintLayout voucherLayout;

  /**
   * Filled from id et_select_voucher, but typed as TextView, so any TextView subclass in the
   * layout satisfies it.
   */
  @NonNull
  public final TextView selectVoucherText;

  /**
   * Filled from id img_btn_nav_close_m.
   */
  @NonNull
  public final ImageButton closeButton;

  /**
   * Binding for the subtree under id pin_pad.
   */
  @NonNull
  public final PinPadBinding pinPad;

  /**
   * Filled from id recycler_view_credit_card.
   */
  @NonNull
  public final RecyclerView creditCardRecycler;

  /**
   * Filled from id rel_drag.
   */
  @NonNull
  public final RelativeLayout dragLayout;

  /**
   * Filled from id swipe_btn; the layout must declare MySwipeButton there or the lookup throws
   * ClassCastException.
   */
  @NonNull
  public final MySwipeButton swipeButton;

  @NonNull
  public final Button swipeDisableButton;

  @NonNull
  public final Button swipeEnableButton;

  /**
   * Filled from id textTvAmt. textViewTwo, textViewThree and textViewSix below come from
   * textView2, textView3 and textView6.
   */
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView textViewTwo;

  @NonNull
  public final TextView textViewThree;

  @NonNull
  public final TextView cardSelectTitleText;

  @NonNull
  public final TextView convFeeText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView loyaltyPointsText;

  @NonNull
  public final TextView originalAmtText;

  /**
   * Filled from id view_full_screen_gray and typed as plain View, so any widget class works under
   * that id.
   */
  @NonNull
  public final View fullScreenGrayOverlay;

  @NonNull
  public final TextView textViewSix;

  /**
   * conLayRoot, constLayOnboardBottom, relLayButtons, rlCard and svMain are passed but
   * not stored. bind still requires each of them.
   */
  private PaymentAmountGanuDenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClearVoucher, @NonNull Button btnSelectVoucher,
      @NonNull ConstraintLayout paymentDynamicLayout, @NonNull ConstraintLayout voucherLayout,
      @NonNull ConstraintLayout conLayRoot, @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull TextView selectVoucherText, @NonNull ImageButton closeButton,
      @NonNull PinPadBinding pinPad, @NonNull RecyclerView creditCardRecycler,
      @NonNull RelativeLayout dragLayout, @NonNull RelativeLayout relLayButtons,
      @NonNull RelativeLayout rlCard, @NonNull ScrollView svMain,
      @NonNull MySwipeButton swipeButton, @NonNull Button swipeDisableButton,
      @NonNull Button swipeEnableButton, @NonNull TextView textTvAmt,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView6,
      @NonNull TextView tvCardSelectTitle, @NonNull TextView tvConvFee,
      @NonNull TextView tvDiscount, @NonNull TextView tvLoyaltyPoints,
      @NonNull TextView tvOriginalAmt, @NonNull View viewFullScreenGray) {
    // Only bind calls this, after every lookup is non-null, so each @NonNull field holds.
    this.rootView = rootView;
    this.btnClearVoucher = btnClearVoucher;
    this.btnSelectVoucher = btnSelectVoucher;
    this.paymentDynamicLayout = paymentDynamicLayout;
    this.voucherLayout = voucherLayout;
    this.selectVoucherText = selectVoucherText;
    this.closeButton = closeButton;
    this.pinPad = pinPad;
    this.creditCardRecycler = creditCardRecycler;
    this.dragLayout = dragLayout;
    this.swipeButton = swipeButton;
    this.swipeDisableButton = swipeDisableButton;
    this.swipeEnableButton = swipeEnableButton;
    this.amountText = textTvAmt;
    this.textViewTwo = textView2;
    this.textViewThree = textView3;
    this.cardSelectTitleText = tvCardSelectTitle;
    this.convFeeText = tvConvFee;
    this.discountText = tvDiscount;
    this.loyaltyPointsText = tvLoyaltyPoints;
    this.originalAmtText = tvOriginalAmt;
    this.fullScreenGrayOverlay = viewFullScreenGray;
    this.textViewSix = textView6;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentAmountGanuDenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentAmountGanuDenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it.
    View root = inflater.inflate(R.layout.activity_payment_amount_ganu_denu, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws. The one-argument
    // inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentAmountGanuDenuBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    // Each null lookup breaks to the throw below, so only a complete tree reaches the return. The
    // first missing id in this order is the one named: for example, if rl_card and tv_discount are
    // both absent, the message names rl_card.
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

      id = R.id.con_lay_paymant_dynamic;
      ConstraintLayout paymentDynamicLayout = rootView.findViewById(id);
      if (paymentDynamicLayout == null) {
        break missingId;
      }

      id = R.id.con_lay_voucher;
      ConstraintLayout voucherLayout = rootView.findViewById(id);
      if (voucherLayout == null) {
        break missingId;
      }

      // This is the root itself, not a lookup, so id is not set and no null check applies. The
      // cast throws ClassCastException for a root of another type before the remaining ids are
      // checked, unlike the other holders, which cast only at the end.
      ConstraintLayout conLayRoot = (ConstraintLayout) rootView;

      // const_lay_onboard_bottom, rel_lay_buttons, rl_card and sv_main are checked like every
      // other id, so removing any of them from the layout makes bind fail.
      id = R.id.const_lay_onboard_bottom;
      ConstraintLayout constLayOnboardBottom = rootView.findViewById(id);
      if (constLayOnboardBottom == null) {
        break missingId;
      }

      id = R.id.et_select_voucher;
      TextView selectVoucherText = rootView.findViewById(id);
      if (selectVoucherText == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_close_m;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pin_pad;
      View pinPad = rootView.findViewById(id);
      if (pinPad == null) {
        break missingId;
      }
      // Wrapped only after its own null check, so a missing include is reported as pin_pad.
      PinPadBinding binding_pinPad = PinPadBinding.bind(pinPad);

      id = R.id.recycler_view_credit_card;
      RecyclerView creditCardRecycler = rootView.findViewById(id);
      if (creditCardRecycler == null) {
        break missingId;
      }

      id = R.id.rel_drag;
      RelativeLayout dragLayout = rootView.findViewById(id);
      if (dragLayout == null) {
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

      // sv_main must be a ScrollView in this layout. Other screens reuse the id with a different
      // class, which is fine because each holder only searches its own tree.
      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.swipe_btn;
      MySwipeButton swipeButton = rootView.findViewById(id);
      if (swipeButton == null) {
        break missingId;
      }

      id = R.id.swipe_btn_disable;
      Button swipeDisableButton = rootView.findViewById(id);
      if (swipeDisableButton == null) {
        break missingId;
      }

      id = R.id.swipe_btn_enable;
      Button swipeEnableButton = rootView.findViewById(id);
      if (swipeEnableButton == null) {
        break missingId;
      }

      id = R.id.textTvAmt;
      TextView textTvAmt = rootView.findViewById(id);
      if (textTvAmt == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_card_select_title;
      TextView tvCardSelectTitle = rootView.findViewById(id);
      if (tvCardSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_conv_fee;
      TextView tvConvFee = rootView.findViewById(id);
      if (tvConvFee == null) {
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

      id = R.id.tv_original_amt;
      TextView tvOriginalAmt = rootView.findViewById(id);
      if (tvOriginalAmt == null) {
        break missingId;
      }

      id = R.id.view_full_screen_gray;
      View viewFullScreenGray = rootView.findViewById(id);
      if (viewFullScreenGray == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The second cast of rootView repeats the one at
      // conLayRoot and cannot fail at this point.
      return new PaymentAmountGanuDenuBinding((ConstraintLayout) rootView, btnClearVoucher,
          btnSelectVoucher, paymentDynamicLayout, voucherLayout, conLayRoot, constLayOnboardBottom,
          selectVoucherText, closeButton, binding_pinPad, creditCardRecycler, dragLayout,
          relLayButtons, rlCard, svMain, swipeButton, swipeDisableButton, swipeEnableButton,
          textTvAmt, textView2, textView3, textView6, tvCardSelectTitle, tvConvFee, tvDiscount,
          tvLoyaltyPoints, tvOriginalAmt, viewFullScreenGray);
    }
    // id holds the last id assigned, which is the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
