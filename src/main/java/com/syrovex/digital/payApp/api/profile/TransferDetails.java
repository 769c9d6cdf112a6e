/*
 * Bundles one money transfer's details in a single object: the TransferResponse returned when the
 * transfer was started, together with the amount, references, receiver data, wallet balance,
 * routing type and external ids, which Gson can write or read under the keys shown. The
 * constructor sets every value once. The fields stay public, so other code can change them
 * afterwards.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferDetails {
    /**
     * Nests the whole TransferResponse, so its "response" wrapper and body appear inside this JSON
     * under "sendMoneyInitResponse".
     */
    @Expose
    @SerializedName("sendMoneyInitResponse")
    public TransferResponse initResponse;
    @Expose
    @SerializedName("amount")
    public String amount;
    @Expose
    @SerializedName("myRef")
    public String myReference;
    @Expose
    @SerializedName("receiverRef")
    public String receiverReference;
    /**
     * The two booleans in this class are primitives, so a missing key leaves them false rather
     * than null.
     */
    @Expose
    @SerializedName("isAdditionalEmailSet")
    public boolean additionalEmailSet;
    @Expose
    @SerializedName("adidtionalEmail")
    public String additionalEmail;
    @Expose
    @SerializedName("accountInfo")
    public String accountInfo;
    @Expose
    @SerializedName("receiverName")
    public String receiverName;
    @Expose
    @SerializedName("receiverPhoneNumber")
    public String receiverPhoneNumber;
    @Expose
    @SerializedName("walletBalance")
    public String walletBalance;
    @Expose
    @SerializedName("transferRoutingType")
    public String transferRoutingType;
    @Expose
    @SerializedName("isSavedFriend")
    public boolean savedFriend;
    @Expose
    @SerializedName("externalTransferReference")
    public String externalTransferReference;
    @Expose
    @SerializedName("symphonyTransactionId")
    public String symphonyTransactionId;

    /**
     * The fourteen arguments are positional, with long runs of adjacent Strings, so call sites
     * must follow the parameter order exactly or values land in the wrong keys.
     */
    public TransferDetails(TransferResponse initResponse, String amount, String myReference, String receiverReference, boolean additionalEmailSet, String additionalEmail, String accountInfo, String receiverName, String receiverPhoneNumber, String walletBalance, String transferRoutingType, boolean savedFriend, String externalTransferReference, String symphonyTransactionId) {
        this.initResponse = initResponse;
        this.amount = amount;
        this.myReference = myReference;
        this.receiverReference = receiverReference;
        this.additionalEmailSet = additionalEmailSet;
        this.additionalEmail = additionalEmail;
        this.accountInfo = accountInfo;
        this.receiverName = receiverName;
        this.receiverPhoneNumber = receiverPhoneNumber;
        this.walletBalance = walletBalance;
        this.transferRoutingType = transferRoutingType;
        this.savedFriend = savedFriend;
        this.externalTransferReference = externalTransferReference;
        this.symphonyTransactionId = symphonyTransactionId;
    }
}
