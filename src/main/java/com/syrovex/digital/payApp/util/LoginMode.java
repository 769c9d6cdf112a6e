/*
 * Two mixed-case constants, Login and ReLogin, with no fields or methods.
 */
package com.syrovex.digital.payApp.util;

public enum LoginMode {
    Login,
    ReLogin
}
