/*
 * Plain constants with no fields or methods. Several names appear bare and with an _S or _D
 * suffix, such as GANU_DENU, GANU_DENU_S and GANU_DENU_D. Each of these forms is a distinct
 * constant that valueOf and switch treat separately.
 */
package com.syrovex.digital.payApp.util;

public enum ScreenRoute {
    ACTION_CARD_DETAIL_VIEW,
    BILLER_TYPE_S,
    BILLER_TYPE,
    MY_BILLERS,
    GANU_DENU_S,
    GANU_DENU,
    COUPONS_S,
    COUPONS,
    SCAN_QR,
    DEALS_S,
    DEALS,
    DIRECT_PAY_S,
    DIRECT_PAY,
    NOTIFICATIONS,
    CARDS_AND_ACCOUNTS,
    TRANSACTION_HISTORY,
    MY_COUPON,
    MY_PROFILE,
    RECEIVED_GIFTING,
    MY_COUPON_D,
    GANU_DENU_D,
    PAYONID_TRANSFER_D,
    AUM_PAYMENT_D,
    PAY_ON_ID,
    FUND_REQUEST_CONFIRMATION,
    FRIEND_TO_FRIEND,
    TRANSACTION_DETAIL_D,
    FUND_REQUEST_DETAIL_VIEW_D,
    TRANSACTION_DISPUTE_D,
    SPLIT_PAY_INITIATE,
    SPLIT_PAY_DETAIL_VIEW_D,
    OTHER_TOPUP_D,
    BILL_PAY_D
}
