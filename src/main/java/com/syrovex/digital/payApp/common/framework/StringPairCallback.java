package com.syrovex.digital.payApp.common.framework;

/**
 * Passes a position, the keyboard flag, the business name and the email address.
 */
public interface StringPairCallback {
    public void onResult(int position, boolean isFromKeyboard, String businessName, String emailAddress);
}
