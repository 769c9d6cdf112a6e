/*
 * Gson model for one statement line. Amount, date and type arrive as raw strings, so any parsing
 * or formatting is left to the caller.
 */
package com.syrovex.digital.payApp.c.a.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatementItem {
    @Expose
    @SerializedName("amount")
    public String amount;

    @Expose
    @SerializedName("txnDate")
    public String txnDate;

    @Expose
    @SerializedName("txnDescription")
    public String txnDescription;

    @Expose
    @SerializedName("txnType")
    public String txnType;
}
