/*
 * Transaction events around completion and reversion, plus disputed, completed and rejected
 * outcomes.
 */
package com.syrovex.digital.payApp.util;

/** Transaction event enum. */
public enum TransactionEvent {
    INITIALIZE_COMPLETION,
    FAILED_COMPLETION,
    REVERSED,
    INITIALIZE_REVERSION,
    DISPUTED,
    COMPLETED,
    REJECTED
}
