/*
 * Exposes the views of the POI step 4 payment layout, R.layout.activity_poi_step4_payment, as
 * typed final fields. inflate builds the tree and calls bind, which casts the root and then looks
 * up seventeen child IDs in order. Four of these children are wrapped in nested bindings: the
 * account info, pin pad, send-to and header layouts. Any missing ID ends the lookup and throws
 * with that ID's resource name. Otherwise the private constructor stores the results.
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

/**
 * Binding class for POI Step 4 Payment Activity
 */
public final class PoiStep4PaymentBinding {
  /**
   * The root is private and reached only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the view with R.id.lay_acc_info, so the account card's own children are
   * reached through BankAccountCardBinding.
   */
  @NonNull
  public final BankAccountCardBinding accountInfo;

  @NonNull
  public final RelativeLayout feeLayout;

  @NonNull
  public final PinPadBinding pinPad;

  /**
   * Nested binding over R.id.lay_send_to, typed as CardAccountBinding rather than a View.
   */
  @NonNull
  public final CardAccountBinding sendToLayout;

  /**
   * Nested binding over the view with R.id.navHeader.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final RelativeLayout dragLayout;

  @NonNull
  public final MySwipeButton swipeButton;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView grossAmountText;

  @NonNull
  public final TextView netAmountText;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final View fullScreenGrayView;

  /**
   * The first two arguments are the same root object: bind casts it once and also casts rootView
   * again when constructing. The remaining arguments must follow this exact order.
   */
  private PoiStep4PaymentBinding(@NonNull ConstraintLayout rootView,
       @NonNull ConstraintLayout constLayPoiStep4Payment,
       @NonNull BankAccountCardBinding layAccInfo, @NonNull RelativeLayout layConFee,
       @NonNull PinPadBinding layPinPad, @NonNull CardAccountBinding laySendTo,
       @NonNull NavHeaderBinding navHeader, @NonNull RelativeLayout relDrag,
       @NonNull RelativeLayout relLayButtons, @NonNull ScrollView svMain,
       @NonNull MySwipeButton swipeBtn, @NonNull Button swipeBtnDisable,
       @NonNull Button swipeBtnEnable, @NonNull TextView tvConFee, @NonNull TextView grossAmountText,
       @NonNull TextView tvNetAmount, @NonNull TextView tvReference, @NonNull View viewFullScreenGray) {
    this.rootView = rootView;
    this.accountInfo = layAccInfo;
    this.feeLayout = layConFee;
    this.pinPad = layPinPad;
    this.sendToLayout = laySendTo;
    this.navHeader = navHeader;
    this.dragLayout = relDrag;
    this.swipeButton = swipeBtn;
    this.feeText = tvConFee;
    // Found by R.id.tv_gross_amount, alongside netAmountText from R.id.tv_net_amount and feeText
    // from R.id.tv_con_fee.
    this.grossAmountText = grossAmountText;
    this.netAmountText = tvNetAmount;
    this.referenceText = tvReference;
    this.fullScreenGrayView = viewFullScreenGray;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiStep4PaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no parent-built layout params and the
    // root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiStep4PaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned. Attachment happens below only on
    // request.
    View root = inflater.inflate(R.layout.activity_poi_step4_payment, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiStep4PaymentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException immediately, not the missing-view exception.
      ConstraintLayout constLayPoiStep4Payment = (ConstraintLayout) rootView;

      id = R.id.lay_acc_info;
      View layAccInfo = rootView.findViewById(id);
      if (layAccInfo == null) {
        break missingId;
      }
      // Each nested bind receives the found view only after its null check.
      BankAccountCardBinding binding_layAccInfo = BankAccountCardBinding.bind(layAccInfo);

      id = R.id.lay_con_fee;
      RelativeLayout layConFee = rootView.findViewById(id);
      if (layConFee == null) {
        break missingId;
      }

      id = R.id.lay_pin_pad;
      View pinpad = rootView.findViewById(id);
      if (pinpad == null) {
        break missingId;
      }
      // findViewById searches the whole subtree, so this step needs only the pin pad's root ID.
      // The pin pad's own children are resolved by PinPadBinding.bind.
      PinPadBinding binding_pinPad = PinPadBinding.bind(pinpad);

      id = R.id.lay_send_to;
      View laySendTo = rootView.findViewById(id);
      if (laySendTo == null) {
        break missingId;
      }
      CardAccountBinding binding_laySendTo = CardAccountBinding.bind(laySendTo);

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

      id = R.id.tv_con_fee;
      TextView tvConFee = rootView.findViewById(id);
      if (tvConFee == null) {
        break missingId;
      }

      id = R.id.tv_gross_amount;
      TextView grossAmountText = rootView.findViewById(id);
      if (grossAmountText == null) {
        break missingId;
      }

      id = R.id.tv_net_amount;
      TextView tvNetAmount = rootView.findViewById(id);
      if (tvNetAmount == null) {
        break missingId;
      }

      id = R.id.tv_reference;
      TextView tvReference = rootView.findViewById(id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.view_full_screen_gray;
      View viewFullScreenGray = rootView.findViewById(id);
      if (viewFullScreenGray == null) {
        break missingId;
      }

      // Seventeen child lookups have passed at this point, and the four nested bindings are
      // already built.
      return new PoiStep4PaymentBinding((ConstraintLayout) rootView, constLayPoiStep4Payment,
          binding_layAccInfo, layConFee, binding_pinPad, binding_laySendTo, binding_navHeader,
          relDrag, relLayButtons, svMain, swipeBtn, swipeBtnDisable, swipeBtnEnable, tvConFee,
          grossAmountText, tvNetAmount, tvReference, viewFullScreenGray);
    }
    // For example, if R.id.tv_reference is absent, id still holds it after the break, and
    // getResourceName turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
