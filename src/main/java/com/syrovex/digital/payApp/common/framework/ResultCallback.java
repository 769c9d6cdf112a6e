/*
 * Reports a task's outcome, identified by an integer code, with a success flag and a message.
 */
package com.syrovex.digital.payApp.common.framework;

public interface ResultCallback {
    void onResult(int taskCode, boolean isSuccess, String message);
}
