/*
 * Two wallet types, named SOLO_MAX_WALLET and SOLO_WALLET.
 */
package com.syrovex.digital.payApp.util;

public enum WalletType {
    SOLO_MAX_WALLET,
    SOLO_WALLET
}
