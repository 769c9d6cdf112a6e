/*
 * Describes one split-pay contributor by phone, customer id and amount as text; absent keys leave
 * fields null.
 */
package com.syrovex.digital.payApp.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContributorDetails {
    @Expose
    @SerializedName("phoneNumber")
    public String phoneNumber;
    @Expose
    @SerializedName("customerId")
    public String customerId;
    @Expose
    @SerializedName("contributionAmount")
    public String contributionAmount;
}
