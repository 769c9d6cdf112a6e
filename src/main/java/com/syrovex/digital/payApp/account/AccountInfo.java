/*
 * Holds one account as read from JSON, with each public field bound to the key named in its
 * @SerializedName and the nested scheme and branch objects parsed into SchemeInfo and BankBranch.
 * It is also the type of existingWalletDto in PaymentOptionListResponse.
 */
package com.syrovex.digital.payApp.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountInfo {

    @Expose
    @SerializedName("accountNumber")
    public String accountNumber;

    @Expose
    @SerializedName("accountType")
    public String accountType;

    @Expose
    @SerializedName("accountStatus")
    public String accountStatus;

    @Expose
    @SerializedName("modeOfOperation")
    public String modeOfOperation;

    @Expose
    @SerializedName("currencyCode")
    public String currencyCode;

    @Expose
    @SerializedName("bankBranchCode")
    public String bankBranchCode;

    @Expose
    @SerializedName("optionAlias")
    public String optionAlias;

    @Expose
    @SerializedName("scheme")
    public SchemeInfo scheme;

    @Expose
    @SerializedName("branch")
    public BankBranch branch;

    /**
     * A primitive boolean, so a missing key reads as false rather than null.
     */
    @Expose
    @SerializedName("isCusCasaAccountAvailable")
    public boolean isCusCasaAccountAvailable;

}
