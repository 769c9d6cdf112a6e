/*
 * Declares a dispute screen. Its callbacks receive the first and later pages of dispute history,
 * plus reply, detail, category and creation results. Its getters supply the empty-message id,
 * transaction id, filter name, category id and request status.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.dispute.CreateDisputeResponseEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeCategoryListEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeDetailEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeListResponseEnvelope;
import com.syrovex.digital.payApp.api.dispute.EmptyResponseEnvelope;

public interface DisputeListener extends BaseView {
    void onHistoryFetched(DisputeListResponseEnvelope disputeListResponse);

    /**
     * Shares its envelope type with onHistoryFetched, so only the method called separates the two
     * cases.
     */
    void onMoreHistoryFetched(DisputeListResponseEnvelope disputeListResponse);

    void onDisputeReplied(EmptyResponseEnvelope disputeResponse);

    void onDisputeDetail(DisputeDetailEnvelope disputeResponse);

    void onDisputeCategories(DisputeCategoryListEnvelope categoryListResponse);

    void onDisputeCreated(CreateDisputeResponseEnvelope disputeResponse);

    int getEmptyMessageId();

    String getTransactionId();

    String getFilterName();

    String getDisputeCategoryId();

    String getDisputeRequestStatus();
}
