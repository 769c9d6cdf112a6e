/*
 * Wraps the all-deals screen: inflate builds the tree from activity_deals_all, and bind collects
 * the navigation header, the deals RecyclerView and a ScrollView, failing on the first id it
 * cannot find. The header view is wrapped in its own NavHeaderBinding, so callers reach the
 * header's views through navHeader rather than through this class.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;

public final class DealsAllBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final RecyclerView allDeals;

  private DealsAllBinding(@NonNull LinearLayout rootView, @NonNull NavHeaderBinding navHeader,
      @NonNull RecyclerView rvAllDeals, @NonNull ScrollView svMain) {
    this.rootView = rootView;
    this.navHeader = navHeader;
    this.allDeals = rvAllDeals;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealsAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_deals_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealsAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // The header is bound only after the null check above, so NavHeaderBinding.bind is never
      // handed a null view.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.rv_all_deals;
      RecyclerView rvAllDeals = (RecyclerView) rootView.findViewById(id);
      if (rvAllDeals == null) {
        break missingId;
      }

      // sv_main is checked like the other views, so a layout without it fails here with that id in
      // the message.
      id = R.id.sv_main;
      ScrollView svMain = (ScrollView) rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      // This root cast requires the layout's top view to be a LinearLayout.
      return new DealsAllBinding((LinearLayout) rootView, binding_navHeader, rvAllDeals, svMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
