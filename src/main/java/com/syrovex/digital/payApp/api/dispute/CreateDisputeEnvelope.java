/*
 * Builds the JSON body that opens a dispute against a transaction. The inner request carries the
 * customer, transaction, chosen category and free-text remark. The outer class nests it under the
 * "request" key when Gson serializes it.
 */
package com.syrovex.digital.payApp.api.dispute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateDisputeEnvelope {
    @Expose
    @SerializedName("request")
    CreateDisputeRequest request;

    public CreateDisputeEnvelope(CreateDisputeRequest request) {
        this.request = request;
    }

    public static class CreateDisputeRequest {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("transactionId")
        private String transactionId;

        /**
         * This id is sent as a string, while DisputeCategory exposes its id as an int. An id taken
         * from a DisputeCategory must be turned into text before it is passed here.
         */
        @Expose
        @SerializedName("disputeCategoryId")
        private String disputeCategoryId;

        /**
         * The remark is sent as given; a null remark is left out under Gson's default setting of
         * skipping null fields.
         */
        @Expose
        @SerializedName("remark")
        private String remark;


        public CreateDisputeRequest(String customerId, String transactionId, String disputeCategoryId, String remark) {
            this.customerId = customerId;
            this.transactionId = transactionId;
            this.disputeCategoryId = disputeCategoryId;
            this.remark = remark;
        }
    }

}
