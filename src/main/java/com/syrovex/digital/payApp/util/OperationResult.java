/*
 * Operation results: SUCCESS or FAILURE.
 */
package com.syrovex.digital.payApp.util;

public enum OperationResult {
    SUCCESS,
    FAILURE
}
