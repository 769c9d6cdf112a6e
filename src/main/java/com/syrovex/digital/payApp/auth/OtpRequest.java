/*
 * Builds the body {"request": {"otp": ..., "msisdn": ...}} from an OtpPayload. The payload
 * constructor takes the OTP first and then the msisdn, so swapping the arguments sends each value
 * under the other key.
 */
package com.syrovex.digital.payApp.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpRequest {

  // payload carrying the OTP and msisdn
  public static class OtpPayload {

    @SerializedName("otp")
    @Expose
    private String otp;
    @SerializedName("msisdn")
    @Expose
    private String msisdn;

    public OtpPayload(String otp, String msisdn) {
      this.otp = otp;
      this.msisdn = msisdn;
    }
  }

  @SerializedName("request")
  @Expose
  OtpRequest.OtpPayload request;

  public OtpRequest(OtpRequest.OtpPayload request) {
    this.request = request;
  }
}
