/*
 * Describes the kind of a payment option as nested in PaymentOption, holding codes, names,
 * commission rate and display settings, all as strings.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentOptionType {
    @Expose
    @SerializedName("value")
    public String value;

    @Expose
    @SerializedName("code")
    public String code;


    @SerializedName("paymentOptionTypeId")
    @Expose
    public String paymentOptionTypeId;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("description")
    @Expose
    public String description;

    @SerializedName("commissionRate")
    @Expose
    public String commissionRate;

    /**
     * isDisplay and commissionRate are text. A caller deciding whether to show the type, or
     * computing a commission, must compare or parse the string itself.
     */
    @SerializedName("isDisplay")
    @Expose
    public String isDisplay;

    @SerializedName("displayName")
    @Expose
    public String displayName;

}
