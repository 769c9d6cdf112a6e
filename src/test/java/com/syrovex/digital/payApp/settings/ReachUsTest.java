/*
 * Opens the contact screen from Home and taps each contact row in turn, checking the intent it
 * starts: a call, an email chooser wrapping a SENDTO intent, and three browser views. started()
 * reads the next started activity from the application's shadow and joins its action and data, so
 * each tap is compared as one string.
 */
package com.syrovex.digital.payApp.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.syrovex.digital.payApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.StandInCustomer;

/** Contact support from Home's bottom bar; the phone, email and links open their intents. */
@RunWith(RobolectricTestRunner.class)
public class ReachUsTest {

    @Test
    public void contactsOpenTheirIntents() {
        HomeRun.start();
        Activity home = HomeRun.login(StandInCustomer.signUp("Saman").mobile);
        Activity reachUs = HomeRun.open(home, R.id.imgBtn_nav_reach);

        AppRun.click(reachUs, R.id.tv_phone_number);
        // Granting the permission lets the call intent start after the phone row is tapped.
        HomeRun.grantPermissions(reachUs);
        assertEquals("android.intent.action.CALL tel:0115550100", started());
        AppRun.click(reachUs, R.id.tv_email);
        // Email goes through a chooser, so the real intent is read from EXTRA_INTENT, and only its
        // scheme-specific part, the address, is compared.
        Intent chooser = shadowOf(AppRun.app()).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("android.intent.action.SENDTO support@payapp.example", email.getAction() + " " + email.getData().getSchemeSpecificPart());
        AppRun.click(reachUs, R.id.tv_facebook);
        assertEquals("android.intent.action.VIEW https://m.facebook.com/examplepayapp/", started());
        AppRun.click(reachUs, R.id.tv_instagram);
        assertEquals("android.intent.action.VIEW https://www.instagram.com/examplepayapp", started());
        AppRun.click(reachUs, R.id.tv_website);
        assertEquals("android.intent.action.VIEW https://www.payapp.example/", started());
    }

    private static String started() {
        // Each call takes one started intent off the queue, so the checks must follow the order of
        // the taps.
        Intent intent = shadowOf(AppRun.app()).getNextStartedActivity();
        return intent.getAction() + " " + intent.getData();
    }
}
