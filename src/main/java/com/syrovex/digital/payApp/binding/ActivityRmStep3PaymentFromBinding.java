/*
 * Collects the activity_rm_step3_payment_from layout into a holder. Its fields expose two account
 * cards, the nav header, a pin pad, swipe controls, fee and amount rows and overlay views. inflate
 * builds the tree and passes the root to bind. bind casts the root to ConstraintLayout first, then
 * checks each required id in order, binding the four included sections through their own binding
 * classes as soon as each is found. The holder is built only when every lookup succeeds; otherwise
 * bind throws a NullPointerException naming the first missing id.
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

public final class ActivityRmStep3PaymentFromBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound by BankAccountCardBinding from the view with id lay_solo_max_wallet.
   */
  @NonNull
  public final BankAccountCardBinding soloMaxWallet;

  /**
   * Bound through a different class from soloMaxWallet, BankAccountCardBinding2, from the view
   * with id lay_transfer_to, so code handling both cards cannot treat them as the same type.
   */
  @NonNull
  public final BankAccountCardBinding2 transferTo;

  @NonNull
  public final NavHeaderBinding navHeader;

  /**
   * Bound by PinPadBinding from the pin_pad view, like the other included sections.
   */
  @NonNull
  public final PinPadBinding pinPad;

  @NonNull
  public final RelativeLayout dragLayout;

  @NonNull
  public final RelativeLayout feeLayout;

  @NonNull
  public final RelativeLayout netAmountLayout;

  /**
   * Found under swipe_btn as the custom MySwipeButton type; the layout must declare that class (or
   * a subclass) under this id, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MySwipeButton swipeButton;

  @NonNull
  public final Button swipeButtonDisable;

  @NonNull
  public final Button swipeButtonEnable;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final TextView totalAmountTitleText;

  @NonNull
  public final TextView transferNetAmountText;

  @NonNull
  public final View fullScreenGrayView;

  @NonNull
  public final View separatorView;

  /**
   * bind passes the same ConstraintLayout object as both rootView and rootLayout; rootView is the
   * one stored and returned by getRoot.
   */
  private ActivityRmStep3PaymentFromBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull BankAccountCardBinding soloMaxWallet, @NonNull BankAccountCardBinding2 transferTo,
      @NonNull NavHeaderBinding navHeader, @NonNull PinPadBinding pinPad,
      @NonNull RelativeLayout relDrag, @NonNull RelativeLayout relLayButtons,
      @NonNull RelativeLayout relayLayFee, @NonNull RelativeLayout relayLayNetAmount,
      @NonNull ScrollView svMain, @NonNull MySwipeButton swipeBtn,
      @NonNull Button swipeBtnDisable, @NonNull Button swipeBtnEnable, @NonNull TextView tvFee,
      @NonNull TextView tvReference, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountTitle, @NonNull TextView tvTransferNetAmount,
      @NonNull View viewFullScreenGray, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.soloMaxWallet = soloMaxWallet;
    this.transferTo = transferTo;
    this.navHeader = navHeader;
    this.pinPad = pinPad;
    this.dragLayout = relDrag;
    this.feeLayout = relayLayFee;
    this.netAmountLayout = relayLayNetAmount;
    this.swipeButton = swipeBtn;
    this.swipeButtonDisable = swipeBtnDisable;
    this.swipeButtonEnable = swipeBtnEnable;
    this.feeText = tvFee;
    this.referenceText = tvReference;
    this.totalAmountText = tvTotalAmount;
    this.totalAmountTitleText = tvTotalAmountTitle;
    this.transferNetAmountText = tvTransferNetAmount;
    this.fullScreenGrayView = viewFullScreenGray;
    this.separatorView = viewSeparator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRmStep3PaymentFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRmStep3PaymentFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_rm_step3_payment_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRmStep3PaymentFromBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException even if every id is present, and no missing-view check runs.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;
      id = R.id.lay_solo_max_wallet;
      View laySoloMaxWallet = rootView.findViewById(id);
      if (laySoloMaxWallet == null) {
        break missingId;
      }
      // Each included section is bound right after its view is found, so an exception from
      // BankAccountCardBinding.bind surfaces before the remaining ids are checked.
      BankAccountCardBinding soloMaxWallet = BankAccountCardBinding.bind(laySoloMaxWallet);
      id = R.id.lay_transfer_to;
      View layTransferTo = rootView.findViewById(id);
      if (layTransferTo == null) {
        break missingId;
      }
      BankAccountCardBinding2 transferTo = BankAccountCardBinding2.bind(layTransferTo);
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
      // From here on the plain-view lookups follow; each requires the layout to declare the
      // matching type under that id.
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
      id = R.id.relay_lay_fee;
      RelativeLayout relayLayFee = rootView.findViewById(id);
      if (relayLayFee == null) {
        break missingId;
      }
      id = R.id.relay_lay_net_amount;
      RelativeLayout relayLayNetAmount = rootView.findViewById(id);
      if (relayLayNetAmount == null) {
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
      // The two plain Buttons under swipe_btn_disable and swipe_btn_enable are required alongside
      // the swipe button; the absence of either aborts binding.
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
      id = R.id.tv_fee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }
      id = R.id.tv_reference;
      TextView tvReference = rootView.findViewById(id);
      if (tvReference == null) {
        break missingId;
      }
      id = R.id.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }
      id = R.id.tv_total_amount_title;
      TextView tvTotalAmountTitle = rootView.findViewById(id);
      if (tvTotalAmountTitle == null) {
        break missingId;
      }
      id = R.id.tv_transfer_net_amount;
      TextView tvTransferNetAmount = rootView.findViewById(id);
      if (tvTransferNetAmount == null) {
        break missingId;
      }
      id = R.id.view_full_screen_gray;
      View viewFullScreenGray = rootView.findViewById(id);
      if (viewFullScreenGray == null) {
        break missingId;
      }
      id = R.id.view_separator;
      View viewSeparator = rootView.findViewById(id);
      if (viewSeparator == null) {
        break missingId;
      }

      // rootView1 fills both the rootView and rootLayout parameters.
      return new ActivityRmStep3PaymentFromBinding(rootView1, rootView1, soloMaxWallet,
          transferTo, binding_navHeader, binding_pinPad, relDrag, relLayButtons, relayLayFee,
          relayLayNetAmount, svMain, swipeBtn, swipeBtnDisable, swipeBtnEnable, tvFee, tvReference,
          tvTotalAmount, tvTotalAmountTitle, tvTransferNetAmount, viewFullScreenGray, viewSeparator);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name, so a
    // missing pin_pad yields a message ending in ":id/pin_pad".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
