/*
 * Binds the second transfer step screen, a payment confirmation with a pin pad and swipe button,
 * to typed views. inflate builds R.layout.activity_transfer_step2_payment and passes the root to
 * bind. bind casts the root, then resolves sixteen ids in order and stops at the first missing
 * one. Four of those ids point at included layouts. Each is wrapped in its own binding the moment
 * it is found, so the child bindings run in between the plain lookups.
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

public final class TransferStep2PaymentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the view found under R.id.lay_pin_pad.
   */
  @NonNull
  public final PinPadBinding pinPad;

  /**
   * Wraps the view found under R.id.navHeader.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  /**
   * Wraps the view found under R.id.recevier_details_container.
   */
  @NonNull
  public final BankAccountCardBinding3 receiverDetails;

  /**
   * Holds the RelativeLayout found under R.id.rel_drag.
   */
  @NonNull
  public final RelativeLayout dragContainer;

  /**
   * Holds the RelativeLayout found under R.id.rl_trans_fee_container.
   */
  @NonNull
  public final RelativeLayout transferFeeContainer;

  /**
   * Holds the MySwipeButton found under R.id.swipe_btn.
   */
  @NonNull
  public final MySwipeButton swipeButton;

  /**
   * Holds the TextView found under R.id.tv_my_ref.
   */
  @NonNull
  public final TextView myReference;

  @NonNull
  public final TextView netAmount;

  @NonNull
  public final TextView transferAmount;

  @NonNull
  public final TextView transferFee;

  /**
   * Plain View found under R.id.view_full_screen_gray.
   */
  @NonNull
  public final View fullScreenGray;

  /**
   * Wraps the view found under R.id.wallet_detail_container.
   */
  @NonNull
  public final AccountInfoBinding walletDetail;

  /**
   * Receives the root, the cast root, and then bind's results in lookup order, all non-null.
   */
  private TransferStep2PaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootConatiner, @NonNull PinPadBinding layPinPad,
      @NonNull NavHeaderBinding navHeader,
      @NonNull BankAccountCardBinding3 recevierDetailsContainer,
      @NonNull RelativeLayout relDrag, @NonNull RelativeLayout relLayButtons,
      @NonNull RelativeLayout rlTransFeeContainer, @NonNull ScrollView svMain,
      @NonNull MySwipeButton swipeBtn, @NonNull Button swipeBtnDisable,
      @NonNull Button swipeBtnEnable, @NonNull TextView tvMyRef, @NonNull TextView tvNetAmount,
      @NonNull TextView tvTransferAmount, @NonNull TextView tvTransferFee,
      @NonNull View viewFullScreenGray, @NonNull AccountInfoBinding walletDetailContainer) {
    this.rootView = rootView;
    this.pinPad = layPinPad;
    this.navHeader = navHeader;
    this.receiverDetails = recevierDetailsContainer;
    this.dragContainer = relDrag;
    this.transferFeeContainer = rlTransFeeContainer;
    this.swipeButton = swipeBtn;
    this.myReference = tvMyRef;
    this.netAmount = tvNetAmount;
    this.transferAmount = tvTransferAmount;
    this.transferFee = tvTransferFee;
    this.fullScreenGray = viewFullScreenGray;
    this.walletDetail = walletDetailContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferStep2PaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferStep2PaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back; parent only informs its layout
    // params.
    View root = inflater.inflate(R.layout.activity_transfer_step2_payment, parent, false);
    // attachToParent true requires a non-null parent; the root joins it before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferStep2PaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // findViewById is generic, so each typed local triggers a cast at assignment. A view of the
    // wrong type under an id throws ClassCastException, not the missing-view exception below.
    missingId: {
      // The root is cast before any lookup, so a root of another type fails before any id is
      // checked.
      ConstraintLayout rootConatiner = (ConstraintLayout) rootView;
      id = R.id.lay_pin_pad;
      View layPinPad = rootView.findViewById(R.id.lay_pin_pad);
      if (layPinPad == null) {
        break missingId;
      }
      // Child bindings run as soon as their view is found; an exception from one propagates and
      // every later id goes unchecked.
      PinPadBinding binding_layPinPad = PinPadBinding.bind(layPinPad);
      // This id is camel case, unlike the other lookups.
      id = R.id.navHeader;
      View navHeader = rootView.findViewById(R.id.navHeader);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);
      id = R.id.recevier_details_container;
      View recevierDetailsContainer = rootView.findViewById(R.id.recevier_details_container);
      if (recevierDetailsContainer == null) {
        break missingId;
      }
      BankAccountCardBinding3 binding_recevierDetailsContainer = BankAccountCardBinding3.bind(recevierDetailsContainer);
      id = R.id.rel_drag;
      RelativeLayout relDrag = rootView.findViewById(R.id.rel_drag);
      if (relDrag == null) {
        break missingId;
      }
      id = R.id.rel_lay_buttons;
      RelativeLayout relLayButtons = rootView.findViewById(R.id.rel_lay_buttons);
      if (relLayButtons == null) {
        break missingId;
      }
      id = R.id.rl_trans_fee_container;
      RelativeLayout rlTransFeeContainer = rootView.findViewById(R.id.rl_trans_fee_container);
      if (rlTransFeeContainer == null) {
        break missingId;
      }
      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(R.id.sv_main);
      if (svMain == null) {
        break missingId;
      }
      id = R.id.swipe_btn;
      // MySwipeButton is an app widget; the layout must declare that class or a subclass under
      // swipe_btn.
      MySwipeButton swipeBtn = rootView.findViewById(R.id.swipe_btn);
      if (swipeBtn == null) {
        break missingId;
      }
      id = R.id.swipe_btn_disable;
      Button swipeBtnDisable = rootView.findViewById(R.id.swipe_btn_disable);
      if (swipeBtnDisable == null) {
        break missingId;
      }
      id = R.id.swipe_btn_enable;
      Button swipeBtnEnable = rootView.findViewById(R.id.swipe_btn_enable);
      if (swipeBtnEnable == null) {
        break missingId;
      }
      id = R.id.tv_my_ref;
      TextView tvMyRef = rootView.findViewById(R.id.tv_my_ref);
      if (tvMyRef == null) {
        break missingId;
      }
      id = R.id.tv_net_amount;
      TextView tvNetAmount = rootView.findViewById(R.id.tv_net_amount);
      if (tvNetAmount == null) {
        break missingId;
      }
      id = R.id.tv_transfer_amount;
      TextView tvTransferAmount = rootView.findViewById(R.id.tv_transfer_amount);
      if (tvTransferAmount == null) {
        break missingId;
      }
      id = R.id.tv_transfer_fee;
      TextView tvTransferFee = rootView.findViewById(R.id.tv_transfer_fee);
      if (tvTransferFee == null) {
        break missingId;
      }
      id = R.id.view_full_screen_gray;
      View viewFullScreenGray = rootView.findViewById(R.id.view_full_screen_gray);
      if (viewFullScreenGray == null) {
        break missingId;
      }
      id = R.id.wallet_detail_container;
      View walletDetailContainer = rootView.findViewById(R.id.wallet_detail_container);
      if (walletDetailContainer == null) {
        // Example: if only wallet_detail_container is missing, fifteen lookups and three child
        // bindings have already run when the block exits with this id.
        break missingId;
      }
      AccountInfoBinding binding_walletDetailContainer = AccountInfoBinding.bind(walletDetailContainer);

      return new TransferStep2PaymentBinding((ConstraintLayout) rootView, rootConatiner,
          binding_layPinPad, binding_navHeader, binding_recevierDetailsContainer, relDrag,
          relLayButtons, rlTransFeeContainer, svMain, swipeBtn, swipeBtnDisable, swipeBtnEnable,
          tvMyRef, tvNetAmount, tvTransferAmount, tvTransferFee, viewFullScreenGray,
          binding_walletDetailContainer);
    }
    // Maps the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
