/*
 * Binds the R.layout.activity_coupons_my_coupons screen, which has a RecyclerView for items and a
 * separate empty-state block with an image, a title and a text. inflate creates the tree, and bind
 * checks eight ids in order, wraps nav_header in a nested NavHeaderBinding and throws with the
 * name of the first id it does not find. Callers get the list container, the RecyclerView and the
 * empty-state container with its two texts as fields. The empty-state image and the ScrollView are
 * checked for presence but not kept.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;

public final class MyCouponsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAvailableClaimedCoupons;

  @NonNull
  public final ConstraintLayout conLayDealsEmpty;

  /**
   * Holds the binding built from the nav_header view, not the view itself.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final RecyclerView rvAllDeals;

  @NonNull
  public final TextView tvDealsEmptyTitle;

  @NonNull
  public final TextView tvDealsEmptyTxt;

  private MyCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAvailableClaimedCoupons,
      @NonNull ConstraintLayout conLayDealsEmpty, @NonNull ImageView imgViewDealsEmpty,
      @NonNull NavHeaderBinding navHeader, @NonNull RecyclerView rvAllDeals,
      @NonNull ScrollView svMain, @NonNull TextView tvDealsEmptyTitle,
      @NonNull TextView tvDealsEmptyTxt) {
    this.rootView = rootView;
    this.clAvailableClaimedCoupons = clAvailableClaimedCoupons;
    this.conLayDealsEmpty = conLayDealsEmpty;
    this.navHeader = navHeader;
    this.rvAllDeals = rvAllDeals;
    this.tvDealsEmptyTitle = tvDealsEmptyTitle;
    this.tvDealsEmptyTxt = tvDealsEmptyTxt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; when attachToParent is true the root
    // is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_coupons_my_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCouponsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_available_claimed_coupons;
      ConstraintLayout clAvailableClaimedCoupons = rootView.findViewById(id);
      if (clAvailableClaimedCoupons == null) {
        break missingId;
      }

      id = R.id.con_lay_deals_empty;
      ConstraintLayout conLayDealsEmpty = rootView.findViewById(id);
      if (conLayDealsEmpty == null) {
        break missingId;
      }

      id = R.id.img_view_deals_empty;
      ImageView imgViewDealsEmpty = rootView.findViewById(id);
      if (imgViewDealsEmpty == null) {
        break missingId;
      }

      id = R.id.nav_header;
      // The header is fetched as a generic View, and its null check comes before
      // NavHeaderBinding.bind, so an absent header is reported as nav_header instead of being
      // passed into that call.
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // This call runs before rv_all_deals and the later views are resolved, so an exception from
      // it leaves those views unchecked.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.rv_all_deals;
      RecyclerView rvAllDeals = rootView.findViewById(id);
      if (rvAllDeals == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_deals_empty_title;
      TextView tvDealsEmptyTitle = rootView.findViewById(id);
      if (tvDealsEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_deals_empty_txt;
      TextView tvDealsEmptyTxt = rootView.findViewById(id);
      if (tvDealsEmptyTxt == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root type throws ClassCastException only
      // after all eight lookups have passed.
      return new MyCouponsBinding((ConstraintLayout) rootView, clAvailableClaimedCoupons,
          conLayDealsEmpty, imgViewDealsEmpty, binding_navHeader, rvAllDeals, svMain,
          tvDealsEmptyTitle, tvDealsEmptyTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
