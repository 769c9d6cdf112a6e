/*
 * Three plain constants, LOGIN, PAYMENT and OTHER, with no fields or methods.
 */
package com.syrovex.digital.payApp.util;

public enum ActivityType {
    LOGIN,
    PAYMENT,
    OTHER
}
