/*
 * Passes a new int value with an isFromKeyboard flag.
 */
package com.syrovex.digital.payApp.common.framework;

public interface IntBooleanListener {
    void onValueChanged(int value, boolean isFromKeyboard);
}
