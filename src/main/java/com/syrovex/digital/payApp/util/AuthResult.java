/*
 * Four plain constants with no fields; valueOf matches ENTER_PASSOWRD only as spelled.
 */
package com.syrovex.digital.payApp.util;

/**
 * Summerize authentication result.
 */
public enum AuthResult {
    SUCCESS,
    FAIL,
    TOO_MANY_WRONG_ATTEMPTS,
    ENTER_PASSOWRD
}
