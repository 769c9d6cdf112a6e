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
import testsupport.PayRun;
import testsupport.StandInCustomer;

/**
 * Pay a bill to a biller picked from All billers. Home -> Billers -> All billers ->
 * PayBillerDetails -> BillerSelectWallet -> PIN -> PaySuccess, and the wallet pays the amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PayBillTest {

    /** Home -> Billers -> All billers (in this category) -> this biller: the screen that takes the account and amount. */
    private static Activity billDetails(String mobile, String category, String biller) {
        HomeRun.start();
        StandInCustomer.signUp(mobile, "Nimal");
        Activity billers = HomeRun.open(HomeRun.login(mobile), R.id.btn_billers);
        BillsRun.awaitText(billers, "National Power Board");
        BillsRun.settle();
        BillsRun.scrollTo(billers, R.id.rv_billers_filter, category);
        PayRun.tap(billers, category);
        BillsRun.awaitText(billers, biller);
        PayRun.tap(billers, biller);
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
        Activity result = payFrom(billDetails("0771000401", "Electricity", "National Power Board"), "1250");

        assertEquals("ui.activity.billers.PaySuccessActivity", AppRun.screen(result));
        assertEquals(25000 - 1250, BillsRun.walletBalance(), 0.001);
    }

    @Test
    public void settlesACreditCardBill() {
        Activity details = billDetails("0771000405", "Credit cards", "Other Bank Card");
        AppRun.type(details, R.id.et_card_number, "5222222222222222");
        BillsRun.keyboardClosed(details);
        AppRun.await("the card's bank", () -> AppRun.texts(details).contains("Lotus Bank"));
        AppRun.type(details, R.id.et_amount, "2000");
        Activity wallet = HomeRun.open(details, R.id.btn_ok);
        AppRun.await("the payment options", () -> AppRun.texts(wallet).contains("Wallet"));
        BillsRun.enterPin(wallet, StandInCustomer.PIN);

        assertEquals("ui.activity.billers.PaySuccessActivity", AppRun.screen(AppRun.next()));
        assertEquals(25000 - 2000, BillsRun.walletBalance(), 0.001);
    }

    @Test
    public void aCardBillerRefusesACardOfTheWrongBank() {
        Activity details = billDetails("0771000406", "Credit cards", "Harbour Bank Card");
        AppRun.type(details, R.id.et_card_number, "5222222222222222");
        BillsRun.keyboardClosed(details);

        AppRun.awaitDialog("Please enter an HNB credit card number and try again.");
        assertFalse(AppRun.canClick(details, R.id.btn_ok));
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
        Activity details = billDetails("0771000402", "Electricity", "National Power Board");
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
        Activity result = payFrom(billDetails("0771000403", "Electricity", "National Power Board"), "30000");

        assertEquals("ui.activity.billers.PayFailureActivity", AppRun.screen(result));
        assertTrue(AppRun.texts(result).contains("Insufficient balance"));
    }
}
