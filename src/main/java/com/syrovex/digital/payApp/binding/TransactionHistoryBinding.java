/*
 * Binds the activity_transaction_history layout. It exposes a filter-info layout with its reset
 * button, a no-history layout, a nested header binding, the transactions RecyclerView and the
 * period text. inflate builds the tree and passes it to bind. bind finds each child by ID and
 * wraps the included header in its own NavHeaderBinding before continuing. The instance is built
 * only after every lookup, the header's included, has returned.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;

public final class TransactionHistoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutFilter;

  @NonNull
  public final Button btnResetFilter;

  @NonNull
  public final LinearLayout layoutNoHistory;

  /**
   * Rather than a raw view, this is the binding that NavHeaderBinding.bind makes from the view
   * with ID nav_header.
   */
  @NonNull
  public final NavHeaderBinding header;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final TextView tvPeriod;

  /**
   * The top navigation bar layout is required by bind but not kept. The other parameters map to
   * fields as consLayFilterInfo to layoutFilter, imgBtnClearFilter to btnResetFilter and
   * tvFilterDateRangeInfo to tvPeriod.
   */
  private TransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consLayFilterInfo, @NonNull Button imgBtnClearFilter,
      @NonNull LinearLayout layNoHistory, @NonNull LinearLayout linLayTopNavBar,
      @NonNull NavHeaderBinding navHeader, @NonNull RecyclerView recyclerViewHistory,
      @NonNull TextView tvFilterDateRangeInfo) {
    this.rootView = rootView;
    this.layoutFilter = consLayFilterInfo;
    this.btnResetFilter = imgBtnClearFilter;
    this.layoutNoHistory = layNoHistory;
    this.header = navHeader;
    this.rvTransactions = recyclerViewHistory;
    this.tvPeriod = tvFilterDateRangeInfo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument lets the inflater make layout parameters for the root without attaching
    // it. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cons_lay_filter_info;
      ConstraintLayout consLayFilterInfo = rootView.findViewById(id);
      if (consLayFilterInfo == null) {
        break missingId;
      }

      id = R.id.img_btn_clear_filter;
      // The view under this ID must be a Button. A view of another type makes the implicit cast
      // from findViewById throw ClassCastException.
      Button imgBtnClearFilter = rootView.findViewById(id);
      if (imgBtnClearFilter == null) {
        break missingId;
      }

      id = R.id.lay_no_history;
      LinearLayout layNoHistory = rootView.findViewById(id);
      if (layNoHistory == null) {
        break missingId;
      }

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
      // The nested bind runs as soon as the header view is found. Anything it throws escapes
      // before recycler_view_history and the date text are looked up, and it bypasses this
      // method's missing-ID message.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.recycler_view_history;
      RecyclerView recyclerViewHistory = rootView.findViewById(id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.tv_filter_date_range_info;
      TextView tvFilterDateRangeInfo = rootView.findViewById(id);
      if (tvFilterDateRangeInfo == null) {
        break missingId;
      }

      return new TransactionHistoryBinding((ConstraintLayout) rootView, consLayFilterInfo,
          imgBtnClearFilter, layNoHistory, linLayTopNavBar, binding_navHeader, recyclerViewHistory,
          tvFilterDateRangeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
