/*
 * Wraps the views of the activity_loyalty_home layout in typed final fields, so callers do not
 * repeat lookups. inflate builds the view tree and passes its root to bind, or a caller can give
 * an already inflated root to bind directly. bind resolves every required ID and wraps the two
 * included sub-layouts in their own binding objects. Only after all of that does bind build the
 * instance. The binding keeps nothing but these references, and getRoot returns the view to put on
 * screen.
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

public final class LoyaltyHomeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeDisabledViewPager pager;

  @NonNull
  public final LinearLayout layLoyaltySelection;

  /**
   * This is a binding for the included points-info layout, not the raw view: bind creates it with
   * PointsInfoBinding.bind on the view found under R.id.loyaltyBanner.
   */
  @NonNull
  public final PointsInfoBinding loyaltyBanner;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tabText0;

  @NonNull
  public final TextView tabText1;

  @NonNull
  public final TextView tabText2;

  /**
   * bind also passes the top navigation bar layout, but no field keeps it, so its only effect is
   * that bind fails when that view is absent.
   */
  private LoyaltyHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeDisabledViewPager container, @NonNull LinearLayout layLoyaltySelection,
      @NonNull LinearLayout linLayTopNavBar, @NonNull PointsInfoBinding loyaltyBanner,
      @NonNull NavHeaderBinding navHeader, @NonNull TabLayout tabLayout, @NonNull TextView tv0,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.pager = container;
    this.layLoyaltySelection = layLoyaltySelection;
    this.loyaltyBanner = loyaltyBanner;
    this.navHeader = navHeader;
    this.tabLayout = tabLayout;
    this.tabText0 = tv0;
    this.tabText1 = tv1;
    this.tabText2 = tv2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching. That way the returned
    // view is the layout root rather than the parent, while the parent still supplies layout
    // params. Adding the root to the parent afterwards keeps that root for bind. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_loyalty_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyHomeBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its ID in id first. A break therefore leaves id naming the view that was
    // not found, and control drops to the throw below. Reaching the return means all nine lookups
    // succeeded.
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

      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      id = R.id.loyaltyBanner;
      View loyaltyBanner = rootView.findViewById(id);
      if (loyaltyBanner == null) {
        break missingId;
      }
      PointsInfoBinding binding_loyaltyBanner = PointsInfoBinding.bind(loyaltyBanner);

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

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LoyaltyHomeBinding((ConstraintLayout) rootView, container, layLoyaltySelection,
          linLayTopNavBar, binding_loyaltyBanner, binding_navHeader, tabLayout, tv0, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_2 is absent, the message ends with its full resource name, such as
    // com.syrovex.digital.payApp:id/tv_2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
