/*
 * A confirmation result with SUCCESS as its only value.
 */
package com.syrovex.digital.payApp.util;

public enum ConfirmationResult {
    SUCCESS
}
