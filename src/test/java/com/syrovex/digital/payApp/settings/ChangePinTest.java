/*
 * Exercises the wallet PIN from the profile in three ways: a change with old, new and confirm
 * screens; a reset using the OTP read from the backend stub; and the refusal of a confirmation
 * that differs. @Before signs up a customer, logs in and keeps the profile screen in a field. Each
 * test opens its PIN screens from that screen and comes back to it to check the result.
 */
package com.syrovex.digital.payApp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.syrovex.digital.payApp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.StandInCustomer;

import stubs.backend.BackendServer;

/** Change the wallet PIN from the profile, and reset a forgotten one by OTP. */
@RunWith(RobolectricTestRunner.class)
public class ChangePinTest {
    private StandInCustomer customer;
    private Activity profile;

    @Before
    public void profile() {
        HomeRun.start();
        customer = StandInCustomer.signUp("Kamal");
        Activity home = HomeRun.login(customer.mobile);
        profile = HomeRun.open(home, R.id.imgBtn_nav_profile);
    }

    @Test
    public void changedPinIsTheOnlyOneTheStandInTakes() {
        Activity oldPin = HomeRun.open(profile, R.id.lin_lay_pin);
        // The PIN is typed into the hidden field that sits behind the PIN boxes.
        HomeRun.typeDigits(oldPin, R.id.pin_hidden_edit_text, StandInCustomer.PIN);
        Activity newPin = HomeRun.open(oldPin, R.id.btn_next);
        HomeRun.typeDigits(newPin, R.id.pin_hidden_edit_text, "2468");
        Activity confirm = HomeRun.open(newPin, R.id.btn_next);
        HomeRun.typeDigits(confirm, R.id.pin_hidden_edit_text, "2468");
        Activity done = HomeRun.open(confirm, R.id.btn_next);
        assertEquals("ui.activity.settings.ChangePinSuccessfulActivity", AppRun.screen(done));

        // The old PIN is now wrong (one of the stand-in's three tries used), the new one opens the next step.
        Activity again = HomeRun.open(profile, R.id.lin_lay_pin);
        HomeRun.typeDigits(again, R.id.pin_hidden_edit_text, StandInCustomer.PIN);
        HomeRun.tap(again, R.id.btn_next);
        // With three tries, one wrong PIN leaves 2, shown through the same resource the login
        // screen uses.
        assertEquals(again.getString(R.string.login_incorrect_txt3, "2"), HomeRun.dialogText(R.id.tv_attempt_count));
        AppRun.closeDialog();
        // Empties the field so the next four digits start a fresh PIN instead of following the
        // rejected digits.
        AppRun.type(again, R.id.pin_hidden_edit_text, "");
        HomeRun.typeDigits(again, R.id.pin_hidden_edit_text, "2468");
        // Reaching the new-PIN screen shows the new PIN was accepted; the change is not carried
        // through a second time.
        assertEquals("ui.activity.settings.ChangePinNewPinActivity", AppRun.screen(HomeRun.open(again, R.id.btn_next)));
    }

    @Test
    public void forgottenPinIsResetWithTheSmsCode() {
        Activity oldPin = HomeRun.open(profile, R.id.lin_lay_pin);
        Activity otp = HomeRun.open(oldPin, R.id.btn_fogot_pin);
        // The OTP screen moves on once the code is typed, so the next activity is taken without a
        // button press.
        HomeRun.typeDigits(otp, R.id.pin_hidden_edit_text, BackendServer.lastOtp(customer.mobile));
        Activity newPin = AppRun.next();
        HomeRun.typeDigits(newPin, R.id.pin_hidden_edit_text, "8642");
        Activity confirm = HomeRun.open(newPin, R.id.btn_next);
        HomeRun.typeDigits(confirm, R.id.pin_hidden_edit_text, "8642");
        Activity done = HomeRun.open(confirm, R.id.btn_next);
        assertEquals("ui.activity.settings.ForgotPinSuccessfulActivity", AppRun.screen(done));

        // Back on the change screen, the PIN set by the reset opens the next step.
        Activity again = HomeRun.open(profile, R.id.lin_lay_pin);
        HomeRun.typeDigits(again, R.id.pin_hidden_edit_text, "8642");
        assertEquals("ui.activity.settings.ChangePinNewPinActivity", AppRun.screen(HomeRun.open(again, R.id.btn_next)));
    }

    @Test
    public void confirmationThatDiffersIsRefused() {
        Activity oldPin = HomeRun.open(profile, R.id.lin_lay_pin);
        HomeRun.typeDigits(oldPin, R.id.pin_hidden_edit_text, StandInCustomer.PIN);
        Activity newPin = HomeRun.open(oldPin, R.id.btn_next);
        HomeRun.typeDigits(newPin, R.id.pin_hidden_edit_text, "2468");
        Activity confirm = HomeRun.open(newPin, R.id.btn_next);
        HomeRun.typeDigits(confirm, R.id.pin_hidden_edit_text, "2469");
        // A different confirmation shows the mismatch text and leaves Next unclickable, so the
        // change cannot go on.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_pin_repeat_ltr).getVisibility());
        assertFalse(confirm.findViewById(R.id.btn_next).isClickable());
    }
}
