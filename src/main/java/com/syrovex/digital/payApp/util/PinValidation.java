/*
 * Three plain constants; IN_VALID_PIN and INVALID_INPUT are distinct values.
 */
package com.syrovex.digital.payApp.util;

public enum PinValidation {
    INVALID_INPUT,
    VALID_PIN,
    IN_VALID_PIN
}
