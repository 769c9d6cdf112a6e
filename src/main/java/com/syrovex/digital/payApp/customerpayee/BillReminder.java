/*
 * Holds a bill reminder read from JSON. Every field, including the amount, is a plain String, so
 * callers must parse any number, date or time themselves.
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillReminder {
    @Expose
    @SerializedName("frequency")
    public String frequency;

    @Expose
    @SerializedName("remindDate")
    public String remindDate;

    @Expose
    @SerializedName("remindTime")
    public String remindTime;

    @Expose
    @SerializedName("amount")
    public String amount;
}
