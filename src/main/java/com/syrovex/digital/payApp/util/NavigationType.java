/*
 * Three constants; its EXTERNAL_WEB_LINK is a different type from LinkTarget's despite the shared
 * name.
 */
package com.syrovex.digital.payApp.util;

public enum NavigationType {
    EXTERNAL_WEB_LINK,
    IN_APP,
    DETAIL
}
