/*
 * Gives typed access to the activity_rm_step2_payment layout, whose root is a ConstraintLayout.
 * bind casts the root first, then checks each required id in a fixed order. Four of these ids are
 * included layouts, each wrapped in its own binding class; the rest are kept as plain views,
 * buttons and a MySwipeButton. A missing id stops the lookups and raises a NullPointerException
 * naming it, and inflate runs the same bind on a freshly built layout.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.btn.MySwipeButton;

public final class RmStep2PaymentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built by MaxWalletInfoBinding.bind from the view found under
   * R.id.inc_max_wallet_info.
   */
  @NonNull
  public final MaxWalletInfoBinding maxWalletInfo;

  @NonNull
  public final AccountCardBinding moneyRequestAccInfo;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final PinPadBinding pinPad;

  @NonNull
  public final RelativeLayout relDrag;

  /**
   * Typed as MySwipeButton, so the view under R.id.swipe_btn must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final MySwipeButton swipeBtn;

  @NonNull
  public final Button swipeBtnDisable;

  @NonNull
  public final Button swipeBtnEnable;

  @NonNull
  public final TextView tvRequestAmount;

  @NonNull
  public final TextView tvTxnInfoMsg;

  @NonNull
  public final View viewFullScreenGray;

  private RmStep2PaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull MaxWalletInfoBinding maxWalletInfo,
      @NonNull AccountCardBinding moneyRequestAccInfo, @NonNull NavHeaderBinding navHeader,
      @NonNull PinPadBinding pinPad, @NonNull RelativeLayout relDrag,
      @NonNull RelativeLayout relLayButtons, @NonNull ScrollView svMain,
      @NonNull MySwipeButton swipeBtn, @NonNull Button swipeBtnDisable,
      @NonNull Button swipeBtnEnable, @NonNull TextView tvRequestAmount,
      @NonNull TextView tvTxnInfoMsg, @NonNull View viewFullScreenGray) {
    this.rootView = rootView;
    this.maxWalletInfo = maxWalletInfo;
    this.moneyRequestAccInfo = moneyRequestAccInfo;
    this.navHeader = navHeader;
    this.pinPad = pinPad;
    this.relDrag = relDrag;
    this.swipeBtn = swipeBtn;
    this.swipeBtnDisable = swipeBtnDisable;
    this.swipeBtnEnable = swipeBtnEnable;
    this.tvRequestAmount = tvRequestAmount;
    this.tvTxnInfoMsg = tvTxnInfoMsg;
    this.viewFullScreenGray = viewFullScreenGray;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmStep2PaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmStep2PaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets LayoutInflater give the root layout params
    // suited to the parent; with attachToParent true the parent must be non-null, and the root is
    // added before bind runs.
    View root = inflater.inflate(R.layout.activity_rm_step2_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmStep2PaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing id can be reported; the same object later fills both
      // rootView and mainLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.inc_max_wallet_info;
      // Fetched as a plain View because it is an include's root; the matching binding class's bind
      // is called on it right away, and an exception from that call leaves this method without the
      // missing-id message.
      View incMaxWalletInfo = rootView.findViewById(id);
      if (incMaxWalletInfo == null) {
        break missingId;
      }
      MaxWalletInfoBinding binding_incMaxWalletInfo = MaxWalletInfoBinding.bind(incMaxWalletInfo);

      id = R.id.inc_money_request_acc_info;
      View incMoneyRequestAccInfo = rootView.findViewById(id);
      if (incMoneyRequestAccInfo == null) {
        break missingId;
      }
      AccountCardBinding binding_incMoneyRequestAccInfo = AccountCardBinding.bind(incMoneyRequestAccInfo);

      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.pin_pad;
      View pinPad = rootView.findViewById(id);
      if (pinPad == null) {
        break missingId;
      }
      PinPadBinding binding_pinPad = PinPadBinding.bind(pinPad);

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

      id = R.id.tv_request_amount;
      TextView tvRequestAmount = rootView.findViewById(id);
      if (tvRequestAmount == null) {
        break missingId;
      }

      id = R.id.tv_txn_info_msg;
      TextView tvTxnInfoMsg = rootView.findViewById(id);
      if (tvTxnInfoMsg == null) {
        break missingId;
      }

      id = R.id.view_full_screen_gray;
      View viewFullScreenGray = rootView.findViewById(id);
      if (viewFullScreenGray == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; mainLayout is passed twice because the
      // root serves both as the returned root and as the layout argument.
      return new RmStep2PaymentBinding(mainLayout, mainLayout, binding_incMaxWalletInfo,
          binding_incMoneyRequestAccInfo, binding_navHeader, binding_pinPad, relDrag,
          relLayButtons, svMain, swipeBtn, swipeBtnDisable, swipeBtnEnable, tvRequestAmount,
          tvTxnInfoMsg, viewFullScreenGray);
    }
    // For example, if sv_main is the first missing id, the message is "Missing required view with
    // ID: " followed by its full resource name, such as <package>:id/sv_main; ids after it in the
    // order are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
