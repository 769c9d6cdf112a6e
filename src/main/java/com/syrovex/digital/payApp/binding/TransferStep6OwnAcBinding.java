/*
 * Wraps the own-account transfer layout, rooted in a ConstraintLayout, and exposes a
 * SwipeDisabledViewPager, the navigation header binding, a TabLayout and two tab label texts.
 * inflate loads R.layout.activity_transfer_step6_own_ac and passes its root to bind. bind looks up
 * six IDs in order and fails on the first absent one. The constructor then stores five of them
 * under field names that differ from their IDs.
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

@SuppressWarnings("all")
public final class TransferStep6OwnAcBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the pager found under R.id.container. The view at that ID must be a
   * SwipeDisabledViewPager or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeDisabledViewPager viewPager;

  /**
   * toolbar is the NavHeaderBinding built from the view with ID navHeader, not a Toolbar widget.
   */
  @NonNull
  public final NavHeaderBinding toolbar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * firstTabLabel comes from tv_0 and secondTabLabel from tv_1, so the digit in the ID gives the
   * tab position.
   */
  @NonNull
  public final TextView firstTabLabel;

  @NonNull
  public final TextView secondTabLabel;

  private TransferStep6OwnAcBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeDisabledViewPager container, @NonNull LinearLayout loyaltySelectionLayout,
      @NonNull NavHeaderBinding navHeader, @NonNull TabLayout tabLayout, @NonNull TextView tv0,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.viewPager = container;
    this.toolbar = navHeader;
    this.tabLayout = tabLayout;
    this.firstTabLabel = tv0;
    this.secondTabLabel = tv1;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferStep6OwnAcBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.container;
      SwipeDisabledViewPager container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // lay_loyalty_selection must exist for bind to succeed, although no field exposes it.
      id = R.id.lay_loyalty_selection;
      LinearLayout loyaltySelectionLayout = rootView.findViewById(id);
      if (loyaltySelectionLayout == null) {
        break missingId;
      }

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
      TextView tv0 = rootView.findViewById(id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows the six lookups, so a wrong root type throws
      // ClassCastException only after they all pass.
      return new TransferStep6OwnAcBinding((ConstraintLayout) rootView, container,
          loyaltySelectionLayout, binding_navHeader, tabLayout, tv0, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TransferStep6OwnAcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferStep6OwnAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer_step6_own_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
