/*
 * Binds an already inflated card view whose root is a MaterialCardView. bind checks that seven
 * child views exist and throws naming the first missing one. Only the three text views are kept,
 * under field names that differ from their ids. There is no inflate or getRoot, so the caller
 * supplies and holds the root itself.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.syrovex.digital.payApp.R;

public final class BankAccountCardBinding3 {
  /**
   * Filled from tv_Bank_Account_Name.
   */
  @NonNull
  public final TextView toAccountName;

  /**
   * Filled from tv_Bank_Account_Number.
   */
  @NonNull
  public final TextView toAccountDetail;

  /**
   * Filled from tv_receiver_ref.
   */
  @NonNull
  public final TextView toBeneficiaryRemarks;

  /**
   * Accepts the root, the same root again as materialCardView, and seven children, but assigns
   * only three fields. The other arguments matter only in that bind has required them to exist.
   */
  private BankAccountCardBinding3(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView materialCardView, @NonNull ConstraintLayout myCardBgLay,
      @NonNull LinearLayout myCardBgLayBankAccount, @NonNull TextView bankAccountName,
      @NonNull TextView bankAccountNumber, @NonNull TextView receiverRef,
      @NonNull TextView transferTo, @NonNull View viewClickableAccount) {
    this.toAccountName = bankAccountName;
    this.toAccountDetail = bankAccountNumber;
    this.toBeneficiaryRemarks = receiverRef;
  }

  /**
   * Never returns null despite lacking the annotation: it either returns a new binding or throws.
   */
  public static BankAccountCardBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any id is checked.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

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
      TextView bankAccountName = rootView.findViewById(id);
      if (bankAccountName == null) {
        break missingId;
      }

      id = R.id.tv_Bank_Account_Number;
      TextView bankAccountNumber = rootView.findViewById(id);
      if (bankAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_receiver_ref;
      TextView receiverRef = rootView.findViewById(id);
      if (receiverRef == null) {
        break missingId;
      }

      id = R.id.tv_transfer_to;
      TextView transferTo = rootView.findViewById(id);
      if (transferTo == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type with this id satisfies the check.
      id = R.id.view_clickable_account;
      View viewClickableAccount = rootView.findViewById(id);
      if (viewClickableAccount == null) {
        break missingId;
      }

      return new BankAccountCardBinding3((MaterialCardView) rootView, materialCardView,
          myCardBgLay, myCardBgLayBankAccount, bankAccountName, bankAccountNumber, receiverRef,
          transferTo, viewClickableAccount);
    }
    // Reached only by a break; id then names the first child missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
