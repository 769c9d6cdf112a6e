/*
 * Push display modes: normal, hidden from the panel, or without an alert.
 */
package com.syrovex.digital.payApp.util;

public enum PushDisplayMode {
    NORMAL_PUSH,
    HIDE_FROM_PANEL,
    NO_PUSH_ALERT
}
