/*
 * Builds the body {"request": {"customerId": ..., "password": ..., "confirmPassword": ...}} from a
 * PasswordPayload.
 */
package com.syrovex.digital.payApp.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PasswordRequest {

  // payload carrying the customer ID, password and confirm password
  public static class PasswordPayload {

    @SerializedName("customerId")
    @Expose
    private String customerId;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("confirmPassword")
    @Expose
    private String confirmPassword;

    /**
     * Argument order is customer ID, password, confirm password. All three are stored exactly as
     * given, and nothing in this class compares the two passwords.
     */
    public PasswordPayload(String customerId, String password, String confirmPassword) {
      this.customerId = customerId;
      this.password = password;
      this.confirmPassword = confirmPassword;
    }
  }

  @SerializedName("request")
  @Expose
  PasswordRequest.PasswordPayload request;

  public PasswordRequest(PasswordRequest.PasswordPayload request) {
    this.request = request;
  }
}
