/*
 * Describes one payee type as received: its id, a regex held as a string, and voice-pack and
 * data-pack availability flags, which are strings rather than booleans.
 */
package com.syrovex.digital.payApp.billerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * PayeeType model
 * */

public class PayeeType {

    @Expose
    @SerializedName("payeeTypeId")
    public String payeeTypeId;

    @Expose
    @SerializedName("regex")
    public String regex;

    @Expose
    @SerializedName("isVoicePackAvailable")
    public String isVoicePackAvailable;

    @Expose
    @SerializedName("isDataPackAvailable")
    public String isDataPackAvailable;

}
