/*
 * Wraps the inflated coupon transfer screen in an object whose public final fields point at its
 * child views, so callers skip repeated findViewById calls. Both inflate overloads build the tree
 * from R.layout.activity_coupons_transfer and pass its root to bind. bind looks up every child ID
 * in a fixed order, then either constructs the binding or throws an exception that names the first
 * ID it could not find. The pin pad child is wrapped in its own PinPadBinding rather than exposed
 * as a plain View. All fields are final and set only in the private constructor.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.btn.MySwipeButton;

/**
 * Binding class for Coupons Transfer Activity
 */
public final class CouponsTransferBinding {
  /**
   * The root is kept private and returned only through getRoot(), so callers reach child views
   * through the public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView imgCoupon;

  /**
   * A nested binding rather than a View, so the pin pad's own children are reached through
   * PinPadBinding's fields.
   */
  @NonNull
  public final PinPadBinding pinPad;

  @NonNull
  public final RelativeLayout layoutDrag;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MySwipeButton swipeButton;

  @NonNull
  public final Button btnSwipeDisable;

  @NonNull
  public final Button btnSwipeEnable;

  @NonNull
  public final TextView txtCouponPrice;

  @NonNull
  public final TextView txtReceiverPhone;

  @NonNull
  public final TextView txtReceiverName;

  @NonNull
  public final View viewFullScreenGray;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   * Arguments are positional and several share a type, so a swapped pair in bind would still
   * compile but cross the fields.
   */
  private CouponsTransferBinding(@NonNull ConstraintLayout rootView,
       @NonNull ConstraintLayout constLayOnboardBottom, @NonNull ImageButton imgBtnClose,
       @NonNull ImageView imgViewCoupon, @NonNull PinPadBinding pinPad,
       @NonNull RelativeLayout relDrag, @NonNull RelativeLayout relLayButtons,
       @NonNull ScrollView svMain, @NonNull MySwipeButton swipeBtn,
       @NonNull Button swipeBtnDisable, @NonNull Button swipeBtnEnable,
       @NonNull TextView tvCouponTagPrice, @NonNull TextView tvReceiverTp,
       @NonNull TextView tvReceviverName, @NonNull View viewFullScreenGray) {
    this.rootView = rootView;
    this.btnClose = imgBtnClose;
    this.imgCoupon = imgViewCoupon;
    this.pinPad = pinPad;
    this.layoutDrag = relDrag;
    this.scrollView = svMain;
    this.swipeButton = swipeBtn;
    this.btnSwipeDisable = swipeBtnDisable;
    this.btnSwipeEnable = swipeBtnEnable;
    this.txtCouponPrice = tvCouponTagPrice;
    this.txtReceiverPhone = tvReceiverTp;
    this.txtReceiverName = tvReceviverName;
    this.viewFullScreenGray = viewFullScreenGray;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater cannot generate layout params from a parent, so the layout_
   * attributes on the root are not applied and the root is attached nowhere.
   */
  @NonNull
  public static CouponsTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater uses parent only to build layout params and
    // returns the layout root itself. Attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_coupons_transfer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these IDs, not only one made by inflate. The root must be a
   * ConstraintLayout; otherwise the cast in the return statement throws ClassCastException once
   * all lookups have passed.
   */
  @NonNull
  public static CouponsTransferBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives every failed lookup one shared exit. Each break leaves id holding
    // the ID just tried, which the code after the block then reports.
    missingId: {
      id = R.id.const_lay_onboard_bottom;
      ConstraintLayout constLayOnboardBottom = rootView.findViewById(id);
      if (constLayOnboardBottom == null) {
        break missingId;
      }

      id = R.id.img_btn_close;
      ImageButton imgBtnClose = rootView.findViewById(id);
      if (imgBtnClose == null) {
        break missingId;
      }

      id = R.id.img_view_coupon;
      ImageView imgViewCoupon = rootView.findViewById(id);
      if (imgViewCoupon == null) {
        break missingId;
      }

      // findViewById searches the whole subtree. The found view is handed to PinPadBinding.bind,
      // so this step needs only the pin pad's root ID.
      id = R.id.pin_pad;
      View pinpad = rootView.findViewById(id);
      if (pinpad == null) {
        break missingId;
      }
      PinPadBinding binding_pinPad = PinPadBinding.bind(pinpad);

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

      id = R.id.tv_coupon_tag_price;
      TextView tvCouponTagPrice = rootView.findViewById(id);
      if (tvCouponTagPrice == null) {
        break missingId;
      }

      id = R.id.tv_receiver_tp;
      TextView tvReceiverTp = rootView.findViewById(id);
      if (tvReceiverTp == null) {
        break missingId;
      }

      id = R.id.tv_receviver_name;
      TextView tvReceviverName = rootView.findViewById(id);
      if (tvReceviverName == null) {
        break missingId;
      }

      id = R.id.view_full_screen_gray;
      View viewFullScreenGray = rootView.findViewById(id);
      if (viewFullScreenGray == null) {
        break missingId;
      }

      return new CouponsTransferBinding((ConstraintLayout) rootView, constLayOnboardBottom,
          imgBtnClose, imgViewCoupon, binding_pinPad, relDrag, relLayButtons, svMain, swipeBtn,
          swipeBtnDisable, swipeBtnEnable, tvCouponTagPrice, tvReceiverTp, tvReceviverName,
          viewFullScreenGray);
    }
    // Reached only through a break. For example, if R.id.swipe_btn is absent, every earlier lookup
    // passed and id still holds R.id.swipe_btn, so the message carries that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
