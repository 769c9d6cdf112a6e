/*
 * Binds a card row view whose root is a MaterialCardView. It checks five descendant views and
 * exposes only the tv_mobile_no text view, as mobileNumberText. There is no inflate method, so the
 * caller inflates the row and passes its root to bind. The lookups run in a fixed order, and the
 * first absent id is the one reported.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.syrovex.digital.payApp.R;

@SuppressWarnings({"unused", "UnnecessaryLocalVariable", "ConstantConditions"})
public final class CardAccountBinding {
  // Bound from R.id.tv_mobile_no.
  @NonNull
  public final TextView mobileNumberText;

  private CardAccountBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardAccountRow, @NonNull RelativeLayout myCardBgLay,
      @NonNull ConstraintLayout myCardBgLayBankAccount, @NonNull TextView tvBankAccountNoTitle,
      @NonNull TextView mobileNoText, @NonNull View viewClickableAccount) {
    this.mobileNumberText = mobileNoText;
  }

  @NonNull
  public static CardAccountBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      // The root itself serves as the card row, so this cast happens before any lookup. A root of
      // another type throws ClassCastException here, before id is assigned and before any
      // missing-view check.
      MaterialCardView cardAccountRow = (MaterialCardView) rootView;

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

      id = R.id.tv_Bank_Account_no_title;
      TextView tvBankAccountNoTitle = rootView.findViewById(id);
      if (tvBankAccountNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no;
      TextView mobileNoText = rootView.findViewById(id);
      if (mobileNoText == null) {
        break missingId;
      }

      id = R.id.view_clickable_account;
      View viewClickableAccount = rootView.findViewById(id);
      if (viewClickableAccount == null) {
        break missingId;
      }

      return new CardAccountBinding((MaterialCardView) rootView, cardAccountRow, myCardBgLay,
          myCardBgLayBankAccount, tvBankAccountNoTitle, mobileNoText, viewClickableAccount);
    }
    // Reached only through a break, by which time id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
