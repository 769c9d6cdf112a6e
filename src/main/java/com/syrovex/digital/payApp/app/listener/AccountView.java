/*
 * Declares callbacks for bill reminder edit, load and save results and for an added payee, plus
 * getters that supply the payee id, alias and account number as strings.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.customerpayee.CustomerBillReminderResponse;
import com.syrovex.digital.payApp.customerpayee.CustomerPayeeCountResponse;
import com.syrovex.digital.payApp.api.profile.GenericResponse;

public interface AccountView extends BaseView {
    void onEditReminderResponse(CustomerBillReminderResponse customerBillReminderResponse);

    /**
     * Takes the same response type as onEditReminderResponse, so only the method called tells the
     * two cases apart.
     */
    void onBillReminderLoaded(CustomerBillReminderResponse customerBillGetReminderResponseEnvelope);

    void onBillReminderResponse(GenericResponse genericResponse);

    void onPayeeAdded(CustomerPayeeCountResponse customerPayeeCountResponse);

    String getPayeeId();

    String getPayeeAlias();

    String getPayeeAccountNo();
}
