/*
 * Carries the final registration request as two nested objects. RegistrationParams is built first
 * with all twelve values and then handed to the RegistrationBody constructor, which only places it
 * under the single top-level key. Neither class has setters or getters, so the values stay as
 * built and only reflection-based serialization reads them.
 */
package com.syrovex.digital.payApp.api.dto2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of customer/add/profile/info, the last registration step. Gson writes it as
 * {"request": {...}}. The password and PIN travel twice (entry and confirmation), and those four
 * keys are among the sensitive fields the request encryptor covers.
 */
public class RegistrationBody {
    /**
     * Package-private with no accessor, so nothing but reflection reads it.
     */
    @Expose
    @SerializedName("request")
    RegistrationParams request;

    public RegistrationBody(RegistrationParams request) {
        this.request = request;
    }

    public static class RegistrationParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("fullName")
        private String fullName;

        @Expose
        @SerializedName("registrationToken")
        private String registrationToken;

        @Expose
        @SerializedName("deviceType")
        private String deviceType;

        @Expose
        @SerializedName("personalIdType")
        private String personalIdType;

        @Expose
        @SerializedName("personalId")
        private String personalId;

        @Expose
        @SerializedName("deviceId")
        private String deviceId;

        @Expose
        @SerializedName("password")
        private String password;

        @Expose
        @SerializedName("confirmPassword")
        private String confirmPassword;

        @Expose
        @SerializedName("pin")
        private String pin;

        @Expose
        @SerializedName("confirmPin")
        private String confirmPin;

        @Expose
        @SerializedName("referralCode")
        private String referralCode;

        /**
         * All twelve parameters are Strings, so arguments in the wrong order still compile and go
         * out under the wrong keys, for example a PIN sent as confirmPassword. Values are stored
         * as given, with no check for null, empty or mismatched confirmations.
         */
        public RegistrationParams(String customerId, String fullName, String registrationToken,
                                  String deviceType, String personalIdType, String personalId,
                                  String deviceId, String password, String confirmPassword,
                                  String pin, String confirmPin, String referralCode) {
            this.customerId = customerId;
            this.fullName = fullName;
            this.registrationToken = registrationToken;
            this.deviceType = deviceType;
            this.personalIdType = personalIdType;
            this.personalId = personalId;
            this.deviceId = deviceId;
            this.password = password;
            this.confirmPassword = confirmPassword;
            this.pin = pin;
            this.confirmPin = confirmPin;
            this.referralCode = referralCode;
        }
    }
}
