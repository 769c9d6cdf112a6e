/*
 * Name and description pair parsed by Gson, shaped like QrCodeStatus and FundRequestStatus.
 */
package com.syrovex.digital.payApp.merchant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MerchantCategory {
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("description")
    public String description;
}
