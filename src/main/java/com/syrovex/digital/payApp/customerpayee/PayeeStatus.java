/*
 * Holds a payee status record, read from the nested "payeeStatus" object of a CustomerPayee or a
 * PayeeType.
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayeeStatus {
    /**
     * A String next to the id, name and description; compare it as text.
     */
    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("createdBy")
    public String createdBy;

    @Expose
    @SerializedName("createdDatetime")
    public String createdDatetime;

    @Expose
    @SerializedName("version")
    public String version;

    @Expose
    @SerializedName("payeeStatusId")
    public String payeeStatusId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;

}
