/*
 * Binds the select-a-friend screen. inflate builds R.layout.activity_poi_select_a_friend, and bind
 * looks up the top bar, an included nav bar wrapped in NavHeaderBinding, a RecyclerView and a
 * SearchView. It returns the binding or throws with the first missing id. Callers use navBar,
 * recyclerViewData and searchView.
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

public final class PoiSelectAFriendBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavHeaderBinding navBar;

  @NonNull
  public final RecyclerView recyclerViewData;

  /**
   * Bound from the id searchView2. The cast in bind requires an android.widget.SearchView or a
   * subclass, so another SearchView class in the layout throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  private PoiSelectAFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linLayTopNavBar, @NonNull NavHeaderBinding navBar,
      @NonNull RecyclerView recyclerViewData, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.recyclerViewData = recyclerViewData;
    this.searchView = searchView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiSelectAFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiSelectAFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind needs; attachment, if requested,
    // happens through addView with a non-null parent.
    View root = inflater.inflate(R.layout.activity_poi_select_a_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiSelectAFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = (LinearLayout) rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // Built right after nav_bar is found, before the list and search view are checked.
      NavHeaderBinding binding_navBar = NavHeaderBinding.bind(navBar);

      id = R.id.recycler_view_data;
      RecyclerView recyclerViewData = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewData == null) {
        break missingId;
      }

      id = R.id.searchView2;
      SearchView searchView = (SearchView) rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed.
      return new PoiSelectAFriendBinding((ConstraintLayout) rootView, linLayTopNavBar,
          binding_navBar, recyclerViewData, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
