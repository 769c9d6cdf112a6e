/*
 * Checks that the three biometric switches on the settings screen show, and write back to, what
 * the backend stub holds. The device is first made to report that it can authenticate. Turning the
 * master switch on shows a dialog, and on reopening all three switches read on. Turning login off
 * then leaves master and payment on. awaitSwitches turns the switches into a string such as "on
 * off on" and waits for a match, because the screen fills them from the backend reply.
 */
package com.syrovex.digital.payApp.settings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.hardware.biometrics.BiometricManager;
import android.widget.CompoundButton;

import com.syrovex.digital.payApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.StandInCustomer;

/** Biometric login and payment are turned on and off; the stand-in's setting follows. */
@RunWith(RobolectricTestRunner.class)
public class BiometricSettingsTest {

    @Test
    public void switchesSetTheStandInsBiometricUses() {
        HomeRun.start();
        BiometricManager biometrics = AppRun.app().getSystemService(BiometricManager.class);
        ShadowBiometricManager enrolled = Shadow.extract(biometrics);
        // Set before any screen opens, so the settings screen sees the device as able to
        // authenticate.
        enrolled.setCanAuthenticate(true);
        StandInCustomer customer = StandInCustomer.signUp("Ruwan");
        Activity profile = HomeRun.open(HomeRun.login(customer.mobile), R.id.imgBtn_nav_profile);

        Activity settings = HomeRun.open(profile, R.id.lin_lay_bmt);
        awaitSwitches(settings, "off off off");
        AppRun.click(settings, R.id.option_bmt_switch);
        AppRun.awaitDialog();
        AppRun.closeDialog();
        Activity reopened = HomeRun.open(profile, R.id.lin_lay_bmt);
        awaitSwitches(reopened, "on on on");

        AppRun.click(reopened, R.id.option_bmt_for_login);
        // The login switch is disabled until its change is answered; waiting for it to be enabled
        // again means the backend has replied before the screen is reopened.
        AppRun.await("the stand-in's reply", () -> reopened.findViewById(R.id.option_bmt_for_login).isEnabled());
        awaitSwitches(HomeRun.open(profile, R.id.lin_lay_bmt), "on off on");
    }

    /** The master, login and payment switches, once the screen shows what the stand-in holds. */
    private static void awaitSwitches(Activity settings, String expected) {
        HomeRun.awaitNoDialog();
        AppRun.await("switches " + expected + " (now " + switches(settings) + ")", () -> expected.equals(switches(settings)));
    }

    /**
     * The order is master, login, payment, joined by single spaces: the format awaitSwitches
     * compares against.
     */
    private static String switches(Activity settings) {
        return state(settings, R.id.option_bmt_switch) + " " + state(settings, R.id.option_bmt_for_login) + " "
                + state(settings, R.id.option_bmt_for_txn);
    }

    private static String state(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked() ? "on" : "off";
    }
}
