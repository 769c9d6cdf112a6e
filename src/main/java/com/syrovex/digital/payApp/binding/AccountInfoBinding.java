package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrovex.digital.payApp.R;

/**
 * Binds account_info, the included block that shows the paying account: its wallet type and
 * number line and its balance. accountNameText is the wallet line under the name the pay-on-ID
 * screens read.
 */
public final class AccountInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView walletTypeText;

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final TextView balanceText;

  private AccountInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView walletTypeText,
      @NonNull TextView balanceText) {
    this.rootView = rootView;
    this.walletTypeText = walletTypeText;
    this.accountNameText = walletTypeText;
    this.balanceText = balanceText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInfoBinding bind(@NonNull View rootView) {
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

      return new AccountInfoBinding((LinearLayout) rootView, walletTypeText, balanceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
