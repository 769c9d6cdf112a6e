/*
 * Gives typed access to the views of the activity_billers_add_list layout: the search box and its
 * close button, the result and no-data panels, the header and two lists. inflate builds the view
 * tree and passes it to bind, which checks twelve IDs in a fixed order and wraps the header view
 * in a NavHeaderBinding. The object is built only when every lookup succeeds; otherwise bind
 * throws a NullPointerException. All fields are final and set once by the private constructor, so
 * each binding refers to the tree it was bound from.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;

public final class BillersAddListBinding {
  /**
   * Root of the tree; bind casts the view it receives to LinearLayout only after all child lookups
   * pass, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddBillersSearch;

  @NonNull
  public final ImageButton imgBtnSearchClose;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llResult;

  /**
   * Header binding built from the view with ID nav_header; the header's own children are reached
   * through this object, not through fields here.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final RecyclerView rvBillers;

  @NonNull
  public final RecyclerView rvBillersFilter;

  @NonNull
  public final TextView tvNoResult;

  private BillersAddListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conLaySearchBar, @NonNull EditText etAddBillersSearch,
      @NonNull ImageButton imgBtnSearchClose, @NonNull LinearLayout linLayBillersFilterList,
      @NonNull LinearLayout linLayBillersTop, @NonNull LinearLayout linLayTopNavBar,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llResult,
      @NonNull NavHeaderBinding navHeader, @NonNull RecyclerView rvBillers,
      @NonNull RecyclerView rvBillersFilter, @NonNull TextView tvNoResult) {
    this.rootView = rootView;
    this.etAddBillersSearch = etAddBillersSearch;
    this.imgBtnSearchClose = imgBtnSearchClose;
    this.llNoData = llNoData;
    this.llResult = llResult;
    this.navHeader = navHeader;
    this.rvBillers = rvBillers;
    this.rvBillersFilter = rvBillersFilter;
    this.tvNoResult = tvNoResult;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillersAddListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root gets no LayoutParams from a container and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillersAddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching LayoutParams; attaching
    // is done separately by addView below. Setting attachToParent to true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_billers_add_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillersAddListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the lookup with its ID.
    int id;
    // Each break jumps past the return at the end of this block, leaving id set to the ID just
    // tried; the only code after the block builds the message and throws.
    missingId: {
      id = R.id.con_lay_search_bar;
      ConstraintLayout conLaySearchBar = rootView.findViewById(id);
      if (conLaySearchBar == null) {
        break missingId;
      }

      id = R.id.et_add_billers_search;
      EditText etAddBillersSearch = rootView.findViewById(id);
      if (etAddBillersSearch == null) {
        break missingId;
      }

      id = R.id.img_btn_search_close;
      ImageButton imgBtnSearchClose = rootView.findViewById(id);
      if (imgBtnSearchClose == null) {
        break missingId;
      }

      id = R.id.lin_lay_billers_filter_list;
      LinearLayout linLayBillersFilterList = rootView.findViewById(id);
      if (linLayBillersFilterList == null) {
        break missingId;
      }

      id = R.id.lin_lay_billers_top;
      LinearLayout linLayBillersTop = rootView.findViewById(id);
      if (linLayBillersTop == null) {
        break missingId;
      }

      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // Runs as soon as the header view is found, before rv_billers is looked up, so if this call
      // throws, the IDs after it are never checked.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.rv_billers;
      RecyclerView rvBillers = rootView.findViewById(id);
      if (rvBillers == null) {
        break missingId;
      }

      id = R.id.rv_billers_filter;
      RecyclerView rvBillersFilter = rootView.findViewById(id);
      if (rvBillersFilter == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      TextView tvNoResult = rootView.findViewById(id);
      if (tvNoResult == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast of rootView happens here,
      // last.
      return new BillersAddListBinding((LinearLayout) rootView, conLaySearchBar, etAddBillersSearch,
          imgBtnSearchClose, linLayBillersFilterList, linLayBillersTop, linLayTopNavBar, llNoData,
          llResult, binding_navHeader, rvBillers, rvBillersFilter, tvNoResult);
    }
    // A missing rv_billers_filter gives "Missing required view with ID:
    // com.syrovex.digital.payApp:id/rv_billers_filter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
