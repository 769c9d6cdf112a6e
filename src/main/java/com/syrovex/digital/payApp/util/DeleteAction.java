package com.syrovex.digital.payApp.util;

/**
 * Describes the action a user can take.
 */
public enum DeleteAction {
    DELETE,
    CANCEL
}
