/*
 * Maps a {"response": {...}} reply that carries only the BaseResponse status, message, response
 * code and error, since MsisdnResult adds no fields of its own.
 */
package com.syrovex.digital.payApp.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class MsisdnResponse {

  @SerializedName("response")
  @Expose
  public MsisdnResponse.MsisdnResult response;

  public MsisdnResponse(MsisdnResponse.MsisdnResult response) {
    this.response = response;
  }

  public static class MsisdnResult extends BaseResponse {

    /**
     * Passes the four values straight to BaseResponse; Gson parsing does not run this constructor.
     */
    public MsisdnResult(String status, String message, String responseCode, ErrorResponse error) {
      super(status, message, responseCode, error);
    }
  }
}
