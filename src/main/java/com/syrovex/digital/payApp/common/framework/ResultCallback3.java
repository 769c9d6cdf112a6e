package com.syrovex.digital.payApp.common.framework;

/**
 * Passes the outcome for requestCode, with a success flag and the chosen frequency, date, time and
 * amount.
 */
public interface ResultCallback3 {
    void onResult(int requestCode, boolean success, String frequency, String date, String time, String amount);
}
