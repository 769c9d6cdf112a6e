/*
 * Builds the JSON body for registering a device. The caller makes a DeviceRegistrationParams and
 * passes it to the outer constructor, and Gson then writes it nested under "request", as
 * {"request": {"registrationToken": ..., "deviceType": ..., "uuid": ..., "customerId": ...}}.
 */
package com.syrovex.digital.payApp.dto.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceRegistrationRequest {
    @Expose
    @SerializedName("request")
    DeviceRegistrationParams request;

    public DeviceRegistrationRequest(DeviceRegistrationParams request) {
        this.request = request;
    }

    public static class DeviceRegistrationParams {
        @Expose
        @SerializedName("registrationToken")
        private String registrationToken;
        @Expose
        @SerializedName("deviceType")
        private String deviceType;
        @Expose
        @SerializedName("uuid")
        private String uuid;
        @Expose
        @SerializedName("customerId")
        private String customerId;

        /**
         * All four values are fixed here because the fields are private with no setters. Nulls are
         * stored as given, and Gson leaves them out of the body unless its serializeNulls option
         * is on.
         */
        public DeviceRegistrationParams(String registrationToken, String deviceType,
                    String uuid, String customerId){
            this.registrationToken = registrationToken;
            this.deviceType = deviceType;
            this.uuid = uuid;
            this.customerId = customerId;
        }
    }
}
