/*
 * Declares peer-to-peer transfer inputs over BaseView: transfer type, source payment option,
 * friend id, amount, remarks and notification email. Callbacks receive the transfer limits and the
 * send result.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.profile.TransferLimitResponse;
import com.syrovex.digital.payApp.api.profile.TransferResponse;

/**
 * TransferLimitResponse and TransferResponse come from api.profile; PassengerView uses the
 * same-named transfer types.
 */
public interface MenuView extends BaseView {
    String getTransferType();
    void onTransferLimitsResponse(TransferLimitResponse transferLimitResponse);
    String getFromPaymentOptionId();
    String getCustomerFriendId();
    String getBeneficiaryRemarks();
    void onP2pSendResponse(TransferResponse transferResponse);
    /**
     * Amount is a String here, unlike the BigDecimal point amount in OrderView.
     */
    String getAmount();
    String getSenderRemarks();
    String getNotificationEmail();
}
