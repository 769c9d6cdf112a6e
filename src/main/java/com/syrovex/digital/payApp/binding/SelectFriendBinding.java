/*
 * Binds a layout that holds a header, a RecyclerView and a SearchView, and exposes those three
 * through fields. The inflate methods create the tree from ganu_denu_select_a_friend and pass it
 * to bind. bind resolves four ids in order and throws, naming the first absent one.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;

public final class SelectFriendBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final SearchView searchView;

  private SelectFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linLayTopNavBar, @NonNull NavHeaderBinding navHeader,
      @NonNull RecyclerView recyclerViewData, @NonNull SearchView searchView2) {
    this.rootView = rootView;
    this.navHeader = navHeader;
    // rvContacts holds the view with id recycler_view_data, and searchView holds the one with id
    // searchView2.
    this.rvContacts = recyclerViewData;
    this.searchView = searchView2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the tree; attaching is done here, so parent only lends
    // LayoutParams. A null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.ganu_denu_select_a_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // lin_lay_Top_nav_bar is looked up first and must exist, so its absence is reported even
      // when the header view is present.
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
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.recycler_view_data;
      RecyclerView recyclerViewData = rootView.findViewById(id);
      if (recyclerViewData == null) {
        break missingId;
      }

      id = R.id.searchView2;
      SearchView searchView2 = rootView.findViewById(id);
      if (searchView2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new SelectFriendBinding((ConstraintLayout) rootView, linLayTopNavBar,
          binding_navHeader, recyclerViewData, searchView2);
    }
    // id holds the id whose lookup returned null. For example, when searchView2 is absent the
    // message ends in '<package>:id/searchView2'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
