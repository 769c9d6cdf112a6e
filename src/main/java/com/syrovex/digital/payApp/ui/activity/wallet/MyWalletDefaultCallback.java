/*
 * Handles the undefault dialog's answer for MyWallet: choice 0 restores the default text and
 * re-checks the switch.
 */
package com.syrovex.digital.payApp.ui.activity.wallet;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;

class MyWalletDefaultCallback implements IntBooleanListener {
  final MyWallet wallet;

  MyWalletDefaultCallback(MyWallet wallet) {
    this.wallet = wallet;
  }

  @Override
  public void onValueChanged(int what, boolean done) {
    switch (what) {
      case 0:
        wallet.defaultSwitch.setText(wallet.getResources().getString(R.string.str_default));
        // Re-checking fires onDefaultToggled, which sends a request only when none is pending.
        wallet.defaultSwitch.setChecked(true);
        break;
    }
  }
}
