/*
 * Language entry that Gson maps from the nested "language" object in Customer; all four values
 * stay strings, including languageId.
 */
package com.syrovex.digital.payApp.api.payer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Language {

    @SerializedName("languageId")
    @Expose
    public String languageId;

    @SerializedName("code")
    @Expose
    public String code;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("description")
    @Expose
    public String description;

}
