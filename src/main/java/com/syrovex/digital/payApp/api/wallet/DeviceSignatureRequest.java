/*
 * Builds the body that ties a device's package name and signature to one saved payment option of a
 * customer, wrapped under request for Gson. Unlike the full registration body, these wire names
 * have no prefix, so the values go out under plain deviceId, packageName and signature keys.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceSignatureRequest {

    @SerializedName("request")
    @Expose
    DeviceSignatureRequestData request;

    public DeviceSignatureRequest(DeviceSignatureRequestData request) {
        this.request = request;
    }

    public static class DeviceSignatureRequestData {
        @SerializedName("customerId")
        @Expose
        private String customerId;
        @SerializedName("customerPaymentOptionId")
        @Expose
        private String customerPaymentOptionId;
        @SerializedName("deviceId")
        @Expose
        private String deviceId;
        @SerializedName("packageName")
        @Expose
        private String packageName;
        @SerializedName("signature")
        @Expose
        private String signature;

        /**
         * These five same-typed strings are taken by position, so callers must pass them in the
         * order customer, option, device, package, signature. The compiler will not flag a swap.
         */
        public DeviceSignatureRequestData(String customerId, String customerPaymentOptionId, String deviceId, String packageName, String signature) {
            this.customerId = customerId;
            this.customerPaymentOptionId = customerPaymentOptionId;
            this.deviceId = deviceId;
            this.packageName = packageName;
            this.signature = signature;
        }
    }
}
