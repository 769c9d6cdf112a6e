/*
 * Serializes to {"request": {"msisdn": "..."}}: the caller builds an MsisdnPayload and passes it
 * to the constructor, and it becomes the single "request" member.
 */
package com.syrovex.digital.payApp.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MsisdnRequest {

  // payload carrying the msisdn
  public static class MsisdnPayload {

    @SerializedName("msisdn")
    @Expose
    private String msisdn;

    public MsisdnPayload(String msisdn) {
      this.msisdn = msisdn;
    }
  }

  @SerializedName("request")
  @Expose
  MsisdnRequest.MsisdnPayload request;

  public MsisdnRequest(MsisdnRequest.MsisdnPayload request) {
    this.request = request;
  }
}
