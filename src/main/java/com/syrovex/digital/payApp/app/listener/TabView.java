/*
 * Declares notification-category callbacks over BaseView. The toggle result carries the selected
 * flag and an int position. revertCategoryToggle receives the requested boolean state, and
 * getTabTitle returns a String.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.dto.NotificationCategoriesResponse;
import com.syrovex.digital.payApp.api.dto.NotificationCategoryToggleResponse;

public interface TabView extends BaseView {
    void revertCategoryToggle(boolean requestedState);
    void onNotificationCategoriesResponse(NotificationCategoriesResponse response);
    String getTabTitle();
    void onNotificationCategoriesToggled(NotificationCategoryToggleResponse response, boolean isSelected, int position);
}
