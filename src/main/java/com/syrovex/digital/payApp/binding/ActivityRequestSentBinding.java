/*
 * Gives typed access to the views of the activity_rm_step5 layout: a SwipeDisabledViewPager, a
 * TabLayout, the included header and two text views. The inflate overloads build the tree and pass
 * its root to bind, which checks six ids in order and throws naming the first one missing.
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

public final class ActivityRequestSentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * viewPager is found under the id container and cast to SwipeDisabledViewPager, so a view of
   * another class with that id makes bind throw ClassCastException.
   */
  @NonNull
  public final SwipeDisabledViewPager viewPager;

  @NonNull
  public final NavHeaderBinding toolbarLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * senderTabText and receiverTabText come from tv_0 and tv_1 respectively.
   */
  @NonNull
  public final TextView senderTabText;

  @NonNull
  public final TextView receiverTabText;

  /**
   * bind requires layLoyaltySelection to exist, but it is not kept in any field.
   */
  private ActivityRequestSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeDisabledViewPager viewPager, @NonNull LinearLayout layLoyaltySelection,
      @NonNull NavHeaderBinding navHeader, @NonNull TabLayout tabLayout, @NonNull TextView tv0,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.toolbarLayout = navHeader;
    this.tabLayout = tabLayout;
    this.senderTabText = tv0;
    this.receiverTabText = tv1;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root itself, while a non-null parent still
    // supplies layout params. attachToParent true needs a non-null parent for parent.addView.
    View root = inflater.inflate(R.layout.activity_rm_step5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestSentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      SwipeDisabledViewPager viewPager = (SwipeDisabledViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.lay_loyalty_selection;
      LinearLayout layLoyaltySelection = (LinearLayout) rootView.findViewById(id);
      if (layLoyaltySelection == null) {
        break missingId;
      }

      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // The header is wrapped right after it is found, so a failure inside NavHeaderBinding.bind
      // surfaces before tabLayout, tv_0 and tv_1 are checked.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_0;
      TextView tv0 = (TextView) rootView.findViewById(id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      return new ActivityRequestSentBinding((ConstraintLayout) rootView, viewPager,
          layLoyaltySelection, binding_navHeader, tabLayout, tv0, tv1);
    }
    // Example: if tv_1 is the only missing view, every earlier check passes, id holds R.id.tv_1
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
