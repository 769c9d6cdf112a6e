/*
 * Holds one wallet or account balance entry as Gson maps it from JSON, with each field bound to
 * the key named in its @SerializedName. The balance arrives as a String, so any arithmetic on it
 * must parse it first.
 */
package com.syrovex.digital.payApp.dto.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountBalance {
    @Expose
    @SerializedName("walletType")
    public String walletType;

    @Expose
    @SerializedName("walletName")
    public String walletName;

    @Expose
    @SerializedName("availableBalance")
    public String availableBalance;
    @Expose
    @SerializedName("accountNumber")
    public String accountNumber;
    @Expose
    @SerializedName("branchCode")
    public String branchCode;
    @Expose
    @SerializedName("branchName")
    public String branchName;
    @Expose
    @SerializedName("accountType")
    public String accountType;
    @Expose
    @SerializedName("accountStatus")
    public String accountStatus;
    /**
     * If the JSON omits either flag, Gson leaves these primitives at false, so a missing flag and
     * a false flag look the same to callers.
     */
    @Expose
    @SerializedName("isAllowedWalletAccountCreate")
    public boolean isAllowedWalletAccountCreate;
    @Expose
    @SerializedName("isAllowedWalletMaxAccountCreate")
    public boolean isAllowedWalletMaxAccountCreate;
    /**
     * An absent count likewise reads as 0.
     */
    @Expose
    @SerializedName("topUpTxnCount")
    public int topUpTxnCount;
    @Expose
    @SerializedName("paymentOptionId")
    public String paymentOptionId;
}
