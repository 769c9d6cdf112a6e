/*
 * Gson target for the reply to a card PIN validation. The payload sits under "response" and
 * extends BaseResponse with a result field for each credential checked.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class CardPinValidationResponse {
    @Expose
    @SerializedName("response")
    public CardPinValidationResponseBody response;

    public CardPinValidationResponse(CardPinValidationResponseBody response) {
        this.response = response;
    }

    public static class CardPinValidationResponseBody extends BaseResponse {
        @Expose
        @SerializedName("expiryRequired")
        public String expiryRequired;

        /**
         * Each isValid result is kept as a string rather than a boolean, so callers compare the
         * exact text the server sends.
         */
        @Expose
        @SerializedName("isValidPassword")
        public String validPassword;

        @Expose
        @SerializedName("isValidPin")
        public String validPin;

        @Expose
        @SerializedName("isValidCardNo")
        public String validCardNo;

        /**
         * Passes the shared status, message, code and error values to BaseResponse. The result
         * fields stay null until Gson fills them.
         */
        public CardPinValidationResponseBody(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
