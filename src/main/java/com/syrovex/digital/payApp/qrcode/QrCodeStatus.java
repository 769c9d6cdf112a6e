/*
 * Name and description of a QR code's state, parsed from the nested "qrCodeStatus" object of
 * QrCodeInfo.
 */
package com.syrovex.digital.payApp.qrcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QrCodeStatus {
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("description")
    public String description;
}
