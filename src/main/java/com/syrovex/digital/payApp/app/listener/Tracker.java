/*
 * Single-method interface, not a BaseView, that takes one event String.
 */
package com.syrovex.digital.payApp.app.listener;

public interface Tracker {
    void logEvent(String str);
}
