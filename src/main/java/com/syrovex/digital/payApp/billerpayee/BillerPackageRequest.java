/*
 * Builds the request for a biller's packages, with the outer object placing the body under
 * "request", so a body built from ("42", "7", "x") serializes as
 * {"request":{"customerId":"42","payeeTypeId":"7","packageType":"x"}}.
 */
package com.syrovex.digital.payApp.billerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Biller package request model
 * */

public class BillerPackageRequest {

    @Expose
    @SerializedName("request")
    BillerPackageRequestBody request;

    public BillerPackageRequest( BillerPackageRequestBody requestBody ) {
        request = requestBody;
    }

    public static class BillerPackageRequestBody {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("payeeTypeId")
        private String payeeTypeId;

        @Expose
        @SerializedName("packageType")
        private String packageType;

        /**
         * The arguments are stored unchanged, and a null argument is left out of the JSON under
         * Gson's default settings, which skip null fields.
         */
        public BillerPackageRequestBody( String customerId , String payeeTypeId , String packageType ) {
            this.customerId = customerId;
            this.payeeTypeId = payeeTypeId;
            this.packageType = packageType;
        }
    }
}
