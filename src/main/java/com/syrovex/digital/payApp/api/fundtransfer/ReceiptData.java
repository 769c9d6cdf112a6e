package com.syrovex.digital.payApp.api.fundtransfer;

/**
 * What a request-money receipt shows. It is not sent to the backend: screens pass it to the
 * receipt screen as JSON in an intent extra. The requestor receives the money, the requestee
 * sends it.
 */
public class ReceiptData {
    public String amount;
    public String fee;
    public String receiverName;
    public String toAccountDetails;
    public String senderName;
    public String receiverRef;
    public String dateTime;
    public String txnRef;

    public ReceiptData(String amount, String fee, String receiverName, String toAccountDetails,
                       String senderName, String receiverRef, String dateTime, String txnRef) {
        this.amount = amount;
        this.fee = fee;
        this.receiverName = receiverName;
        this.toAccountDetails = toAccountDetails;
        this.senderName = senderName;
        this.receiverRef = receiverRef;
        this.dateTime = dateTime;
        this.txnRef = txnRef;
    }
}
