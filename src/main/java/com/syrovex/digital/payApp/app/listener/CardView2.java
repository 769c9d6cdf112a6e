package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.customerpayee.ActionResponse;

/**
 * Supplies the payee id and card number, and receives the action result.
 */
public interface CardView2 extends BaseView {
    String getPayeeId();

    String getAccountNumber();

    void onBillerUpdate(ActionResponse actionResponse);
}
