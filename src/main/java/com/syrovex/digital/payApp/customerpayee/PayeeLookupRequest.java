/*
 * Builds the request that looks up a payee by customer, payee type and account number, nested
 * under the JSON key "request".
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayeeLookupRequest {
    @Expose
    @SerializedName("request")
    PayeeLookupRequestBody request;

    public PayeeLookupRequest(PayeeLookupRequestBody request) {
        this.request = request;
    }

    public static class PayeeLookupRequestBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("payeeTypeId")
        private String payeeTypeId;

        @Expose
        @SerializedName("payeeAccountNo")
        private String payeeAccountNo;

        /**
         * Any null argument leaves its key out of the JSON under Gson's default settings.
         */
        public PayeeLookupRequestBody(String customerId, String payeeTypeId, String payeeAccountNo) {
            this.customerId = customerId;
            this.payeeTypeId = payeeTypeId;
            this.payeeAccountNo = payeeAccountNo;
        }
    }

}
