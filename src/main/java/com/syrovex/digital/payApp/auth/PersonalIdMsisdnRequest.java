/*
 * Builds the body {"request": {"personalId": ..., "msisdn": ...}}, pairing a personal ID with a
 * msisdn in one payload.
 */
package com.syrovex.digital.payApp.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalIdMsisdnRequest {

  // payload carrying the personal ID and msisdn
  public static class PersonalIdMsisdnPayload {

    @SerializedName("personalId")
    @Expose
    private String personalId;
    @SerializedName("msisdn")
    @Expose
    private String msisdn;

    /**
     * Both arguments are Strings, so the compiler cannot catch them being swapped; the personal ID
     * comes first. Under Gson's default settings, null values are left out of the JSON.
     */
    public PersonalIdMsisdnPayload(String personalId, String msisdn) {
      this.personalId = personalId;
      this.msisdn = msisdn;
    }
  }

  @SerializedName("request")
  @Expose
  PersonalIdMsisdnRequest.PersonalIdMsisdnPayload request;

  public PersonalIdMsisdnRequest(PersonalIdMsisdnRequest.PersonalIdMsisdnPayload request) {
    this.request = request;
  }
}
