/*
 * Carries a transfer receipt: amount, fee, receiver name and phone, references, a fail reason,
 * time, source and target account numbers, a transaction reference and the TransferDetail for the
 * transfer itself, each read or written under the key shown.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferReceipt
{
    /**
     * Amount and fee are kept as text, so any arithmetic needs parsing first, and nothing here
     * checks their format.
     */
    @Expose
    @SerializedName("txnAmount")
    public String amount;
    @Expose
    @SerializedName("txnFee")
    public String fee;
    @Expose
    @SerializedName("receiverName")
    public String receiverName;
    @Expose
    @SerializedName("receiverPhone")
    public String receiverPhone;
    @Expose
    @SerializedName("myReferance")
    public String myReference;
    /**
     * failReason is a plain string, and nothing in this class ties it to a status flag.
     */
    @Expose
    @SerializedName("failReason")
    public String failReason;
    @Expose
    @SerializedName("txnDateTime")
    public String dateTime;
    @Expose
    @SerializedName("fromAccountNo")
    public String fromAccountNumber;
    @Expose
    @SerializedName("toAccountNo")
    public String toAccountNumber;
    @Expose
    @SerializedName("transfer")
    public TransferDetail transfer;
    @Expose
    @SerializedName("reveiverReferance")
    public String receiverReference;
    /**
     * savedFriend is a primitive, so a JSON reply without "isSavedFriend" yields false.
     */
    @Expose
    @SerializedName("isSavedFriend")
    public boolean savedFriend;
    @Expose
    @SerializedName("txnReference")
    public String transactionReference;

    /**
     * Takes thirteen positional arguments, eleven of them String, so argument order must follow
     * the parameter list exactly.
     */
    public TransferReceipt(String amount, String fee, String receiverName, String receiverPhone, String myReference, String failReason, String dateTime, String fromAccountNumber, String toAccountNumber, TransferDetail transfer, String receiverReference, boolean savedFriend, String transactionReference) {
        this.amount = amount;
        this.fee = fee;
        this.receiverName = receiverName;
        this.receiverPhone = receiverPhone;
        this.myReference = myReference;
        this.failReason = failReason;
        this.dateTime = dateTime;
        this.fromAccountNumber = fromAccountNumber;
        this.toAccountNumber = toAccountNumber;
        this.transfer = transfer;
        this.receiverReference = receiverReference;
        this.savedFriend = savedFriend;
        this.transactionReference = transactionReference;
    }
}
