/*
 * Wraps one bank account item card and exposes its clear button and two text views; it is built
 * only through bind, on a view that is already inflated. bind requires the root to be a
 * MaterialCardView and resolves four ids below it in order, throwing on the first that is absent.
 * No reference to the root is kept after construction.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.syrovex.digital.payApp.R;

public final class BankAccountItemBinding {
  @NonNull
  public final ImageButton clearAmountButton;

  @NonNull
  public final TextView contactNameText;

  @NonNull
  public final TextView phoneText;

  private BankAccountItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton ivClearNumber, @NonNull MaterialCardView myCardBgLay,
      @NonNull RelativeLayout myCardBgLay2,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout myCardBgLayBankAccount,
      @NonNull TextView tvBankAccountNoTitle, @NonNull TextView tvMobileNo) {
    // The field names differ from the ids they hold: clearAmountButton is iv_clear_number,
    // contactNameText is tv_Bank_Account_no_title and phoneText is tv_mobile_no.
    this.clearAmountButton = ivClearNumber;
    this.contactNameText = tvBankAccountNoTitle;
    this.phoneText = tvMobileNo;
  }

  @NonNull
  public static BankAccountItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_clear_number;
      ImageButton ivClearNumber = rootView.findViewById(id);
      if (ivClearNumber == null) {
        break missingId;
      }

      // The root itself serves as the card view, with no id lookup. A root of any other type
      // throws ClassCastException here, before the remaining ids are checked.
      MaterialCardView myCardBgLay = (MaterialCardView) rootView;

      id = R.id.my_card_bg_lay;
      RelativeLayout myCardBgLay2 = rootView.findViewById(id);
      if (myCardBgLay2 == null) {
        break missingId;
      }

      id = R.id.my_card_bg_lay_bank_account;
      androidx.constraintlayout.widget.ConstraintLayout myCardBgLayBankAccount = rootView.findViewById(id);
      if (myCardBgLayBankAccount == null) {
        break missingId;
      }

      id = R.id.tv_Bank_Account_no_title;
      TextView tvBankAccountNoTitle = rootView.findViewById(id);
      if (tvBankAccountNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no;
      TextView tvMobileNo = rootView.findViewById(id);
      if (tvMobileNo == null) {
        break missingId;
      }

      return new BankAccountItemBinding(myCardBgLay, ivClearNumber, myCardBgLay,
          myCardBgLay2, myCardBgLayBankAccount, tvBankAccountNoTitle, tvMobileNo);
    }
    // getResourceName turns the id into the form '<package>:id/<name>'. For example, the message
    // ends in '<package>:id/tv_mobile_no' when only that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
