/*
 * Transfer purposes: requesting funds, friend to friend, or split pay.
 */
package com.syrovex.digital.payApp.util;

public enum TransferPurpose {
    REQUEST_FUNDS,
    FRIEND_TO_FRIEND,
    SPLIT_PAY
}
