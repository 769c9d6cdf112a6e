/*
 * A four-field subset of Customer that uses the same wire keys, so the same customer JSON can bind
 * to either class.
 */
package com.syrovex.digital.payApp.api.payer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerSummary {

    @SerializedName("customerId")
    @Expose
    public String customerId;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("phone1")
    @Expose
    public String phone1;

    @SerializedName("firstName")
    @Expose
    public String firstName;

}
