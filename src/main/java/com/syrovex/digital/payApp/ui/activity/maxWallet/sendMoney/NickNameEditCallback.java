/*
 * Relays the nickname edit dialog's result: when it reports 0, the entered text goes to the owning
 * activity's presenter as the new nickname, and other values are ignored.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.sendMoney;

import com.syrovex.digital.payApp.common.framework.ResultCallback;

class NickNameEditCallback implements ResultCallback {
    final SendMoneyFriendDetailsActivity activity;
    NickNameEditCallback(SendMoneyFriendDetailsActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public void onResult(int value, boolean status, String data) {
        if(value == 0){
            activity.presenter.updateNickName(data);
        }
    }
}
