/*
 * Gson-mapped record for one package that a biller offers, with its id, name, description, amount,
 * link, category name and description, and provider logo. Every field is a string, so the amount
 * is held as text and must be parsed before any arithmetic.
 */
package com.syrovex.digital.payApp.billerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Biller package entity
 * */

public class BillerPackage {

    @Expose
    @SerializedName("billerPackageId")
    public String billerPackageId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("amount")
    public String amount;

    @Expose
    @SerializedName("link")
    public String link;

    @Expose
    @SerializedName("categoryName")
    public String categoryName;

    @Expose
    @SerializedName("categoryDescription")
    public String categoryDescription;

    @Expose
    @SerializedName("serviceProviderLogo")
    public String serviceProviderLogo;
}
