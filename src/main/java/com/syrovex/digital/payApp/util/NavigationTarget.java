package com.syrovex.digital.payApp.util;

/** Navigation target for app flow */
public enum NavigationTarget {
    /**
     * Three targets; valueOf throws for any other name or casing.
     */
    LOGIN,
    RELOGIN,
    HOME
}
