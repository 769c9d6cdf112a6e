/*
 * Profile change payload with name, email, gender and date of birth, plus a fieldType string, all
 * wrapped under "request".
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileUpdateRequest {

    @Expose
    @SerializedName("request")
    ProfileUpdateBody request;

    public ProfileUpdateRequest(ProfileUpdateBody request) {
        this.request = request;
    }

    public static class ProfileUpdateBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("fieldType")
        private String fieldType;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("email")
        private String email;

        @Expose
        @SerializedName("gender")
        private String gender;

        /**
         * The date is kept as text with no format applied here, so the caller supplies whatever
         * form the server expects.
         */
        @Expose
        @SerializedName("dateOfBirth")
        private String dateOfBirth;

        /**
         * Takes six strings in the order customerId, fieldType, name, email, gender, dateOfBirth.
         * A null argument is dropped from the JSON unless the Gson instance serializes nulls.
         */
        public ProfileUpdateBody(String customerId, String fieldType, String name, String email, String gender, String dateOfBirth) {
            this.customerId = customerId;
            this.fieldType = fieldType;
            this.name = name;
            this.email = email;
            this.gender = gender;
            this.dateOfBirth = dateOfBirth;
        }
    }
}
