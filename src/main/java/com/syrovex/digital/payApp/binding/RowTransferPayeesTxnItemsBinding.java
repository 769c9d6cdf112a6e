/*
 * Binds one row of the row_transfer_payees_txn_items layout, exposing its amount, item name and
 * time labels, two status TextViews and the view with id view_clickable. inflate creates the row,
 * and bind looks up each id in order, throwing for the first one missing. The holder's fields are
 * fixed once it is built.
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

public final class RowTransferPayeesTxnItemsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvStatusDeclined;

  @NonNull
  public final TextView tvStatusMoneySent;

  @NonNull
  public final TextView tvTime;

  /**
   * Only needs to exist; any View subclass carrying this id is accepted.
   */
  @NonNull
  public final View viewClickable;

  private RowTransferPayeesTxnItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvItemName, @NonNull TextView tvStatusDeclined,
      @NonNull TextView tvStatusMoneySent, @NonNull TextView tvTime,
      @NonNull View viewClickable) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvItemName = tvItemName;
    this.tvStatusDeclined = tvStatusDeclined;
    this.tvStatusMoneySent = tvStatusMoneySent;
    this.tvTime = tvTime;
    this.viewClickable = viewClickable;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransferPayeesTxnItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives LayoutParams only; the row is attached by addView, never by the inflater.
    View root = inflater.inflate(R.layout.row_transfer_payees_txn_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransferPayeesTxnItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_itemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      // Both status views, tv_status_Declined and tv_status_Money_Sent, are required; a row layout
      // lacking either one fails binding.
      id = R.id.tv_status_Declined;
      TextView tvStatusDeclined = rootView.findViewById(id);
      if (tvStatusDeclined == null) {
        break missingId;
      }

      id = R.id.tv_status_Money_Sent;
      TextView tvStatusMoneySent = rootView.findViewById(id);
      if (tvStatusMoneySent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_clickable;
      // findViewById searches only this row's subtree, so the view_clickable id that credit_card
      // also uses does not clash with it.
      View viewClickable = rootView.findViewById(id);
      if (viewClickable == null) {
        break missingId;
      }

      return new RowTransferPayeesTxnItemsBinding((ConstraintLayout) rootView, tvAmount, tvItemName,
          tvStatusDeclined, tvStatusMoneySent, tvTime, viewClickable);
    }
    // For example, a row missing only tv_time passes the first four lookups, and the message names
    // tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
