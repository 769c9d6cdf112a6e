package com.syrovex.digital.payApp.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Both values are kept exactly as the strings sent by the server.
 */
public class ErrorResponse {

    @Expose
    @SerializedName("remainingAttempts")
    public String remainingAttempts;

    @Expose
    @SerializedName("remainingTime")
    public String remainingTime;

}
