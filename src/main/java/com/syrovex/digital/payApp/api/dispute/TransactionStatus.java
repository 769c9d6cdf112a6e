/*
 * Transaction status nested in DisputeDetail. It holds an id, a name, a description and a creation
 * time kept as a string.
 */
package com.syrovex.digital.payApp.api.dispute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionStatus {
    @Expose
    @SerializedName("createdDatetime")
    public String createdDatetime;

    @Expose
    @SerializedName("transactionStatusId")
    public int transactionStatusId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;
}
