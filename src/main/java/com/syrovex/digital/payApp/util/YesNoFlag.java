package com.syrovex.digital.payApp.util;

/** Y/N flag enum. */
public enum YesNoFlag {
    /**
     * name() gives the single letters "Y" and "N".
     */
    Y,
    N
}
