/*
 * Passes a position, an isFromKeyboard flag and an int state.
 */
package com.syrovex.digital.payApp.common.framework;

public interface StateCallback {
    void onStateChanged(int position, boolean isFromKeyboard, int state);

}
