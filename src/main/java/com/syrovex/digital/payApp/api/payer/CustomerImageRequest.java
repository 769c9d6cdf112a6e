/*
 * Wraps an image upload body under the "request" key; the body holds a customer id, the image
 * bytes and the image type.
 */
package com.syrovex.digital.payApp.api.payer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerImageRequest {

    @SerializedName("request")
    @Expose
    CustomerImageRequestBody request;

    public static class CustomerImageRequestBody {

        @SerializedName("customerId")
        @Expose
        private String customerId;

        /**
         * Gson's default adapter writes a byte[] as a JSON array of numbers, one per byte.
         */
        @SerializedName("mainImageByte")
        @Expose
        private byte[] mainImageByte;

        @SerializedName("mainImageType")
        @Expose
        private String mainImageType;

    }
}
