/*
 * Gson model of one transfer, found under the transfer key in both TransferExecuteResponse and
 * TransferResponse. Amounts, fees, dates and account numbers all arrive as Strings and are not
 * parsed here. The from and to sides are nested PaymentOption objects, and the transfer type,
 * beneficiary and customer are parsed into their own classes.
 */
package com.syrovex.digital.payApp.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDetails;
import com.syrovex.digital.payApp.api.payer.Customer;

public class TransferDetail {
    @Expose
    @SerializedName("totalAmount")
    public String totalAmount;

    @Expose
    @SerializedName("remark")
    public String remark;

    @Expose
    @SerializedName("reference")
    public String reference;

    @Expose
    @SerializedName("destination")
    public String destination;

    @Expose
    @SerializedName("date")
    public String date;

    @Expose
    @SerializedName("accountNumber")
    public String accountNumber;


    @SerializedName("transferId")
    @Expose
    public String transferId;

    @SerializedName("fromAccountNo")
    @Expose
    public String fromAccountNo;

    @SerializedName("toAccountNo")
    @Expose
    public String toAccountNo;

    @SerializedName("senderRemarks")
    @Expose
    public String senderRemarks;

    @SerializedName("beneficiaryRemarks")
    @Expose
    public String beneficiaryRemarks;

    /**
     * totalAmount, grossAmount, netAmount and transferFee are separate texts. This class does not
     * compute any of them from the others, so each must be read as sent.
     */
    @SerializedName("transferFee")
    @Expose
    public String transferFee;

    @SerializedName("grossAmount")
    @Expose
    public String grossAmount;

    @SerializedName("netAmount")
    @Expose
    public String netAmount;

    @SerializedName("createdDatetime")
    @Expose
    public String createdDatetime;

    @SerializedName("externalTransferReference")
    @Expose
    public String externalTransferReference;

    @SerializedName("symphonyTransactionId")
    @Expose
    public String symphonyTransactionId;

    @SerializedName("toCustomerPaymentOption")
    @Expose
    public PaymentOption toCustomerPaymentOption;

    @SerializedName("fromCustomerPaymentOption")
    @Expose
    public PaymentOption fromCustomerPaymentOption;

    @SerializedName("transferType")
    @Expose
    public TransferType transferType;

    /**
     * Gson reads this field from the key benificary, so the Java name and the JSON key differ.
     */
    @SerializedName("benificary")
    @Expose
    public BeneficiaryDetails beneficiary;

    @SerializedName("customer")
    @Expose
    public Customer customer;

}
