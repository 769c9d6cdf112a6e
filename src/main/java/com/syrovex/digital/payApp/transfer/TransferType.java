/*
 * Gson model of a transfer type nested in TransferDetail, with its id kept as a String rather than
 * a number.
 */
package com.syrovex.digital.payApp.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferType {

    @SerializedName("transferTypeId")
    @Expose
    public String transferTypeId;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("description")
    @Expose
    public String description;

}
