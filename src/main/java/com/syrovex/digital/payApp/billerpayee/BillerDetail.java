/*
 * Gson-mapped record of one biller's details: payee type id, service provider logo, logo URL and
 * merchant id, each kept as a string exactly as received.
 */
package com.syrovex.digital.payApp.billerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Biller detail entity
 * */

public class BillerDetail {

    @Expose
    @SerializedName("payeeTypeId")
    public String payeeTypeId;

    @Expose
    @SerializedName("serviceProviderLogo")
    public String serviceProviderLogo;

    @Expose
    @SerializedName("serviceProviderLogoUrl")
    public String serviceProviderLogoUrl;

    @Expose
    @SerializedName("merchantId")
    public String merchantId;
}
