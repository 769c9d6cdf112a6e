/*
 * Two transaction stages: INITIATE and SUCCESS.
 */
package com.syrovex.digital.payApp.util;

public enum TransactionStage {
    INITIATE,
    SUCCESS
}
