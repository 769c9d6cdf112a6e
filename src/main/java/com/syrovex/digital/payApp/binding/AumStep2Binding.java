/*
 * Binds the views of the activity_aum_step2 layout, rooted at a ConstraintLayout. These are a
 * create button, a data container, an empty-state container, a floating action button, a history
 * RecyclerView and an included navigation header. inflate turns the layout into views and passes
 * the root to bind. bind looks up eight child IDs and builds the binding only if each one is
 * present. getRoot hands back the root so it can be shown.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrovex.digital.payApp.R;

public final class AumStep2Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button createButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Wraps the included layout with ID navHeader, so its inner views are reached through this
   * nested binding.
   */
  @NonNull
  public final NavHeaderBinding header;

  @NonNull
  public final RecyclerView qrRecyclerView;

  private AumStep2Binding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCreateQR,
      @NonNull ConstraintLayout clDataContainer,
      @NonNull FloatingActionButton floatingActionButton,
      @NonNull LinearLayout llNoDataContainer, @NonNull NavHeaderBinding navHeader,
      @NonNull RecyclerView recyclerViewHistory, TextView textSubTitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.createButton = buttonCreateQR;
    this.contentLayout = clDataContainer;
    this.addButton = floatingActionButton;
    this.emptyLayout = llNoDataContainer;
    this.header = navHeader;
    this.qrRecyclerView = recyclerViewHistory;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and the layout parameters on the
   * layout's root element are not applied.
   */
  @NonNull
  public static AumStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AumStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view lets a parent supply layout
    // parameters. The value passed to bind stays the inflated layout rather than the parent, which
    // is what inflate would return with attachToRoot true.
    View root = inflater.inflate(R.layout.activity_aum_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AumStep2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The label lets a failed lookup skip the constructor call. id is assigned before each lookup,
    // so after the break it identifies the view that was not found.
    missingId: {
      id = R.id.buttonCreateQR;
      Button buttonCreateQR = rootView.findViewById(id);
      if (buttonCreateQR == null) {
        break missingId;
      }

      id = R.id.cl_data_container;
      ConstraintLayout clDataContainer = rootView.findViewById(id);
      if (clDataContainer == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = rootView.findViewById(id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.ll_no_data_container;
      LinearLayout llNoDataContainer = rootView.findViewById(id);
      if (llNoDataContainer == null) {
        break missingId;
      }

      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // The header's own views are bound here, after navHeader was found and before
      // recycler_view_history is looked up.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.recycler_view_history;
      RecyclerView recyclerViewHistory = rootView.findViewById(id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.textSubTitle;
      TextView textSubTitle = rootView.findViewById(id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup but then fails this cast with
      // ClassCastException.
      return new AumStep2Binding((ConstraintLayout) rootView, buttonCreateQR, clDataContainer,
          floatingActionButton, llNoDataContainer, binding_navHeader, recyclerViewHistory, textSubTitle, textTitle);
    }
    // For example, when textTitle is the only missing view, seven lookups succeed, the eighth
    // breaks out, and the message ends with id/textTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
