/*
 * Binds the row_sp_detail_item layout, whose ConstraintLayout root holds date, item name and price
 * text views, a set of status text views and a view with ID view_clickable. bind requires twelve
 * views, searches them in the written order and aborts with the first missing ID. The constructor
 * keeps nine of the twelve as public fields. Only the three-argument inflate exists, so callers
 * always supply the parent and the attach flag.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class SpDetailItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView statusCancelled;

  @NonNull
  public final TextView statusDeclined;

  @NonNull
  public final TextView statusExpired;

  @NonNull
  public final TextView statusMoneySent;

  @NonNull
  public final TextView statusPending;

  /**
   * Plain View type, so whatever view class carries view_clickable in the layout is accepted.
   */
  @NonNull
  public final View clickableView;

  /**
   * Receives all twelve views but does not store tvStatusCanceled, tvStatusMoneyReceived or
   * tvStatusUnknown. They are still required by bind, so removing one from the layout breaks
   * binding even though no field refers to it.
   */
  private SpDetailItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView itemName, @NonNull TextView price, @NonNull TextView tvStatusCanceled,
      @NonNull TextView statusCancelled, @NonNull TextView statusDeclined,
      @NonNull TextView statusExpired, @NonNull TextView tvStatusMoneyReceived,
      @NonNull TextView statusMoneySent, @NonNull TextView statusPending,
      @NonNull TextView tvStatusUnknown, @NonNull View clickableView) {
    this.rootView = rootView;
    this.date = date;
    this.itemName = itemName;
    this.price = price;
    this.statusCancelled = statusCancelled;
    this.statusDeclined = statusDeclined;
    this.statusExpired = statusExpired;
    this.statusMoneySent = statusMoneySent;
    this.statusPending = statusPending;
    this.clickableView = clickableView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params; attaching happens
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_sp_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID into id, so a break leaves id at the missing view. For
    // example, if tv_status_Expired is absent, the exception names that ID, and the five lookups
    // after it are skipped.
    missingId: {
      id = R.id.tv_date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_itemName;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // tv_status_Canceled and tv_status_cancelled differ in letter case and spelling, so they are
      // two separate resource IDs and both must exist. Only the second one is kept, as
      // statusCancelled.
      id = R.id.tv_status_Canceled;
      TextView tvStatusCanceled = rootView.findViewById(id);
      if (tvStatusCanceled == null) {
        break missingId;
      }

      id = R.id.tv_status_cancelled;
      TextView statusCancelled = rootView.findViewById(id);
      if (statusCancelled == null) {
        break missingId;
      }

      id = R.id.tv_status_Declined;
      TextView statusDeclined = rootView.findViewById(id);
      if (statusDeclined == null) {
        break missingId;
      }

      id = R.id.tv_status_Expired;
      TextView statusExpired = rootView.findViewById(id);
      if (statusExpired == null) {
        break missingId;
      }

      id = R.id.tv_status_Money_Received;
      // Checked for presence only; no field holds the money-received status view.
      TextView tvStatusMoneyReceived = rootView.findViewById(id);
      if (tvStatusMoneyReceived == null) {
        break missingId;
      }

      id = R.id.tv_status_Money_Sent;
      TextView statusMoneySent = rootView.findViewById(id);
      if (statusMoneySent == null) {
        break missingId;
      }

      id = R.id.tv_status_pending;
      TextView statusPending = rootView.findViewById(id);
      if (statusPending == null) {
        break missingId;
      }

      id = R.id.tv_status_Unknown;
      // Checked for presence only, like tv_status_Money_Received; the constructor drops it.
      TextView tvStatusUnknown = rootView.findViewById(id);
      if (tvStatusUnknown == null) {
        break missingId;
      }

      id = R.id.view_clickable;
      View clickableView = rootView.findViewById(id);
      if (clickableView == null) {
        break missingId;
      }

      // The cast requires rootView to be this row's ConstraintLayout root; another root type
      // throws ClassCastException even though every lookup succeeded.
      return new SpDetailItemBinding((ConstraintLayout) rootView, date, itemName, price,
          tvStatusCanceled, statusCancelled, statusDeclined, statusExpired, tvStatusMoneyReceived,
          statusMoneySent, statusPending, tvStatusUnknown, clickableView);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
