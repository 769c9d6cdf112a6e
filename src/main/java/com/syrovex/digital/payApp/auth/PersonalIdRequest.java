/*
 * Builds the body {"request": {"personalId": ...}} from a PersonalIdPayload. It uses the same
 * envelope as the msisdn request and differs only in the key inside the payload.
 */
package com.syrovex.digital.payApp.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalIdRequest {

  // payload carrying the personal ID
  public static class PersonalIdPayload {

    @SerializedName("personalId")
    @Expose
    private String personalId;

    public PersonalIdPayload(String personalId) {
      this.personalId = personalId;
    }
  }

  @SerializedName("request")
  @Expose
  PersonalIdRequest.PersonalIdPayload request;

  public PersonalIdRequest(PersonalIdRequest.PersonalIdPayload request) {
    this.request = request;
  }
}
