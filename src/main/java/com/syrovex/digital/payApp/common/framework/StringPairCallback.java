package com.syrovex.digital.payApp.common.framework;

/**
 * Passes a position, the keyboard flag and two reference strings.
 */
public interface StringPairCallback {
    public void onResult(int position, boolean isFromKeyboard, String refStr1, String refStr2);
}
