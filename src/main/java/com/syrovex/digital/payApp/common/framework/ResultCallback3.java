package com.syrovex.digital.payApp.common.framework;

/**
 * Passes the outcome for requestCode, with a success flag and four reference strings.
 */
public interface ResultCallback3 {
    void onResult(int requestCode, boolean success, String refStr1, String refStr2, String refStr3, String refStr4);
}
