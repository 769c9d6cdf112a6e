/*
 * Full view of one dispute request as returned by the detail call. It combines the merchant and
 * transaction data, the category, the current status and the feedback thread. Gson fills every
 * field from the JSON keys named in the annotations.
 */
package com.syrovex.digital.payApp.api.dispute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DisputeDetail {

    /**
     * The JSON key is "cusDisputeRequestId", the same key DisputeSummary maps to disputeRequestId.
     */
    @Expose
    @SerializedName("cusDisputeRequestId")
    public int disputeRequestId;

    /**
     * This is read as an int, while the request envelopes send customerId as a string, so the two
     * forms are converted by hand.
     */
    @Expose
    @SerializedName("customerId")
    public int customerId;

    /**
     * Parsed as a number, whereas CreateDisputeRequest sends transactionId as a string.
     */
    @Expose
    @SerializedName("transactionId")
    public int transactionId;

    @Expose
    @SerializedName("merchantId")
    public int merchantId;

    @Expose
    @SerializedName("merchantName")
    public String merchantName;

    @Expose
    @SerializedName("merchantLogo")
    public String merchantLogo;

    @Expose
    @SerializedName("transactionStatus")
    public TransactionStatus transactionStatus;

    /**
     * The amount is kept as text exactly as the server sends it; no numeric parsing happens here.
     */
    @Expose
    @SerializedName("amount")
    public String amount;

    @Expose
    @SerializedName("initTypeDisputeCategory")
    public DisputeCategory initTypeDisputeCategory;

    /**
     * The JSON key "cusDisputeReqStatus" maps to this field named status.
     */
    @Expose
    @SerializedName("cusDisputeReqStatus")
    public DisputeStatus status;

    @Expose
    @SerializedName("disputeFeedbackList")
    public List<DisputeFeedback> disputeFeedbackList;

    @Expose
    @SerializedName("remark")
    public String remark;

    @Expose
    @SerializedName("createdDatetime")
    public String createdDatetime;

    @Expose
    @SerializedName("transactionReference")
    public String transactionReference;

    /**
     * This count is read from its own JSON key rather than computed from disputeFeedbackList, so
     * it holds whatever number the server sends.
     */
    @Expose
    @SerializedName("disputeFeedbackListSize")
    public int disputeFeedbackListSize;
}
