/*
 * Wraps one notification-category row, rooted in a ConstraintLayout, and exposes the category
 * switch and name text. Only the three-argument inflate exists, so callers always state a parent,
 * which may be null, and whether to attach. bind requires three IDs, the card_biometric_view card
 * among them.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

@SuppressWarnings("all")
public final class RowNotificationCategoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat categorySwitch;

  @NonNull
  public final TextView categoryName;

  private RowNotificationCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardBiometricView, @NonNull SwitchCompat categorySwitch,
      @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.categorySwitch = categorySwitch;
    this.categoryName = categoryName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationCategoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run as card_biometric_view, sw_category, textView_category_name. If the card is
    // absent it is reported even when the other two are also absent.
    missingId: {
      id = R.id.card_biometric_view;
      CardView cardBiometricView = rootView.findViewById(id);
      if (cardBiometricView == null) {
        break missingId;
      }

      id = R.id.sw_category;
      SwitchCompat categorySwitch = rootView.findViewById(id);
      if (categorySwitch == null) {
        break missingId;
      }

      id = R.id.textView_category_name;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the three lookups pass, so a wrong root
      // type throws ClassCastException here.
      return new RowNotificationCategoryBinding((ConstraintLayout) rootView, cardBiometricView,
          categorySwitch, categoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RowNotificationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false applies its layout params without attaching. Attaching is then
    // done manually, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_notification_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
