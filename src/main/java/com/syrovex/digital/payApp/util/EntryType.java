package com.syrovex.digital.payApp.util;

/**
 * Denotes the transaction entry type (credit or debit).
 */
public enum EntryType {
    Cr,
    Dr,
    Unknown
}
