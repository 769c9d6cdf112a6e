/*
 * Binds the activity_splitbill_step3_payment layout, which combines a bill container and image,
 * total, reference and split-method texts, a payer RecyclerView, a swipe control, a PIN pad and
 * overlay views. The public field names differ from the layout ids. inflate delegates to bind,
 * which checks each id in a fixed order and wraps four included layouts in their own binding
 * classes. It returns the instance only when every view is found; the first absent id ends binding
 * with a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.btn.MySwipeButton;

public final class SplitBillStep3Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaxActDetailBinding accountLayout;

  @NonNull
  public final Button showLessButton;

  @NonNull
  public final Button showAllButton;

  @NonNull
  public final ConstraintLayout billLayout;

  @NonNull
  public final MobileNumInputBinding initiatorLayout;

  @NonNull
  public final ImageView billImage;

  @NonNull
  public final PinPadBinding pinPad;

  @NonNull
  public final NavHeaderBinding toolbar;

  @NonNull
  public final RecyclerView payerList;

  @NonNull
  public final RelativeLayout pinLayout;

  @NonNull
  public final MySwipeButton swipeButton;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView splitMethodText;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final View viewFullScreenGray;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View showAllDivider;

  /**
   * Private; bind is the only caller and passes nested bindings, not raw views, for the four
   * included layouts.
   */
  private SplitBillStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaxActDetailBinding actDetailsContainer, @NonNull Button buttonViewLess,
      @NonNull Button buttonViewMore, @NonNull ConstraintLayout clBillContainer,
      @NonNull ConstraintLayout conLayPin, @NonNull MobileNumInputBinding initiatorContainer,
      @NonNull ImageView ivSplitBill, @NonNull PinPadBinding layPinPad,
      @NonNull NavHeaderBinding navHeader, @NonNull RecyclerView recyclerViewHistory,
      @NonNull RelativeLayout relDrag, @NonNull RelativeLayout relLayButtons,
      @NonNull ScrollView svMain, @NonNull MySwipeButton swipeBtn,
      @NonNull Button swipeBtnDisable, @NonNull Button swipeBtnEnable, @NonNull TextView tvRef,
      @NonNull TextView tvSplitMethod, @NonNull TextView tvTotalAmount,
      @NonNull View viewFullScreenGray, @NonNull View overlayView, @NonNull View showAllDivider) {
    // Field names differ from ids: accountLayout is act_details_container, showLessButton is
    // buttonViewLess, showAllButton is buttonViewMore, billLayout is cl_bill_container,
    // initiatorLayout is initiator_container, pinPad is lay_pin_pad, toolbar is navHeader,
    // payerList is recycler_view_history, pinLayout is rel_drag and overlayView is
    // view_transperant.
    this.rootView = rootView;
    this.accountLayout = actDetailsContainer;
    this.showLessButton = buttonViewLess;
    this.showAllButton = buttonViewMore;
    this.billLayout = clBillContainer;
    this.initiatorLayout = initiatorContainer;
    this.billImage = ivSplitBill;
    this.pinPad = layPinPad;
    this.toolbar = navHeader;
    this.payerList = recyclerViewHistory;
    this.pinLayout = relDrag;
    this.swipeButton = swipeBtn;
    this.referenceText = tvRef;
    this.splitMethodText = tvSplitMethod;
    this.totalAmountText = tvTotalAmount;
    this.viewFullScreenGray = viewFullScreenGray;
    this.overlayView = overlayView;
    this.showAllDivider = showAllDivider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitBillStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so no parent-derived layout parameters are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitBillStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; a true attachToParent needs it to
    // be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_splitbill_step3_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitBillStep3Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so a break reports exactly the missing view. For
    // example, if buttonViewMore and tv_ref are both absent, the error names buttonViewMore
    // because it comes first.
    missingId: {
      id = R.id.act_details_container;
      // An included layout, so it is fetched as a plain View and wrapped in its own binding right
      // after.
      View actDetailsContainer = rootView.findViewById(id);
      if (actDetailsContainer == null) {
        break missingId;
      }
      // Wrapping happens before buttonViewLess is checked, so whatever MaxActDetailBinding.bind
      // requires is settled first.
      MaxActDetailBinding binding_actDetailsContainer = MaxActDetailBinding.bind(actDetailsContainer);

      id = R.id.buttonViewLess;
      Button buttonViewLess = rootView.findViewById(id);
      if (buttonViewLess == null) {
        break missingId;
      }

      id = R.id.buttonViewMore;
      Button buttonViewMore = rootView.findViewById(id);
      if (buttonViewMore == null) {
        break missingId;
      }

      id = R.id.cl_bill_container;
      ConstraintLayout clBillContainer = rootView.findViewById(id);
      if (clBillContainer == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so it needs no id check. A root that is not a
      // ConstraintLayout throws ClassCastException here, but only after the four earlier lookups
      // have succeeded.
      ConstraintLayout conLayPin = (ConstraintLayout) rootView;

      id = R.id.initiator_container;
      View initiatorContainer = rootView.findViewById(id);
      if (initiatorContainer == null) {
        break missingId;
      }
      // initiator_container, lay_pin_pad and navHeader follow the same pattern: fetched as View,
      // checked for null, then wrapped in their binding class.
      MobileNumInputBinding binding_initiatorContainer = MobileNumInputBinding.bind(initiatorContainer);

      id = R.id.iv_split_bill;
      ImageView ivSplitBill = rootView.findViewById(id);
      if (ivSplitBill == null) {
        break missingId;
      }

      id = R.id.lay_pin_pad;
      View layPinPad = rootView.findViewById(id);
      if (layPinPad == null) {
        break missingId;
      }
      PinPadBinding binding_layPinPad = PinPadBinding.bind(layPinPad);

      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.recycler_view_history;
      RecyclerView recyclerViewHistory = rootView.findViewById(id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.rel_drag;
      RelativeLayout relDrag = rootView.findViewById(id);
      if (relDrag == null) {
        break missingId;
      }

      // rel_lay_buttons, sv_main, swipe_btn_disable and swipe_btn_enable must all be present for
      // bind to succeed, though no public field exposes any of them.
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

      id = R.id.tv_ref;
      TextView tvRef = rootView.findViewById(id);
      if (tvRef == null) {
        break missingId;
      }

      id = R.id.tv_split_method;
      TextView tvSplitMethod = rootView.findViewById(id);
      if (tvSplitMethod == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.view_full_screen_gray;
      View viewFullScreenGray = rootView.findViewById(id);
      if (viewFullScreenGray == null) {
        break missingId;
      }

      // The lookup uses the id spelled view_transperant, so the layout must keep that exact id for
      // overlayView to bind.
      id = R.id.view_transperant;
      View overlayView = rootView.findViewById(id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.view_show_all_divider;
      View showAllDivider = rootView.findViewById(id);
      if (showAllDivider == null) {
        break missingId;
      }

      return new SplitBillStep3Binding((ConstraintLayout) rootView, binding_actDetailsContainer,
          buttonViewLess, buttonViewMore, clBillContainer, conLayPin, binding_initiatorContainer,
          ivSplitBill, binding_layPinPad, binding_navHeader, recyclerViewHistory, relDrag,
          relLayButtons, svMain, swipeBtn, swipeBtnDisable, swipeBtnEnable, tvRef, tvSplitMethod,
          tvTotalAmount, viewFullScreenGray, overlayView, showAllDivider);
    }
    // Only reached through a break; the readable resource name of the first missing id goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
