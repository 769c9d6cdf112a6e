package com.syrovex.digital.payApp.util;

/**
 * Enum to capture wallet type.
 */
public enum WalletType2 {
    SOLO_MAX_WALLET,
    SOLO_WALLET
}
