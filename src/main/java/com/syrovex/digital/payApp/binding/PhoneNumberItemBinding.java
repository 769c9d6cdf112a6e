/*
 * Binds one row of the row_poi_select_mobile_number layout: a CardView holding a radio button, an
 * account number text view and a view exposed as clickableView. inflate inflates the row detached,
 * attaches it when asked and hands the root to bind. bind casts the root to CardView first, then
 * checks the three child ids in order and throws on the first one not found.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.syrovex.digital.payApp.R;

@SuppressWarnings({"unused", "UnnecessaryLocalVariable", "ConstantConditions"})
public final class PhoneNumberItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView accountNumberText;

  @NonNull
  public final View clickableView;

  private PhoneNumberItemBinding(@NonNull CardView rootView, @NonNull CardView accountNumberCard,
      @NonNull RadioButton radioButton, @NonNull TextView accountNumberText,
      @NonNull View clickableView) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.accountNumberText = accountNumberText;
    this.clickableView = clickableView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  // Only the three-argument form exists. The parent supplies layout params to the inflater, and
  // with attachToParent true it must be non-null, since addView is called on it.
  @NonNull
  public static PhoneNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row itself, which is what bind needs, even when the
    // row is then added to parent.
    View root = inflater.inflate(R.layout.row_poi_select_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      // The root doubles as the account number card, so a root that is not a CardView throws
      // ClassCastException here, before any id lookup.
      CardView accountNumberCard = (CardView) rootView;

      // id is set before each lookup so that a break leaves it naming the missing view. For
      // example, if radioButton is found but tv_user_acc_number is not, the message names
      // tv_user_acc_number.
      id = R.id.radioButton;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tv_user_acc_number;
      TextView accountNumberText = rootView.findViewById(id);
      if (accountNumberText == null) {
        break missingId;
      }

      id = R.id.view_clickable;
      View clickableView = rootView.findViewById(id);
      if (clickableView == null) {
        break missingId;
      }

      return new PhoneNumberItemBinding((CardView) rootView, accountNumberCard, radioButton,
          accountNumberText, clickableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
