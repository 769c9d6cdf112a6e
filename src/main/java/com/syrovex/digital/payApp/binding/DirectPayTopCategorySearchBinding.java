/*
 * Binds the activity_direct_pay_top_category_search layout: a RecyclerView under rv_merchants, a
 * data container, a no-data area, a top bar and a header. bind first takes the root as a
 * ConstraintLayout, then checks eight ids in order. It wraps the included header and no-data views
 * in their own bindings and throws at the first id it does not find. Unlike the other bindings
 * here, sv_main is looked up as a RelativeLayout and the header id is navHeader rather than
 * nav_header.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;

public final class DirectPayTopCategorySearchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDataContainer;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final NavHeaderBinding navHeader;

  /**
   * Holds the result of NoDataBinding.bind for the view with id nodata_container. It is separate
   * from llNoData, which is a plain LinearLayout with id ll_no_data.
   */
  @NonNull
  public final NoDataBinding nodataContainer;

  @NonNull
  public final RecyclerView rvMerchants;

  @NonNull
  public final TextView tvMethodTitle;

  @NonNull
  public final LinearLayout linLayTopNavBar;

  /**
   * rootView and main receive the same object from bind. main and svMain are accepted but not
   * stored.
   */
  private DirectPayTopCategorySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull LinearLayout linLayTopNavBar,
      @NonNull LinearLayout llDataContainer, @NonNull LinearLayout llNoData,
      @NonNull NavHeaderBinding navHeader, @NonNull NoDataBinding nodataContainer,
      @NonNull RecyclerView rvMerchants, @NonNull RelativeLayout svMain,
      @NonNull TextView tvMethodTitle) {
    this.rootView = rootView;
    this.llDataContainer = llDataContainer;
    this.llNoData = llNoData;
    this.navHeader = navHeader;
    this.nodataContainer = nodataContainer;
    this.rvMerchants = rvMerchants;
    this.tvMethodTitle = tvMethodTitle;
    this.linLayTopNavBar = linLayTopNavBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectPayTopCategorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectPayTopCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true, the next step calls
    // addView on it, so it must not be null.
    View root = inflater.inflate(R.layout.activity_direct_pay_top_category_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectPayTopCategorySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException at once, before any id is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = (LinearLayout) rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      id = R.id.ll_data_container;
      LinearLayout llDataContainer = (LinearLayout) rootView.findViewById(id);
      if (llDataContainer == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = (LinearLayout) rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      // The header id on this screen is navHeader, not nav_header, so lookups copied from other
      // bindings must keep this name.
      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.nodata_container;
      View nodataContainer = rootView.findViewById(id);
      if (nodataContainer == null) {
        break missingId;
      }
      NoDataBinding binding_nodataContainer = NoDataBinding.bind(nodataContainer);

      id = R.id.rv_merchants;
      RecyclerView rvMerchants = (RecyclerView) rootView.findViewById(id);
      if (rvMerchants == null) {
        break missingId;
      }

      // sv_main is a RelativeLayout in this layout, so a ScrollView cast like the one in the other
      // bindings would throw ClassCastException here.
      id = R.id.sv_main;
      RelativeLayout svMain = (RelativeLayout) rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_method_title;
      TextView tvMethodTitle = (TextView) rootView.findViewById(id);
      if (tvMethodTitle == null) {
        break missingId;
      }

      // main is passed twice: once as the stored root and once as its own parameter.
      return new DirectPayTopCategorySearchBinding(main, main, linLayTopNavBar, llDataContainer,
          llNoData, binding_navHeader, binding_nodataContainer, rvMerchants, svMain,
          tvMethodTitle);
    }
    // Turns the failing id into its full name, for example
    // com.syrovex.digital.payApp:id/rv_merchants if the list were absent, and throws
    // NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
