/*
 * Binds the activity_payment_wallet layout: amount and reference inputs, a card list, a swipe
 * button with separate enable and disable buttons, fee and hint labels, and a full-screen gray
 * view. It also holds two nested bindings, NavHeaderBinding for nav_bar and PinPadBinding for
 * pin_pad. inflate creates the tree and passes it to bind, which looks up each id in a fixed order
 * and builds a nested binding as soon as its view is found. bind either returns one immutable
 * binding or throws a NullPointerException naming the first missing id.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.btn.MySwipeButton;

public final class PaymentWalletBinding {
  private final ConstraintLayout rootView;

  public final EditText etAmt;

  public final EditText etRef;

  public final NavHeaderBinding navBar;

  /**
   * A nested binding built from the pin_pad view; callers reach the pad's own views through it,
   * not through this class.
   */
  public final PinPadBinding pinPad;

  public final RecyclerView recyclerViewCreditCard;

  public final RelativeLayout relDrag;

  /**
   * Declared as MySwipeButton, so the swipe_btn view must be that class or a subclass.
   */
  public final MySwipeButton swipeBtn;

  public final Button swipeBtnDisable;

  public final Button swipeBtnEnable;

  public final TextView tvConFee;

  public final TextView tvEtAmtHint;

  public final TextView tvEtAmtLkr;

  public final TextView tvEtAmtRefText;

  /**
   * Typed as a plain View, so any widget with id view_full_screen_gray satisfies the lookup.
   */
  public final View viewFullScreenGray;

  /**
   * Keeps the root and fourteen views or nested bindings. The voucher and onboarding containers,
   * the button and card rows, the scroll view, both TextInputLayouts, textTvAmt and tvEtAmtRef are
   * required by bind but not retained. rootView and rootLayout receive the same object.
   */
  private PaymentWalletBinding(ConstraintLayout rootView,
      ConstraintLayout conLayVoucher, ConstraintLayout rootLayout,
      ConstraintLayout constLayOnboardBottom, ConstraintLayout constLayOnboardTop,
      EditText etAmt, EditText etRef, NavHeaderBinding navBar,
      PinPadBinding pinPad, RecyclerView recyclerViewCreditCard,
      RelativeLayout relDrag, RelativeLayout relLayButtons,
      RelativeLayout rlCard, ScrollView svMain, MySwipeButton swipeBtn,
      Button swipeBtnDisable, Button swipeBtnEnable,
      TextInputLayout textInputAmt, TextInputLayout textInputRef,
      TextView textTvAmt, TextView tvConFee, TextView tvEtAmtHint,
      TextView tvEtAmtLkr, TextView tvEtAmtRef,
      TextView tvEtAmtRefText, View viewFullScreenGray) {
    this.rootView = rootView;
    this.etAmt = etAmt;
    this.etRef = etRef;
    this.navBar = navBar;
    this.pinPad = pinPad;
    this.recyclerViewCreditCard = recyclerViewCreditCard;
    this.relDrag = relDrag;
    this.swipeBtn = swipeBtn;
    this.swipeBtnDisable = swipeBtnDisable;
    this.swipeBtnEnable = swipeBtnEnable;
    this.tvConFee = tvConFee;
    this.tvEtAmtHint = tvEtAmtHint;
    this.tvEtAmtLkr = tvEtAmtLkr;
    this.tvEtAmtRefText = tvEtAmtRefText;
    this.viewFullScreenGray = viewFullScreenGray;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PaymentWalletBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaymentWalletBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentWalletBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.con_lay_voucher;
      ConstraintLayout conLayVoucher = rootView.findViewById(id);
      if (conLayVoucher == null) {
        break missingId;
      }

      // The cast happens after the first lookup, so a root of another class throws
      // ClassCastException before any later id is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // Built immediately after the header is found. Any exception from NavHeaderBinding.bind
      // propagates out of this bind before pin_pad is looked up.
      NavHeaderBinding binding_navBar = NavHeaderBinding.bind(navBar);

      id = R.id.pin_pad;
      View pinPad = rootView.findViewById(id);
      if (pinPad == null) {
        break missingId;
      }
      // Same pattern for the pin pad: a failure inside PinPadBinding.bind surfaces before the card
      // list and later views are checked.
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

      id = R.id.textTvAmt;
      TextView textTvAmt = rootView.findViewById(id);
      if (textTvAmt == null) {
        break missingId;
      }

      id = R.id.tv_con_fee;
      TextView tvConFee = rootView.findViewById(id);
      if (tvConFee == null) {
        break missingId;
      }

      id = R.id.tv_et_amt_hint;
      TextView tvEtAmtHint = rootView.findViewById(id);
      if (tvEtAmtHint == null) {
        break missingId;
      }

      id = R.id.tv_et_amt_lkr;
      TextView tvEtAmtLkr = rootView.findViewById(id);
      if (tvEtAmtLkr == null) {
        break missingId;
      }

      id = R.id.tv_et_amt_ref;
      TextView tvEtAmtRef = rootView.findViewById(id);
      if (tvEtAmtRef == null) {
        break missingId;
      }

      id = R.id.tv_et_amt_ref_text;
      TextView tvEtAmtRefText = rootView.findViewById(id);
      if (tvEtAmtRefText == null) {
        break missingId;
      }

      id = R.id.view_full_screen_gray;
      View viewFullScreenGray = rootView.findViewById(id);
      if (viewFullScreenGray == null) {
        break missingId;
      }

      // Arguments are matched by position, and many neighbours share a type, such as the five
      // trailing TextViews. Swapping two still compiles but fills the wrong public field, so the
      // order must track the constructor.
      return new PaymentWalletBinding(rootLayout, conLayVoucher, rootLayout, constLayOnboardBottom,
          constLayOnboardTop, etAmt, etRef, binding_navBar, binding_pinPad, recyclerViewCreditCard,
          relDrag, relLayButtons, rlCard, svMain, swipeBtn, swipeBtnDisable, swipeBtnEnable,
          textInputAmt, textInputRef, textTvAmt, tvConFee, tvEtAmtHint, tvEtAmtLkr, tvEtAmtRef,
          tvEtAmtRefText, viewFullScreenGray);
    }
    // id names the failed lookup; a missing swipe_btn_enable gives a message ending in
    // id/swipe_btn_enable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
