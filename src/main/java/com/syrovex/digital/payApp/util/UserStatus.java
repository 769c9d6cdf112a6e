/*
 * User states: active user, not a user, or inactive user.
 */
package com.syrovex.digital.payApp.util;

public enum UserStatus {
    ACTIVE_USER,
    NOT_A_USER,
    INACTIVE_USER
}
