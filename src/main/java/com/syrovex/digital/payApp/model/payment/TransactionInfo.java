/*
 * Carries one transaction's result as Gson reads it from the "transactionInfo" object of a payment
 * reply: ids, status values, the amount breakdown, commissions and fees, plus the nested payee.
 * Every field except customerPayee is a String, including numeric amounts and yes/no flags such as
 * isSuspect, so callers must parse or compare text.
 */
package com.syrovex.digital.payApp.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.customerpayee.CustomerPayee;

public class TransactionInfo {
    @Expose
    @SerializedName("pointExchangeValue")
    public String pointExchangeValue;


    @Expose
    @SerializedName("customerPayeeTransactionId")
    public String customerPayeeTransactionId;

    @Expose
    @SerializedName("merchantTransactionId")
    public String merchantTransactionId;

    @Expose
    @SerializedName("originalAmount")
    public String originalAmount;

    @Expose
    @SerializedName("customerChargeAmount")
    public String customerChargeAmount;

    /**
     * The amounts are strings; compared as text they misorder, for example "9.00" sorts after
     * "10.00", so parse them before comparing or adding.
     */
    @Expose
    @SerializedName("pointCashAmount")
    public String pointCashAmount;

    @Expose
    @SerializedName("discountAmount")
    public String discountAmount;

    @Expose
    @SerializedName("grossAmount")
    public String grossAmount;

    @Expose
    @SerializedName("convenienceFee")
    public String convenienceFee;

    @Expose
    @SerializedName("netAmount")
    public String netAmount;

    @Expose
    @SerializedName("txnReference")
    public String txnReference;

    @Expose
    @SerializedName("customerPayeeTransactionStatus")
    public String customerPayeeTransactionStatus;

    @Expose
    @SerializedName("chargingGatewayStatus")
    public String chargingGatewayStatus;

    @Expose
    @SerializedName("customerPaymentOptionId")
    public String customerPaymentOptionId;

    @Expose
    @SerializedName("merchantId")
    public String merchantId;

    @Expose
    @SerializedName("transactionType")
    public String transactionType;

    @Expose
    @SerializedName("paymentChannelType")
    public String paymentChannelType;

    @Expose
    @SerializedName("enterpriseCommission")
    public String enterpriseCommission;

    @Expose
    @SerializedName("merchantCommission")
    public String merchantCommission;

    @Expose
    @SerializedName("merchantNetAmount")
    public String merchantNetAmount;

    @Expose
    @SerializedName("pgCommission")
    public String pgCommission;

    @Expose
    @SerializedName("cgCommission")
    public String cgCommission;

    /**
     * These flags are strings, so checks must compare text; a missing key gives null, not false.
     */
    @Expose
    @SerializedName("isCommissionCalculated")
    public String isCommissionCalculated;

    @Expose
    @SerializedName("isSuspect")
    public String isSuspect;

    @Expose
    @SerializedName("topupFee")
    public String topupFee;

    @Expose
    @SerializedName("externalGatewayFee")
    public String externalGatewayFee;

    /**
     * Nested CustomerPayee built from the "customerPayee" JSON object; null when the key is
     * absent.
     */
    @Expose
    @SerializedName("customerPayee")
    public CustomerPayee customerPayee;

}
