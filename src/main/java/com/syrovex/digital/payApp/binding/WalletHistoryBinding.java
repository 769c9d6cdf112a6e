/*
 * Binds the wallet history screen: a nav header and two RecyclerViews, one for history and one for
 * pay options. inflate builds activity_wallet_history and delegates to bind. bind also requires
 * two LinearLayouts that it does not keep, and it wraps the nav_header view in a NavHeaderBinding.
 * The first missing id ends the lookups with a NullPointerException.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;

public final class WalletHistoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the view under R.id.nav_header, which is a different id from the navHeader id used by
   * other screens' bindings.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  /**
   * Holds recycler_view_history, while recyclerViewPayOption holds recycler_view_pay_option; both
   * are RecyclerViews, so their argument order decides which field gets which.
   */
  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final RecyclerView recyclerViewPayOption;

  private WalletHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linLayCreditCard, @NonNull LinearLayout linLayTopNavBar,
      @NonNull NavHeaderBinding navHeader, @NonNull RecyclerView recyclerViewHistory,
      @NonNull RecyclerView recyclerViewPayOption) {
    this.rootView = rootView;
    this.navHeader = navHeader;
    this.recyclerViewHistory = recyclerViewHistory;
    this.recyclerViewPayOption = recyclerViewPayOption;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added only on request; a null parent with attachToParent true is
    // not allowed.
    View root = inflater.inflate(R.layout.activity_wallet_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lin_lay_credit_card;
      LinearLayout linLayCreditCard = rootView.findViewById(id);
      if (linLayCreditCard == null) {
        break missingId;
      }

      // The id lin_lay_Top_nav_bar has a capital letter, so it must match the layout exactly.
      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // Any exception from NavHeaderBinding.bind propagates here, before the two RecyclerViews are
      // checked.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.recycler_view_history;
      RecyclerView recyclerViewHistory = rootView.findViewById(id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.recycler_view_pay_option;
      RecyclerView recyclerViewPayOption = rootView.findViewById(id);
      if (recyclerViewPayOption == null) {
        break missingId;
      }

      // The root cast happens here after all lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only when every child is present.
      return new WalletHistoryBinding((ConstraintLayout) rootView, linLayCreditCard,
          linLayTopNavBar, binding_navHeader, recyclerViewHistory, recyclerViewPayOption);
    }
    // For example, a missing recycler_view_pay_option gives a message ending in a name of the form
    // package:id/recycler_view_pay_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
