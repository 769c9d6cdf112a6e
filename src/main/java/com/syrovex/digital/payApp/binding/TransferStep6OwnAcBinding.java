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

/**
 * Typed views for activity_transfer_step6_own_ac. Every public field is non-null once bind
 * returns.
 */
@SuppressWarnings("all")
public final class TransferStep6OwnAcBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeDisabledViewPager viewPager;

  @NonNull
  public final NavHeaderBinding toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView firstTabLabel;

  @NonNull
  public final TextView secondTabLabel;

  private TransferStep6OwnAcBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeDisabledViewPager viewPager, @NonNull LinearLayout loyaltySelectionLayout,
      @NonNull NavHeaderBinding toolbar, @NonNull TabLayout tabLayout, @NonNull TextView firstTabLabel,
      @NonNull TextView secondTabLabel) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.firstTabLabel = firstTabLabel;
    this.secondTabLabel = secondTabLabel;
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
      SwipeDisabledViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // lay_loyalty_selection must exist or bind throws, though no public field holds it.
      id = R.id.lay_loyalty_selection;
      LinearLayout loyaltySelectionLayout = rootView.findViewById(id);
      if (loyaltySelectionLayout == null) {
        break missingId;
      }

      id = R.id.navHeader;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is found by its id here; NavHeaderBinding then resolves the header's own
      // children.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(toolbar);

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_0;
      TextView firstTabLabel = rootView.findViewById(id);
      if (firstTabLabel == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView secondTabLabel = rootView.findViewById(id);
      if (secondTabLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other type throws ClassCastException rather than
      // the missing-view error.
      return new TransferStep6OwnAcBinding((ConstraintLayout) rootView, viewPager,
          loyaltySelectionLayout, binding_navHeader, tabLayout, firstTabLabel, secondTabLabel);
    }
    // Reached only via break. id still holds the failed lookup, so the message names that view,
    // e.g. "Missing required view with ID: <package>:id/tv_1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TransferStep6OwnAcBinding inflate(@NonNull LayoutInflater inflater) {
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
