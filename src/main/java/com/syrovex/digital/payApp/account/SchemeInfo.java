/*
 * Describes a scheme nested in AccountInfo, with its id, name and description each bound to the
 * JSON key of the same name.
 */
package com.syrovex.digital.payApp.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchemeInfo {
    @Expose
    @SerializedName("schemeCodeId")
    public String schemeCodeId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;


}
