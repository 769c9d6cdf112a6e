/*
 * Status fields inherited by every response subclass; Gson maps each @SerializedName key onto its
 * public field, and each subclass constructor passes the four core values up through this
 * constructor.
 */
package com.syrovex.digital.payApp.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public abstract class BaseResponse {

    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("responseCode")
    public String responseCode;

    @Expose
    @SerializedName("errorResponse")
    public ErrorResponse errorResponse;

    @Expose
    @SerializedName("messageDescription")
    public String messageDescription;

    /**
     * The error object also has remainingAttempts and remainingTime. Gson fills each copy only
     * from its own JSON level, so a value at one level does not appear at the other.
     */
    @Expose
    @SerializedName("remainingAttempts")
    public String remainingAttempts;

    @Expose
    @SerializedName("remainingTime")
    public String remainingTime;

    public BaseResponse(String status, String message, String responseCode, ErrorResponse errorResponse) {
        this.status = status;
        this.message = message;
        this.responseCode = responseCode;
        this.errorResponse = errorResponse;
    }

}
