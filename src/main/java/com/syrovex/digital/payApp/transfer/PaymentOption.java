/*
 * Gson model of a customer payment option, used in TransferDetail for both the from and to sides,
 * with its bank parsed into BankInfo.
 */
package com.syrovex.digital.payApp.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentOption {

    @SerializedName("customerPaymentOptionId")
    @Expose
    public String customerPaymentOptionId;

    @SerializedName("optionAlias")
    @Expose
    public String optionAlias;

    @SerializedName("bank")
    @Expose
    public BankInfo bank;

}
