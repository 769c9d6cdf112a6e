/*
 * Two authentication kinds, named TXN and Auth.
 */
package com.syrovex.digital.payApp.util;

public enum AuthType {
    TXN,
    Auth
}
