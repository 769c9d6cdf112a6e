/*
 * Wraps the activity_main layout, whose top element must be a DrawerLayout. bind casts the root,
 * then finds nav_menu, nav_view and vNavigationViewHeader in that order. It wraps the first and
 * third in their own bindings and throws, naming the first ID that is absent.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.syrovex.digital.payApp.R;

public final class ActivityMainBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final HomeMenuBinding navMenu;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final UserProfileBinding vNavigationViewHeader;

  /**
   * bind passes the same DrawerLayout as both rootView and drawerLayout, so getRoot() and the
   * drawerLayout field refer to one view.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull HomeMenuBinding navMenu, @NonNull NavigationView navView,
      @NonNull UserProfileBinding vNavigationViewHeader) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navMenu = navMenu;
    this.navView = navView;
    this.vNavigationViewHeader = vNavigationViewHeader;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException before any ID is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_menu;
      View navMenu = rootView.findViewById(id);
      if (navMenu == null) {
        break missingId;
      }
      // The menu view is kept only through its HomeMenuBinding. Anything that bind call throws
      // leaves this method uncaught.
      HomeMenuBinding binding_navMenu = HomeMenuBinding.bind(navMenu);

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.vNavigationViewHeader;
      View vNavigationViewHeader = rootView.findViewById(id);
      if (vNavigationViewHeader == null) {
        break missingId;
      }
      // As with nav_menu, the header view is found from the drawer root and kept only through its
      // UserProfileBinding.
      UserProfileBinding binding_vNavigationViewHeader = UserProfileBinding.bind(vNavigationViewHeader);

      return new ActivityMainBinding(drawerLayout, drawerLayout, binding_navMenu,
          navView, binding_vNavigationViewHeader);
    }
    // id still holds the ID whose lookup failed. For example, a missing nav_view makes this
    // nav_view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
