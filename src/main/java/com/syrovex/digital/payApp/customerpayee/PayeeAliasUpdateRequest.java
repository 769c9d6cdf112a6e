/*
 * Builds the JSON that renames a customer's payee. It identifies the customer and the payee and
 * carries the new alias, all nested under "request".
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayeeAliasUpdateRequest {
    @Expose
    @SerializedName("request")
    PayeeAliasUpdateRequestBody request;

    public PayeeAliasUpdateRequest(PayeeAliasUpdateRequestBody request) {
        this.request = request;
    }

    // Inner class representing the request body
    public static class PayeeAliasUpdateRequestBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("customerPayeeId")
        private String customerPayeeId;

        @Expose
        @SerializedName("payeeAlias")
        private String payeeAlias;

        /**
         * The fields are private and have no setters, so a request cannot be changed once it is
         * built.
         */
        public PayeeAliasUpdateRequestBody(String customerId, String customerPayeeId, String payeeAlias) {
            this.customerId = customerId;
            this.customerPayeeId = customerPayeeId;
            this.payeeAlias = payeeAlias;
        }
    }
}
