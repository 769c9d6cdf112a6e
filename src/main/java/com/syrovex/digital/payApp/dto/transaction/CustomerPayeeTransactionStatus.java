/*
 * A status record nested in TransactionDetail. It carries a status, a pgStatus, a creation time,
 * an id, a name and a description, all as Strings taken straight from their JSON keys, and nothing
 * here parses the datetime.
 */
package com.syrovex.digital.payApp.dto.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerPayeeTransactionStatus {
    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("pgStatus")
    public String pgStatus;

    @Expose
    @SerializedName("createdDatetime")
    public String createdDatetime;
    @Expose
    @SerializedName("customerPayeeTransactionStatusId")
    public String customerPayeeTransactionStatusId;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("description")
    public String description;
}
