/*
 * Gives typed access to the views of the activity_transfer_step10 layout: a floating action
 * button, a data container holding a history list, a no-data container and a header. inflate
 * builds the tree and passes it to bind, which checks six IDs in order, wraps the header view
 * found under navHeader in a NavHeaderBinding, and requires a title view that no field exposes. A
 * missing ID makes bind throw a NullPointerException naming it. The root must be a
 * ConstraintLayout.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrovex.digital.payApp.R;

public final class TransferStep10Binding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view whose layout ID is floatingActionButton; the field name differs from the ID.
   */
  @NonNull
  public final FloatingActionButton fabAction;

  @NonNull
  public final ConstraintLayout layDataContainer;

  /**
   * layDataContainer and layNoDataContainer are separate containers; this class does not decide
   * which of the two is visible.
   */
  @NonNull
  public final LinearLayout layNoDataContainer;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  private TransferStep10Binding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAction, @NonNull ConstraintLayout layDataContainer,
      @NonNull LinearLayout layNoDataContainer, @NonNull NavHeaderBinding navHeader,
      @NonNull RecyclerView recyclerViewHistory, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.fabAction = fabAction;
    this.layDataContainer = layDataContainer;
    this.layNoDataContainer = layNoDataContainer;
    this.navHeader = navHeader;
    this.recyclerViewHistory = recyclerViewHistory;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferStep10Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferStep10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching happens through addView, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transfer_step10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferStep10Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the lookup with its ID.
    int id;
    // A break leaves the block without reaching the return; id then holds the ID that failed, and
    // the throw below reports it.
    missingId: {
      id = R.id.floatingActionButton;
      FloatingActionButton fabAction = rootView.findViewById(id);
      if (fabAction == null) {
        break missingId;
      }

      id = R.id.lay_data_container;
      ConstraintLayout layDataContainer = rootView.findViewById(id);
      if (layDataContainer == null) {
        break missingId;
      }

      id = R.id.lay_no_data_container;
      LinearLayout layNoDataContainer = rootView.findViewById(id);
      if (layNoDataContainer == null) {
        break missingId;
      }

      // Uses the ID navHeader, as the merchant screen does, not nav_header.
      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // Runs before recycler_view_history is looked up, so if this call throws, the later IDs are
      // not checked.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.recycler_view_history;
      RecyclerView recyclerViewHistory = rootView.findViewById(id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView is cast to ConstraintLayout here.
      return new TransferStep10Binding((ConstraintLayout) rootView, fabAction, layDataContainer,
          layNoDataContainer, binding_navHeader, recyclerViewHistory, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
