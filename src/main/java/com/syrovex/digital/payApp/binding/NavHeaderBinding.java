/*
 * Binds the navigation header's views. bind looks up fourteen child ids in a fixed order and stops
 * at the first one that is absent, throwing a NullPointerException that names it; otherwise it
 * builds a holder exposing each view as a final field. There is no inflate method or getRoot, so
 * the binding is built over a header view that already exists. BillReloadStep1Binding.bind calls
 * it on the view found for navHeader and lets any exception propagate.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class NavHeaderBinding {
  @NonNull
  public final Button shareButton;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final ImageButton directPayAddButton;

  @NonNull
  public final ImageButton directPayCallButton;

  @NonNull
  public final ImageButton myCouponsButton;

  @NonNull
  public final ImageButton navAumHomeButton;

  @NonNull
  public final ImageButton navBackButton;

  @NonNull
  public final ImageButton navBackCloseButton;

  @NonNull
  public final ImageButton navCloseButton;

  @NonNull
  public final ImageButton navMenuRightButton;

  @NonNull
  public final ImageButton navMenuRightDownButton;

  @NonNull
  public final ImageButton navMenuTopButton;

  @NonNull
  public final ImageButton walletPlusRightButton;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so fields are set only through bind and none can be null. Argument order must match
   * the call at the end of bind; all but the first share types, so a swap would compile silently.
   */
  private NavHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Button shareButton,
      @NonNull ImageButton settingsButton, @NonNull ImageButton directPayAddButton,
      @NonNull ImageButton directPayCallButton, @NonNull ImageButton myCouponsButton,
      @NonNull ImageButton navAumHomeButton, @NonNull ImageButton navBackButton,
      @NonNull ImageButton navBackCloseButton, @NonNull ImageButton navCloseButton,
      @NonNull ImageButton navMenuRightButton, @NonNull ImageButton navMenuRightDownButton,
      @NonNull ImageButton navMenuTopButton, @NonNull ImageButton walletPlusRightButton,
      @NonNull TextView titleText) {
    this.shareButton = shareButton;
    this.settingsButton = settingsButton;
    this.directPayAddButton = directPayAddButton;
    this.directPayCallButton = directPayCallButton;
    this.myCouponsButton = myCouponsButton;
    this.navAumHomeButton = navAumHomeButton;
    this.navBackButton = navBackButton;
    this.navBackCloseButton = navBackCloseButton;
    this.navCloseButton = navCloseButton;
    this.navMenuRightButton = navMenuRightButton;
    this.navMenuRightDownButton = navMenuRightDownButton;
    this.navMenuTopButton = navMenuTopButton;
    this.walletPlusRightButton = walletPlusRightButton;
    this.titleText = titleText;
  }

  /**
   * No cast happens until every lookup passes, so a header root of the wrong type shows up as a
   * ClassCastException at the return only when all fourteen ids are present.
   */
  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only this view and its descendants are searched, so an id such as buttonShare resolves
      // inside the header even if other layouts use the same id.
      id = R.id.buttonShare;
      Button shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      // Each ImageButton lookup casts on assignment, so a view with the id but a different type
      // throws ClassCastException rather than falling through to the missing-view message.
      id = R.id.img_btn_biller_settings;
      ImageButton settingsButton = rootView.findViewById(id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.img_btn_direct_pay_add;
      ImageButton directPayAddButton = rootView.findViewById(id);
      if (directPayAddButton == null) {
        break missingId;
      }

      id = R.id.img_btn_direct_pay_call_to;
      ImageButton directPayCallButton = rootView.findViewById(id);
      if (directPayCallButton == null) {
        break missingId;
      }

      id = R.id.img_btn_my_coupons;
      ImageButton myCouponsButton = rootView.findViewById(id);
      if (myCouponsButton == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_aum_home;
      ImageButton navAumHomeButton = rootView.findViewById(id);
      if (navAumHomeButton == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_back;
      ImageButton navBackButton = rootView.findViewById(id);
      if (navBackButton == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_back_close;
      ImageButton navBackCloseButton = rootView.findViewById(id);
      if (navBackCloseButton == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_close;
      ImageButton navCloseButton = rootView.findViewById(id);
      if (navCloseButton == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_menu_right;
      ImageButton navMenuRightButton = rootView.findViewById(id);
      if (navMenuRightButton == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_menu_right_down;
      ImageButton navMenuRightDownButton = rootView.findViewById(id);
      if (navMenuRightDownButton == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_menu_top;
      ImageButton navMenuTopButton = rootView.findViewById(id);
      if (navMenuTopButton == null) {
        break missingId;
      }

      id = R.id.img_btn_walletPlus_right;
      ImageButton walletPlusRightButton = rootView.findViewById(id);
      if (walletPlusRightButton == null) {
        break missingId;
      }

      // tv_nav_title is checked last, so it is named only when all thirteen buttons are found.
      id = R.id.tv_nav_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The header root must be a ConstraintLayout for this cast to pass.
      return new NavHeaderBinding((ConstraintLayout) rootView, shareButton, settingsButton,
          directPayAddButton, directPayCallButton, myCouponsButton, navAumHomeButton, navBackButton,
          navBackCloseButton, navCloseButton, navMenuRightButton, navMenuRightDownButton,
          navMenuTopButton, walletPlusRightButton, titleText);
    }
    // Uses the header view's own resources to turn id into its package:id/name form for the
    // message; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
