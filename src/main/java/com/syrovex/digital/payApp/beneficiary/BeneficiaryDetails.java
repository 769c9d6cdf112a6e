/*
 * Holds one beneficiary as the server returns it. The add, get, update, dto and list replies all
 * reuse this type. Gson fills each public field from the JSON key named in its annotation, and
 * bank details arrive nested as a BankInfo object.
 */
package com.syrovex.digital.payApp.beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.transfer.BankInfo;

public class BeneficiaryDetails {
    @Expose
    @SerializedName("ownTransferFlag")
    public String ownTransferFlag;

    @Expose
    @SerializedName("skipCheckIn")
    public String skipCheckIn;

    @Expose
    @SerializedName("remarks")
    public String remarks;

    @Expose
    @SerializedName("payeeName")
    public String payeeName;

    @Expose
    @SerializedName("displayName")
    public String displayName;

    @Expose
    @SerializedName("customerPaymentOptionId")
    public String customerPaymentOptionId;

    @Expose
    @SerializedName("checkInTime")
    public String checkInTime;

    /**
     * Because this is an int, a missing key leaves 0 rather than null. A value Gson cannot read as
     * a number makes the whole parse fail.
     */
    @SerializedName("beneficiaryId")
    @Expose
    public int beneficiaryId;
    @SerializedName("accountNumber")
    @Expose
    public String accountNumber;
    @SerializedName("accountName")
    @Expose
    public String accountName;
    @SerializedName("nickName")
    @Expose
    public String nickName;
    @SerializedName("mobileNumber")
    @Expose
    public String mobileNumber;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("bankName")
    @Expose
    public String bankName;
    /**
     * Uses the same int handling as beneficiaryId, while BeneficiaryInput sends bankId as a
     * String.
     */
    @SerializedName("bankId")
    @Expose
    public int bankId;
    @SerializedName("bankDescription")
    @Expose
    public String bankDescription;
    /**
     * Kept as text like ownTransferFlag and skipCheckIn, so callers compare strings rather than
     * read a boolean.
     */
    @SerializedName("isFromNewPayee")
    @Expose
    public String isFromNewPayee;
    @SerializedName("bank")
    @Expose
    public BankInfo bank;
}
