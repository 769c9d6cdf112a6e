/*
 * Parses a {"response": {...}} reply whose PersonalIdResult adds two text flags, verified and
 * isValidPersonalId, to the BaseResponse status fields.
 */
package com.syrovex.digital.payApp.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class PersonalIdResponse {

  @SerializedName("response")
  @Expose
  public PersonalIdResult response;

  public PersonalIdResponse(PersonalIdResult response) {
    this.response = response;
  }

  public static class PersonalIdResult extends BaseResponse {
      /**
       * Both flags are Strings, so callers compare text rather than booleans, and either flag is
       * null when the reply leaves its key out.
       */
      @Expose
      @SerializedName("verified")
      public String verified;


    @SerializedName("isValidPersonalId")
    @Expose
    public String isValidPersonalId;

    public PersonalIdResult(String status, String message, String responseCode,
        ErrorResponse errorResponse) {
      super(status, message, responseCode, errorResponse);
    }

  }

}
