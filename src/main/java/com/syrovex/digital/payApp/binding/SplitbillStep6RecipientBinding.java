/*
 * Connects the activity_splitbill_step6_recipient layout to code. inflate creates the tree, and
 * bind resolves twenty-two ids in a fixed order, throwing on the first one missing. Four of the
 * found views are wrapped in their own binding classes. The constructor stores eighteen results
 * under field names that mostly differ from their ids, so it is the place to check when tracing a
 * field back to the layout. The root must be a ConstraintLayout, and bind casts it early.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.btn.MySwipeButton;

public final class SplitbillStep6RecipientBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is filled from the CardView with id bill. imgBill comes from ivBill.
   */
  @NonNull
  public final CardView layoutBillImage;

  @NonNull
  public final ImageView imgBill;

  /**
   * This is the BankAccountCardBinding built from the view with id layFromAcc. pinPad is the
   * PinPadBinding built from layPinPad.
   */
  @NonNull
  public final BankAccountCardBinding accountView;

  @NonNull
  public final PinPadBinding pinPad;

  /**
   * This is filled from lay_sub_transfer_amt. layoutTotalAmount below comes from
   * laySubTransferFee.
   */
  @NonNull
  public final RelativeLayout layoutBillAmount;

  @NonNull
  public final RelativeLayout layoutTotalAmount;

  /**
   * Typed as plain View, so any element type under layTransferAmountDevider satisfies bind.
   */
  @NonNull
  public final View viewAmountDivider;

  /**
   * This is the nested binding BankAccountCardBinding4.bind builds from the lay_transfer_to view.
   * toolbar is the NavHeaderBinding built from navHeader.
   */
  @NonNull
  public final BankAccountCardBinding4 billHeader;

  @NonNull
  public final NavHeaderBinding toolbar;

  /**
   * This is filled from the RelativeLayout with id rel_drag.
   */
  @NonNull
  public final RelativeLayout layoutPin;

  /**
   * This is filled from swipe_btn. bind fails with ClassCastException unless that element is a
   * MySwipeButton or a subclass.
   */
  @NonNull
  public final MySwipeButton swipeButton;

  @NonNull
  public final TextView tvFeeAmt;

  /**
   * tvBillAmount, tvTotalAmount, tvAmountLabel and tvDescription come from tvGrossAmt, tv_net_amt,
   * tv_net_label and tv_reference, in that order.
   */
  @NonNull
  public final TextView tvBillAmount;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvDescription;

  /**
   * This is filled from view_full_screen_gray, typed as plain View.
   */
  @NonNull
  public final View viewOverlay;

  @NonNull
  public final TextView tvPayAmount;

  /**
   * rootLayout, relLayButtons, svMain, swipeBtnDisable and swipeBtnEnable are accepted but not
   * assigned. bind passes the same root object both as rootView and as rootLayout.
   */
  private SplitbillStep6RecipientBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bill, @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivBill,
      @NonNull BankAccountCardBinding layFromAcc, @NonNull PinPadBinding layPinPad,
      @NonNull RelativeLayout laySubTransferAmt, @NonNull RelativeLayout laySubTransferFee,
      @NonNull View layTransferAmountDivider, @NonNull BankAccountCardBinding4 layTransferTo,
      @NonNull NavHeaderBinding navHeader, @NonNull RelativeLayout relDrag,
      @NonNull RelativeLayout relLayButtons, @NonNull ScrollView svMain,
      @NonNull MySwipeButton swipeBtn, @NonNull Button swipeBtnDisable,
      @NonNull Button swipeBtnEnable, @NonNull TextView tvFeeAmt, @NonNull TextView tvGrossAmt,
      @NonNull TextView tvNetAmt, @NonNull TextView tvNetLabel, @NonNull TextView tvReference,
      @NonNull View viewOverlay, @NonNull TextView tvPayAmount) {
    this.rootView = rootView;
    this.layoutBillImage = bill;
    this.imgBill = ivBill;
    this.accountView = layFromAcc;
    this.pinPad = layPinPad;
    this.layoutBillAmount = laySubTransferAmt;
    this.layoutTotalAmount = laySubTransferFee;
    this.viewAmountDivider = layTransferAmountDivider;
    this.billHeader = layTransferTo;
    this.toolbar = navHeader;
    this.layoutPin = relDrag;
    this.swipeButton = swipeBtn;
    this.tvFeeAmt = tvFeeAmt;
    this.tvBillAmount = tvGrossAmt;
    this.tvTotalAmount = tvNetAmt;
    this.tvAmountLabel = tvNetLabel;
    this.tvDescription = tvReference;
    this.viewOverlay = viewOverlay;
    this.tvPayAmount = tvPayAmount;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitbillStep6RecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitbillStep6RecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root instead of parent. Any attachment is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_splitbill_step6_recipient, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitbillStep6RecipientBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported in the exception.
    int id;
    // Lookups run in the order below and the first absent id is reported. For example, with ivBill
    // and tv_pay_amount both missing, only ivBill is named.
    missingId: {
      id = R.id.bill;
      CardView bill = rootView.findViewById(id);
      if (bill == null) {
        break missingId;
      }

      // The root is cast right after the bill lookup. A missing bill is still reported first, but
      // a root that is not a ConstraintLayout throws ClassCastException before any later id is
      // checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ivBill;
      ImageView ivBill = rootView.findViewById(id);
      if (ivBill == null) {
        break missingId;
      }

      id = R.id.layFromAcc;
      View layFromAcc = rootView.findViewById(id);
      if (layFromAcc == null) {
        break missingId;
      }
      // Each nested binding is built immediately after its container is found. A failure inside it
      // stops bind before the remaining ids are examined.
      BankAccountCardBinding binding_layFromAcc = BankAccountCardBinding.bind(layFromAcc);

      id = R.id.layPinPad;
      View layPinPad = rootView.findViewById(id);
      if (layPinPad == null) {
        break missingId;
      }
      PinPadBinding binding_layPinPad = PinPadBinding.bind(layPinPad);

      id = R.id.lay_sub_transfer_amt;
      RelativeLayout laySubTransferAmt = rootView.findViewById(id);
      if (laySubTransferAmt == null) {
        break missingId;
      }

      id = R.id.laySubTransferFee;
      RelativeLayout laySubTransferFee = rootView.findViewById(id);
      if (laySubTransferFee == null) {
        break missingId;
      }

      id = R.id.layTransferAmountDevider;
      View layTransferAmountDivider = rootView.findViewById(id);
      if (layTransferAmountDivider == null) {
        break missingId;
      }

      id = R.id.lay_transfer_to;
      View layTransferTo = rootView.findViewById(id);
      if (layTransferTo == null) {
        break missingId;
      }
      BankAccountCardBinding4 binding_layTransferTo = BankAccountCardBinding4.bind(layTransferTo);

      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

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
      // A view found under swipe_btn that is not a MySwipeButton fails at this assignment with
      // ClassCastException, not with the missing-id message.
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

      id = R.id.tvFeeAmt;
      TextView tvFeeAmt = rootView.findViewById(id);
      if (tvFeeAmt == null) {
        break missingId;
      }

      id = R.id.tvGrossAmt;
      TextView tvGrossAmt = rootView.findViewById(id);
      if (tvGrossAmt == null) {
        break missingId;
      }

      id = R.id.tv_net_amt;
      TextView tvNetAmt = rootView.findViewById(id);
      if (tvNetAmt == null) {
        break missingId;
      }

      id = R.id.tv_net_label;
      TextView tvNetLabel = rootView.findViewById(id);
      if (tvNetLabel == null) {
        break missingId;
      }

      id = R.id.tv_reference;
      TextView tvReference = rootView.findViewById(id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.view_full_screen_gray;
      View viewOverlay = rootView.findViewById(id);
      if (viewOverlay == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      // rootLayout is the root already cast above, so no further cast happens here.
      return new SplitbillStep6RecipientBinding(rootLayout, bill, rootLayout, ivBill,
          binding_layFromAcc, binding_layPinPad, laySubTransferAmt, laySubTransferFee,
          layTransferAmountDivider, binding_layTransferTo, binding_navHeader, relDrag,
          relLayButtons, svMain, swipeBtn, swipeBtnDisable, swipeBtnEnable, tvFeeAmt,
          tvGrossAmt, tvNetAmt, tvNetLabel, tvReference, viewOverlay, tvPayAmount);
    }
    // This converts the numeric id into its full resource name, for example one ending in
    // id/tv_pay_amount, for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
