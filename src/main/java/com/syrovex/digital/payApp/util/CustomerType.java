/*
 * Customer kinds: NEW or EXIST.
 */
package com.syrovex.digital.payApp.util;

public enum CustomerType {
    NEW,
    EXIST
}
