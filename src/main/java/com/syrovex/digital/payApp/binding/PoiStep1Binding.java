/*
 * Binds the activity_poi_step1 screen and exposes a floating action button, a nav header binding
 * and a RecyclerView. inflate builds the layout and delegates to bind. bind requires the
 * buttonCreateQR button and the two text views as well, even though it does not store them. If any
 * lookup fails, the first missing id is reported in a NullPointerException.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrovex.digital.payApp.R;

public final class PoiStep1Binding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with id floatingActionButton.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final NavHeaderBinding header;

  /**
   * Holds the view with id recycler_view_history.
   */
  @NonNull
  public final RecyclerView rvTransactions;

  private PoiStep1Binding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCreateQR,
      @NonNull FloatingActionButton floatingActionButton, @NonNull NavHeaderBinding navHeader,
      @NonNull RecyclerView recyclerViewHistory, @NonNull TextView textSubTitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.fab = floatingActionButton;
    this.header = navHeader;
    this.rvTransactions = recyclerViewHistory;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_poi_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiStep1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonCreateQR;
      // buttonCreateQR is checked first, so if it is missing it is the id reported, even when
      // later views are missing too.
      Button buttonCreateQR = rootView.findViewById(id);
      if (buttonCreateQR == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = rootView.findViewById(id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // The header view is wrapped here; any exception from NavHeaderBinding.bind comes before the
      // recycler view is checked.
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

      // The root is cast only here; a root that is not a ConstraintLayout throws
      // ClassCastException only after every lookup succeeded.
      return new PoiStep1Binding((ConstraintLayout) rootView, buttonCreateQR, floatingActionButton,
          binding_navHeader, recyclerViewHistory, textSubTitle, textTitle);
    }
    // For example, a missing textSubTitle gives a message ending in a name of the form
    // package:id/textSubTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
