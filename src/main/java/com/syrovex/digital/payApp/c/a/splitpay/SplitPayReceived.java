/*
 * Holds one entry of the SplitPayReceivedResponse list, which Gson reads from a JSON object. The
 * ids are ints, the amount and time stay as unparsed strings, and the status is a nested
 * SplitPayStatus.
 */
package com.syrovex.digital.payApp.c.a.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SplitPayReceived {

    @Expose
    @SerializedName("splitPayRequestId")
    public int splitPayRequestId;

    @Expose
    @SerializedName(value = "customerSplitPayRequestId")
    public int customerSplitPayRequestId;

    /**
     * The amount is kept as text, so callers parse it before doing arithmetic; a missing key
     * leaves null.
     */
    @Expose
    @SerializedName(value = "contributionAmount")
    public String contributionAmount;

    @Expose
    @SerializedName(value = "requestorFirstName")
    public String requestorFirstName;

    @Expose
    @SerializedName(value = "reference")
    public String reference;

    @Expose
    @SerializedName(value = "requestedDateAndTime")
    public String requestedDateAndTime;

    @Expose
    @SerializedName(value = "cusSplitPayReqStatus")
    public SplitPayStatus cusSplitPayReqStatus;

}
