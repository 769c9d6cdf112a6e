/*
 * Holds a split payment request's status as id, name and description.
 */
package com.syrovex.digital.payApp.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SplitPayRequestStatus {
    @Expose
    @SerializedName("splitPayRequestStatusId")
    public String statusId;
    @Expose
    @SerializedName("name")
    public String name;
    /**
     * Gson reads a JSON string here through Boolean.parseBoolean, so any text other than "true",
     * ignoring case, gives false.
     */
    @Expose
    @SerializedName("description")
    public boolean description;

}
