/*
 * Gson model of a top-up or transfer result, carried in TransactionResponse under
 * "transactionInfo". Every field is a string, including the amounts, the fee and the remaining PIN
 * attempts, so the caller parses them.
 */
package com.syrovex.digital.payApp.c.a.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopupTransaction {

    /**
     * The field name differs from its JSON key "customerTopupAmount"; renaming the key would leave
     * this field null.
     */
    @Expose
    @SerializedName("customerTopupAmount")
    public String topupAmount;

    @Expose
    @SerializedName("topupFee")
    public String topupFee;

    @Expose
    @SerializedName("netAmount")
    public String netAmount;

    @Expose
    @SerializedName("txnReference")
    public String txnReference;

    @Expose
    @SerializedName("tgTxnReference")
    public String tgTxnReference;

    @Expose
    @SerializedName("tgStatus")
    public String tgStatus;

    @Expose
    @SerializedName("transactionType")
    public String transactionType;

    /**
     * Held as text, not a number, so a count must be parsed before any comparison.
     */
    @Expose
    @SerializedName("remainingPinAttempt")
    public String remainingPinAttempt;

    @Expose
    @SerializedName("txnDateTime")
    public String txnDateTime;

    @Expose
    @SerializedName("customerReference")
    public String customerReference;

    @Expose
    @SerializedName("fromAccountNo")
    public String fromAccountNo;

    @Expose
    @SerializedName("toAccountNo")
    public String toAccountNo;
}
