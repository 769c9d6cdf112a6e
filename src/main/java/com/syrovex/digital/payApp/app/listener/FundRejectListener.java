/*
 * Declares a fund request notification screen. It supplies the customer reference and receives
 * notification details, a category toggle update, and reject and accept results.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.dto.NotificationCategoryToggleResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse2;
import com.syrovex.digital.payApp.notification.NotificationDataResponse;

public interface FundRejectListener extends BaseView {
    String getCustomerReference();

    void onNotificationDetails(NotificationDataResponse notificationDataResponse);
    void onNotificationUpdated(NotificationCategoryToggleResponse notificationCategoryToggleResponse);

    void onFundRequestRejected(FundTransferDetailResponse2 fundTransferDetailResponse);

    /**
     * Customer info arrives as Object, so an implementer must check and cast its type before use.
     */
    void onCustomerInfo(Object object);

    void onFundAcceptResponse(FundTransferDetailResponse fundTransferDetailResponse);
}
