/*
 * Resolves seven views inside an already inflated points panel and keeps five of them as fields.
 * The two label TextViews are required by bind but are not stored. There is no inflate or getRoot,
 * so the caller owns the root view, which must be a ConstraintLayout for the final cast to
 * succeed.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class PointsInfoBinding {
  @NonNull
  public final ImageView pointsIcon;

  @NonNull
  public final TextView expPoints;

  @NonNull
  public final TextView expPointsDate;

  @NonNull
  public final TextView redeemablePoints;

  @NonNull
  public final TextView totalPoints;

  /**
   * Only five of the eight arguments become fields. pointsLabel, redeemablePointsLabel and the
   * root stay reachable only through the view tree.
   */
  private PointsInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pointsIcon,
      @NonNull TextView expPoints, @NonNull TextView expPointsDate,
      @NonNull TextView pointsLabel, @NonNull TextView redeemablePoints,
      @NonNull TextView redeemablePointsLabel, @NonNull TextView totalPoints) {
    this.pointsIcon = pointsIcon;
    this.expPoints = expPoints;
    this.expPointsDate = expPointsDate;
    this.redeemablePoints = redeemablePoints;
    this.totalPoints = totalPoints;
  }

  /**
   * The ids are matched exactly as declared in R.id, which mixes camelCase and snake_case forms,
   * so renaming an id in the layout needs the matching change in this lookup.
   */
  @NonNull
  public static PointsInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivInfoHeldPoints;
      ImageView pointsIcon = (ImageView) rootView.findViewById(id);
      if (pointsIcon == null) {
        break missingId;
      }

      id = R.id.tv_exp_points;
      TextView expPoints = (TextView) rootView.findViewById(id);
      if (expPoints == null) {
        break missingId;
      }

      id = R.id.tvExpPointsDate;
      TextView expPointsDate = (TextView) rootView.findViewById(id);
      if (expPointsDate == null) {
        break missingId;
      }

      id = R.id.tv_points_label;
      TextView pointsLabel = (TextView) rootView.findViewById(id);
      if (pointsLabel == null) {
        break missingId;
      }

      id = R.id.tv_redeemable_points;
      TextView redeemablePoints = (TextView) rootView.findViewById(id);
      if (redeemablePoints == null) {
        break missingId;
      }

      id = R.id.tv_redeemable_points_label;
      TextView redeemablePointsLabel = (TextView) rootView.findViewById(id);
      if (redeemablePointsLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_points;
      TextView totalPoints = (TextView) rootView.findViewById(id);
      if (totalPoints == null) {
        break missingId;
      }

      // The ConstraintLayout cast applies to the root passed in, and it is reached only once all
      // seven lookups have succeeded.
      return new PointsInfoBinding((ConstraintLayout) rootView, pointsIcon, expPoints,
          expPointsDate, pointsLabel, redeemablePoints, redeemablePointsLabel, totalPoints);
    }
    // Example: if ivInfoHeldPoints resolves but tv_exp_points does not, id holds
    // R.id.tv_exp_points, and the later five ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
