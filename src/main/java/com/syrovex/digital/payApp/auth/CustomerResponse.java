/*
 * Wraps the JSON envelope {"response": {...}} for a customer lookup. The outer object holds one
 * CustomerResult, which adds the nested customerDto, parsed as a CustomerSummary, to the status
 * fields it inherits from BaseResponse.
 */
package com.syrovex.digital.payApp.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.payer.CustomerSummary;

public class CustomerResponse {

  @SerializedName("response")
  @Expose
  public CustomerResult response;

  /**
   * Gson does not call this constructor when parsing; it lets code build a response directly.
   */
  public CustomerResponse(CustomerResult response) {
    this.response = response;
  }

  public static class CustomerResult extends BaseResponse {

    // deserialize the customerDto object into a CustomerSummary
    @SerializedName("customerDto")
    public CustomerSummary customerDto;

    public CustomerResult(String status, String message, String responseCode,
        ErrorResponse errorResponse) {
      super(status, message, responseCode, errorResponse);
    }

  }

}
