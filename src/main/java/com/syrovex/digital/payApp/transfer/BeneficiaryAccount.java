/*
 * Gson model of one saved beneficiary, an element of the list in BeneficiaryListResponse, with its
 * bank details parsed into a nested BankInfo.
 */
package com.syrovex.digital.payApp.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryAccount {

    @SerializedName("customerPaymentOptionId")
    @Expose
    public String customerPaymentOptionId;

    @SerializedName("accountNumber")
    @Expose
    public String accountNumber;

    @SerializedName("optionAlias")
    @Expose
    public String optionAlias;

    /**
     * Kept as a String, not a boolean.
     */
    @SerializedName("isOnUs")
    @Expose
    public String isOnUs;

    @SerializedName("bank")
    @Expose
    public BankInfo bank;

}
