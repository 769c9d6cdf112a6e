/*
 * Looks up the views of the direct pay layout by ID and holds them as typed, final fields, so
 * callers can reach the merchant search input, the result and no-data sections and the nested nav
 * header without doing their own lookups. Either inflate path builds the view tree and hands it to
 * bind. bind checks each required ID in turn and then builds one holder whose fields never change.
 * bind can also be called on its own for a tree that is already inflated.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;

/**
 * Type-safe view bindings for {@code activity_direct_pay.xml}.
 */
public final class DirectPayBinding {

  /**
   * Kept private and exposed only through getRoot; it is the very view passed to bind, cast to
   * LinearLayout.
   */
  private final LinearLayout rootView;
  /**
   * Holds the result of NavHeaderBinding.bind on the custom_nav view, not that view itself.
   */
  public final NavHeaderBinding customNavBinding;
  public final EditText merchantSearchInput;
  public final LinearLayout noDataLayout;
  public final LinearLayout resultLayout;
  public final RecyclerView merchantsRecyclerView;
  public final TextView noResultText;

  private DirectPayBinding(
          LinearLayout rootView,
          ConstraintLayout conLaySearchBar,
          NavHeaderBinding customNavBinding,
          EditText merchantSearchInput,
          LinearLayout linLayDirpayTop,
          LinearLayout noDataLayout,
          LinearLayout resultLayout,
          RecyclerView merchantsRecyclerView,
          TextView noResultText
  ) {
    this.rootView = rootView;
    this.customNavBinding = customNavBinding;
    this.merchantSearchInput = merchantSearchInput;
    this.noDataLayout = noDataLayout;
    this.resultLayout = resultLayout;
    this.merchantsRecyclerView = merchantsRecyclerView;
    this.noResultText = noResultText;
  }


  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectPayBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
  ) {
    // attachToRoot is false even when attachToParent is true: the parent only supplies layout
    // params here, and the view is added by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_direct_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectPayBinding bind(@NonNull View view) {
    // The same id variable is reused for each lookup, so the exception message names the exact ID
    // that was missing. The first absent ID stops bind, and later IDs are not checked. For
    // example, a layout without et_merchant_search fails with a message ending in
    // id/et_merchant_search.
    int id = R.id.con_lay_search_bar;
    ConstraintLayout conLaySearchBar = view.findViewById(id);
    if (conLaySearchBar == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.custom_nav;
    View customNavRoot = view.findViewById(id);
    if (customNavRoot == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    NavHeaderBinding customNavBinding = NavHeaderBinding.bind(customNavRoot);

    id = R.id.et_merchant_search;
    EditText merchantSearchInput = view.findViewById(id);
    if (merchantSearchInput == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.lin_lay_dirpay_top;
    LinearLayout linLayDirpayTop = view.findViewById(id);
    if (linLayDirpayTop == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.ll_no_data;
    LinearLayout llNoData = view.findViewById(id);
    if (llNoData == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.ll_result;
    LinearLayout llResult = view.findViewById(id);
    if (llResult == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.rv_merchants;
    RecyclerView rvMerchants = view.findViewById(id);
    if (rvMerchants == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.txt_no_result_msg;
    TextView txtNoResultMsg = view.findViewById(id);
    if (txtNoResultMsg == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
    // every lookup above has succeeded.
    return new DirectPayBinding(
            (LinearLayout) view,
            conLaySearchBar,
            customNavBinding,
            merchantSearchInput,
            linLayDirpayTop,
            llNoData,
            llResult,
            rvMerchants,
            txtNoResultMsg
    );
  }
}
