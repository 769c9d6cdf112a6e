/*
 * One row of the dispute list. It reuses the same JSON keys as DisputeDetail for the fields the
 * two share, including the nested category and status objects.
 */
package com.syrovex.digital.payApp.api.dispute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisputeSummary {

    /**
     * Same key as DisputeDetail's disputeRequestId, so a row's id can be used to look up its
     * detail by the same value.
     */
    @Expose
    @SerializedName("cusDisputeRequestId")
    public int disputeRequestId;

    @Expose
    @SerializedName("merchantId")
    public int merchantId;

    @Expose
    @SerializedName("merchantName")
    public String merchantName;

    @Expose
    @SerializedName("transactionReference")
    public String transactionReference;

    @Expose
    @SerializedName("initTypeDisputeCategory")
    public DisputeCategory initTypeDisputeCategory;

    @Expose
    @SerializedName("remark")
    public String remark;

    @Expose
    @SerializedName("createdDatetime")
    public String createdDatetime;

    @Expose
    @SerializedName("cusDisputeReqStatus")
    public DisputeStatus status;
}
