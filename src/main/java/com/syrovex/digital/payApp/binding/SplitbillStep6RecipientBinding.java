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

/**
 * Holds views from activity_splitbill_step6_recipient, whose root must be a ConstraintLayout.
 * accountView, pinPad, billHeader and toolbar are nested bindings, so their children are
 * reached through those objects.
 */
public final class SplitbillStep6RecipientBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView layoutBillImage;

  @NonNull
  public final ImageView imgBill;

  @NonNull
  public final BankAccountCardBinding accountView;

  @NonNull
  public final PinPadBinding pinPad;

  @NonNull
  public final RelativeLayout layoutBillAmount;

  @NonNull
  public final RelativeLayout layoutTotalAmount;

  @NonNull
  public final View viewAmountDivider;

  @NonNull
  public final BankAccountCardBinding4 billHeader;

  @NonNull
  public final NavHeaderBinding toolbar;

  @NonNull
  public final RelativeLayout layoutPin;

  @NonNull
  public final MySwipeButton swipeButton;

  @NonNull
  public final TextView tvFeeAmt;

  @NonNull
  public final TextView tvBillAmount;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final View viewOverlay;

  @NonNull
  public final TextView tvPayAmount;

  /**
   * rootView and rootLayout receive the same object. rootLayout, relLayButtons, svMain,
   * swipeBtnDisable and swipeBtnEnable are required by bind but not stored.
   */
  private SplitbillStep6RecipientBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView layoutBillImage, @NonNull ConstraintLayout rootLayout, @NonNull ImageView imgBill,
      @NonNull BankAccountCardBinding accountView, @NonNull PinPadBinding pinPad,
      @NonNull RelativeLayout layoutBillAmount, @NonNull RelativeLayout layoutTotalAmount,
      @NonNull View viewAmountDivider, @NonNull BankAccountCardBinding4 billHeader,
      @NonNull NavHeaderBinding toolbar, @NonNull RelativeLayout layoutPin,
      @NonNull RelativeLayout relLayButtons, @NonNull ScrollView svMain,
      @NonNull MySwipeButton swipeButton, @NonNull Button swipeBtnDisable,
      @NonNull Button swipeBtnEnable, @NonNull TextView tvFeeAmt, @NonNull TextView tvBillAmount,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvAmountLabel, @NonNull TextView tvDescription,
      @NonNull View viewOverlay, @NonNull TextView tvPayAmount) {
    this.rootView = rootView;
    this.layoutBillImage = layoutBillImage;
    this.imgBill = imgBill;
    this.accountView = accountView;
    this.pinPad = pinPad;
    this.layoutBillAmount = layoutBillAmount;
    this.layoutTotalAmount = layoutTotalAmount;
    this.viewAmountDivider = viewAmountDivider;
    this.billHeader = billHeader;
    this.toolbar = toolbar;
    this.layoutPin = layoutPin;
    this.swipeButton = swipeButton;
    this.tvFeeAmt = tvFeeAmt;
    this.tvBillAmount = tvBillAmount;
    this.tvTotalAmount = tvTotalAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvDescription = tvDescription;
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
    // attachToRoot stays false so the returned view is the layout root that bind casts. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_splitbill_step6_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitbillStep6RecipientBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
      id = R.id.bill;
      CardView layoutBillImage = rootView.findViewById(id);
      if (layoutBillImage == null) {
        break missingId;
      }

      // The root is cast as soon as layoutBillImage is found. A root of the wrong type therefore fails with
      // ClassCastException before any later id is checked, although a missing layoutBillImage is still
      // reported first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ivBill;
      ImageView imgBill = rootView.findViewById(id);
      if (imgBill == null) {
        break missingId;
      }

      // accountView and pinPad are found as plain Views and wrapped. Each id must sit on the
      // root of its nested layout.
      id = R.id.layFromAcc;
      View accountView = rootView.findViewById(id);
      if (accountView == null) {
        break missingId;
      }
      BankAccountCardBinding binding_layFromAcc = BankAccountCardBinding.bind(accountView);

      id = R.id.layPinPad;
      View pinPad = rootView.findViewById(id);
      if (pinPad == null) {
        break missingId;
      }
      PinPadBinding binding_layPinPad = PinPadBinding.bind(pinPad);

      id = R.id.lay_sub_transfer_amt;
      RelativeLayout layoutBillAmount = rootView.findViewById(id);
      if (layoutBillAmount == null) {
        break missingId;
      }

      id = R.id.laySubTransferFee;
      RelativeLayout layoutTotalAmount = rootView.findViewById(id);
      if (layoutTotalAmount == null) {
        break missingId;
      }

      // The layout id is layTransferAmountDevider, spelled differently from the field. Search the
      // layout by the id's spelling.
      id = R.id.layTransferAmountDevider;
      View viewAmountDivider = rootView.findViewById(id);
      if (viewAmountDivider == null) {
        break missingId;
      }

      // This nested layout is bound with BankAccountCardBinding4, while accountView uses
      // BankAccountCardBinding. Each included layout must match its own binding class.
      id = R.id.lay_transfer_to;
      View billHeader = rootView.findViewById(id);
      if (billHeader == null) {
        break missingId;
      }
      BankAccountCardBinding4 binding_layTransferTo = BankAccountCardBinding4.bind(billHeader);

      // This layout uses toolbar where others use nav_header. They are distinct ids, and each
      // must match its own layout.
      id = R.id.navHeader;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(toolbar);

      id = R.id.rel_drag;
      RelativeLayout layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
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
      MySwipeButton swipeButton = rootView.findViewById(id);
      if (swipeButton == null) {
        break missingId;
      }

      // Both swipe_btn_disable and swipe_btn_enable must be present even though neither is kept as
      // a field.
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
      TextView tvBillAmount = rootView.findViewById(id);
      if (tvBillAmount == null) {
        break missingId;
      }

      id = R.id.tv_net_amt;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_net_label;
      TextView tvAmountLabel = rootView.findViewById(id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_reference;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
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

      // rootLayout is passed twice, first as the stored root and then as the unstored rootLayout
      // parameter.
      return new SplitbillStep6RecipientBinding(rootLayout, layoutBillImage, rootLayout, imgBill,
          binding_layFromAcc, binding_layPinPad, layoutBillAmount, layoutTotalAmount,
          viewAmountDivider, binding_layTransferTo, binding_navHeader, layoutPin,
          relLayButtons, svMain, swipeButton, swipeBtnDisable, swipeBtnEnable, tvFeeAmt,
          tvBillAmount, tvTotalAmount, tvAmountLabel, tvDescription, viewOverlay, tvPayAmount);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
