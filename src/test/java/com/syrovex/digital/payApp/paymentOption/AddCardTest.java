/*
 * Walks the add-card flow under Robolectric on a 2000dp-high screen configuration. openCardNumber
 * goes from home through the wallet to the card-number screen, and openVerify goes on through
 * expiry, alias and colour to verification. The tests then enter the code that BackendServer last
 * sent to the mobile and check the card's state by its alias through WalletRun. There is no
 * @Before: each test starts with WalletRun.startAtHome and its own mobile number.
 */
package com.syrovex.digital.payApp.paymentOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syrovex.digital.payApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;
import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.WalletRun;

/** Add a card from the wallet screen, through number, expiry, alias, colour and verification. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AddCardTest {

    /**
     * Asserts the screen's class name, so any test that reaches the card-number screen by another
     * path fails at this point.
     */
    private static Activity openCardNumber(String mobile) {
        Activity home = WalletRun.startAtHome(mobile);
        Activity wallet = WalletRun.openWallet(home);
        Activity options = HomeRun.open(wallet, R.id.floatingActionButton);
        // The card option is awaited until it is shown before it is clicked.
        AppRun.await("the card option", () -> options.findViewById(R.id.btn_method_card).isShown());
        Activity number = HomeRun.open(options, R.id.btn_method_card);
        assertEquals("ui.activity.paymentOption.creditCard.AddCardCardNoActivity", AppRun.screen(number));
        return number;
    }

    /** This card's number, expiry, alias "Travel card" and colour -> the verification screen. */
    private static Activity openVerify(String mobile, String card) {
        Activity number = openCardNumber(mobile);
        AppRun.type(number, R.id.et_crd_num, card);
        Activity expiry = HomeRun.open(number, R.id.btn_next);
        AppRun.type(expiry, R.id.et_crd_date, "12/30");
        AppRun.type(expiry, R.id.et_crd_cvv, "123");
        Activity alias = HomeRun.open(expiry, R.id.btn_next);
        // On the alias screen the alias field also has the id et_crd_num.
        AppRun.type(alias, R.id.et_crd_num, "Travel card");
        Activity colour = HomeRun.open(alias, R.id.btn_next);
        HomeRun.tap(colour, R.id.btn_color_2);
        Activity verify = HomeRun.open(colour, R.id.btn_next);
        assertEquals("ui.activity.paymentOption.VerifyCardActivity", AppRun.screen(verify));
        return verify;
    }

    /** A card of a bank other than the wallet's (the stand-in's Harbour Bank issues 411111...): added and listed. */
    @Test
    public void addsVerifiedCard() {
        Activity verify = openVerify("0771000034", "5555555555554444");
        // Before the code is entered, the card already exists with PENDING status.
        assertEquals("PENDING", WalletRun.status("Travel card"));

        // The verification code is the last one BackendServer sent to this mobile.
        AppRun.type(verify, R.id.et_crd_num, BackendServer.lastOtp("0771000034"));
        Activity done = HomeRun.open(verify, R.id.btn_next);
        assertEquals("ui.activity.paymentOption.AddCardSuccessfulActivity", AppRun.screen(done));
        assertEquals("ACTIVE", WalletRun.status("Travel card"));
    }

    @Test
    public void wrongCodeShowsTheCardFailureAndRemovesTheCard() {
        Activity verify = openVerify("0771000271", WalletRun.CARD);
        String code = BackendServer.lastOtp("0771000271");
        // Only the first digit is changed, so the code keeps its length but never matches the one
        // sent: "123456" becomes "223456", and "482913" becomes "182913".
        AppRun.type(verify, R.id.et_crd_num, (code.startsWith("1") ? "2" : "1") + code.substring(1));
        Activity failed = HomeRun.open(verify, R.id.btn_next);
        assertEquals("ui.activity.paymentOption.VerifyPaymentOptionFailedActivity", AppRun.screen(failed));
        assertTrue(AppRun.texts(failed).contains("We could not verify your card."));
        // After the failed check, no option with the alias "Travel card" remains.
        assertNull(WalletRun.option("Travel card"));
    }

    @Test
    public void invalidCardNumberKeepsNextDisabled() {
        Activity number = openCardNumber("0771000035");
        AppRun.type(number, R.id.et_crd_num, "4111111111111112");
        // Next stays unclickable, and no screen has been started.
        assertFalse(number.findViewById(R.id.btn_next).isClickable());
        assertNull(org.robolectric.Shadows.shadowOf(AppRun.app()).getNextStartedActivity());
    }
}
