/*
 * Describes a split payment as a whole: contributor count, reference, id, gross amount, request
 * time and status, an included-sender value, a uuid, the sender's contributed amount and a
 * document image name.
 */
package com.syrovex.digital.payApp.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SplitPayRequestDetail {
    @Expose
    @SerializedName("totalContributors")
    public String totalContributors;
    @Expose
    @SerializedName("reference")
    public String reference;
    @Expose
    @SerializedName("splitPayRequestId")
    public String splitPayRequestId;
    @Expose
    @SerializedName("grossAmount")
    public String grossAmount;
    @Expose
    @SerializedName("requestedDateAndTime")
    public String requestedDateTime;
    @Expose
    @SerializedName("splitPayRequestStatus")
    public SplitPayRequestStatus requestStatus;
    /**
     * includedSender is a String rather than a boolean, so tests must compare text, and a missing
     * key leaves it null.
     */
    @Expose
    @SerializedName("isIncludedSender")
    public String includedSender;
    @Expose
    @SerializedName("uuid")
    public String uuid;
    @Expose
    @SerializedName("senderContributedAmount")
    public String senderContributedAmount;
    @Expose
    @SerializedName("documentImageName")
    public String documentImageName;
}
