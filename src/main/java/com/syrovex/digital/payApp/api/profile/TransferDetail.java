/*
 * Details of one transfer as read from JSON: the Customer, a TransferType, source and target
 * account numbers, remarks on both sides, fee and amounts, creation time, ids and references, and
 * the linked CustomerFriend.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.payer.Customer;

public class TransferDetail {

    @SerializedName("customer")
    @Expose
    public Customer customer;
    @SerializedName("transferType")
    @Expose
    public TransferType transferType;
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
     * The fee, gross and net amounts stay as the strings received; nothing here computes one from
     * the others, so any check of how they relate is left to the caller.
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
    public String createdDateTime;
    @SerializedName("transferId")
    @Expose
    public String transferId;
    @SerializedName("customerFriendDto")
    @Expose
    public CustomerFriend customerFriend;
    @SerializedName("symphonyTransactionId")
    @Expose
    public String symphonyTransactionId;
    @SerializedName("externalTransferReference")
    @Expose
    public String externalTransferReference;
}
