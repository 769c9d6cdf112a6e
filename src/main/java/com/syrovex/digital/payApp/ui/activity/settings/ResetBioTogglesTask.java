/*
 * Does what ResetBioToggleTask does, then makes the master switch usable again and locks the login
 * and payment switches, which returns the screen to its all-off state without firing any listener.
 */
package com.syrovex.digital.payApp.ui.activity.settings;

class ResetBioTogglesTask implements Runnable {
    final UpdateBiometricsActivity activity;

    ResetBioTogglesTask(UpdateBiometricsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.bioAuthSwitch.setOnCheckedChangeListener(null);
        activity.bioAuthSwitch.setChecked(false);
        activity.bioAuthSwitch.setOnCheckedChangeListener(activity.bioAuthListener);

        activity.enableBioAuthSwitch();
        activity.disableLoginAndTxnSwitches();
    }
}
