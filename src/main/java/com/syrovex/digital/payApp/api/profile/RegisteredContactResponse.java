/*
 * Gson model for a reply that returns matched contacts as a string array under
 * registeredContactList, inside a "response" object with the base status fields.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class RegisteredContactResponse {

    @SerializedName("response")
    @Expose
    public RegisteredContactResponseData response;

    public RegisteredContactResponse(RegisteredContactResponseData response) {
        this.response = response;
    }

    public static class RegisteredContactResponseData extends BaseResponse {
        /**
         * The array is null if the key is missing, so check it before reading its length.
         */
        @SerializedName("registeredContactList")
        @Expose
        public String[] registeredContacts;

        public RegisteredContactResponseData(String status, String message, String respCode, ErrorResponse error) {
            super(status, message, respCode, error);
        }

    }
}
