/*
 * Summarizes a split payment with its ids, reference, gross amount, status, split type, image
 * name, creation time and contributor list.
 */
package com.syrovex.digital.payApp.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SplitPayRequestSummary {
    @Expose
    @SerializedName("splitPayRequestId")
    public String splitPayRequestId;
    @Expose
    @SerializedName("customerId")
    public String customerId;
    /**
     * The reference text entered for the split.
     */
    @Expose
    @SerializedName("reference")
    public String referenceFlag;
    @Expose
    @SerializedName("grossAmount")
    public String grossAmount;
    @Expose
    @SerializedName("splitPayRequestStatus")
    public SplitPayRequestStatus requestStatus;
    @Expose
    @SerializedName("splitType")
    public String splitType;
    @Expose
    @SerializedName("imageName")
    public String imageName;
    @Expose
    @SerializedName("createdDatetime")
    public String createdDateTime;
    /**
     * Starts empty because Gson uses the default no-arg constructor here, which keeps this
     * initializer when the key is missing. A JSON null still replaces it with null.
     */
    @Expose
    @SerializedName("customerSplitPayRequestDto")
    public ArrayList<ContributorDetails> contributors = new
            ArrayList<>();
}
