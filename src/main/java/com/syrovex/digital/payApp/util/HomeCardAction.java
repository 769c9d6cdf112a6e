/*
 * Actions a home screen card can trigger, from card detail views to QR scanning.
 */
package com.syrovex.digital.payApp.util;

/** Home card action enum. */
public enum HomeCardAction {
    ACTION_CARD_DETAIL_VIEW,
    GANU_DENU,
    DEALS,
    COUPONS,
    DIRECT_PAY,
    BILLER_TYPES,
    MY_BILLERS,
    NOTIFICATIONS,
    SCAN_QR
}
