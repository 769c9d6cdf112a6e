/*
 * Runnable posted to the UI thread that unchecks the activity's master biometric switch while its
 * listener is detached, so no disable request is sent, and then reattaches the same listener.
 */
package com.syrovex.digital.payApp.ui.activity.settings;

class ResetBioToggleTask implements Runnable {
    final UpdateBiometricsActivity activity;

    ResetBioToggleTask(UpdateBiometricsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.bioAuthSwitch.setOnCheckedChangeListener(null);
        activity.bioAuthSwitch.setChecked(false);
        activity.bioAuthSwitch.setOnCheckedChangeListener(activity.bioAuthListener);
    }
}
