/*
 * Full record of one fund request as parsed from JSON, holding both parties' names and numbers,
 * request and status-change times in raw and formatted forms, amounts and fee, references,
 * transaction IDs, the nested status and an account detail. Every value except status and
 * dlAccountDetailDto is a string taken unchanged from the reply. FundRequestDetailResult and
 * FundTransferDetailResult both parse their "fundTransferDetail" key into this type, so changing a
 * key here affects both replies.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.profile.AccountDetail;

public class FundTransferDetail {
    @Expose
    @SerializedName("customerFundRequestId")
    public String customerFundRequestId;
    /**
     * Requestee and requestor each carry a name and a number; the two pairs are parsed
     * independently and nothing here links them.
     */
    @Expose
    @SerializedName("requesteeName")
    public String requesteeName;
    @Expose
    @SerializedName("requesteeNumber")
    public String requesteeNumber;
    @Expose
    @SerializedName("requestorName")
    public String requestorName;
    @Expose
    @SerializedName("requestorNumber")
    public String requestorNumber;
    /**
     * Raw server text; the display form arrives separately in formattedRequestedDateAndTime, and
     * no conversion between the two happens here.
     */
    @Expose
    @SerializedName("requestedDateAndTime")
    public String requestedDateAndTime;
    /**
     * Requested amount, fee, gross and net amounts are all strings, and no relation among them is
     * computed or checked here, so they must be parsed before any arithmetic.
     */
    @Expose
    @SerializedName("requestedAmount")
    public String requestedAmount;
    @Expose
    @SerializedName("senderReference")
    public String senderReference;
    @Expose
    @SerializedName("receiverReference")
    public String receiverReference;
    @Expose
    @SerializedName("statusChangedDatetime")
    public String statusChangedDatetime;
    /**
     * Nested object with name and description, or null when the key is absent.
     */
    @Expose
    @SerializedName("status")
    public FundRequestStatus status;
    @Expose
    @SerializedName("transferFee")
    public String transferFee;
    @Expose
    @SerializedName("grossAmount")
    public String grossAmount;
    @Expose
    @SerializedName("netAmount")
    public String netAmount;
    @Expose
    @SerializedName("symphonyTransactionId")
    public String symphonyTransactionId;
    @Expose
    @SerializedName("externalTransferReference")
    public String externalTransferReference;
    @Expose
    @SerializedName("formattedStatusChangedDatetime")
    public String formattedStatusChangedDatetime;
    @Expose
    @SerializedName("formattedRequestedDateAndTime")
    public String formattedRequestedDateAndTime;
    /**
     * Keeps the JSON key's own name, unlike the accountDetail fields of the response classes,
     * which rename "accountDetailDto".
     */
    @Expose
    @SerializedName("dlAccountDetailDto")
    public AccountDetail dlAccountDetailDto;

    @Override
    public String toString() {
        // Built by concatenation, so any null field prints as null, and status expands through
        // FundRequestStatus.toString.
        return "FundTransferDetail{" +
                "customerFundRequestId='" + customerFundRequestId + '\'' +
                ", requesteeName='" + requesteeName + '\'' +
                ", requesteeNumber='" + requesteeNumber + '\'' +
                ", requestorName='" + requestorName + '\'' +
                ", requestorNumber='" + requestorNumber + '\'' +
                ", requestedDateAndTime='" + requestedDateAndTime + '\'' +
                ", requestedAmount='" + requestedAmount + '\'' +
                ", senderReference='" + senderReference + '\'' +
                ", receiverReference='" + receiverReference + '\'' +
                ", statusChangedDatetime='" + statusChangedDatetime + '\'' +
                ", status=" + status +
                ", transferFee='" + transferFee + '\'' +
                ", grossAmount='" + grossAmount + '\'' +
                ", netAmount='" + netAmount + '\'' +
                ", symphonyTransactionId='" + symphonyTransactionId + '\'' +
                ", externalTransferReference='" + externalTransferReference + '\'' +
                '}';
    }
}
