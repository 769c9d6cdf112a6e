/*
 * Applies the additional-email dialog's result to SendMoneyStep2Activity by writing into its
 * package-visible fields and view binding, then re-running its validateForm so the next button
 * reflects the change.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.sendMoney;

import android.view.View;

import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ResultCallback;

class AdditionalEmailCallback implements ResultCallback {
    final SendMoneyStep2Activity owner;

    AdditionalEmailCallback(SendMoneyStep2Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int value, boolean criteriaMetFlag, String message) {
        if (value == 0) {
            Logger.log("I", "additional email: " + message);
            owner.additionalEmail = message;
            owner.emailAdded = true;

            owner.binding.editText.setVisibility(View.VISIBLE);
            owner.binding.additionalEmailText.setText(owner.additionalEmail);
            owner.binding.additionalEmailText.setVisibility(View.VISIBLE);
            owner.validateForm();
        }
        // For result 1 only the flag changes: a non-empty message keeps the email option marked as
        // added, a null or empty one clears it, and the shown email text stays as it was.
        if (1 == value) {
            if (message != null && message.length() > 0) {
                owner.emailAdded = true;

            } else {
                owner.emailAdded = false;
            }

            owner.validateForm();
        }

    }

}
