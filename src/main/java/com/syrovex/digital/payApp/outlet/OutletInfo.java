/*
 * Extends the Outlet model with extra per-outlet fields sent in an outlet search reply. Gson reads
 * both the inherited fields and these from one JSON object, and OutletSearchResult holds a list of
 * them.
 */
package com.syrovex.digital.payApp.outlet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.model.outlet.Outlet;

public class OutletInfo extends Outlet {

    @Expose
    @SerializedName("reference")
    public String reference;

    /**
     * Sent as text rather than a boolean, so callers compare the string instead of testing a flag.
     */
    @Expose
    @SerializedName("discountAvailable")
    public String discountAvailable;

    @Expose
    @SerializedName("directPayContactNumber")
    public String directPayContactNumber;

    @Expose
    @SerializedName("directPayWebLink")
    public String directPayWebLink;

    /**
     * Uses the same key as ShortcutRemoveParams.customerShortcutId, so the value read here can be
     * passed there unchanged.
     */
    @Expose
    @SerializedName("customerShortcutId")
    public String customerShortcutId;

    @Expose
    @SerializedName("merchantName")
    public String merchantName;

    @Expose
    @SerializedName("outletName")
    public String outletName;

    @Expose
    @SerializedName("merchantLogo")
    public String merchantLogo;

    @Expose
    @SerializedName("merchantId")
    public String merchantId;

    /**
     * A primitive boolean, so it reads as false when the key is missing from the reply.
     */
    @Expose
    @SerializedName("shortcut")
    public boolean shortcut;

    @Expose
    @SerializedName("amount")
    public String amount;

}
