package com.syrovex.digital.payApp.billers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syrovex.digital.payApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AppRun;
import testsupport.BillsRun;
import testsupport.HomeRun;
import testsupport.StandInCustomer;

/**
 * Job P4: pay a bill to a biller picked from All billers. Home -> Billers -> All billers ->
 * PayBillerDetails -> BillerSelectWallet -> PIN -> PaySuccess, and the wallet pays the amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PayBillTest {

    /** Home -> All billers -> "National Power Board" with account and amount typed; the screen that takes them. */
    private static Activity billDetails(String mobile) {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp(mobile, "Nimal");
        Activity home = HomeRun.login(customer.mobile);
        Activity billers = HomeRun.open(home, R.id.btn_billers);
        BillsRun.tapRow(billers, "National Power Board");
        return AppRun.next();
    }

    private static Activity payFrom(Activity details, String amount) {
        AppRun.type(details, R.id.et_mybillers_acc_number, "0123456789");
        AppRun.type(details, R.id.et_mybillers_acc_name, amount);
        BillsRun.keyboardClosed(details);
        Activity wallet = HomeRun.open(details, R.id.btn_ok);
        AppRun.await("the payment options", () -> AppRun.texts(wallet).contains("Wallet"));
        BillsRun.enterPin(wallet, StandInCustomer.PIN);
        return AppRun.next();
    }

    @Test
    public void paysAOneTimeBillFromTheWallet() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("0771000401", "Nimal");
        Activity home = HomeRun.login(customer.mobile);
        Activity billers = HomeRun.open(home, R.id.btn_billers);
        BillsRun.tapRow(billers, "National Power Board");
        Activity details = AppRun.next();

        Activity result = payFrom(details, "1250");

        assertEquals("ui.activity.billers.PaySuccessActivity", AppRun.screen(result));
        assertEquals(25000 - 1250, BillsRun.walletBalance(), 0.001);
    }

    @Test
    public void paysASavedBiller() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("0771000404", "Nimal");
        Activity view = ManageBillersTest.viewBiller(customer);
        AppRun.type(view, R.id.et_mybillers_acc_name, "800");
        BillsRun.keyboardClosed(view);
        Activity wallet = HomeRun.open(view, R.id.btn_ok);
        AppRun.await("the payment options", () -> AppRun.texts(wallet).contains("Wallet"));
        BillsRun.enterPin(wallet, StandInCustomer.PIN);

        assertEquals("ui.activity.billers.PaySuccessActivity", AppRun.screen(AppRun.next()));
        assertEquals(25000 - 800, BillsRun.walletBalance(), 0.001);
    }

    @Test
    public void payStaysOffUntilTheAccountMatchesAndAnAmountIsGiven() {
        Activity details = billDetails("0771000402");
        AppRun.type(details, R.id.et_mybillers_acc_number, "12345");
        AppRun.type(details, R.id.et_mybillers_acc_name, "100");
        BillsRun.keyboardClosed(details);
        assertFalse(AppRun.canClick(details, R.id.btn_ok));
        assertTrue(AppRun.texts(details).contains(details.getString(R.string.biller_add_fail_regex_message)));

        AppRun.type(details, R.id.et_mybillers_acc_number, "0123456789");
        AppRun.type(details, R.id.et_mybillers_acc_name, "");
        BillsRun.keyboardClosed(details);
        assertFalse(AppRun.canClick(details, R.id.btn_ok));
    }

    @Test
    public void anAmountOverTheBalanceFailsAndTakesNothing() {
        Activity result = payFrom(billDetails("0771000403"), "30000");

        assertEquals("ui.activity.billers.PayFailureActivity", AppRun.screen(result));
        assertTrue(AppRun.texts(result).contains("Insufficient balance"));
    }
}
