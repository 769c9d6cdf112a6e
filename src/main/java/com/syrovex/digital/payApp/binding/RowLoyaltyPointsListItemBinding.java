/*
 * Binds one row of the row_loyalty_points_list_item layout: a CardView holding three TextViews for
 * date, merchant name and points label. inflate builds the row, and bind finds each TextView by
 * id, throwing with the name of the first missing id. The returned holder keeps the three views,
 * so a row's text can be set without further lookups.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.syrovex.digital.payApp.R;

public final class RowLoyaltyPointsListItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvPointsLabel;

  private RowLoyaltyPointsListItemBinding(@NonNull CardView rootView, @NonNull TextView tvDate,
      @NonNull TextView tvMerchantName, @NonNull TextView tvPointsLabel) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvMerchantName = tvMerchantName;
    this.tvPointsLabel = tvPointsLabel;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLoyaltyPointsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. Passing parent only lets the row pick up LayoutParams from
    // it, and addView attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.row_loyalty_points_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLoyaltyPointsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = rootView.findViewById(id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_points_label;
      TextView tvPointsLabel = rootView.findViewById(id);
      if (tvPointsLabel == null) {
        break missingId;
      }

      // The root must itself be a CardView; a row whose top element is another type throws
      // ClassCastException here after all three lookups succeed.
      return new RowLoyaltyPointsListItemBinding((CardView) rootView, tvDate, tvMerchantName,
          tvPointsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
