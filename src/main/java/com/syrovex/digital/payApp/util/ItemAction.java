package com.syrovex.digital.payApp.util;

/**
 * Describe the action that can be taken on an item by user.
 */
public enum ItemAction {
    DELETE,
    EDIT,
    BILL_REMINDER_DELETE
}
