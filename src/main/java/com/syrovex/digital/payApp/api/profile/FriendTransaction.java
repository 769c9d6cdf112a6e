/*
 * One entry of a friend's transaction history as read from JSON: ids, the amount, a nested
 * TransactionStatus, two timestamps, the target account, a reference and the sender's remarks.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FriendTransaction {

    @SerializedName("transactionId")
    @Expose
    public String transactionId;
    @SerializedName("transferId")
    @Expose
    public String transferId;
    @SerializedName("transferAmount")
    @Expose
    public String transferAmount;
    @SerializedName("transactionStatus")
    @Expose
    public TransactionStatus transactionStatus;
    @SerializedName("createdDatetime")
    @Expose
    public String createdDateTime;
    /**
     * Gson matches the key exactly as written, transctionDatetime, so changing its spelling stops
     * this field being filled.
     */
    @SerializedName("transctionDatetime")
    @Expose
    public String transactionDateTime;
    @SerializedName("toAccountNo")
    @Expose
    public String toAccountNo;
    @SerializedName("txnReference")
    @Expose
    public String txnReference;
    @SerializedName("senderRemarks")
    @Expose
    public String senderRemarks;
}
