/*
 * Binds the registered-invites list screen built from
 * R.layout.activity_referral_registered_invites. inflate creates the views and passes the root to
 * bind. bind checks three ids in order and wraps nav_bar in a NavHeaderBinding. It returns a
 * holder with the header and the RecyclerView, or throws a NullPointerException naming the first
 * id not found.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;

public final class ReferralRegisteredInvitesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the subtree under id nav_bar, unlike the nav_header id used by other screens'
   * headers.
   */
  @NonNull
  public final NavHeaderBinding navBar;

  /**
   * Filled from id recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ReferralRegisteredInvitesBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavHeaderBinding navBar, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout svMain) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralRegisteredInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralRegisteredInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_referral_registered_invites, parent, false);
    // A true attachToParent requires a non-null parent. The one-argument inflate always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralRegisteredInvitesBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // Wrapped only after its null check, so a missing include is reported as nav_bar.
      NavHeaderBinding binding_navBar = NavHeaderBinding.bind(navBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Here sv_main is a ConstraintLayout, not a ScrollView as on other screens. The assignment
      // casts to ConstraintLayout, so a layout that uses a ScrollView under this id throws
      // ClassCastException.
      id = R.id.sv_main;
      ConstraintLayout svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException for any other root type, after
      // all three lookups succeed.
      return new ReferralRegisteredInvitesBinding((ConstraintLayout) rootView, binding_navBar,
          recyclerView, svMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
