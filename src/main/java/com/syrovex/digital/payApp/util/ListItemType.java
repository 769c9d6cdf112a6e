package com.syrovex.digital.payApp.util;

/**
 * Describe type of item.
 */
public enum ListItemType {
    PAY_OPTION,
    ACTION_CARD,
    HISTORY_ROW,
    BANK_LIST
}
