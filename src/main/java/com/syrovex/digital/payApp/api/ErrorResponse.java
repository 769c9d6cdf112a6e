/*
 * Holds the nested errorResponse object of a reply: several blocked-state and PIN error texts plus
 * attempt and time counters. All are strings, and Gson reads a JSON number into them as its text.
 */
package com.syrovex.digital.payApp.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
    @Expose
    @SerializedName("walletBlockedMessage")
    public String walletBlockedMessage;

    @Expose
    @SerializedName("pinErrorMessage")
    public String pinErrorMessage;

    @Expose
    @SerializedName("loginBlockedText")
    public String loginBlockedText;

    @Expose
    @SerializedName("blockedMessage")
    public String blockedMessage;

    @Expose
    @SerializedName("accountBlockedText")
    public String accountBlockedText;


    @Expose
    @SerializedName("remainingAttempts")
    public String remainingAttempts;

    @Expose
    @SerializedName("remainingTime")
    public String remainingTime;

}
