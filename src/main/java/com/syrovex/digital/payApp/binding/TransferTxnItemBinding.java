/*
 * Binds one transaction list row whose root is a ConstraintLayout. inflate fills it from
 * row_transfer_mf_txn_items, and bind looks up eight child ids in a fixed order, throwing a
 * NullPointerException that names the first missing one. The holder exposes six text views and a
 * clickable view. Both status texts are required, so the row layout must contain the declined and
 * the money-sent views at once.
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

import com.syrovex.digital.payApp.R;

public final class TransferTxnItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actDetailsText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final TextView statusDeclinedText;

  @NonNull
  public final TextView statusMoneySentText;

  @NonNull
  public final TextView timeText;

  /**
   * Typed as plain View, so any view class with id view_clickable satisfies the lookup.
   */
  @NonNull
  public final View clickableView;

  /**
   * Argument order must match the call at the end of bind; six arguments are TextViews, so a swap
   * would compile and mislabel fields.
   */
  private TransferTxnItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView actDetailsText,
      @NonNull TextView amountText, @NonNull TextView itemNameText,
      @NonNull TextView statusDeclinedText, @NonNull TextView statusMoneySentText,
      @NonNull TextView timeText, @NonNull View clickableView) {
    this.rootView = rootView;
    this.actDetailsText = actDetailsText;
    this.amountText = amountText;
    this.itemNameText = itemNameText;
    this.statusDeclinedText = statusDeclinedText;
    this.statusMoneySentText = statusMoneySentText;
    this.timeText = timeText;
    this.clickableView = clickableView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; pass false when the list attaches the
   * row itself.
   */
  @NonNull
  public static TransferTxnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_transfer_mf_txn_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferTxnItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      // Assignment casts to LinearLayout, so a view with id container of another type throws
      // ClassCastException rather than the missing-view message.
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_act_details;
      TextView actDetailsText = rootView.findViewById(id);
      if (actDetailsText == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_itemName;
      TextView itemNameText = rootView.findViewById(id);
      if (itemNameText == null) {
        break missingId;
      }

      id = R.id.tv_status_Declined;
      TextView statusDeclinedText = rootView.findViewById(id);
      if (statusDeclinedText == null) {
        break missingId;
      }

      id = R.id.tv_status_Money_Sent;
      TextView statusMoneySentText = rootView.findViewById(id);
      if (statusMoneySentText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.view_clickable;
      View clickableView = rootView.findViewById(id);
      if (clickableView == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed.
      return new TransferTxnItemBinding((ConstraintLayout) rootView, container, actDetailsText,
          amountText, itemNameText, statusDeclinedText, statusMoneySentText, timeText,
          clickableView);
    }
    // id still holds the failed lookup, turned into package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
