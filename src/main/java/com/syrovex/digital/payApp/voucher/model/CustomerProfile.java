/*
 * Gson model for a customer profile, carried in CustomerInfoResult.customerInfo. Every field is a
 * nullable String filled from the JSON key of the same name, with no parsing or checks, so
 * statuses and phone values stay as the server's text.
 */
package com.syrovex.digital.payApp.voucher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerProfile {
    @Expose
    @SerializedName("userStatus")
    public String userStatus;

    @Expose
    @SerializedName("lastName")
    public String lastName;


    @Expose
    @SerializedName("availabilityStatus")
    public String availabilityStatus;

    @Expose
    @SerializedName("customerId")
    public String customerId;

    @Expose
    @SerializedName("firstName")
    public String firstName;

    @Expose
    @SerializedName("profilePicture")
    public String profilePicture;

    @Expose
    @SerializedName("mainImageName")
    public String mainImageName;

    @Expose
    @SerializedName("phone1")
    public String phone1;

    /**
     * Can differ from firstName and lastName; no code here joins or picks between the names.
     */
    @Expose
    @SerializedName("contactName")
    public String contactName;
}
