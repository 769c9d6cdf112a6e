package com.syrovex.digital.payApp.util;

/**
 * Actions that can be taken when dealing with payment options.
 */
public enum PaymentOptionAction {
    payment_option_deactivate,
    payment_option_reactivate,
    payment_option_delete,
    make_qr_payment
}
