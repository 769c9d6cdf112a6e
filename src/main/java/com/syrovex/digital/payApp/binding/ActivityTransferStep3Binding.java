/*
 * Binds the activity_transfer_step3 layout, giving typed access to its pager, tab bar, header and
 * the tv_0 and tv_1 labels. inflate builds the view tree, and bind checks the ids in a fixed
 * order, throwing for the first one absent. getRoot returns the top ConstraintLayout.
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

public final class ActivityTransferStep3Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeDisabledViewPager container;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvZero;

  @NonNull
  public final TextView tvOne;

  private ActivityTransferStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeDisabledViewPager container, @NonNull LinearLayout layLoyaltySelection,
      @NonNull NavHeaderBinding navHeader, @NonNull TabLayout tabLayout, @NonNull TextView tv0,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.container = container;
    this.navHeader = navHeader;
    this.tabLayout = tabLayout;
    this.tvZero = tv0;
    this.tvOne = tv1;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so bind receives the inflated root itself, not parent.
    View root = inflater.inflate(R.layout.activity_transfer_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferStep3Binding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the return and reaches the throw, with id set to the last id
    // tried.
    missingId: {
      id = R.id.container;
      SwipeDisabledViewPager container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lay_loyalty_selection;
      LinearLayout layLoyaltySelection = rootView.findViewById(id);
      if (layLoyaltySelection == null) {
        break missingId;
      }

      // Uses the navHeader id. NavHeaderBinding.bind is called only after the null check, so a
      // missing header is reported here by name.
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

      // The root must be a ConstraintLayout for this cast. The lookups above pass for any View
      // that contains the ids, so a wrong root type only shows up here.
      return new ActivityTransferStep3Binding((ConstraintLayout) rootView, container,
          layLoyaltySelection, binding_navHeader, tabLayout, tv0, tv1);
    }
    // If tv_1 is the only view missing, every earlier lookup passes and the message names tv_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
