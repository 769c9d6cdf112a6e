package com.syrovex.digital.payApp.util;

/**
 * To describe the user's role.
 */
public enum TransferRole {
    SENDER,
    RECEIVER
}
