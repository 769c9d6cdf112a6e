/*
 * Three plain constants; EXTERNAL_WEB_LINK here is not interchangeable with NavigationType's
 * constant of that name.
 */
package com.syrovex.digital.payApp.util;

public enum LinkTarget {
    IN_APP_LOCATION,
    EXTERNAL_WEB_LINK,
    NEW_DETAIL_SCREEN
}
