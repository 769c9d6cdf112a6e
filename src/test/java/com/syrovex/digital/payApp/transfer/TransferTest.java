/*
 * Drives the transfer screens end to end under Robolectric and checks the results against the
 * balances that BackendServer holds. Each test signs up its own customers through StandInCustomer
 * and sets up payees or linked accounts by calling the backend directly. It then walks login, the
 * amount screen, the PIN confirmation and the success or OTP screen through the HomeRun, PayRun
 * and AppRun helpers. Balances are read before and after each transfer so that every assertion is
 * a difference. The private helpers share the payee nickname "Friend" and the account number
 * "8001234567", and the tests depend on both.
 */
package com.syrovex.digital.payApp.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.syrovex.digital.payApp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;
import testsupport.WalletRun;

/** Transfer money to a payee, an own account or a new account (amount -> PIN, and an OTP above the stand-in's threshold). */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    @Before
    public void start() {
        // Runs before every test, so each one starts from the state HomeRun.start sets up.
        HomeRun.start();
    }

    /** Payee details -> Transfer -> amount and references -> PIN -> success -> receipt; both wallets move. */
    @Test
    public void transferToPayee() {
        StandInCustomer friend = StandInCustomer.signUp("Kasun");
        StandInCustomer me = StandInCustomer.signUp("Nuwan");
        // The payee must be saved through the backend before login, because amountScreen finds it
        // in the payee list by its nickname.
        savePayee(me, friend);
        // Both balances are captured after setup, so the later assertions measure only the
        // transfer itself.
        double mine = balance(me);
        double theirs = balance(friend);

        Activity amount = amountScreen(me);
        enter(amount, "1200");
        Activity confirm = HomeRun.open(amount, R.id.btn_next);
        PayRun.pin(confirm, StandInCustomer.PIN);
        // After the PIN, the next started activity must be the success screen; no OTP is expected
        // at 1200.
        Activity success = AppRun.next();
        assertEquals("ui.activity.transfer.TransferSuccessActivity", AppRun.screen(success));
        // The payer loses exactly 1200 and the payee gains it, with a tolerance of 0.001 for
        // double rounding.
        assertEquals(mine - 1200, balance(me), 0.001);
        assertEquals(theirs + 1200, balance(friend), 0.001);

        Activity receipt = HomeRun.open(success, R.id.buttonDownload);
        assertEquals("ui.activity.transfer.GenerateTransferReceiptActivity", AppRun.screen(receipt));
        // Permissions are granted before the receipt text is checked; the amount appears formatted
        // with a thousands separator as 1,200.00.
        AppRun.grantPermissions(receipt);
        assertTrue(AppRun.texts(receipt).contains("1,200.00"));
    }

    /** Next stays off without an amount or above the limit; above the OTP threshold a wrong OTP moves no money, the right one does. */
    @Test
    public void amountAndOtpChecks() {
        StandInCustomer friend = StandInCustomer.signUp("Lahiru");
        StandInCustomer me = StandInCustomer.signUp("Ishara");
        savePayee(me, friend);
        // a linked bank account tops the wallet up above the amount that asks for an OTP
        String casa = linkAccount(me);
        // The 40000 top-up is pulled from the linked account, using its payment option id and the
        // PIN.
        me.call("digital/layer/topup/transfer", "fromPaymentOptionId", casa, "amount", "40000", "pin", StandInCustomer.PIN);
        double mine = balance(me);

        Activity amount = amountScreen(me);
        // Both references are filled by enter, so only the amount decides whether Next is enabled:
        // first empty, then 150000, which is over the limit.
        enter(amount, "");
        assertFalse(AppRun.canClick(amount, R.id.btn_next));
        enter(amount, "150000");
        assertFalse(AppRun.canClick(amount, R.id.btn_next));
        // 60000 passes the limit check but, after the top-up, lies above the OTP threshold, so the
        // PIN leads to the OTP screen instead of success.
        enter(amount, "60000");
        Activity confirm = HomeRun.open(amount, R.id.btn_next);
        PayRun.pin(confirm, StandInCustomer.PIN);
        Activity otp = AppRun.next();
        assertEquals("ui.activity.transfer.TransferOtpConfirmActivity", AppRun.screen(otp));
        String sent = BackendServer.lastOtp(me.mobile);
        // The wrong code is derived from the real one so it can never match it: if the sent OTP is
        // 0000 the test types 1111, and otherwise it types 0000.
        HomeRun.typeDigits(otp, R.id.pin_hidden_edit_text, sent.equals("0000") ? "1111" : "0000");
        AppRun.awaitDialog("2");
        // The rejected OTP must leave the balance exactly as it was before the transfer started.
        assertEquals(mine, balance(me), 0.001);

        AppRun.closeDialog();
        // The real OTP is typed on the same OTP screen after the dialog closes, and this completes
        // the transfer.
        HomeRun.typeDigits(otp, R.id.pin_hidden_edit_text, sent);
        assertEquals("ui.activity.transfer.TransferSuccessActivity", AppRun.screen(AppRun.next()));
        assertEquals(mine - 60000, balance(me), 0.001);
    }

    /** Home -> Transfer -> choose one of my linked accounts -> amount -> PIN -> success; the money moves between my accounts. */
    @Test
    public void transferToOwnAccount() {
        StandInCustomer me = StandInCustomer.signUp("Sachini");
        String casa = linkAccount(me);
        double wallet = balance(me);

        Activity amount = HomeRun.open(HomeRun.login(me.mobile), R.id.btn_transfer);
        Activity choose = HomeRun.open(amount, R.id.view_clickable);
        ((TabLayout) choose.findViewById(R.id.tabLayout)).getTabAt(1).select();
        PayRun.tap(choose, "8001234567");
        // Hands the chooser's result back to the amount screen, which then loads the limits for
        // the chosen account.
        AppRun.returnResult(amount, choose);
        // The amount is typed only after the limits are visible; amountBeforeAccountEnablesNext
        // covers the reverse order.
        AppRun.await("the transfer limits", () -> amount.findViewById(R.id.tvTransferLimit).getVisibility() == View.VISIBLE);
        enter(amount, "2500");
        Activity confirm = HomeRun.open(amount, R.id.btn_next);
        PayRun.pin(confirm, StandInCustomer.PIN);
        assertEquals("ui.activity.transfer.TransferSuccessActivity", AppRun.screen(AppRun.next()));
        assertEquals(wallet - 2500, balance(me), 0.001);
        // The linked account receives the 2500 the wallet loses, so its balance is expected to be
        // 102500.
        assertEquals(102500, option(me, casa), 0.001);
    }

    /** Amount and references typed first, then one of my linked accounts chosen: Next turns on once its limits arrive. */
    @Test
    public void amountBeforeAccountEnablesNext() {
        StandInCustomer me = StandInCustomer.signUp("Ruwan");
        linkAccount(me);

        Activity amount = HomeRun.open(HomeRun.login(me.mobile), R.id.btn_transfer);
        enter(amount, "2500");
        Activity choose = HomeRun.open(amount, R.id.view_clickable);
        ((TabLayout) choose.findViewById(R.id.tabLayout)).getTabAt(1).select();
        PayRun.tap(choose, "8001234567");
        AppRun.returnResult(amount, choose);
        // No amount is retyped after the account is chosen, so Next must turn on from the account
        // result alone.
        AppRun.await("Next to turn on", () -> AppRun.canClick(amount, R.id.btn_next));
    }

    /** Home -> Transfer -> a new account (bank, number, name) -> amount -> PIN -> success; the account's owner is paid. */
    @Test
    public void transferToNewAccount() {
        StandInCustomer friend = StandInCustomer.signUp("Dinesh");
        StandInCustomer me = StandInCustomer.signUp("Harsha");
        // The new account's number is the friend's wallet account number, so the money lands in
        // the friend's wallet.
        String account = BackendServer.held(friend.mobile, "wallet").get(0).get("accountNumber").getAsString();
        double theirs = balance(friend);

        Activity amount = HomeRun.open(HomeRun.login(me.mobile), R.id.btn_transfer);
        Activity choose = HomeRun.open(amount, R.id.view_clickable);
        Activity add = HomeRun.open(choose, R.id.floatingActionButton);
        Activity banks = HomeRun.open(add, R.id.et_bank_name);
        PayRun.tap(banks, "Lotus Bank PLC");
        // Each returnResult passes a child's result up one level: bank list to the add form here,
        // then add form to chooser and chooser to amount screen below.
        AppRun.returnResult(add, banks);
        AppRun.type(add, R.id.et_acc_no, account);
        AppRun.type(add, R.id.et_acc_name, "Dinesh Perera");
        AppRun.click(add, R.id.btn_next);
        AppRun.returnResult(choose, add);
        AppRun.returnResult(amount, choose);
        AppRun.await("the transfer limits", () -> amount.findViewById(R.id.tvTransferLimit).getVisibility() == View.VISIBLE);
        enter(amount, "700");
        Activity confirm = HomeRun.open(amount, R.id.btn_next);
        PayRun.pin(confirm, StandInCustomer.PIN);
        assertEquals("ui.activity.transfer.TransferSuccessActivity", AppRun.screen(AppRun.next()));
        assertEquals(theirs + 700, balance(friend), 0.001);
    }

    /** Links a bank account through the stand-in, as the bank-account job leaves it; returns its id. */
    private static String linkAccount(StandInCustomer me) {
        // The account number matches the one tapped on the chooser's own-accounts tab in the tests
        // above.
        return WalletRun.registerAccount(me::call, null, "8001234567", true).get("customerPaymentOptionId").getAsString();
    }

    /**
     * Finds the payment option whose id matches among the ones BackendServer holds and returns its
     * available balance; findFirst().get() throws if no option has that id.
     */
    private static double option(StandInCustomer me, String id) {
        return BackendServer.held(me.mobile, "paymentOptions").stream()
                .filter(o -> id.equals(o.get("customerPaymentOptionId").getAsString())).findFirst().get()
                .get("availableBalance").getAsDouble();
    }

    private static void savePayee(StandInCustomer me, StandInCustomer friend) {
        // The payee is the friend's first wallet account. The nickname "Friend" is what
        // amountScreen taps, so the two must stay in step.
        String account = BackendServer.held(friend.mobile, "wallet").get(0).get("accountNumber").getAsString();
        me.call("digital/layer/beneficiary/add", "accountNumber", account, "accountName", "Friend Perera",
                "nickname", "Friend", "bankId", "1", "pin", StandInCustomer.PIN);
    }

    /** Home -> Manage payees -> the payee -> Transfer, once the screen shows the transfer limits. */
    private static Activity amountScreen(StandInCustomer me) {
        Activity payees = HomeRun.open(HomeRun.login(me.mobile), R.id.btn_manage_payee);
        PayRun.tap(payees, "Friend");
        Activity details = AppRun.next();
        Activity amount = HomeRun.open(details, R.id.btn_next);
        // Returns only after the transfer-limit text is visible, so callers can type an amount
        // against loaded limits.
        AppRun.await("the transfer limits", () -> amount.findViewById(R.id.tvTransferLimit).getVisibility() == View.VISIBLE);
        return amount;
    }

    private static void enter(Activity amount, String value) {
        // Both references get "rent" on every call, and the amount is typed last.
        AppRun.type(amount, R.id.et_my_ref, "rent");
        AppRun.type(amount, R.id.et_receiver_ref, "rent");
        AppRun.type(amount, R.id.etAmount, value);
    }

    private static double balance(StandInCustomer who) {
        // Reads the first wallet entry the backend holds for the mobile number, so each check is
        // made against the backend rather than the screen.
        return BackendServer.held(who.mobile, "wallet").get(0).get("availableBalance").getAsDouble();
    }
}
