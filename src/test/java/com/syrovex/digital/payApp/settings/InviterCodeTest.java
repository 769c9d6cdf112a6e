/*
 * Checks the referral screen: a valid code from another customer makes the logged-in customer that
 * customer's invitee, and an unknown code is refused with the backend's message. @Before signs up
 * the inviter and the invitee, logs in as the invitee and opens the referral screen from the
 * profile.
 */
package com.syrovex.digital.payApp.settings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.syrovex.digital.payApp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.StandInCustomer;

/** The customer enters the code of the customer who invited them; the inviter gains an invitee. */
@RunWith(RobolectricTestRunner.class)
public class InviterCodeTest {
    private StandInCustomer inviter;
    private Activity referral;

    @Before
    public void referralScreen() {
        HomeRun.start();
        inviter = StandInCustomer.signUp("Lal");
        StandInCustomer invitee = StandInCustomer.signUp("Nuwan");
        Activity profile = HomeRun.open(HomeRun.login(invitee.mobile), R.id.imgBtn_nav_profile);
        referral = HomeRun.open(profile, R.id.lin_lay_ref);
    }

    @Test
    public void inviterGainsTheInvitee() {
        // The code is read from the inviter's own referral details through the API, so the test
        // uses whatever code was issued.
        String code = inviter.call("customer/view/referral/detail").get("referralCode").getAsString();
        AppRun.type(referral, R.id.et_fog_password_old, code);
        HomeRun.tap(referral, R.id.btn_next);
        assertEquals(referral.getString(R.string.aug_refferal_ref_update_message), HomeRun.dialogText(R.id.tv_prf_dialog_header));
        JsonArray invitees = inviter.call("customer/get/invitee/list").getAsJsonArray("customerInviteeList");
        // The inviter was signed up in this test, so the new invitee is expected at index 0;
        // signUp's full names end in Perera.
        assertEquals("Nuwan Perera", invitees.get(0).getAsJsonObject().get("customerName").getAsString());
    }

    @Test
    public void unknownCodeIsRefused() {
        AppRun.type(referral, R.id.et_fog_password_old, "NOSUCH1");
        HomeRun.tap(referral, R.id.btn_next);
        assertEquals("The referral code is not valid", HomeRun.dialogText(R.id.tv_dialog_desc));
    }
}
