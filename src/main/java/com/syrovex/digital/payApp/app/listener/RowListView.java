/*
 * Declares customer-payee callbacks over BaseView: a getter gives the customer payee id, and
 * callbacks receive biller detail and acknowledgements for deleting a biller or a bill reminder.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.customerpayee.AcknowledgementResponse;
import com.syrovex.digital.payApp.customerpayee.CustomerPayeeListResponse;

public interface RowListView extends BaseView {
    /**
     * onBillReminderDeleted and onBillerDeleted share the AcknowledgementResponse signature; only the name
     * distinguishes them.
     */
    void onBillReminderDeleted(AcknowledgementResponse acknowledgementResponse);
    void onBillerDetailResponse(CustomerPayeeListResponse customerPayeeListResponse);
    String getCustomerPayeeId();
    void onBillerDeleted(AcknowledgementResponse acknowledgementResponse);
}
