/*
 * Two mixed-case constants; valueOf matches only OtcStatic or Dynamic as written.
 */
package com.syrovex.digital.payApp.util;

public enum QrType {
    OtcStatic,
    Dynamic
}
