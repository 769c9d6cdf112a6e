/*
 * Brings back the password sign-in views of a ReLoginActivity: hides the biometric icon and shows
 * the keep-login checkbox and the login form, using the activity's package-private fields.
 */
package com.syrovex.digital.payApp.ui.activity.onboard;

import android.view.View;

class ShowLoginViewsRunnable implements Runnable {
    private final ReLoginActivity activity;

    ShowLoginViewsRunnable(ReLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.biometricIcon.setVisibility(View.GONE);
        activity.keepLoginCheckBox.setVisibility(View.VISIBLE);
        activity.loginFormLayout.setVisibility(View.VISIBLE);
    }
}
