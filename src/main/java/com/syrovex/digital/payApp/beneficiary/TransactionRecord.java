/*
 * Holds one entry of a beneficiary's transaction list as Gson reads it from the server's JSON. The
 * status arrives as a nested TransactionStatus object, and the amount and time are kept as text.
 */
package com.syrovex.digital.payApp.beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionRecord {
    @SerializedName("accountName")
    @Expose
    public String accountName;
    @SerializedName("transactionId")
    @Expose
    public int transactionId;
    @SerializedName("transferId")
    @Expose
    public int transferId;
    /**
     * Kept as a String, so parsing does no numeric conversion or rounding. Callers must convert it
     * before doing arithmetic.
     */
    @SerializedName("transferAmount")
    @Expose
    public String transferAmount;
    @SerializedName("transactionStatus")
    @Expose
    public TransactionStatus transactionStatus;
    /**
     * The JSON key is spelled "transctionDatetime", unlike the field name. Gson matches on the
     * key, so the key string must stay exactly as the server sends it.
     */
    @SerializedName("transctionDatetime")
    @Expose
    public String transactionDatetime;
    @SerializedName("nickName")
    @Expose
    public String nickName;
    @SerializedName("senderRemarks")
    @Expose
    public String senderRemarks;
    @SerializedName("beneficiaryRemarks")
    @Expose
    public String beneficiaryRemarks;

}
