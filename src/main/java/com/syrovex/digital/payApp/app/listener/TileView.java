/*
 * Declares split-pay request callbacks over BaseView using the c.a.splitpay types. Getters give
 * the request type, key and request id. Callbacks receive detail, first and further request pages,
 * and the accept, decline and proceed results.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.c.a.splitpay.SplitPayAckResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailsResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayReceivedResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayTransferResponse;

public interface TileView extends BaseView {
    void onSplitPayRequestDetailResponse(SplitPayDetailsResponse splitPayDetailsResponse);
    /**
     * onMoreSplitPayRequestsLoaded and onSplitPayRequestsLoaded both take SplitPayReceivedResponse; choose by name, not type.
     */
    void onMoreSplitPayRequestsLoaded(SplitPayReceivedResponse splitPayReceivedResponse);
    String getRequestType();
    void onAcceptSplitPayResponse(SplitPayDetailResponse splitPayDetailResponse);
    /**
     * getKey matches ItemsView.getKey in signature, so a class implementing both interfaces
     * supplies a single getKey for both.
     */
    String getKey();
    void onSplitPayRequestsLoaded(SplitPayReceivedResponse splitPayReceivedResponse);
    void onProceedSplitPayResponse(SplitPayTransferResponse splitPayTransferResponse);
    String getSplitPayRequestId();
    void onDeclineSplitPayResponse(SplitPayAckResponse splitPayAckResponse);
}
