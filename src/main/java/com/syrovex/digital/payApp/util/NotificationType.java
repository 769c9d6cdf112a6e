/*
 * Sixteen notification types. They cover login device changes, discounts, vouchers, coupons,
 * wallet approval, app updates, merchant push payments, profile completion, payment instrument
 * checks and marketing.
 */
package com.syrovex.digital.payApp.util;

public enum NotificationType {
    LOGIN_DEVICE_ALTERED,
    SELLABLE_DISCOUNT_RECEIVE,
    AVAILABLE_VOUCHER_COUNT,
    COUPON_TRANSFER,
    VOUCHER_SENT,
    APPROVE_WALLET_REQUEST,
    APP_UPDATE,
    MERCHANT_PUSH_PAYMENT,
    NORMAL_PUSH,
    MERCHANT_CANCEL_PUSH_PAYMENT,
    PROFILE_COMPLETION,
    COUPONS_EXPIRY,
    VOUCHER_EXPIRY,
    VERIFY_PAYMENT_INSTRUMENT,
    MARKETING_NOTIFICATION,
    MERCHANT_BULK_PUSH_PAYMENT
}
