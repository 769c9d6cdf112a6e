/*
 * Builds the body that registers a device for a customer, sending the customer id, device id,
 * platform and nic under the request key. The inner fields are private and set once through the
 * constructor, whose four string arguments follow the order of the JSON keys.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceRegisterRequest {
    @SerializedName("request")
    @Expose
    DeviceRegisterRequestData request;

    public DeviceRegisterRequest(DeviceRegisterRequestData request) {
        this.request = request;
    }

    public static class DeviceRegisterRequestData {
        @SerializedName("customerId")
        @Expose
        private String customerId;
        @SerializedName("deviceId")
        @Expose
        private String deviceId;
        @SerializedName("platform")
        @Expose
        private String platform;
        @SerializedName("nic")
        @Expose
        private String nic;

        public DeviceRegisterRequestData(String customerId, String deviceId, String platform, String nic) {
            this.customerId = customerId;
            this.deviceId = deviceId;
            this.platform = platform;
            this.nic = nic;
        }
    }
}
