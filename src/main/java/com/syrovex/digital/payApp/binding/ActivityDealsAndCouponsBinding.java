/*
 * Collects the activity_deals_and_coupons layout into a holder with typed fields for a nav header,
 * a TabLayout and a ViewPager. inflate builds the tree and hands its root to bind. bind finds the
 * three required views in order and wraps the header in a NavHeaderBinding before constructing the
 * holder. A missing view makes bind throw a NullPointerException naming the first absent id.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrovex.digital.payApp.R;

public final class ActivityDealsAndCouponsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDealsAndCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavHeaderBinding navHeader, @NonNull TabLayout tablayoutDealsAndCoupons,
      @NonNull ViewPager viewpagerDealsAndCoupons) {
    this.rootView = rootView;
    this.navHeader = navHeader;
    this.tabLayout = tablayoutDealsAndCoupons;
    this.viewPager = viewpagerDealsAndCoupons;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealsAndCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealsAndCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own ConstraintLayout. When
    // attachToParent is true the root is added to parent explicitly, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_deals_and_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealsAndCouponsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This layout's header id is nav_header, while the other screens here use navHeader. The
      // lookup must match the layout's id exactly, or it returns null and bind throws.
      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.tablayout_deals_and_coupons;
      TabLayout tablayoutDealsAndCoupons = rootView.findViewById(id);
      if (tablayoutDealsAndCoupons == null) {
        break missingId;
      }

      id = R.id.viewpager_deals_and_coupons;
      ViewPager viewpagerDealsAndCoupons = rootView.findViewById(id);
      if (viewpagerDealsAndCoupons == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups have succeeded; another
      // root type throws ClassCastException at this point.
      return new ActivityDealsAndCouponsBinding((ConstraintLayout) rootView, binding_navHeader,
          tablayoutDealsAndCoupons, viewpagerDealsAndCoupons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
