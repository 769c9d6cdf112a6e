/*
 * Holds wallet feature switches read from the server, each a string flag rather than a boolean, so
 * callers compare the text. The id's wire key is spelled genralWalletSettingId and must stay that
 * way to match.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletSetting {

    @SerializedName("genralWalletSettingId")
    @Expose
    public String genralWalletSettingId;
    @SerializedName("isSoloMaxWalletEnabled")
    @Expose
    public String isSoloMaxWalletEnabled;
    @SerializedName("isSoloWalletEnabled")
    @Expose
    public String isSoloWalletEnabled;
    @SerializedName("isAllowToSkip")
    @Expose
    public String isAllowToSkip;

}
