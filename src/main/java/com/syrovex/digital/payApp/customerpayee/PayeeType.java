/*
 * Describes a payee type, or biller, as returned in type lists and BIN validation replies. Besides
 * display text and logos, it nests its status, identification code, workflow state and group, each
 * read from its own JSON object. Capability flags such as isValidationApiAvailable are Strings.
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayeeType {
    @Expose
    @SerializedName("imageUrl")
    public String imageUrl;

    @Expose
    @SerializedName("payeeTypeId")
    public String payeeTypeId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("domainCode")
    public String domainCode;

    @Expose
    @SerializedName("serviceProviderLogoUrl")
    public String serviceProviderLogoUrl;

    /**
     * Stored as text; callers must compile it before matching account input against it.
     */
    @Expose
    @SerializedName("regex")
    public String regex;

    /**
     * The JSON key is spelled "accountLable", which differs from the field name; changing the
     * annotation value would stop this field from binding.
     */
    @Expose
    @SerializedName("accountLable")
    public String accountLabel;

    @Expose
    @SerializedName("serviceProviderLogo")
    public String serviceProviderLogo;

    @Expose
    @SerializedName("uuid")
    public String uuid;

    /**
     * Same shape as CustomerPayee's payeeStatus; Gson leaves it null when the key is missing.
     */
    @Expose
    @SerializedName("payeeStatus")
    public PayeeStatus payeeStatus;

    @Expose
    @SerializedName("merchantId")
    public String merchantId;

    @Expose
    @SerializedName("isBillPresentmentEnable")
    public String isBillPresentmentEnable;

    @Expose
    @SerializedName("displaySequence")
    public String displaySequence;

    @Expose
    @SerializedName("isValidationApiAvailable")
    public String isValidationApiAvailable;

    @Expose
    @SerializedName("isUpdateApiAvailable")
    public String isUpdateApiAvailable;

    @Expose
    @SerializedName("priority")
    public String priority;

    /**
     * Built from the nested "billerIdentCode" object.
     */
    @Expose
    @SerializedName("billerIdentCode")
    public BillerIdentCode billerIdentCode;

    @Expose
    @SerializedName("billerDomainId")
    public String billerDomainId;

    @Expose
    @SerializedName("workflowStatus")
    public WorkflowStatus workflowStatus;

    @Expose
    @SerializedName("categoryName")
    public String categoryName;

    @Expose
    @SerializedName("placeHolder")
    public String placeHolder;

    @Expose
    @SerializedName("accountHint")
    public String accountHint;

    @Expose
    @SerializedName("routingType")
    public String routingType;

    /**
     * Built from the nested "payeeTypeGroup" object; its groupCode is a String.
     */
    @Expose
    @SerializedName("payeeTypeGroup")
    public PayeeTypeGroup payeeTypeGroup;
}
