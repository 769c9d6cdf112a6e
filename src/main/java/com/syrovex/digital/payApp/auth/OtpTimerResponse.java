/*
 * Parses a {"response": {...}} reply whose OtpTimerResult adds two integer settings,
 * otpTimerEnableAttempts and otpTimerTimePeriod, to the BaseResponse status fields.
 */
package com.syrovex.digital.payApp.auth;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpTimerResponse {

  @SerializedName("response")
  @Expose
  public OtpTimerResult response;

  public OtpTimerResponse(OtpTimerResult response) {
    this.response = response;
  }

  public static class OtpTimerResult extends BaseResponse {

    /**
     * Both ints stay 0 when the reply omits them, because parsing leaves unset primitives at their
     * default, so a 0 cannot be told apart from an absent key.
     */
    @SerializedName("otpTimerEnableAttempts")
    public int otpTimerEnableAttempts;
    @SerializedName("otpTimerTimePeriod")
    public int otpTimerTimePeriod;

    public OtpTimerResult(String status, String message, String responseCode,
        ErrorResponse errorResponse) {
      super(status, message, responseCode, errorResponse);
    }
  }
}
