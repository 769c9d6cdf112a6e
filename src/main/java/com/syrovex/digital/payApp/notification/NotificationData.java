/*
 * Holds the full detail of one notification, as carried inside NotificationDataResponse. It links
 * to two NotificationTemplate objects, under notificationTemplate and under
 * eventNotificationTemplate, and keeps its read and deleted state as text.
 */
package com.syrovex.digital.payApp.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationData {
    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("response")
    public String response;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("body")
    public String body;

    @Expose
    @SerializedName("date")
    public String date;

    @Expose
    @SerializedName("notificationId")
    public String notificationId;

    @Expose
    @SerializedName("id")
    public String id;

    /**
     * isRead and isDeleted are strings here. NotificationUpdateRequestBody sends these same keys
     * as strings.
     */
    @Expose
    @SerializedName("isRead")
    public String isRead;

    @Expose
    @SerializedName("isDeleted")
    public String isDeleted;

    @Expose
    @SerializedName("notificationTemplate")
    public NotificationTemplate notificationTemplate;

    @Expose
    @SerializedName("eventNotificationTemplate")
    public NotificationTemplate eventNotificationTemplate;

    @Expose
    @SerializedName("referenceId")
    public String referenceId;

    @Expose
    @SerializedName("notificationAuditId")
    public String notificationAuditId;

    @Expose
    @SerializedName("notificationType")
    public String notificationType;

    @Expose
    @SerializedName("deviceOsType")
    public String deviceOsType;

    @Expose
    @SerializedName("templateType")
    public String templateType;

    @Expose
    @SerializedName("dynamicData")
    public String dynamicData;

    /**
     * This key is plain text here. NotificationTemplate maps the same key to a
     * NotificationCategory object, so the two classes expect different JSON shapes for it.
     */
    @Expose
    @SerializedName("notificationCategory")
    public String notificationCategory;
}
