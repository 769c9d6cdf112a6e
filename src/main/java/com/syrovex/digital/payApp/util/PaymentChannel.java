/*
 * Names fifteen payment channels, grouped by prefix into in-app, OTC, LQR and receiver QR flows.
 * Several of these have static and dynamic variants.
 */
package com.syrovex.digital.payApp.util;

/** Payment channel enum. */
public enum PaymentChannel {
    LQR_EXTERNAL_CUSTOMER,
    LQR_EXTERNAL_MERCHANT_DYNAMIC,
    LQR_EXTERNAL_MERCHANT_STATIC,
    IN_APP_DIRECT_PAY,
    IN_APP_DISCOUNT_VOUCHER,
    INAPP_COUPON,
    OTC_PUSH,
    OTC_QR_STATIC,
    OTC_QR_DYNAMIC,
    INAPP_BILLER,
    IN_APP_TOP_UP,
    AUM,
    IN_APP_SPLIT_PAY,
    RECEIVER_QR_STATIC,
    RECEIVER_QR_DYNAMIC
}
