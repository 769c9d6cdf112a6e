/*
 * Kinds of cards the home screen can show, including greeting and wallet creation cards.
 */
package com.syrovex.digital.payApp.util;

/** Home card type enum. */
public enum HomeCardType {
    INFORMATION_CARD,
    PROFILE_COMPLETION_CARD,
    GREETING_CARD,
    WALLET_CREATION_CARD,
    DIRECT_PAY,
    NOTIFICATIONS
}
