package com.syrovex.digital.payApp.app.listener;

/**
 * The payment option callbacks take Object, so implementers must check its type.
 */
public interface ConsentListener extends BaseView {
    void onPaymentOptionCount(Object object);

    void onPaymentOptionUpdate(Object object);

    void onPaymentOptionDeleted(Object object);

    void showDefaultPaymentOptionResult(Object object);

    void onPaymentOptionReactivateResponse(Object object);

    void onToggle(boolean enable);

    String getCustomerId();

    String getPinType();

    String getPin();

    String getOptionAlias();
}
