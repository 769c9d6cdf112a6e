/*
 * Gson model of one account entry, with each field read from the JSON key named in its
 * @SerializedName and the wallet type parsed into a nested WalletType. @Expose has an effect only
 * when Gson is built to skip unexposed fields.
 */
package com.syrovex.digital.payApp.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountDetail {
    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("displayName")
    public String displayName;


    @SerializedName("customerPaymentOptionId")
    @Expose
    public String customerPaymentOptionId;

    /**
     * The balance arrives and stays as text, and nothing here parses it.
     */
    @SerializedName("availableBalance")
    @Expose
    public String availableBalance;

    @SerializedName("alias")
    @Expose
    public String alias;

    @SerializedName("fromAccountNumber")
    @Expose
    public String fromAccountNumber;

    /**
     * Declared int, so a missing or null key leaves 0 rather than null.
     */
    @SerializedName("activeCasaCount")
    @Expose
    public int activeCasaCount;

    @SerializedName("walletType")
    @Expose
    public WalletType walletType;

}
