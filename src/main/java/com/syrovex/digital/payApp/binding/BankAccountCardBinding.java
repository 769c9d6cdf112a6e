/*
 * Wraps an account card whose root view must itself be a MaterialCardView, and exposes two of its
 * text views through fields. Only bind is offered, so the caller inflates the layout. bind
 * requires five descendant IDs and throws with the missing ID's resource name on the first absent
 * one; otherwise it keeps the two text views.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.syrovex.digital.payApp.R;

public final class BankAccountCardBinding {
  /**
   * Set from the view with ID tv_Bank_Account_CardNumber, per the constructor's mapping.
   */
  @NonNull
  public final TextView balanceText;

  /**
   * Set from the view with ID tv_Bank_Account_no_title.
   */
  @NonNull
  public final TextView accountNameText;

  private BankAccountCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView bg,
      @NonNull RelativeLayout myCardBgLay,
      @NonNull ConstraintLayout myCardBgLayBankAccount,
      @NonNull TextView tvBankAccountCardNumber, @NonNull TextView tvBankAccountNoTitle,
      @NonNull View viewClickableAccount) {
    this.balanceText = tvBankAccountCardNumber;
    this.accountNameText = tvBankAccountNoTitle;
  }

  @NonNull
  public static BankAccountCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the card itself. Any other root type fails this cast with ClassCastException
      // before a single lookup runs.
      MaterialCardView bg = (MaterialCardView) rootView;

      id = R.id.my_card_bg_lay;
      RelativeLayout myCardBgLay = rootView.findViewById(id);
      if (myCardBgLay == null) {
        break missingId;
      }

      id = R.id.my_card_bg_lay_bank_account;
      ConstraintLayout myCardBgLayBankAccount = rootView.findViewById(id);
      if (myCardBgLayBankAccount == null) {
        break missingId;
      }

      id = R.id.tv_Bank_Account_CardNumber;
      TextView tvBankAccountCardNumber = rootView.findViewById(id);
      if (tvBankAccountCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_Bank_Account_no_title;
      TextView tvBankAccountNoTitle = rootView.findViewById(id);
      if (tvBankAccountNoTitle == null) {
        break missingId;
      }

      id = R.id.view_clickable_account;
      View viewClickableAccount = rootView.findViewById(id);
      if (viewClickableAccount == null) {
        break missingId;
      }

      // bg fills both the root and card parameters, since the root is the card.
      return new BankAccountCardBinding(bg, bg, myCardBgLay,
          myCardBgLayBankAccount, tvBankAccountCardNumber, tvBankAccountNoTitle,
          viewClickableAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
