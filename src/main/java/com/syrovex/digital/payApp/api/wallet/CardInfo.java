/*
 * Holds one saved credit or debit card as Gson reads it from a wallet reply, with the card type
 * and bank identification details as nested objects. isDeleted arrives as a string, so callers
 * compare its text.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardInfo {

    @SerializedName("cardNoMasked")
    @Expose
    public String cardNoMasked;

    @SerializedName("cusCreditDebitCardId")
    @Expose
    public String cusCreditDebitCardId;

    @SerializedName("isDeleted")
    @Expose
    public String isDeleted;

    @SerializedName("cardPaymentType")
    @Expose
    public CardPaymentType cardPaymentType;

    @SerializedName("bankIdentificationNumber")
    @Expose
    public CardDetail bankIdentificationNumber;

}
