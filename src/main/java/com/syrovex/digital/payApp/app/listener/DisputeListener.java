package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.dispute.CreateDisputeResponseEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeCategoryListEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeDetailEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeListResponseEnvelope;
import com.syrovex.digital.payApp.api.dispute.EmptyResponseEnvelope;

/**
 * Receives dispute list, detail, category, create and close results, and supplies the fields those
 * requests use.
 */
public interface DisputeListener extends BaseView {
    void onDisputeList(DisputeListResponseEnvelope disputeListResponse);

    /**
     * Takes the same envelope type as onDisputeList but is a separate callback.
     */
    void onMoreDisputeList(DisputeListResponseEnvelope disputeListResponse);

    void onDisputeClosed(EmptyResponseEnvelope disputeResponse);

    void onDisputeDetail(DisputeDetailEnvelope disputeResponse);

    void onDisputeCategoryList(DisputeCategoryListEnvelope categoryListResponse);

    void onCreateDispute(CreateDisputeResponseEnvelope disputeResponse);

    /**
     * The category id is an int, while the other dispute inputs are strings.
     */
    int getCategoryId();

    String getTransactionId();

    String getDescription();

    String getDisputeId();

    String getDisputeStatus();
}
