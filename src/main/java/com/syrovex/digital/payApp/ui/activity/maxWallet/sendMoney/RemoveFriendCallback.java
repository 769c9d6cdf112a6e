/*
 * Relays the remove-friend confirmation: a value of 0 makes the owning activity's presenter remove
 * the friend, and any other value does nothing.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.sendMoney;

import com.syrovex.digital.payApp.common.framework.IntBooleanListener;

class RemoveFriendCallback implements IntBooleanListener {
    final SendMoneyFriendDetailsActivity activity;
    RemoveFriendCallback(SendMoneyFriendDetailsActivity receiver) {
        this.activity = receiver;
    }
    @Override
    public void onValueChanged(int value, boolean status2) {
        if(value == 0){
            activity.presenter.removeFriend();
        }
    }
}
