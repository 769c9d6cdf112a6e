/*
 * Maps the reply to a password request as {"response": {...}}. PasswordResult adds nothing to
 * BaseResponse, so success or failure is read only from the inherited status, message, response
 * code and error.
 */
package com.syrovex.digital.payApp.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class PasswordResponse {

  @SerializedName("response")
  @Expose
  public PasswordResponse.PasswordResult response;

  public PasswordResponse(PasswordResponse.PasswordResult response) {
    this.response = response;
  }

  public static class PasswordResult extends BaseResponse {

    public PasswordResult(String status, String message, String responseCode,
        ErrorResponse errorResponse) {
      super(status, message, responseCode, errorResponse);
    }

  }
}
