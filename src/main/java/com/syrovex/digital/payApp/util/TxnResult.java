/*
 * Three plain constants; INITIATE is declared last, so its ordinal is 2.
 */
package com.syrovex.digital.payApp.util;

public enum TxnResult {
    FAILED,
    SUCCESS,
    INITIATE
}
