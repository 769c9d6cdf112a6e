/*
 * Tests the wallet top-up flow from a linked bank account under Robolectric, with the screen
 * height set to 2000dp. openTopup goes from home to the wallet, adds the linked "Salary account",
 * dismisses the first-time explainer and returns the top-up screen once that account is listed.
 * One test completes a top-up and compares both balances, and the other checks when the swipe
 * control appears. Each test uses a different mobile number.
 */
package com.syrovex.digital.payApp.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.syrovex.digital.payApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;
import testsupport.WalletRun;

/** Top up the wallet from a linked account, and the wallet account's details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MaxWalletTest {

    private static double balance(String alias) {
        // Reads a payment option's available balance from the backend by its alias, such as
        // "Wallet" or "Salary account".
        return WalletRun.option(alias).get("availableBalance").getAsDouble();
    }

    /** Home, the wallet, Add money and its first-time explainer, then the top-up screen. */
    private static Activity openTopup(String mobile) {
        Activity home = WalletRun.startAtHome(mobile);
        // The account is added before the wallet screen opens, so the top-up screen can list it.
        WalletRun.addAccount("Salary account", "100200300", true);
        Activity wallet = WalletRun.openWallet(home);
        AppRun.await("the wallet card", () -> wallet.findViewById(R.id.solo_max).getVisibility() == View.VISIBLE);
        HomeRun.tap(wallet, R.id.btn_add_money);
        // Dismisses the first-time explainer dialog; the top-up screen starts only after OK is
        // pressed.
        AppRun.clickInDialog(R.id.btn_ok);
        Activity topup = AppRun.next();
        assertEquals("ui.activity.maxWallet.MaxWalletTopupActivity", AppRun.screen(topup));
        AppRun.await("the linked account", () -> AppRun.texts(topup).contains("Salary account"));
        return topup;
    }

    @Test
    public void topsUpWalletFromLinkedAccount() {
        Activity topup = openTopup("0771000020");
        // Both balances are read before typing, so the assertions check a 1500 move out of the
        // account and into the wallet.
        double wallet = balance("Wallet");
        double account = balance("Salary account");
        AppRun.type(topup, R.id.et_amt, "1500");
        AppRun.type(topup, R.id.et_ref, "Groceries");
        // An amount and a reference are both present, so the swipe control is shown and the PIN
        // can be entered.
        assertEquals(View.VISIBLE, topup.findViewById(R.id.swipe_btn).getVisibility());
        PayRun.pin(topup, StandInCustomer.PIN);
        Activity success = AppRun.next();
        assertEquals("ui.activity.maxWallet.TopupSuccessActivity", AppRun.screen(success));
        assertEquals(wallet + 1500, balance("Wallet"), 0.001);
        assertEquals(account - 1500, balance("Salary account"), 0.001);
    }

    @Test
    public void emptyOrOverLimitAmountKeepsSwipeHidden() {
        Activity topup = openTopup("0771000021");
        AppRun.type(topup, R.id.et_ref, "Groceries");
        // With a reference but no amount, the swipe control stays GONE.
        assertEquals(View.GONE, topup.findViewById(R.id.swipe_btn).getVisibility());
        // The limit boundary is inclusive: 100001 keeps the swipe hidden, while 100000 shows it.
        AppRun.type(topup, R.id.et_amt, "100001");
        assertEquals(View.GONE, topup.findViewById(R.id.swipe_btn).getVisibility());
        AppRun.type(topup, R.id.et_amt, "100000");
        assertEquals(View.VISIBLE, topup.findViewById(R.id.swipe_btn).getVisibility());
    }
}
