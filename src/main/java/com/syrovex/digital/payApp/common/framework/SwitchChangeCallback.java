/*
 * Reports a switch toggle with its new state, notification category item, switch view and row
 * position.
 */
package com.syrovex.digital.payApp.common.framework;

import androidx.appcompat.widget.SwitchCompat;

import com.syrovex.digital.payApp.notification.NotificationCategoryItem;

public interface SwitchChangeCallback {
   void onSwitchChanged(final boolean enabled, final NotificationCategoryItem item, final SwitchCompat switchView, final int position);
}
