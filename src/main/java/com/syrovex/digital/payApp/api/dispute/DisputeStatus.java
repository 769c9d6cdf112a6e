/*
 * Status of a dispute request, read by Gson from the nested status object in both summaries and
 * details.
 */
package com.syrovex.digital.payApp.api.dispute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisputeStatus {
    @Expose
    @SerializedName("code")
    public String code;


    /**
     * The JSON key "cusDisputeReqStatusId" maps to statusId.
     */
    @Expose
    @SerializedName("cusDisputeReqStatusId")
    public int statusId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;

}
