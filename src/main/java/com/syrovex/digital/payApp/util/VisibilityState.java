package com.syrovex.digital.payApp.util;

/** Visibility state enum. */
public enum VisibilityState {
    /**
     * Constants are lower case; name() returns "show" or "hide" exactly.
     */
    show,
    hide
}
