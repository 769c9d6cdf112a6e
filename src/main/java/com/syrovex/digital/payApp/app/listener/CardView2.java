package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.customerpayee.ActionResponse;

/**
 * Supplies the payee id and payee alias, and receives the action result.
 */
public interface CardView2 extends BaseView {
    String getPayeeId();

    String getPayeeAlias();

    void onBillerUpdate(ActionResponse actionResponse);
}
