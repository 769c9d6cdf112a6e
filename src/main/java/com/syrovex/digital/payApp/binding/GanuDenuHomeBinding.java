/*
 * Binds the views of the activity_ganudenu_home layout, rooted at a ConstraintLayout. It covers a
 * SwipeDisabledViewPager, a TabLayout, a selection layout, three text labels and an included
 * navigation header. inflate builds the view tree and calls bind. bind checks eight child IDs in
 * order and binds the header through NavHeaderBinding.bind before it continues. The private
 * constructor runs only after every lookup has succeeded, and getRoot returns the root for
 * display.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.adapter.SwipeDisabledViewPager;

public final class GanuDenuHomeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under ID container. The assignment fails with ClassCastException if that ID belongs to a
   * view of another type.
   */
  @NonNull
  public final SwipeDisabledViewPager viewPager;

  @NonNull
  public final LinearLayout selectionLayout;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * firstLabel, secondLabel and thirdLabel hold tv_0, tv_1 and tv_2 in that order.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  private GanuDenuHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeDisabledViewPager container,
      @NonNull LinearLayout layGanuDenuSelection,
      @NonNull LinearLayout linLayTopNavBar, @NonNull NavHeaderBinding navHeader,
      @NonNull TabLayout tabLayout, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.viewPager = container;
    this.selectionLayout = layGanuDenuSelection;
    this.navHeader = navHeader;
    this.tabLayout = tabLayout;
    this.firstLabel = tv0;
    this.secondLabel = tv1;
    this.thirdLabel = tv2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given a parent's layout
   * parameters.
   */
  @NonNull
  public static GanuDenuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GanuDenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the returned binding built on the inflated
    // layout, not on the parent.
    View root = inflater.inflate(R.layout.activity_ganudenu_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GanuDenuHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block ends at the first null lookup, and id is left set to the failing ID for
    // the error message below.
    missingId: {
      id = R.id.container;
      SwipeDisabledViewPager container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lay_ganu_denu_selection;
      LinearLayout layGanuDenuSelection = rootView.findViewById(id);
      if (layGanuDenuSelection == null) {
        break missingId;
      }

      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // The included header's inner views are bound here, and only the resulting NavHeaderBinding
      // reaches the constructor.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_0;
      TextView tv0 = rootView.findViewById(id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // A root of another type fails this cast with ClassCastException after all eight lookups
      // have succeeded.
      return new GanuDenuHomeBinding((ConstraintLayout) rootView, container, layGanuDenuSelection,
          linLayTopNavBar, binding_navHeader, tabLayout, tv0, tv1, tv2);
    }
    // For example, a layout lacking tv_1 passes the first six lookups, breaks at the seventh, and
    // the message ends with id/tv_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
