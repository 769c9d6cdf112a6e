/*
 * Gives typed access to the views of one row_dispute_detail_items row: date, item name, closed and
 * pending status labels, and a clickable overlay view. Only the three-argument inflate exists, and
 * it takes a non-null parent, so a row is always inflated against a container. inflate passes the
 * tree to bind, which checks five IDs in order and throws a NullPointerException naming the first
 * missing one. The root must be a ConstraintLayout.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class DisputeDetailItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvStatusClosed;

  /**
   * tvStatusClosed and tvStatusPending are two separate labels; choosing which one to show is up
   * to the caller.
   */
  @NonNull
  public final TextView tvStatusPending;

  /**
   * Plain View under view_clickable; any view type in the layout satisfies this lookup.
   */
  @NonNull
  public final View viewClickable;

  private DisputeDetailItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvItemName, @NonNull TextView tvStatusClosed,
      @NonNull TextView tvStatusPending, @NonNull View viewClickable) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvItemName = tvItemName;
    this.tvStatusClosed = tvStatusClosed;
    this.tvStatusPending = tvStatusPending;
    this.viewClickable = viewClickable;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisputeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's LayoutParams, while false defers attachment; a list adapter
    // can pass false and let its container add the row itself.
    View root = inflater.inflate(R.layout.row_dispute_detail_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisputeDetailItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the lookup with its ID.
    int id;
    // A break exits the block past the return with id still set to the failed ID, so only the
    // throw after the block runs.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_itemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_status_closed;
      TextView tvStatusClosed = rootView.findViewById(id);
      if (tvStatusClosed == null) {
        break missingId;
      }

      id = R.id.tv_status_pending;
      TextView tvStatusPending = rootView.findViewById(id);
      if (tvStatusPending == null) {
        break missingId;
      }

      id = R.id.view_clickable;
      View viewClickable = rootView.findViewById(id);
      if (viewClickable == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; rootView is cast to ConstraintLayout here.
      return new DisputeDetailItemBinding((ConstraintLayout) rootView, tvDate, tvItemName,
          tvStatusClosed, tvStatusPending, viewClickable);
    }
    // Returns "package:type/entry", so a missing tv_itemName gives "Missing required view with ID:
    // com.syrovex.digital.payApp:id/tv_itemName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
