/*
 * Binds an already inflated view rooted at a ConstraintLayout, exposing its mobile-number EditText
 * and the view with id tv_amount. There is no inflate method, so callers inflate the layout
 * elsewhere and pass its root to bind. bind requires all eight looked-up ids to resolve before it
 * builds the holder, and otherwise throws naming the first id that is missing.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class MobileNumInputBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMobileNum;

  /**
   * Holds the view with id tv_amount.
   */
  @NonNull
  public final TextView amountField;

  /**
   * Keeps only the root, the EditText and the amount view. The remaining arguments must exist for
   * bind to succeed but are not stored.
   */
  private MobileNumInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardUserImage, @NonNull EditText etMobileNum,
      @NonNull TextView textinputError, @NonNull TextView tvAmount,
      @NonNull TextView tvItemName, @NonNull TextView tvLkr,
      @NonNull TextInputLayout txtInpLayMobileNum, @NonNull View viewClickable) {
    this.rootView = rootView;
    this.etMobileNum = etMobileNum;
    this.amountField = tvAmount;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileNumInputBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so the exception after a break names the missing view.
    // For example, it holds R.id.textinput_error if that label is absent.
    int id;
    missingId: {
      id = R.id.card_user_image;
      CardView cardUserImage = rootView.findViewById(id);
      if (cardUserImage == null) {
        break missingId;
      }

      id = R.id.et_mobile_num;
      EditText etMobileNum = rootView.findViewById(id);
      if (etMobileNum == null) {
        break missingId;
      }

      id = R.id.textinput_error;
      TextView textinputError = rootView.findViewById(id);
      if (textinputError == null) {
        break missingId;
      }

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

      id = R.id.tv_lkr;
      TextView tvLkr = rootView.findViewById(id);
      if (tvLkr == null) {
        break missingId;
      }

      id = R.id.txtInpLay_mobile_num;
      TextInputLayout txtInpLayMobileNum = rootView.findViewById(id);
      if (txtInpLayMobileNum == null) {
        break missingId;
      }

      id = R.id.view_clickable;
      View viewClickable = rootView.findViewById(id);
      if (viewClickable == null) {
        break missingId;
      }

      // All eight lookups have passed at this point, and the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MobileNumInputBinding((ConstraintLayout) rootView, cardUserImage, etMobileNum,
          textinputError, tvAmount, tvItemName, tvLkr, txtInpLayMobileNum, viewClickable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
