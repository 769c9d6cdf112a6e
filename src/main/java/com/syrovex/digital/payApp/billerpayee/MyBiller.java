/*
 * Gson-mapped record of one biller that a customer has saved: customer payee id, account number,
 * alias, payee type id and name, and provider logo and logo URL. BillDetailListResponse returns a
 * list of these, and MyBillerPayee embeds one.
 */
package com.syrovex.digital.payApp.billerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Customer biller payee entity
 * */

public class MyBiller {

    @Expose
    @SerializedName("customerPayeeId")
    public String customerPayeeId;

    @Expose
    @SerializedName("payeeAccountNo")
    public String payeeAccountNo;

    @Expose
    @SerializedName("payeeAlias")
    public String payeeAlias;

    @Expose
    @SerializedName("payeeTypeId")
    public String payeeTypeId;

    @Expose
    @SerializedName("payeeTypename")
    public String payeeTypename;

    @Expose
    @SerializedName("serviceProviderLogo")
    public String serviceProviderLogo;

    @Expose
    @SerializedName("serviceProviderLogoUrl")
    public String serviceProviderLogoUrl;
}
