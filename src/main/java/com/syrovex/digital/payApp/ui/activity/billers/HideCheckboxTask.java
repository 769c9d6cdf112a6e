package com.syrovex.digital.payApp.ui.activity.billers;

import android.view.View;

/**
 * Hides the activity's save checkbox; post it to the UI thread.
 */
class HideCheckboxTask implements Runnable {
    final PayPendingActivity activity;

    HideCheckboxTask(PayPendingActivity p) {
        activity = p;
    }

    @Override
    public void run() {
        activity.checkboxRemind.setVisibility(View.GONE);
    }
}
