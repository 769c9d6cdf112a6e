/*
 * Wraps the coupons and vouchers dialog layout, rooted in a FrameLayout, and exposes a close
 * ImageButton, a TabLayout and a ViewPager. inflate loads
 * R.layout.custom_dialog_pay_by_coupons_and_vouchers and passes its root to bind. bind checks four
 * IDs in order before casting the root and building the object.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrovex.digital.payApp.R;

@SuppressWarnings("all")
public final class CustomDialogPayByCouponsBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the button with ID btn_dialog_welcome_close. The field name does not match the ID, so
   * look the ID up when editing the layout.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * Holds the TabLayout with ID tablayout_coupons_and_vouchers. viewPager comes from
   * viewpager_coupons_and_vouchers.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private CustomDialogPayByCouponsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton closeButton, @NonNull CardView cardWelcome,
      @NonNull TabLayout couponsTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = closeButton;
    this.tabLayout = couponsTabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogPayByCouponsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.btn_dialog_welcome_close;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // card_welcome is required by bind even though no field exposes it. Removing it from the
      // layout makes bind throw.
      id = R.id.card_welcome;
      CardView cardWelcome = rootView.findViewById(id);
      if (cardWelcome == null) {
        break missingId;
      }

      id = R.id.tablayout_coupons_and_vouchers;
      TabLayout couponsTabLayout = rootView.findViewById(id);
      if (couponsTabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager_coupons_and_vouchers;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The FrameLayout cast follows the four successful lookups, so a wrong root type throws
      // ClassCastException only here.
      return new CustomDialogPayByCouponsBinding((FrameLayout) rootView, closeButton, cardWelcome,
          couponsTabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CustomDialogPayByCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogPayByCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added by hand.
    View root = inflater.inflate(R.layout.custom_dialog_pay_by_coupons_and_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
