/*
 * Describes one customer's share in a split payment as the server sends it: ids, reference,
 * contribution amount, the requestee's name and phone, a SplitPayStatus, timestamps, wallet type,
 * an external reference and a TimestampedName for the transfer status.
 */
package com.syrovex.digital.payApp.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerSplitPayRequestDetail {
    @Expose
    @SerializedName("customerSplitPayRequestId")
    public String requestId;
    @Expose
    @SerializedName("reference")
    public String reference;
    @Expose
    @SerializedName("requestedDateAndTime")
    public String requestedDateTime;
    /**
     * The status is a nested object, so its id, name and description are read from SplitPayStatus
     * rather than from a plain string.
     */
    @Expose
    @SerializedName("cusSplitPayReqStatus")
    public SplitPayStatus status;
    @Expose
    @SerializedName("contributionAmount")
    public String contributionAmount;
    @Expose
    @SerializedName("requesteeFirstName")
    public String requesteeFirstName;
    @Expose
    @SerializedName("requesteePhoneNumber")
    public String requesteePhoneNumber;
    @Expose
    @SerializedName("statusChangedDatetime")
    public String statusChangedDateTime;
    /**
     * walletType is plain text here, unlike the WalletType object in
     * CustomerSplitPayDetailResponseBody.
     */
    @Expose
    @SerializedName("walletType")
    public String walletType;
    @Expose
    @SerializedName("externalTransferReference")
    public String externalTransferReference;
    @Expose
    @SerializedName("tranferStatus")
    public TimestampedName transferStatus;
}
