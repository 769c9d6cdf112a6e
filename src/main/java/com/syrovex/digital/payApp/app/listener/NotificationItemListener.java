/*
 * Declares a notification list. It receives pages of notifications and toggle results, each toggle
 * passed with the item, its new status and an int label. It supplies string paging bounds.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.dto.NotificationCategoryToggleResponse;
import com.syrovex.digital.payApp.notification.NotificationItem;
import com.syrovex.digital.payApp.notification.NotificationListResponse;

public interface NotificationItemListener extends BaseView {
    void onNotifications(NotificationListResponse NotificationListResponse);

    void onNotificationToggled(NotificationCategoryToggleResponse notifyCategoryResponse, NotificationItem item, boolean status, int label);

    String getPageStart();

    String getPageEnd();
}
