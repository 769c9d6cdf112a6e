/*
 * Carries the payload of a pushed notification. It names the sender, the receiver, and the voucher
 * or merchant transaction the notification refers to.
 */
package com.syrovex.digital.payApp.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationDataSet {
    /**
     * This is an int, so a missing key reads as 0, not null.
     */
    @Expose
    @SerializedName("pushNotificationId")
    public int pushNotificationId;

    @Expose
    @SerializedName("notificationTitle")
    public String notificationTitle;

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("senderId")
    public String senderId;

    @Expose
    @SerializedName("senderName")
    public String senderName;

    @Expose
    @SerializedName("receiverId")
    public String receiverId;

    @Expose
    @SerializedName("receiverName")
    public String receiverName;

    @Expose
    @SerializedName("discountVoucherId")
    public String discountVoucherId;

    @Expose
    @SerializedName("merchantTransactionId")
    public String merchantTransactionId;

    @Expose
    @SerializedName("customerNotificationId")
    public String customerNotificationId;

    /**
     * Labels itself DataSet and prints only the sender, receiver and voucher ids. It leaves out
     * the push id, title, message, merchant transaction id and customer notification id.
     */
    @Override
    public String toString() {
        return "DataSet{" +
                "senderId='" + senderId + '\'' +
                ", senderName='" + senderName + '\'' +
                ", receiverId='" + receiverId + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", discountVoucherId='" + discountVoucherId + '\'' +
                '}';
    }
}
