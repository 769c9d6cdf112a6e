/*
 * Body for registering a merchant, with nine string fields covering the customer ID, business name
 * and type, outlet category, contact person, two contact numbers, email and location. Gson writes
 * them under the key "request" as {"request":{"customerId":…,"businessName":…,…,"location":…}}.
 * Callers pass all nine positionally to MerchantRegistrationParams and wrap it here; nothing is
 * validated before sending.
 */
package com.syrovex.digital.payApp.merchant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MerchantRegistrationRequest {
    @Expose
    @SerializedName("request")
    MerchantRegistrationParams request;

    public MerchantRegistrationRequest(MerchantRegistrationParams request) {
        this.request = request;
    }

    public static class MerchantRegistrationParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("businessName")
        private String businessName;
        @Expose
        @SerializedName("merchantBusinessType")
        private String merchantBusinessType;
        @Expose
        @SerializedName("outletCategory")
        private String outletCategory;
        @Expose
        @SerializedName("contactPersonName")
        private String contactPersonName;
        @Expose
        @SerializedName("contactNumber1")
        private String contactNumber1;
        @Expose
        @SerializedName("contactNumber2")
        private String contactNumber2;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("location")
        private String location;

        /**
         * Every parameter is a String, so swapping two arguments, such as contactNumber1 with
         * contactNumber2 or businessName with contactPersonName, still compiles and sends each
         * value under the other key. Nulls are stored as given, and with Gson's default settings
         * their keys are left out of the JSON.
         */
        public MerchantRegistrationParams(String customerId, String businessName, String merchantBusinessType, String outletCategory,
                                          String contactPersonName, String contactNumber1, String contactNumber2, String email, String location) {
            this.customerId = customerId;
            this.businessName = businessName;
            this.merchantBusinessType = merchantBusinessType;
            this.outletCategory = outletCategory;
            this.contactPersonName = contactPersonName;
            this.contactNumber1 = contactNumber1;
            this.contactNumber2 = contactNumber2;
            this.email = email;
            this.location = location;
        }
    }
}
