package com.syrovex.digital.payApp.util;

/**
 * Describes the status of a record.
 */
public enum RecordStatus {
    ACTIVE
}
