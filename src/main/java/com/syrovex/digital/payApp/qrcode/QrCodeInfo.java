/*
 * One QR code record as parsed by Gson, holding creation time, ID, the QR payload string,
 * reference type and reference, customer and business names, aumid, amount, serial number and a
 * nested QrCodeStatus, and it serves both as GenerateQrResult's single item and as each entry of
 * QrListResult's list.
 */
package com.syrovex.digital.payApp.qrcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QrCodeInfo {
    @Expose
    @SerializedName("createdDatetime")
    public String createdDatetime;
    @Expose
    @SerializedName("aumQrCodeId")
    public String aumQrCodeId;
    @Expose
    @SerializedName("qrCode")
    public String qrCode;
    @Expose
    @SerializedName("referenceType")
    public String referenceType;
    @Expose
    @SerializedName("qrCodeStatus")
    public QrCodeStatus qrCodeStatus;
    @Expose
    @SerializedName("qrReference")
    public String qrReference;
    @Expose
    @SerializedName("customerName")
    public String customerName;
    @Expose
    @SerializedName("businessName")
    public String businessName;
    @Expose
    @SerializedName("aumid")
    public String aumid;
    @Expose
    @SerializedName("amount")
    public String amount;
    @Expose
    @SerializedName("serialNumber")
    public String serialNumber;
}
