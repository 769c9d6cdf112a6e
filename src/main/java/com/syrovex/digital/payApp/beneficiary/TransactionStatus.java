/*
 * Holds the status attached to a transaction record, with an id, a short name and a description.
 * Gson reads each of them as text from the nested JSON object.
 */
package com.syrovex.digital.payApp.beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionStatus {
    @SerializedName("transactionStatusId")
    @Expose
    public String transactionStatusId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("description")
    @Expose
    public String description;
}
