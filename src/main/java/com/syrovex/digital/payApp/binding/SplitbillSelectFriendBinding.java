/*
 * Binds the split-bill friend picker screen built from
 * R.layout.activity_splitbill_select_a_friend. inflate creates the views and passes the root to
 * bind. bind checks five ids in order, wraps nav_header in a NavHeaderBinding, and returns a
 * holder with the next button, header, list and search box. The first missing id stops bind with a
 * NullPointerException naming that resource, and lin_lay_Top_nav_bar must be present even though
 * no field exposes it.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;

public final class SplitbillSelectFriendBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final NavHeaderBinding navHeader;

  /**
   * Filled from id recycler_view_data.
   */
  @NonNull
  public final RecyclerView dataRecycler;

  /**
   * Filled from id searchView2. The type is the framework android.widget.SearchView, so the layout
   * must use that class, not the AppCompat one, or the lookup throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  private SplitbillSelectFriendBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull LinearLayout linLayTopNavBar, @NonNull NavHeaderBinding navHeader,
      @NonNull RecyclerView dataRecycler, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.navHeader = navHeader;
    this.dataRecycler = dataRecycler;
    this.searchView = searchView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitbillSelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitbillSelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splitbill_select_a_friend, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or addView throws. The one-argument
      // inflate always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitbillSelectFriendBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    // A null lookup breaks out to the throw below, so the return runs only when all five views
    // were found. The first missing id in this order is the one named.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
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
      // Wrapped only after its own null check, so a missing include is reported as nav_header.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.recycler_view_data;
      RecyclerView dataRecycler = rootView.findViewById(id);
      if (dataRecycler == null) {
        break missingId;
      }

      id = R.id.searchView2;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      return new SplitbillSelectFriendBinding((ConstraintLayout) rootView, btnNext,
          linLayTopNavBar, binding_navHeader, dataRecycler, searchView);
    }
    // id holds the last id tried, which is the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
