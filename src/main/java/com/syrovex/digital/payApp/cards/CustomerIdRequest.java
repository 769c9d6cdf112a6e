/*
 * Builds the body {"request": {"customerId": ...}}. The payload field is private and has no getter
 * or setter, so code outside sets it only through the CustomerIdPayload constructor.
 */
package com.syrovex.digital.payApp.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerIdRequest {

  // payload carrying the customer ID
  public static class CustomerIdPayload {

    @SerializedName("customerId")
    @Expose
    private String customerId;

    public CustomerIdPayload(String customerId) {
      this.customerId = customerId;
    }
  }

  @SerializedName("request")
  @Expose
  CustomerIdRequest.CustomerIdPayload request;

  public CustomerIdRequest(CustomerIdRequest.CustomerIdPayload request) {
    this.request = request;
  }
}
