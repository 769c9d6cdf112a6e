/*
 * Builds the JSON body for renaming a saved payment option. The caller fills the nested data with
 * the customer, the option id and the new alias, and Gson writes it under one request key, as
 * {"request":{"customerId":...,"customerPaymentOptionId":...,"optionAlias":...}}.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AliasUpdateRequest {
    /**
     * This field is set only by the constructor. By default Gson leaves a null field out of the
     * output, so passing null yields an empty object rather than a null request.
     */
    @SerializedName("request")
    @Expose
    AliasUpdateRequestData request;

    public AliasUpdateRequest(AliasUpdateRequestData request) {
        this.request = request;
    }

    public static class AliasUpdateRequestData {
        @SerializedName("customerId")
        @Expose
        private String customerId;
        @SerializedName("customerPaymentOptionId")
        @Expose
        private String customerPaymentOptionId;
        @SerializedName("optionAlias")
        @Expose
        private String optionAlias;

        public AliasUpdateRequestData(String customerId, String customerPaymentOptionId, String optionAlias) {
            this.customerId = customerId;
            this.customerPaymentOptionId = customerPaymentOptionId;
            this.optionAlias = optionAlias;
        }
    }
}
