/*
 * Holds one saved payee of a customer as returned in payee responses. Scalar values, flags
 * included, are Strings. The payee type and payee status are nested objects, and reminder data
 * appears both as flat fields and inside a nested notification object.
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerPayee {
    @Expose
    @SerializedName("pseudoAccountNo")
    public String pseudoAccountNo;

    @Expose
    @SerializedName("nickName")
    public String nickName;

    @Expose
    @SerializedName("billerAccount")
    public String billerAccount;

    /**
     * The unmasked account number; payeeAccountNoMasked below is a separate key that Gson fills on
     * its own.
     */
    @Expose
    @SerializedName("payeeAccountNo")
    public String payeeAccountNo;

    @Expose
    @SerializedName("payeeAlias")
    public String payeeAlias;

    /**
     * Flags such as this one and isRegistered, isActive and isBillReminder are text, so tests must
     * match the exact server strings.
     */
    @Expose
    @SerializedName("isDefault")
    public String isDefault;

    @Expose
    @SerializedName("isRegistered")
    public String isRegistered;

    @Expose
    @SerializedName("customerPayeeId")
    public String customerPayeeId;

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
    @SerializedName("accountLabel")
    public String accountLabel;

    @Expose
    @SerializedName("merchantId")
    public String merchantId;

    @Expose
    @SerializedName("payeeTypeName")
    public String payeeTypeName;

    @Expose
    @SerializedName("isActive")
    public String isActive;

    @Expose
    @SerializedName("customerId")
    public String customerId;

    /**
     * Built from a nested JSON object and left null when the key is missing.
     */
    @Expose
    @SerializedName("payeeType")
    public PayeeType payeeType;

    @Expose
    @SerializedName("payeeStatus")
    public PayeeStatus payeeStatus;

    @Expose
    @SerializedName("payeeAccountNoMasked")
    public String payeeAccountNoMasked;

    @Expose
    @SerializedName("cardType")
    public String cardType;

    @Expose
    @SerializedName("isBillReminder")
    public String isBillReminder;

    /**
     * Carries its own amount and customerBillReminderId; Gson fills these apart from the
     * same-named top-level fields below, so the two copies can differ.
     */
    @Expose
    @SerializedName("customerPayeeNotificDto")
    public CustomerPayeeNotification customerPayeeNotificDto;

    @Expose
    @SerializedName("amount")
    public String amount;

    /**
     * Uses the same JSON key as PaymentRequestBody's cusBillRemindNotificationId, so a value read
     * here can be passed into a payment request as it is.
     */
    @Expose
    @SerializedName("cusBillRemindNotificationId")
    public String cusBillRemindNotificationId;

    @Expose
    @SerializedName("customerBillReminderId")
    public String customerBillReminderId;

}
