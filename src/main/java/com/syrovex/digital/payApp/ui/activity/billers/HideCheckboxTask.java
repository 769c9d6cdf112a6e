package com.syrovex.digital.payApp.ui.activity.billers;

import android.view.View;

/**
 * Hides the save (reminder) checkbox of a PayPendingActivity or a PaySuccessActivity; post it to
 * the UI thread, e.g. through runOnUiThread from dialog callbacks.
 */
class HideCheckboxTask implements Runnable {
    final PayPendingActivity activity;
    final PaySuccessActivity successActivity;

    HideCheckboxTask(PayPendingActivity p) {
        activity = p;
        successActivity = null;
    }

    HideCheckboxTask(PaySuccessActivity pActivity) {
        activity = null;
        successActivity = pActivity;
    }

    @Override
    public void run() {
        if (activity != null) {
            activity.checkboxRemind.setVisibility(View.GONE);
        } else {
            successActivity.reminderCheckBox.setVisibility(View.GONE);
        }
    }
}
