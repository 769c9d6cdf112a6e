/*
 * Adds to BaseView one callback whose argument is an untyped Object.
 */
package com.syrovex.digital.payApp.app.listener;

public interface DataView extends BaseView {
    void onDefaultPaymentOptionSet(Object obj);

}
