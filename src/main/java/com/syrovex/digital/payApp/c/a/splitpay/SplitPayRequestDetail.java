/*
 * Holds the detail of one customer split pay request as read from JSON: display text, ids, status,
 * document, transfer and amount values. Amounts, fees and times stay as unparsed strings. The
 * constructor sets only seven of the fields; the rest stay null or 0 unless Gson fills them.
 */
package com.syrovex.digital.payApp.c.a.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SplitPayRequestDetail {
    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("subtitle")
    public String subtitle;

    @Expose
    @SerializedName("imagePath")
    public String imagePath;

    @Expose
    @SerializedName("description")
    public String description;


    /**
     * This int and the other int ids below read as 0 when their key is missing, so 0 cannot be
     * told apart from an absent value.
     */
    @Expose
    @SerializedName("splitPayRequestId")
    public int splitPayRequestId;

    @Expose
    @SerializedName(value = "customerSplitPayRequestId")
    public int customerSplitPayRequestId;

    @Expose
    @SerializedName(value = "requestedDateAndTime")
    public String requestedDateAndTime;

    /**
     * A nested object read into SplitPayStatus; it is null when the key is absent.
     */
    @Expose
    @SerializedName(value = "cusSplitPayReqStatus")
    public SplitPayStatus cusSplitPayReqStatus;

    @Expose
    @SerializedName(value = "documentImageName")
    public String documentImageName;

    @Expose
    @SerializedName(value = "documentType")
    public String documentType;

    /**
     * This is an int, so a reply without "transferId" leaves 0 here rather than null.
     */
    @Expose
    @SerializedName(value = "transferId")
    public int transferId;

    @Expose
    @SerializedName(value = "externalTransferReference")
    public String externalTransferReference;

    /**
     * Both amounts are strings, so callers parse them before any arithmetic; nothing here ties
     * netAmount to grossAmount.
     */
    @Expose
    @SerializedName(value = "netAmount")
    public String netAmount;

    @Expose
    @SerializedName(value = "grossAmount")
    public String grossAmount;

    @Expose
    @SerializedName(value = "uuid")
    public String uuid;


    @Expose
    @SerializedName(value = "requestorFirstName")
    public String requestorFirstName;

    @Expose
    @SerializedName(value = "phoneNumber")
    public String phoneNumber;

    @Expose
    @SerializedName(value = "reference")
    public String reference;

    @Expose
    @SerializedName(value = "contributionAmount")
    public String contributionAmount;

    /**
     * The JSON key and field name are kept exactly as given.
     */
    @Expose
    @SerializedName(value = "symphonyTransactionId")
    public String symphonyTransactionId;

    @Expose
    @SerializedName(value = "transferFee")
    public String transferFee;

    @Expose
    @SerializedName(value = "transferDateAndTime")
    public String transferDateAndTime;

    /**
     * Sets only the seven fields passed in and leaves the others at their defaults: null for
     * strings and objects, 0 for ints. When Gson parses JSON into this class, it fills the fields
     * directly without calling this constructor.
     */
    public SplitPayRequestDetail(String requestorFirstName, String phoneNumber,
                                 String reference, String contributionAmount, String symphonyTransactionId,
                                 String transferFee, String transferDateAndTime) {
        this.requestorFirstName = requestorFirstName;
        this.phoneNumber = phoneNumber;
        this.reference = reference;
        this.contributionAmount = contributionAmount;
        this.symphonyTransactionId = symphonyTransactionId;
        this.transferFee = transferFee;
        this.transferDateAndTime = transferDateAndTime;

    }
}
