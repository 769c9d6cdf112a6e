/*
 * Merchant notification mapped from JSON, which BulkPushStatusResponse reads under
 * "cusBulkPushNotificationDto". It holds references, amounts, outlet, counter, a nested Merchant
 * and timestamps.
 */
package com.syrovex.digital.payApp.merchantPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.merchant.Merchant;

public class MerchantNotification {
    @Expose
    @SerializedName("referenceNo")
    public String referenceNo;

    @Expose
    @SerializedName("dateTime")
    public String dateTime;


    @SerializedName("customerNotificationId")
    @Expose
    public String customerNotificationId;

    /**
     * Every amount here is a string, so arithmetic or comparison needs parsing first, and an
     * absent key gives null, not zero.
     */
    @SerializedName("originalAmount")
    @Expose
    public String originalAmount;

    @SerializedName("customerChargeAmount")
    @Expose
    public String customerChargeAmount;

    @SerializedName("grossAmount")
    @Expose
    public String grossAmount;

    @SerializedName("netAmount")
    @Expose
    public String netAmount;

    @SerializedName("outletId")
    @Expose
    public String outletId;

    @SerializedName("counterId")
    @Expose
    public String counterId;

    @SerializedName("merchant")
    @Expose
    public Merchant merchant;

    @SerializedName("merchantReference")
    @Expose
    public String merchantReference;

    /**
     * Both times are strings, so they must be parsed with one format before they can be compared.
     */
    @SerializedName("pushNotificationDueDate")
    @Expose
    public String pushNotificationDueDate;

    @SerializedName("currentDatetime")
    @Expose
    public String currentDatetime;

}
