/*
 * Checks that a bank-account card view contains its six required children and exposes two of its
 * text views as fields. There is no inflate method, so callers must supply an already inflated
 * view whose root is a MaterialCardView. bind resolves the ids in order and throws on the first
 * one that is absent.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.syrovex.digital.payApp.R;

public final class BankAccountCardBinding2 {
  @NonNull
  public final TextView requestorNameText;

  @NonNull
  public final TextView requestorNumberText;

  /**
   * Only tvBankAccountName and tvMobileNumber are kept, as requestorNameText and
   * requestorNumberText. The other arguments are looked up by bind so that their presence is
   * enforced, but this object does not keep them.
   */
  private BankAccountCardBinding2(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView accountCardView, @NonNull ConstraintLayout myCardBgLay,
      @NonNull LinearLayout myCardBgLayBankAccount, @NonNull TextView tvBankAccountName,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvTransferTo,
      @NonNull View viewClickableAccount) {
    this.requestorNameText = tvBankAccountName;
    this.requestorNumberText = tvMobileNumber;
  }

  /**
   * rootView must itself be a MaterialCardView. Otherwise the cast below throws ClassCastException
   * before any id lookup runs.
   */
  @NonNull
  public static BankAccountCardBinding2 bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The card is the root itself rather than a child found by id, so no missing-id check
      // applies to it.
      MaterialCardView accountCardView = (MaterialCardView) rootView;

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
      TextView tvMobileNumber = (TextView) rootView.findViewById(id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_transfer_to;
      TextView tvTransferTo = (TextView) rootView.findViewById(id);
      if (tvTransferTo == null) {
        break missingId;
      }

      id = R.id.view_clickable_account;
      View viewClickableAccount = rootView.findViewById(id);
      if (viewClickableAccount == null) {
        break missingId;
      }

      // rootView and accountCardView are the same object, passed once under each parameter.
      return new BankAccountCardBinding2((MaterialCardView) rootView, accountCardView,
          myCardBgLay, myCardBgLayBankAccount, tvBankAccountName, tvMobileNumber, tvTransferTo,
          viewClickableAccount);
    }
    // Example: if both background layouts resolve but tv_Bank_Account_Name does not, the exception
    // names that id, and tv_mb_Number and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
