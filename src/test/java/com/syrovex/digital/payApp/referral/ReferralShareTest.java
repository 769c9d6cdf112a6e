/*
 * Checks the referral screen against BackendServer's customer/view/referral/detail endpoint. The
 * first test launches ReferralShareActivity directly. It waits for the code to show and for the
 * link to be saved, then inspects the share chooser's intent. The second test has another customer
 * redeem the code, then follows Home's referrals button to RegisteredInviteesActivity.
 */
package com.syrovex.digital.payApp.referral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.activity.referral.ReferralShareActivity;
import com.syrovex.digital.payApp.ui.activity.referral.RegisteredInviteesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;

/**
 * The referral screen shows the customer's code, saves the short invite link and shares it;
 * from Home's drawer it leads on to the invitees who joined with the code.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralShareTest {

    @Test
    public void codeIsShownAndTheShortLinkIsSavedAndShared() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("Nimal").useInApp();
        Activity referral = AppRun.launch(new Intent(AppRun.app(), ReferralShareActivity.class));

        String code = customer.call("customer/view/referral/detail").get("referralCode").getAsString();
        AppRun.await("the referral code", () -> ((TextView) referral.findViewById(R.id.tv_ref_code)).getText().toString().equals(code));
        // Polls until referralLink comes back as a JSON primitive, meaning the screen has saved
        // the link.
        AppRun.await("the link saved", () -> customer.call("customer/view/referral/detail").get("referralLink").isJsonPrimitive());
        String link = customer.call("customer/view/referral/detail").get("referralLink").getAsString();
        assertTrue(link, link.startsWith("https://www.app-link.example/"));

        HomeRun.tap(referral, R.id.btn_next);
        // Next starts a chooser, and the actual send intent sits in its EXTRA_INTENT extra.
        Intent chooser = shadowOf(referral).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The text's last line is the saved link, preceded by a newline.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + link));
        // the stand-in's invitation text, naming the code, comes before the link
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).split("\n")[0].contains(code));
    }

    @Test
    public void inviteesWhoJoinedAreListed() {
        HomeRun.start();
        StandInCustomer me = StandInCustomer.signUp("Nimal");
        String code = me.call("customer/view/referral/detail").get("referralCode").getAsString();
        // Kamal redeems Nimal's code and is later listed as "Kamal Perera".
        StandInCustomer.signUp("Kamal").call("customer/add/referral/code", "referralCode", code);
        Activity referral = HomeRun.open(HomeRun.home(me), R.id.btn_referrals);
        assertTrue(referral instanceof ReferralShareActivity);
        // The invitees link shows only after the screen has loaded, so the test waits for it
        // before opening.
        AppRun.await("the invitees link", () -> referral.findViewById(R.id.tv_invities).isShown());
        Activity invitees = HomeRun.open(referral, R.id.tv_invities);
        assertTrue(invitees instanceof RegisteredInviteesActivity);
        PayRun.later();
        AppRun.await("the invitee who joined", () -> AppRun.texts(invitees).contains("Kamal Perera"));
    }
}
