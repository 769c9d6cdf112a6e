/*
 * Four constants, with NATIONAL_ID_FRONT and NATIONAL_ID_BACK as separate values.
 */
package com.syrovex.digital.payApp.util;

public enum KycImageType {
    NATIONAL_ID_FRONT,
    NATIONAL_ID_BACK,
    PASSPORT,
    SELFIE
}
