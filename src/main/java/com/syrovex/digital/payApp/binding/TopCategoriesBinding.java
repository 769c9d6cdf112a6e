/*
 * Binds the activity_direct_pay_top_categories screen and exposes the merchant search input, its
 * clear button, the merchant RecyclerView and the nested navigation header. inflate builds the
 * tree detached, adds it to the parent only when asked, and passes the root to bind. bind first
 * casts the root to ConstraintLayout, then checks eight ids in a fixed order and throws on the
 * first missing one. It wraps the header view in its own binding as soon as that view is found.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;

@SuppressWarnings({"unused", "UnnecessaryLocalVariable", "ConstantConditions"})
public final class TopCategoriesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // Bound from R.id.et_search_dp_merchant.
  @NonNull
  public final EditText merchantSearchInput;

  @NonNull
  public final ImageButton clearSearchButton;

  @NonNull
  public final NavHeaderBinding navHeader;

  // Bound from R.id.rv_merchants. The layout must declare a RecyclerView there, or the assignment
  // in bind fails with ClassCastException.
  @NonNull
  public final RecyclerView merchantsList;

  private TopCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout directPayTopCatsLay, @NonNull ConstraintLayout conLaySearchBar,
      @NonNull EditText etSearchDpMerchant, @NonNull ImageButton imgBtnSearchClear,
      @NonNull LinearLayout linLayTopNavBar, @NonNull NavHeaderBinding navHeader,
      @NonNull RecyclerView rvMerchants, @NonNull ScrollView svMain,
      @NonNull TextView tvMethodTitle) {
    this.rootView = rootView;
    this.merchantSearchInput = etSearchDpMerchant;
    this.clearSearchButton = imgBtnSearchClear;
    this.navHeader = navHeader;
    this.merchantsList = rvMerchants;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no inherited layout params and nothing to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the new root, which bind requires. The parent is passed
    // only for layout params.
    View root = inflater.inflate(R.layout.activity_direct_pay_top_categories, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopCategoriesBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      // The root is itself the top categories layout, so this cast runs before any lookup. A root
      // that is not a ConstraintLayout fails with ClassCastException before id is ever set.
      ConstraintLayout directPayTopCatsLay = (ConstraintLayout) rootView;

      id = R.id.con_lay_search_bar;
      ConstraintLayout conLaySearchBar = rootView.findViewById(id);
      if (conLaySearchBar == null) {
        break missingId;
      }

      id = R.id.et_search_dp_merchant;
      EditText etSearchDpMerchant = rootView.findViewById(id);
      if (etSearchDpMerchant == null) {
        break missingId;
      }

      id = R.id.img_btn_search_clear;
      ImageButton imgBtnSearchClear = rootView.findViewById(id);
      if (imgBtnSearchClear == null) {
        break missingId;
      }

      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      // This screen looks the header up by R.id.navHeader. The found view is wrapped in
      // NavHeaderBinding immediately, before rv_merchants is checked.
      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.rv_merchants;
      RecyclerView rvMerchants = rootView.findViewById(id);
      if (rvMerchants == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_method_title;
      TextView tvMethodTitle = rootView.findViewById(id);
      if (tvMethodTitle == null) {
        break missingId;
      }

      return new TopCategoriesBinding((ConstraintLayout) rootView, directPayTopCatsLay,
          conLaySearchBar, etSearchDpMerchant, imgBtnSearchClear, linLayTopNavBar,
          binding_navHeader, rvMerchants, svMain, tvMethodTitle);
    }
    // Reached only by a break. For example, if rv_merchants is missing, id is R.id.rv_merchants
    // here, and sv_main and tv_method_title were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
