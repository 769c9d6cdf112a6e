/*
 * Binds the activity_notification_category layout, exposing its header binding and a RecyclerView
 * once bind has confirmed that all three required ids exist. The view under in_nav is wrapped by
 * NavHeaderBinding.bind, and the sv_mainscroll LinearLayout must exist but is not kept.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;

public final class NotificationCategoryBinding {
  private final ConstraintLayout rootView;

  public final NavHeaderBinding inNav;

  public final RecyclerView recycler;

  private NotificationCategoryBinding(ConstraintLayout rootView,
      NavHeaderBinding inNav, RecyclerView recycler,
      LinearLayout svMainscroll) {
    this.rootView = rootView;
    this.inNav = inNav;
    this.recycler = recycler;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NotificationCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotificationCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout's own root is returned and added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationCategoryBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A missing view leaves this block with id naming it, and the code after the block reports
    // that name in a NullPointerException.
    missingId: {
      id = R.id.in_nav;
      View inNav = rootView.findViewById(id);
      if (inNav == null) {
        break missingId;
      }
      NavHeaderBinding binding_inNav = NavHeaderBinding.bind(inNav);

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sv_mainscroll;
      LinearLayout svMainscroll = rootView.findViewById(id);
      if (svMainscroll == null) {
        break missingId;
      }

      return new NotificationCategoryBinding((ConstraintLayout) rootView, binding_inNav, recycler,
          svMainscroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
