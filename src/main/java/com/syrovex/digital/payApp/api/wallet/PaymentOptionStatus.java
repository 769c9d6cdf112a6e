/*
 * One status entry with value, id, name and description, each a String bound to the JSON key of
 * the same name.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentOptionStatus {
    @Expose
    @SerializedName("value")
    public String value;

    @Expose
    @SerializedName("paymentOptionStatusId")
    public String paymentOptionStatusId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;
}
