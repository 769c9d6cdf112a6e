/*
 * A transaction's status as read from JSON: id, name, description and creation time, all held as
 * strings.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionStatus {

    @SerializedName("transactionStatusId")
    @Expose
    public String statusId;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("createdDatetime")
    @Expose
    public String createdDateTime;
}
