/*
 * Gson model of the customer's wallet card returned in AccountListResponse under "customerWallet".
 * It holds the option id, the masked number, the bank name and logo URL, and the wallet id.
 */
package com.syrovex.digital.payApp.c.a.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletCard {
    @Expose
    @SerializedName("customerPaymentOptionId")
    public String customerPaymentOptionId;

    @Expose
    @SerializedName("accountNumberMasked")
    public String accountNumberMasked;

    @Expose
    @SerializedName("bankName")
    public String bankName;

    @Expose
    @SerializedName("bankLogoUrl")
    public String bankLogoUrl;

    @Expose
    @SerializedName("customerWalletId")
    public String customerWalletId;
}
