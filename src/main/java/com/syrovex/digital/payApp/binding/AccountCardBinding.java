/*
 * Wraps an already-inflated card whose root is a MaterialCardView and exposes three of its text
 * views. bind checks that six views exist under that root in a fixed order. It either returns a
 * binding or throws a NullPointerException naming the first absent id. There is no inflate method,
 * so callers inflate the layout themselves and pass its root to bind.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.syrovex.digital.payApp.R;

public final class AccountCardBinding {
  @NonNull
  public final TextView receiverName;

  @NonNull
  public final TextView reference;

  @NonNull
  public final TextView receiverPhoneNo;

  private AccountCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView rootCardView, @NonNull ConstraintLayout myCardBgLay,
      @NonNull LinearLayout myCardBgLayBankAccount, @NonNull TextView accountNameText,
      @NonNull TextView referenceText, @NonNull TextView transferToText,
      @NonNull View viewClickable) {
    // receiverName is the view with id tv_Bank_Account_Name, reference is
    // tv_request_money_reference and receiverPhoneNo is tv_transfer_to, so the field names do not
    // follow the ids.
    this.receiverName = accountNameText;
    this.reference = referenceText;
    this.receiverPhoneNo = transferToText;
  }

  @NonNull
  public static AccountCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException instead of the missing-view message.
      MaterialCardView rootCardView = (MaterialCardView) rootView;

      id = R.id.my_card_bg_lay;
      ConstraintLayout myCardBgLay = rootView.findViewById(id);
      if (myCardBgLay == null) {
        break missingId;
      }

      id = R.id.my_card_bg_lay_bank_account;
      LinearLayout myCardBgLayBankAccount = rootView.findViewById(id);
      if (myCardBgLayBankAccount == null) {
        break missingId;
      }

      id = R.id.tv_Bank_Account_Name;
      TextView accountNameText = rootView.findViewById(id);
      if (accountNameText == null) {
        break missingId;
      }

      id = R.id.tv_request_money_reference;
      TextView referenceText = rootView.findViewById(id);
      if (referenceText == null) {
        break missingId;
      }

      id = R.id.tv_transfer_to;
      TextView transferToText = rootView.findViewById(id);
      if (transferToText == null) {
        break missingId;
      }

      id = R.id.view_clickable_account;
      View viewClickable = rootView.findViewById(id);
      if (viewClickable == null) {
        break missingId;
      }

      // The same card object is passed as both rootView and rootCardView.
      return new AccountCardBinding(rootCardView, rootCardView, myCardBgLay,
          myCardBgLayBankAccount, accountNameText, referenceText, transferToText, viewClickable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
