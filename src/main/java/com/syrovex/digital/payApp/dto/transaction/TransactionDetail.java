/*
 * Holds one transaction record as Gson parses it, and serves as the element type of both lists in
 * TransactionResponse. Nearly every field is a String bound to the JSON key in its
 * @SerializedName, including amounts, fees, dates and yes/no flags, so callers compare text and
 * parse before doing arithmetic. Six fields nest other records (status, payment option, merchant,
 * initiate type, payee and gateway status), and each is null when its key is absent. Only one
 * field is an int, and one field has no annotations.
 */
package com.syrovex.digital.payApp.dto.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.customerpayee.CustomerPayee;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.api.wallet.PaymentOption;

public class TransactionDetail {
    /**
     * Gson's String adapter also accepts a JSON number or boolean for these fields and stores its
     * text, so a numeric amount such as 12.5 arrives as "12.5".
     */
    @Expose
    @SerializedName("txnStatus")
    public String txnStatus;

    @Expose
    @SerializedName("txnRef")
    public String txnRef;

    /**
     * This and the other date and datetime fields are kept raw. Comparing two of them as text
     * orders them correctly only if the format sorts lexically.
     */
    @Expose
    @SerializedName("txnDate")
    public String txnDate;

    @Expose
    @SerializedName("txnCategory")
    public String txnCategory;

    @Expose
    @SerializedName("transferPurpose")
    public String transferPurpose;

    /**
     * Amounts and fees such as this one must be checked before parsing, because Double.parseDouble
     * throws NumberFormatException on "" and NullPointerException on null.
     */
    @Expose
    @SerializedName("transferAmount")
    public String transferAmount;

    @Expose
    @SerializedName("transactionDate")
    public String transactionDate;

    @Expose
    @SerializedName("toAccountName")
    public String toAccountName;

    @Expose
    @SerializedName("splitRequestDate")
    public String splitRequestDate;

    @Expose
    @SerializedName("senderReference")
    public String senderReference;

    @Expose
    @SerializedName("rewardType")
    public String rewardType;

    @Expose
    @SerializedName("requestDate")
    public String requestDate;

    @Expose
    @SerializedName("remark")
    public String remark;

    @Expose
    @SerializedName("referenceNumber")
    public String referenceNumber;

    @Expose
    @SerializedName("redeemedPoints")
    public String redeemedPoints;

    @Expose
    @SerializedName("receiverRemarks")
    public String receiverRemarks;

    @Expose
    @SerializedName("receiverBank")
    public String receiverBank;

    /**
     * This flag, pendingFlag, creditFlag, isCashInTransaction, isSuspect and isUpdateApiAvailable
     * are Strings, not booleans, so any test on them is a string comparison.
     */
    @Expose
    @SerializedName("receivedFlag")
    public String receivedFlag;

    @Expose
    @SerializedName("pendingFlag")
    public String pendingFlag;

    @Expose
    @SerializedName("payeeName")
    public String payeeName;

    @Expose
    @SerializedName("paidBy")
    public String paidBy;

    @Expose
    @SerializedName("paidAmount")
    public String paidAmount;

    @Expose
    @SerializedName("note")
    public String note;

    @Expose
    @SerializedName("nickName")
    public String nickName;

    @Expose
    @SerializedName("merchantTxnStatus")
    public String merchantTxnStatus;

    @Expose
    @SerializedName("merchantTxnName")
    public String merchantTxnName;

    @Expose
    @SerializedName("fromAccountName")
    public String fromAccountName;

    @Expose
    @SerializedName("feeAmount")
    public String feeAmount;

    @Expose
    @SerializedName("externalMerchantFee")
    public String externalMerchantFee;

    @Expose
    @SerializedName("discountPercentage")
    public String discountPercentage;

    @Expose
    @SerializedName("date")
    public String date;

    @Expose
    @SerializedName("customFee")
    public String customFee;

    @Expose
    @SerializedName("creditFlag")
    public String creditFlag;

    @Expose
    @SerializedName("cashbackAmount")
    public String cashbackAmount;

    @Expose
    @SerializedName("beneficiaryName")
    public String beneficiaryName;

    @Expose
    @SerializedName("adjustmentStatus")
    public String adjustmentStatus;

    @Expose
    @SerializedName("accountTarget")
    public String accountTarget;

    @Expose
    @SerializedName("accountNumber")
    public String accountNumber;
    @Expose
    @SerializedName("walletType")
    public String walletType;
    /**
     * Each status-like key (txnStatus, transactionStatus, merchantTxnStatus, payOnIdTnxStatus,
     * transferTnxStatus, walletTopUpTxnStatus) is its own field. A reply fills only the keys it
     * contains, and the rest stay null.
     */
    @Expose
    @SerializedName("transactionStatus")
    public String transactionStatus;
    @Expose
    @SerializedName("statusDescription")
    public String statusDescription;
    @Expose
    @SerializedName("customerReference")
    public String customerReference;
    @Expose
    @SerializedName("transactionType")
    public String transactionType;
    @Expose
    @SerializedName("payOnIdTnxStatus")
    public String payOnIdTnxStatus;
    @Expose
    @SerializedName("transferFee")
    public String transferFee;
    @Expose
    @SerializedName("amount")
    public String amount;
    @Expose
    @SerializedName("remarks")
    public String remarks;
    @Expose
    @SerializedName("toMobile")
    public String toMobile;
    @Expose
    @SerializedName("isCashInTransaction")
    public String isCashInTransaction;
    /**
     * Nothing here keeps the gross, net, fee and discount fields consistent with one another. Each
     * holds exactly what its key carried.
     */
    @Expose
    @SerializedName("grossAmount")
    public String grossAmount;
    @Expose
    @SerializedName("netAmount")
    public String netAmount;
    @Expose
    @SerializedName("transferId")
    public String transferId;
    @Expose
    @SerializedName("transferType")
    public String transferType;
    @Expose
    @SerializedName("transferTnxStatus")
    public String transferTnxStatus;
    @Expose
    @SerializedName("receiverName")
    public String receiverName;
    @Expose
    @SerializedName("receiverPhone")
    public String receiverPhone;
    @Expose
    @SerializedName("myReference")
    public String myReference;
    @Expose
    @SerializedName("toAccountNo")
    public String toAccountNo;
    @Expose
    @SerializedName("senderName")
    public String senderName;
    @Expose
    @SerializedName("beneficiaryRemarks")
    public String beneficiaryRemarks;
    @Expose
    @SerializedName("senderRemarks")
    public String senderRemarks;
    @Expose
    @SerializedName("transferSubType")
    public String transferSubType;
    @Expose
    @SerializedName("senderPhone")
    public String senderPhone;
    @Expose
    @SerializedName("statusChangedDatetime")
    public String statusChangedDatetime;
    @Expose
    @SerializedName("bankName")
    public String bankName;
    @Expose
    @SerializedName("isUpdateApiAvailable")
    public String isUpdateApiAvailable;
    @Expose
    @SerializedName("createdDatetime")
    public String createdDatetime;
    @Expose
    @SerializedName("transactionAdjStatus")
    public String transactionAdjStatus;
    @Expose
    @SerializedName("customerPayeeTransactionId")
    public String customerPayeeTransactionId;
    /**
     * This is the only int field, and an absent key leaves it at 0, so a 0 cannot be told apart
     * from a missing id.
     */
    @Expose
    @SerializedName("cusDisputeRequestId")
    public int cusDisputeRequestId;
    @Expose
    @SerializedName("customerChargeAmount")
    public String customerChargeAmount;
    @Expose
    @SerializedName("originalAmount")
    public String originalAmount;
    @Expose
    @SerializedName("splitPayRequestedTime")
    public String splitPayRequestedTime;
    @Expose
    @SerializedName("convenienceFee")
    public String convenienceFee;
    @Expose
    @SerializedName("topUpFee")
    public String topUpFee;
    @Expose
    @SerializedName("txnReference")
    public String txnReference;
    @Expose
    @SerializedName("discountType")
    public String discountType;
    @Expose
    @SerializedName("customerId")
    public String customerId;
    @Expose
    @SerializedName("cashInAmount")
    public String cashInAmount;
    @Expose
    @SerializedName("pgAuthCode")
    public String pgAuthCode;
    @Expose
    @SerializedName("externalGatewayFee")
    public String externalGatewayFee;
    @Expose
    @SerializedName("discountRate")
    public String discountRate;
    @Expose
    @SerializedName("customerServiceFee")
    public String customerServiceFee;
    @Expose
    @SerializedName("discountValueType")
    public String discountValueType;
    @Expose
    @SerializedName("discountAmount")
    public String discountAmount;
    /**
     * Like the other nested records below, this stays null when its key is absent, so dereference
     * it only after a check.
     */
    @Expose
    @SerializedName("customerPayeeTransactionStatus")
    public CustomerPayeeTransactionStatus customerPayeeTransactionStatus;
    @Expose
    @SerializedName("paymentOption")
    public PaymentOption paymentOption;
    @Expose
    @SerializedName("merchant")
    public Merchant merchant;
    /**
     * Assigns the public field directly, so this setter and plain assignment have the same effect.
     * It neither copies nor checks m.
     */
    public void setMerchant (Merchant m){
        merchant = m;
    }

    @Expose
    @SerializedName("optionAlias")
    public String optionAlias;
    @Expose
    @SerializedName("couponId")
    public String couponId;
    @Expose
    @SerializedName("merchantInitiateType")
    public MerchantInitiateType merchantInitiateType;
    @Expose
    @SerializedName("customerPayee")
    public CustomerPayee customerPayee;
    @Expose
    @SerializedName("chargingGatewayStatus")
    public ChargingGatewayStatus chargingGatewayStatus;
    @Expose
    @SerializedName("merchantReference")
    public String merchantReference;
    @Expose
    @SerializedName("capturedReferences")
    public String capturedReferences;
    @Expose
    @SerializedName("isSuspect")
    public String isSuspect;
    @Expose
    @SerializedName("pointCashAmount")
    public String pointCashAmount;
    @Expose
    @SerializedName("transactionId")
    public String transactionId;
    @Expose
    @SerializedName("walletTopUpTxnId")
    public String walletTopUpTxnId;
    @Expose
    @SerializedName("walletTopUpTxnStatus")
    public String walletTopUpTxnStatus;

    public String pendingReference;
}
