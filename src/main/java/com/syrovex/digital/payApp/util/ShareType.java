/*
 * Two plain constants, SHARE and IMAGE, with no fields or methods.
 */
package com.syrovex.digital.payApp.util;

public enum ShareType {
    SHARE,
    IMAGE
}
