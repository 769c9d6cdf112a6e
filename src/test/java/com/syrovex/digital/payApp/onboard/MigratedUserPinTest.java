/*
 * Signs up a customer, marks them on the backend as migrated from the old app and logs in, which
 * must open the migrated-user PIN screen. The confirm step first gets a different PIN, to check
 * the mismatch label and the disabled Next, and then the matching one. After Home opens, a second
 * login must skip the PIN screen, showing that the backend kept the PIN.
 */
package com.syrovex.digital.payApp.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.syrovex.digital.payApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.StandInCustomer;

/** A customer moved over from the old app sets a wallet PIN at their first login. */
@RunWith(RobolectricTestRunner.class)
public class MigratedUserPinTest {

    @Test
    public void migratedCustomerSetsAPinThenHomeOpensAndTheStandInHoldsIt() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("Sunil");
        BackendServer.migrateFromOldApp(customer.mobile);
        Activity pin = HomeRun.login(customer.mobile);
        assertEquals("ui.activity.onboard.MigratedUserDigitalPinActivity", AppRun.screen(pin));
        HomeRun.typeDigits(pin, R.id.pin_hidden_edit_text, "4071");
        AppRun.click(pin, R.id.fab_next);
        Activity confirm = AppRun.next();

        // 4072 differs from 4071 only in its last digit, enough to trigger the mismatch.
        HomeRun.typeDigits(confirm, R.id.pin_hidden_edit_text, "4072");
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_pin_seq_ltr).getVisibility());
        assertFalse(AppRun.canClick(confirm, R.id.fab_next));
        // Empties the field so the next four digits replace the wrong entry.
        AppRun.type(confirm, R.id.pin_hidden_edit_text, "");
        HomeRun.typeDigits(confirm, R.id.pin_hidden_edit_text, "4071");
        AppRun.click(confirm, R.id.fab_next);
        Activity home = AppRun.next();
        assertEquals("ui.activity.home.HomeActivity", AppRun.screen(home));
        // the stand-in holds the PIN: the next login goes straight to Home
        AppRun.click(home, R.id.btn_log_out);
        // This login must lead straight to Home, with no PIN screen.
        Activity again = HomeRun.logIn(AppRun.next(), customer.mobile, HomeRun.PASSWORD);
        assertEquals("ui.activity.home.HomeActivity", AppRun.screen(again));
    }
}
