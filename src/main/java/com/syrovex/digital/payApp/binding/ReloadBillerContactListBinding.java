/*
 * Binds the activity_reload_biller_contact_list layout. Its ConstraintLayout root holds a
 * SwipeDisabledViewPager, a TabLayout, two tab text views and a header view that is wrapped
 * through NavHeaderBinding. bind looks up seven views by ID in the written order, builds the
 * header binding as soon as that view is found, and throws with the resource name of the first ID
 * it cannot find. The root object is exposed twice: through getRoot() and as contentLayout.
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

public final class ReloadBillerContactListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeDisabledViewPager viewPager;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTab0;

  @NonNull
  public final TextView tvTab1;

  /**
   * The view found under R.id.container becomes viewPager, and tv_0 and tv_1 become tvTab0 and
   * tvTab1. loyaltySelectionLayout and tvContactsTitle are required by bind but are not stored.
   */
  private ReloadBillerContactListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeDisabledViewPager container, @NonNull LinearLayout loyaltySelectionLayout,
      @NonNull NavHeaderBinding navHeader, @NonNull ConstraintLayout contentLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull TextView tvContactsTitle) {
    this.rootView = rootView;
    this.viewPager = container;
    this.navHeader = navHeader;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.tvTab0 = tv0;
    this.tvTab1 = tv1;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReloadBillerContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReloadBillerContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only takes layout params from parent; the manual
    // addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reload_biller_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReloadBillerContactListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so a break leaves it at the missing view's ID. For
    // example, if tv_1 is absent, the exception names R.id.tv_1, the header binding already built
    // is discarded, and tv_contacts_title is not searched.
    missingId: {
      id = R.id.container;
      SwipeDisabledViewPager container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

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
      // Built immediately after the header view is found and before the remaining lookups, so any
      // failure inside NavHeaderBinding.bind surfaces ahead of a missing tabLayout or tab text.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      // Not looked up by ID: the root itself is cast, so contentLayout and getRoot() return the
      // same object, and a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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

      id = R.id.tv_contacts_title;
      TextView tvContactsTitle = rootView.findViewById(id);
      if (tvContactsTitle == null) {
        break missingId;
      }

      return new ReloadBillerContactListBinding((ConstraintLayout) rootView, container,
          loyaltySelectionLayout, binding_navHeader, contentLayout, tabLayout, tv0, tv1,
          tvContactsTitle);
    }
    // Reached only by breaking out of the labeled block, so id always holds the ID whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
