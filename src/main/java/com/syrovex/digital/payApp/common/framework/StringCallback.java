/*
 * Single-method callback that delivers one String result to its implementer.
 */
package com.syrovex.digital.payApp.common.framework;

public interface StringCallback {
    void onStringResult(String value);
}
