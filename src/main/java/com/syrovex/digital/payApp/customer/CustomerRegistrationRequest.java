/*
 * Builds the JSON body for a customer registration call: callers fill a CustomerDetails through
 * its constructor and wrap it in CustomerRegistrationRequest. Gson writes the wrapper as an object
 * whose single "request" key holds the details. Every field carries @Expose and a @SerializedName
 * equal to its own name. So renaming a Java field leaves the JSON key unchanged, and the field
 * still appears when Gson is set to serialize only exposed fields.
 */
package com.syrovex.digital.payApp.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomerRegistrationRequest {
    @Expose
    @SerializedName("request")
    CustomerRegistrationRequest.CustomerDetails request;

    public CustomerRegistrationRequest(CustomerRegistrationRequest.CustomerDetails request) {
        this.request = request;
    }

    /**
     * The details have no getters or setters, so the constructor is the only way to set them from
     * Java; Gson reads the private fields through reflection.
     */
    public static class CustomerDetails {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("salutation")
        private String salutation;

        @Expose
        @SerializedName("fullName")
        private String fullName;

        @Expose
        @SerializedName("occupation")
        private String occupation;

        @Expose
        @SerializedName("email")
        private String email;

        @Expose
        @SerializedName("dateOfBirth")
        private String dateOfBirth;

        @Expose
        @SerializedName("permanentAddress")
        private String permanentAddress;

        @Expose
        @SerializedName("communicationAddress")
        private String communicationAddress;

        @Expose
        @SerializedName("personalIdType")
        private String personalIdType;

        @Expose
        @SerializedName("documentStringList")
        private ArrayList<String> documentStringList;

        @Expose
        @SerializedName("documentTypeList")
        private ArrayList<String> documentTypeList;

        public CustomerDetails(String customerId, String salutation, String fullName, String occupation, String email,
                               String dateOfBirth, String permanentAddress, String communicationAddress, String personalIdType,
                               ArrayList<String> documentStringList, ArrayList<String> documentTypeList) {
            this.customerId = customerId;
            this.salutation = salutation;
            this.fullName = fullName;
            this.occupation = occupation;
            this.email = email;
            this.dateOfBirth = dateOfBirth;
            this.permanentAddress = permanentAddress;
            this.communicationAddress = communicationAddress;
            this.personalIdType = personalIdType;
            // Both lists are stored as the references passed in, with no size check between them,
            // so changes the caller makes to them before serialization show up in the body.
            this.documentStringList = documentStringList;
            this.documentTypeList = documentTypeList;
        }

    }
}
