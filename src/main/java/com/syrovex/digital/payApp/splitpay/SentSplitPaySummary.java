/*
 * Summarizes one sent split payment; SplitPayListResponseBody holds these in its sent list.
 */
package com.syrovex.digital.payApp.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SentSplitPaySummary {
    /**
     * Counts and amounts arrive as strings, and a missing key leaves null, so parse them with a
     * null check before use.
     */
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
    /**
     * Holds the status as a SplitPayRequestStatus object with id, name and description.
     */
    @Expose
    @SerializedName("splitPayRequestStatus")
    public SplitPayRequestStatus requestStatus;
    @Expose
    @SerializedName("splitPaySentListCount")
    public String sentListCount;
}
