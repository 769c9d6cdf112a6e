/*
 * Callback pairing a completion signal with delivery of tagged data of any type.
 */
package com.syrovex.digital.payApp.common.framework;

public interface ResultCallback2 {
    void onFinished();
    void onDataReceived(Object data, String dataTag);
}
