/*
 * Five single-letter constants with no fields or methods; their ordinals run from 0 to 4.
 */
package com.syrovex.digital.payApp.util;

public enum StatusLevel {
    I,
    D,
    N,
    K,
    Y
}
