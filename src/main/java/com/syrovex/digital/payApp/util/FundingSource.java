package com.syrovex.digital.payApp.util;

/**
 * This enum corelates to the different funding sources supported.
 */
public enum FundingSource {
    CREDIT_DEBIT,
    CASA,
    SOLO_MAX_WALLET,
    SOLO_WALLET,
    UPGRADE_TO_SOLO_MAX_WALLET,
    USE_EXISTING_SOLO_MAX_WALLET,
    USE_EXISTING_SOLO_WALLET
}
