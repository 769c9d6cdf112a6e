/*
 * Binds the activity_dispute_step1 layout: a swipe-disabled pager, a tab layout, two tab labels
 * and a header, wrapped as a NavHeaderBinding. inflate builds the tree and hands it to bind, which
 * either returns the binding or throws a NullPointerException naming the first id not found. The
 * selection row is required to exist but is not kept.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.adapter.SwipeDisabledViewPager;

public final class DisputeStep1Binding {
  private final ConstraintLayout rootView;

  /**
   * Comes from the view with id container, which must be a SwipeDisabledViewPager or the lookup
   * fails with ClassCastException.
   */
  public final SwipeDisabledViewPager viewPager;

  public final NavHeaderBinding navHeader;

  public final TabLayout tabLayout;

  /**
   * Read from id tv_0; tabLabel1 likewise comes from tv_1.
   */
  public final TextView tabLabel0;

  public final TextView tabLabel1;

  private DisputeStep1Binding(ConstraintLayout rootView,
      SwipeDisabledViewPager viewPager, LinearLayout layLoyaltySelection,
      NavHeaderBinding navHeader, TabLayout tabLayout,
      TextView tabLabel0, TextView tabLabel1) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.navHeader = navHeader;
    this.tabLayout = tabLayout;
    this.tabLabel0 = tabLabel0;
    this.tabLabel1 = tabLabel1;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DisputeStep1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DisputeStep1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dispute_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DisputeStep1Binding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      SwipeDisabledViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.lay_loyalty_selection;
      LinearLayout layLoyaltySelection = rootView.findViewById(id);
      if (layLoyaltySelection == null) {
        break missingId;
      }

      // Uses id navHeader, not the nav_header id used by the change-PIN binding, so this layout
      // must carry this exact id.
      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_0;
      TextView tabLabel0 = rootView.findViewById(id);
      if (tabLabel0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tabLabel1 = rootView.findViewById(id);
      if (tabLabel1 == null) {
        break missingId;
      }

      return new DisputeStep1Binding((ConstraintLayout) rootView, viewPager, layLoyaltySelection,
          binding_navHeader, tabLayout, tabLabel0, tabLabel1);
    }
    // id still holds the failed lookup. getResourceName gives the package:type/entry form, so a
    // missing tv_1 yields a message ending in id/tv_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
