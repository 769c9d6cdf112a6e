/*
 * Card networks: MasterCard, Visa, or Unknown when neither applies.
 */
package com.syrovex.digital.payApp.util;

public enum CardNetwork {
    MasterCard,
    Visa,
    Unknown
}
