/*
 * Notification categories: EVENT or GENERAL.
 */
package com.syrovex.digital.payApp.util;

public enum NotificationCategory {
    EVENT,
    GENERAL
}
