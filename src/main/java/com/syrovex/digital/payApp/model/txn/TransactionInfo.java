/*
 * Transaction record shared by several replies. Amounts, fees, references, account and status are
 * kept as strings exactly as received, alongside a nested Customer and two booleans.
 */
package com.syrovex.digital.payApp.model.txn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.payer.Customer;

public class TransactionInfo {
    /**
     * Amounts arrive as text, so no rounding happens on read. Parse them, for example with
     * BigDecimal, before doing arithmetic; a missing amount is null.
     */
    @Expose
    @SerializedName("totalAmount")
    public String totalAmount;

    @Expose
    @SerializedName("remarks")
    public String remarks;

    @Expose
    @SerializedName("referenceNumber")
    public String referenceNumber;

    @Expose
    @SerializedName("recipientId")
    public String recipientId;

    @Expose
    @SerializedName("payOnIdTxnId")
    public String payOnIdTxnId;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("convenienceFee")
    public String convenienceFee;

    @Expose
    @SerializedName("mobileNumber")
    public String mobileNumber;

    @Expose
    @SerializedName("grossAmount")
    public String grossAmount;

    @Expose
    @SerializedName("netAmount")
    public String netAmount;

    @Expose
    @SerializedName("fromAccountNo")
    public String fromAccountNo;

    @Expose
    @SerializedName("fromCurrencyCode")
    public String fromCurrencyCode;

    @Expose
    @SerializedName("payOnIdReference")
    public String payOnIdReference;

    @Expose
    @SerializedName("payOnIdTransactionStatus")
    public String payOnIdTransactionStatus;

    /**
     * Gson reads a number here as its text, so 57 becomes "57". It matches the int id sent in
     * request bodies only after parsing.
     */
    @Expose
    @SerializedName("payOnIdTransactionsId")
    public String payOnIdTransactionsId;

    @Expose
    @SerializedName("currency")
    public String currency;

    @Expose
    @SerializedName("transactionDateTime")
    public String transactionDateTime;

    @Expose
    @SerializedName("customerReference")
    public String customerReference;

    @Expose
    @SerializedName("txnReference")
    public String txnReference;

    @Expose
    @SerializedName("transferFee")
    public String transferFee;

    @Expose
    @SerializedName("customer")
    public Customer customer;

    /**
     * The Java name differs from the JSON key 'isEnabledSendOTP', and the flag stays false when
     * the key is absent.
     */
    @Expose
    @SerializedName("isEnabledSendOTP")
    public boolean enabledSendOtp;

    @Expose
    @SerializedName("walletType")
    public String walletType;

    /**
     * The initializer runs because Gson uses the implicit no-arg constructor, so a reply without
     * 'isSelected' leaves this false.
     */
    @Expose
    @SerializedName("isSelected")
    public boolean selected = false;
}
