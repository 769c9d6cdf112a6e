/*
 * Binds an already inflated bank-account card whose root must be a MaterialCardView. It checks
 * that six child views exist by id and exposes two of the texts as titleText and subtitleText.
 * There is no inflate or getRoot here, so the caller inflates the layout and keeps its own
 * reference to the root.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.syrovex.digital.payApp.R;

public final class BankAccountCardBinding4 {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private BankAccountCardBinding4(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView rootCardView, @NonNull ConstraintLayout myCardBgLay,
      @NonNull LinearLayout myCardBgLayBankAccount, @NonNull TextView tvBankAccountName,
      @NonNull TextView tvMbNumber, @NonNull TextView tvTransferTo,
      @NonNull View viewClickableAccount) {
    // titleText is the view with id tv_Bank_Account_Name, and subtitleText is the one with id
    // tv_mb_Number.
    this.titleText = tvBankAccountName;
    this.subtitleText = tvMbNumber;
  }

  @NonNull
  public static BankAccountCardBinding4 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException at once, before any id is checked.
      MaterialCardView rootCardView = (MaterialCardView) rootView;

      id = R.id.my_card_bg_lay;
      ConstraintLayout myCardBgLay = (ConstraintLayout) rootView.findViewById(id);
      if (myCardBgLay == null) {
        break missingId;
      }

      id = R.id.my_card_bg_lay_bank_account;
      LinearLayout myCardBgLayBankAccount = (LinearLayout) rootView.findViewById(id);
      if (myCardBgLayBankAccount == null) {
        break missingId;
      }

      id = R.id.tv_Bank_Account_Name;
      TextView tvBankAccountName = (TextView) rootView.findViewById(id);
      if (tvBankAccountName == null) {
        break missingId;
      }

      id = R.id.tv_mb_Number;
      TextView tvMbNumber = (TextView) rootView.findViewById(id);
      if (tvMbNumber == null) {
        break missingId;
      }

      id = R.id.tv_transfer_to;
      TextView tvTransferTo = (TextView) rootView.findViewById(id);
      if (tvTransferTo == null) {
        break missingId;
      }

      id = R.id.view_clickable_account;
      // There is no cast here, so a view of any type with this id satisfies the check; only its
      // presence is required.
      View viewClickableAccount = rootView.findViewById(id);
      if (viewClickableAccount == null) {
        break missingId;
      }

      return new BankAccountCardBinding4(rootCardView,
          rootCardView,
          myCardBgLay,
          myCardBgLayBankAccount,
          tvBankAccountName,
          tvMbNumber,
          tvTransferTo,
          viewClickableAccount);
    }
    // id still holds the id whose lookup returned null, so the message names the first of the six
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
