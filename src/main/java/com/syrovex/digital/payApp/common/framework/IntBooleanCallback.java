/*
 * Passes a position and an isFromKeyboard flag to its implementer.
 */
package com.syrovex.digital.payApp.common.framework;

public interface IntBooleanCallback {
    public void onSelected(int position, boolean isFromKeyboard);
}
