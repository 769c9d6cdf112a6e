/*
 * One account or wallet option as read from JSON: its payment option id, balance, wallet type,
 * alias and account numbers.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountDetail {

    @SerializedName("customerPaymentOptionId")
    @Expose
    public String paymentOptionId;
    /**
     * This is a double, so a missing availableBalance key leaves it at 0.0, which cannot be told
     * apart from a real zero balance.
     */
    @SerializedName("availableBalance")
    @Expose
    public double availableBalance;
    @SerializedName("walletType")
    @Expose
    public WalletType walletType;
    @SerializedName("alias")
    @Expose
    public String alias;
    @SerializedName("fromAccountNumber")
    @Expose
    public String fromAccountNumber;
    @SerializedName("accountNumber")
    @Expose
    public String accountNumber;
}
