/*
 * Decodes the payee count reply. Nested under "response", the body adds two popup flags, a single
 * payee and the count, all beside the BaseResponse fields.
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class CustomerPayeeCountResponse {
    @Expose
    @SerializedName("response")
    public CustomerPayeeCountResponseBody response;

    public CustomerPayeeCountResponse(CustomerPayeeCountResponseBody response) {
        this.response = response;
    }

    // Inner class representing the response structure
    public static class CustomerPayeeCountResponseBody extends BaseResponse {
        /**
         * Kept as text like defaultPopFlag, so callers compare it against the server's exact
         * string.
         */
        @Expose
        @SerializedName("displayDefaultPopup")
        public String displayDefaultPopup;

        @Expose
        @SerializedName("defaultPopFlag")
        public String defaultPopFlag;

        @Expose
        @SerializedName("customerPayee")
        public CustomerPayee customerPayee;

        /**
         * Arrives as a String; parse it before doing any arithmetic.
         */
        @Expose
        @SerializedName("payeeCount")
        public String payeeCount;

        public CustomerPayeeCountResponseBody(String code, String communication, String appMessages, ErrorResponse model) {
            super(code, communication, appMessages, model);
        }
    }
}
