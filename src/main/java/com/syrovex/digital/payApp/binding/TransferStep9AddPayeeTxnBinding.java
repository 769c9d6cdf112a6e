/*
 * Binds a screen layout holding an included header and a RecyclerView with id
 * recycler_view_history. Inflate builds the tree from the layout resource and passes the root to
 * bind. Bind checks the two ids in order and throws a NullPointerException naming the one missing.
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

public final class TransferStep9AddPayeeTxnBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  /**
   * Both arguments come straight from bind and keep their names as fields.
   */
  private TransferStep9AddPayeeTxnBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavHeaderBinding navHeader, @NonNull RecyclerView recyclerViewHistory) {
    this.rootView = rootView;
    this.navHeader = navHeader;
    this.recyclerViewHistory = recyclerViewHistory;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferStep9AddPayeeTxnBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned on its own, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferStep9AddPayeeTxnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; with attachToParent true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transfer_step9_add_payee_txn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferStep9AddPayeeTxnBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    // id is set before each lookup, so a break reports the view just searched for.
    missingId: {
      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // The header is wrapped only once found; if it is missing, the RecyclerView is never looked
      // up.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.recycler_view_history;
      RecyclerView recyclerViewHistory = rootView.findViewById(id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new TransferStep9AddPayeeTxnBinding((ConstraintLayout) rootView, binding_navHeader,
          recyclerViewHistory);
    }
    // The numeric id is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
