/*
 * Sends a customer id with a device session id as
 * {"request":{"customerId":…,"customerDeviceSessionId":…}}. DeviceSessionParams holds the pair and
 * DeviceSessionRequest adds the wrapper key.
 */
package com.syrovex.digital.payApp.api.dto2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceSessionRequest {
    @Expose
    @SerializedName("request")
    DeviceSessionParams request;

    public DeviceSessionRequest(DeviceSessionParams request) {
        this.request = request;
    }

    public static class DeviceSessionParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("customerDeviceSessionId")
        private String customerDeviceSessionId;

        /**
         * The fields are private and have no getters, so the values are only read back through
         * Gson's reflection when the request is serialized.
         */
        public DeviceSessionParams(String customerId,String customerDeviceSessionId) {
            this.customerId = customerId;
            this.customerDeviceSessionId = customerDeviceSessionId;

        }
    }
}
