/*
 * Holds one customer's split-pay status, used by CustomerSplitPayRequestDetail, as id, name and
 * description strings.
 */
package com.syrovex.digital.payApp.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SplitPayStatus {
    @Expose
    @SerializedName("cusSplitPayReqStatusId")
    public String statusId;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("description")
    public String description;
}
