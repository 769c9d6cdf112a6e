/*
 * Binds the biller package list screen, which has a nav header, a RecyclerView for data and two
 * text views. Callers either inflate activity_reload_biller_packege_list through inflate or pass
 * an existing root to bind. bind casts the root, wraps the header view in a NavHeaderBinding, and
 * checks that each other child exists in a fixed order. The first missing id ends the lookups with
 * a NullPointerException naming that view.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;

public final class BillerPackageListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind passes the root view both here and as the root, so getRoot and
   * contentLayout return the same layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Wraps the view found under R.id.navHeader; the header's own children are reached through this
   * nested binding.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final RecyclerView recyclerViewData;

  @NonNull
  public final TextView tvContactsTitle;

  @NonNull
  public final TextView tvPackages;

  private BillerPackageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull NavHeaderBinding navHeader,
      @NonNull RecyclerView recyclerViewData, @NonNull ScrollView scrollView3,
      @NonNull TextView tvContactsTitle, @NonNull TextView tvPackages) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.navHeader = navHeader;
    this.recyclerViewData = recyclerViewData;
    this.tvContactsTitle = tvContactsTitle;
    this.tvPackages = tvPackages;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillerPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillerPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards, so passing attachToParent true with a
    // null parent is not allowed.
    View root = inflater.inflate(R.layout.activity_reload_biller_packege_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillerPackageListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if every child is present.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // Any exception thrown by NavHeaderBinding.bind propagates from here, before the recycler
      // and text views are checked.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.recycler_view_data;
      RecyclerView recyclerViewData = rootView.findViewById(id);
      if (recyclerViewData == null) {
        break missingId;
      }

      // scrollView3 has to be present for bind to succeed, even though no field keeps it.
      id = R.id.scrollView3;
      ScrollView scrollView3 = rootView.findViewById(id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.tv_contacts_title;
      TextView tvContactsTitle = rootView.findViewById(id);
      if (tvContactsTitle == null) {
        break missingId;
      }

      id = R.id.tv_packages;
      TextView tvPackages = rootView.findViewById(id);
      if (tvPackages == null) {
        break missingId;
      }

      return new BillerPackageListBinding((ConstraintLayout) rootView, contentLayout,
          binding_navHeader, recyclerViewData, scrollView3, tvContactsTitle, tvPackages);
    }
    // id holds the last id assigned before the break; e.g. a missing tv_packages gives a message
    // ending in a name of the form package:id/tv_packages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
