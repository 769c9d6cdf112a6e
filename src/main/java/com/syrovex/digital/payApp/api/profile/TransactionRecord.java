/*
 * One transaction history row as read from JSON, covering both sides of a transfer: names, ids,
 * status, wallet and account details, a bank summary, remarks and references. Amounts, fees, flags
 * and timestamps all arrive as strings and stay unparsed, so any arithmetic or date handling
 * happens in calling code. The nested objects are TransactionStatus, WalletTypeInfo and
 * BankSummary; every other field is a plain string.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.wallet.BankSummary;

public class TransactionRecord {
    @SerializedName("transactionStatus")
    @Expose
    public TransactionStatus transactionStatus;
    @SerializedName("accountName")
    @Expose
    public String accountName;
    @SerializedName("receiverName")
    @Expose
    public String receiverName;
    @SerializedName("transferId")
    @Expose
    public String transferId;
    @SerializedName("senderName")
    @Expose
    public String senderName;
    /**
     * This is parsed as a WalletTypeInfo object, while walletType further down is a plain string
     * under a different key; the two are not linked here.
     */
    @SerializedName("fromWalletType")
    @Expose
    public WalletTypeInfo fromWalletType;
    @SerializedName("transferTnxStatus")
    @Expose
    public String transferStatus;
    @SerializedName("transferType")
    @Expose
    public String transferType;
    @SerializedName("receiverPhone")
    @Expose
    public String receiverPhone;
    @SerializedName("accountNumber")
    @Expose
    public String accountNumber;
    @SerializedName("transferSubType")
    @Expose
    public String transferSubType;
    /**
     * This flag is kept as the raw string from isCashInTransaction, so a caller must compare the
     * text, as there is no boolean here.
     */
    @SerializedName("isCashInTransaction")
    @Expose
    public String cashInTransaction;
    @SerializedName("walletType")
    @Expose
    public String walletType;
    @SerializedName("optionAlias")
    @Expose
    public String optionAlias;
    @SerializedName("fromAccountNumber")
    @Expose
    public String fromAccountNumber;
    /**
     * netAmount, grossAmount, customerChargeAmount, originalAmount, transferAmount, convenienceFee
     * and transferFee are separate keys; no relation between them is computed or checked here.
     */
    @SerializedName("netAmount")
    @Expose
    public String netAmount;
    @SerializedName("grossAmount")
    @Expose
    public String grossAmount;
    @SerializedName("customerChargeAmount")
    @Expose
    public String customerChargeAmount;
    @SerializedName("originalAmount")
    @Expose
    public String originalAmount;
    @SerializedName("createdDatetime")
    @Expose
    public String createdDateTime;
    @SerializedName("symphonyTransactionId")
    @Expose
    public String symphonyTransactionId;
    @SerializedName("senderRemarks")
    @Expose
    public String senderRemarks;
    @SerializedName("txnReference")
    @Expose
    public String txnReference;
    @SerializedName("beneficiaryRemarks")
    @Expose
    public String beneficiaryRemarks;
    @SerializedName("nickName")
    @Expose
    public String nickName;
    @SerializedName("transactionId")
    @Expose
    public String transactionId;
    @SerializedName("transferAmount")
    @Expose
    public String transferAmount;
    /**
     * Gson matches transctionDatetime exactly as written, so changing its spelling stops this
     * field being filled.
     */
    @SerializedName("transctionDatetime")
    @Expose
    public String transactionDateTime;
    @SerializedName("toAccountNo")
    @Expose
    public String toAccountNo;
    @SerializedName("convenienceFee")
    @Expose
    public String convenienceFee;
    @SerializedName("transactionType")
    @Expose
    public String transactionType;
    @SerializedName("bank")
    @Expose
    public BankSummary bank;
    @SerializedName("transferFee")
    @Expose
    public String transferFee;
}
