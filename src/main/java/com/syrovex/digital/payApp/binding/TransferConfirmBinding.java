/*
 * Binds the activity_transfer_confirm screen. It gives typed access to the from-account, pin pad,
 * to-account and header sub-bindings, plus the amount and fee rows, the fee, gross and net labels,
 * the reference label, the drag area, the swipe button and a full-screen gray view. inflate
 * creates the tree and calls bind. bind casts the root first, then resolves twenty ids in order
 * and binds each included sub-layout as soon as its view is found. Any missing id stops binding
 * and raises an exception naming that id.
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

public final class TransferConfirmBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the view with id lay_from_acc.
   */
  @NonNull
  public final AccountInfoBinding accountInfo;

  @NonNull
  public final PinPadBinding pinPad;

  @NonNull
  public final RelativeLayout subTransferAmt;

  @NonNull
  public final RelativeLayout subTransferFee;

  /**
   * Bound from the view with id lay_to_acc.
   */
  @NonNull
  public final BankAccountCardBinding3 toAccount;

  /**
   * Kept as a plain View found at lay_transfer_amount_devider, so any widget type with that id
   * satisfies bind.
   */
  @NonNull
  public final View transferAmountDivider;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final RelativeLayout relDrag;

  /**
   * Found at swipe_btn and typed as MySwipeButton. The element with that id must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MySwipeButton swipeButton;

  @NonNull
  public final TextView feeAmount;

  @NonNull
  public final TextView grossAmount;

  @NonNull
  public final TextView myRef;

  @NonNull
  public final TextView netAmount;

  @NonNull
  public final TextView netLabel;

  @NonNull
  public final View fullScreenGray;

  /**
   * bind passes the same root object as both rootView and rootLayout, and only rootView is stored.
   */
  private TransferConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull AccountInfoBinding accountInfo, @NonNull PinPadBinding pinPad,
      @NonNull RelativeLayout subTransferAmt, @NonNull RelativeLayout subTransferFee,
      @NonNull BankAccountCardBinding3 toAccount, @NonNull View transferAmountDivider,
      @NonNull RelativeLayout transferTotalAmt, @NonNull NavHeaderBinding navHeader,
      @NonNull RelativeLayout relDrag, @NonNull RelativeLayout relLayButtons,
      @NonNull ScrollView svMain, @NonNull MySwipeButton swipeButton,
      @NonNull Button swipeButtonDisable, @NonNull Button swipeButtonEnable,
      @NonNull TextView tvFeeAmt, @NonNull TextView tvGrossAmt, @NonNull TextView tvMyRef,
      @NonNull TextView tvNetAmt, @NonNull TextView tvNetLabel, @NonNull View viewFullScreenGray) {
    this.rootView = rootView;
    this.accountInfo = accountInfo;
    this.pinPad = pinPad;
    this.subTransferAmt = subTransferAmt;
    this.subTransferFee = subTransferFee;
    this.toAccount = toAccount;
    this.transferAmountDivider = transferAmountDivider;
    this.navHeader = navHeader;
    this.relDrag = relDrag;
    this.swipeButton = swipeButton;
    this.feeAmount = tvFeeAmt;
    this.grossAmount = tvGrossAmt;
    this.myRef = tvMyRef;
    this.netAmount = tvNetAmt;
    this.netLabel = tvNetLabel;
    this.fullScreenGray = viewFullScreenGray;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root receives layout params matching
    // parent. It is attached by hand only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_transfer_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferConfirmBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root of the wrong type fails with ClassCastException even
    // when every id exists.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // id tracks the current lookup, and after a break it still holds the id that failed. For
    // example, it is R.id.rel_drag if that layout is absent while all earlier ones were found.
    int id;
    missingId: {
      id = R.id.lay_from_acc;
      View layFromAcc = rootView.findViewById(id);
      if (layFromAcc == null) {
        break missingId;
      }
      // The sub-binding is built immediately, so it exists before later ids are checked. If a
      // later id is missing, the exception is thrown and no TransferConfirmBinding is returned.
      AccountInfoBinding binding_accountInfo = AccountInfoBinding.bind(layFromAcc);

      id = R.id.layPinPad;
      View layPinPad = rootView.findViewById(id);
      if (layPinPad == null) {
        break missingId;
      }
      // Bound right after layPinPad resolves, in the same pattern as the from-account binding
      // above.
      PinPadBinding binding_pinPad = PinPadBinding.bind(layPinPad);

      id = R.id.lay_sub_transfer_amt;
      RelativeLayout laySubTransferAmt = rootView.findViewById(id);
      if (laySubTransferAmt == null) {
        break missingId;
      }

      id = R.id.lay_sub_transfer_fee;
      RelativeLayout laySubTransferFee = rootView.findViewById(id);
      if (laySubTransferFee == null) {
        break missingId;
      }

      id = R.id.lay_to_acc;
      View layToAcc = rootView.findViewById(id);
      if (layToAcc == null) {
        break missingId;
      }
      // The to-account sub-binding comes from lay_to_acc and is bound before the divider and total
      // rows are looked up.
      BankAccountCardBinding3 binding_toAccount = BankAccountCardBinding3.bind(layToAcc);

      id = R.id.lay_transfer_amount_devider;
      View layTransferAmountDevider = rootView.findViewById(id);
      if (layTransferAmountDevider == null) {
        break missingId;
      }

      id = R.id.lay_transfer_total_amt;
      RelativeLayout layTransferTotalAmt = rootView.findViewById(id);
      if (layTransferTotalAmt == null) {
        break missingId;
      }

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

      // findViewById infers MySwipeButton from the variable type, so a mismatched element fails
      // here rather than at construction.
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

      id = R.id.tv_fee_amt;
      TextView tvFeeAmt = rootView.findViewById(id);
      if (tvFeeAmt == null) {
        break missingId;
      }

      id = R.id.tv_gross_amt;
      TextView tvGrossAmt = rootView.findViewById(id);
      if (tvGrossAmt == null) {
        break missingId;
      }

      id = R.id.tv_my_ref;
      TextView tvMyRef = rootView.findViewById(id);
      if (tvMyRef == null) {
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

      id = R.id.view_full_screen_gray;
      View viewFullScreenGray = rootView.findViewById(id);
      if (viewFullScreenGray == null) {
        break missingId;
      }

      return new TransferConfirmBinding(rootLayout, rootLayout, binding_accountInfo,
          binding_pinPad, laySubTransferAmt, laySubTransferFee,
          binding_toAccount, layTransferAmountDevider, layTransferTotalAmt, binding_navHeader,
          relDrag, relLayButtons, svMain, swipeBtn, swipeBtnDisable, swipeBtnEnable, tvFeeAmt,
          tvGrossAmt, tvMyRef, tvNetAmt, tvNetLabel, viewFullScreenGray);
    }
    // Reached only through a break. It turns the failed numeric id into its package-qualified name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
