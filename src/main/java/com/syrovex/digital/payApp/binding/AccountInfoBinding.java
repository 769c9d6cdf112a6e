package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrovex.digital.payApp.R;

/**
 * Binds the included wallet summary (the wallet's type or name and its balance) that the transfer,
 * send-money and pay-on-id screens show above their amounts. There is no inflate or getRoot; the
 * enclosing binding finds the included view and passes it to bind.
 */
public final class AccountInfoBinding {
  @NonNull
  public final TextView walletTypeText;

  @NonNull
  public final TextView balanceText;

  private AccountInfoBinding(@NonNull TextView walletTypeText, @NonNull TextView balanceText) {
    this.walletTypeText = walletTypeText;
    this.balanceText = balanceText;
  }

  @NonNull
  public static AccountInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_wallet_type;
      TextView walletTypeText = rootView.findViewById(id);
      if (walletTypeText == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      return new AccountInfoBinding(walletTypeText, balanceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
