/*
 * Binds the fourth split-bill screen: a SwipeDisabledViewPager with a TabLayout, a floating add
 * button, a LinearLayout, the included header and two text views. Inflate builds the tree from the
 * layout resource. Bind looks up seven ids in order, building a NavHeaderBinding from the header
 * view, and throws naming the first id not found. Found views are held as final public fields.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.adapter.SwipeDisabledViewPager;

public final class SplitBillStep4Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeDisabledViewPager viewPager;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFirstTab;

  @NonNull
  public final TextView tvSecondTab;

  /**
   * Arguments are matched by position from bind: container becomes viewPager, fbtnAddBiiler
   * becomes fabAdd, and tv0 and tv1 become tvFirstTab and tvSecondTab.
   */
  private SplitBillStep4Binding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeDisabledViewPager container, @NonNull FloatingActionButton fbtnAddBiiler,
      @NonNull LinearLayout layLoyaltySelection, @NonNull NavHeaderBinding navHeader,
      @NonNull TabLayout tabLayout, @NonNull TextView tv0, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.viewPager = container;
    this.fabAdd = fbtnAddBiiler;
    this.navHeader = navHeader;
    this.tabLayout = tabLayout;
    this.tvFirstTab = tv0;
    this.tvSecondTab = tv1;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitBillStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitBillStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; the manual addView below runs only when
    // attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splitbill_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitBillStep4Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view, and
    // control goes straight to the throw.
    missingId: {
      id = R.id.container;
      SwipeDisabledViewPager container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The id fbtn_add_biiler must match the layout exactly as spelled.
      id = R.id.fbtn_add_biiler;
      FloatingActionButton fbtnAddBiiler = rootView.findViewById(id);
      if (fbtnAddBiiler == null) {
        break missingId;
      }

      id = R.id.lay_loyalty_selection;
      LinearLayout layLoyaltySelection = rootView.findViewById(id);
      if (layLoyaltySelection == null) {
        break missingId;
      }

      // Uses the navHeader id, as the direct-pay binding does, rather than nav_header.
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

      // tv_0 and tv_1 are checked last, so a missing pager, tab layout or header is reported
      // before them.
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

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new SplitBillStep4Binding((ConstraintLayout) rootView, container, fbtnAddBiiler,
          layLoyaltySelection, binding_navHeader, tabLayout, tv0, tv1);
    }
    // getResourceName yields the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
