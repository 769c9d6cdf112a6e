/*
 * Binds the notifications screen to typed view references. inflate builds the view tree from
 * R.layout.activity_notifications and passes its root to bind. bind looks up six required children
 * by id in a fixed order and throws as soon as one is absent. A NotificationsBinding is built only
 * when every lookup succeeds. The header child is wrapped in its own NavHeaderBinding during that
 * pass, so callers reach the header's views through navHeader.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrovex.digital.payApp.R;

public final class NotificationsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the RelativeLayout found under R.id.lin_lay_no_notifications.
   */
  @NonNull
  public final RelativeLayout noNotificationsContainer;

  /**
   * Holds the LinearLayout found under R.id.lin_lay_notifications.
   */
  @NonNull
  public final LinearLayout notificationsContainer;

  /**
   * Wraps the view found under R.id.nav_header.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  /**
   * Holds the RecyclerView found under R.id.rv_notifications.
   */
  @NonNull
  public final RecyclerView notificationsList;

  private NotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout linLayNoNotifications,
      @NonNull LinearLayout linLayNotifications, @NonNull LinearLayout linLayTopNavBar,
      @NonNull NavHeaderBinding navHeader, @NonNull RecyclerView rvNotifications,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.noNotificationsContainer = linLayNoNotifications;
    this.notificationsContainer = linLayNotifications;
    this.navHeader = navHeader;
    this.notificationsList = rvNotifications;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies the root's
    // layout params. Because attachToRoot is false, inflate returns the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step records its id before the lookup, so on break id names exactly the view that
    // failed and later ids go unchecked. Example: if only rv_notifications is absent, the first
    // four lookups pass and the block exits with id equal to R.id.rv_notifications.
    missingId: {
      id = R.id.lin_lay_no_notifications;
      RelativeLayout linLayNoNotifications = rootView.findViewById(R.id.lin_lay_no_notifications);
      if (linLayNoNotifications == null) {
        break missingId;
      }
      id = R.id.lin_lay_notifications;
      LinearLayout linLayNotifications = rootView.findViewById(R.id.lin_lay_notifications);
      if (linLayNotifications == null) {
        break missingId;
      }
      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = rootView.findViewById(R.id.lin_lay_Top_nav_bar);
      if (linLayTopNavBar == null) {
        break missingId;
      }
      id = R.id.nav_header;
      View navHeader = rootView.findViewById(R.id.nav_header);
      if (navHeader == null) {
        break missingId;
      }
      // The header view is bound as soon as it is found; any exception from that call propagates
      // before rv_notifications and swipe_layout are checked.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);
      id = R.id.rv_notifications;
      RecyclerView rvNotifications = rootView.findViewById(R.id.rv_notifications);
      if (rvNotifications == null) {
        break missingId;
      }
      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(R.id.swipe_layout);
      if (swipeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and only after
      // all six ids resolve.
      return new NotificationsBinding((ConstraintLayout) rootView, linLayNoNotifications,
          linLayNotifications, linLayTopNavBar, binding_navHeader, rvNotifications, swipeLayout);
    }
    // getResourceName turns the int id into a package:type/entry string ending in id/<name>, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
