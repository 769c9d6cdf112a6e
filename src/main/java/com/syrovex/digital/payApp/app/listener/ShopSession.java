/*
 * Declares a screen that receives a customer registration response.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.customer.CustomerRegistrationResponse;

public interface ShopSession extends BaseView {
    void showWalletCreated(CustomerRegistrationResponse customerRegistrationResponse);
}
