/*
 * Covers a merchant's payment request sent to a customer: approving and paying it, declining it,
 * and one that has expired. openRequest signs up a customer, creates a push payment for merchant
 * M2 in BackendServer, ages it, logs in, and opens it from the notification list or from the
 * posted push. It returns once a dialog naming Bean Cafe shows. status then finds the request's
 * merchantTxnStatus among the pushPayments that BackendServer holds for that customer. Balances
 * are checked against 25000, the wallet balance a new sign-up has in these tests.
 */
package com.syrovex.digital.payApp.pushPayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import testsupport.AppRun;
import testsupport.BillsRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;

/**
 * A merchant's payment request, opened from the notification list or the posted push:
 * AuthorizePayment's request dialog -> approve -> PushPaySelectWallet -> PIN -> PaySuccessful;
 * declined; expired.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PushPayTest {

    /**
     * Set by openRequest; status reads its mobile, so status works only after openRequest.
     */
    private StandInCustomer customer;

    /**
     * The merchant asks for the amount; the customer logs in and opens the request from the
     * notifications, or from the notification the push posted.
     */
    private String openRequest(double amount, long agedSeconds, boolean fromPush) {
        HomeRun.start();
        customer = StandInCustomer.signUp("Nimal");
        String id = BackendServer.pushPayment(customer.mobile, "M2", amount);
        // An age of 0 keeps the request open; the expired test passes 3600 and then expects
        // EXPIRED.
        BackendServer.agePushPayment(customer.mobile, id, agedSeconds);
        Activity home = HomeRun.login(customer.mobile);
        if (fromPush) {
            PayRun.tapPush(customer, "Payment request");
        } else {
            // The row is found by its text with two decimals: 640 gives "Bean Cafe requests LKR
            // 640.00".
            PayRun.tap(HomeRun.open(home, R.id.tv_nav_notfy_count2), String.format("Bean Cafe requests LKR %.2f", amount));
            AppRun.next();
        }
        AppRun.awaitDialog("Bean Cafe");
        return id;
    }

    private String status(String id) {
        for (JsonObject p : BackendServer.held(customer.mobile, "pushPayments")) {
            if (id.equals(p.get("merchantTransactionId").getAsString())) {
                return p.get("merchantTxnStatus").getAsString();
            }
        }
        // Null when no held push payment has this merchantTransactionId.
        return null;
    }

    /** Taps the button in the showing dialog that has it (Home's own dialogs may show too). */
    private static void tapInDialog(int id) {
        PayRun.later();
        // getShownDialogs also returns dialogs that are no longer showing, so each one is checked
        // for being visible and for holding the button. The first match is clicked and the method
        // returns.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                dialog.findViewById(id).performClick();
                AppRun.idle();
                return;
            }
        }
        // Fails the test when no visible dialog holds the button.
        throw new AssertionError("no dialog shows the button");
    }

    @Test
    public void approvesAndPaysTheRequest() {
        String id = openRequest(640, 0, false);
        tapInDialog(R.id.btn_dialog_rp_accept);
        Activity wallet = AppRun.next();
        assertEquals("ui.activity.pushPayment.PushPaySelectWalletActivity", AppRun.screen(wallet));
        AppRun.await("the payment options", () -> AppRun.texts(wallet).contains("Wallet"));
        // a wrong PIN first: the attempts left are shown
        BillsRun.enterPin(wallet, "9999");
        // The wrong PIN leaves 2 attempts; that dialog is closed before the correct PIN is
        // entered.
        assertEquals(wallet.getString(R.string.login_incorrect_txt3, "2"), HomeRun.dialogText(R.id.tv_attempt_count));
        AppRun.closeDialog();
        BillsRun.enterPin(wallet, StandInCustomer.PIN);
        Activity result = AppRun.next();

        assertEquals(AppRun.texts(result), "ui.activity.pushPayment.PaySuccessfulActivity", AppRun.screen(result));
        assertEquals("Payment Success", status(id));
        // One payment of 640 is taken: 25000 - 640 = 24360.
        assertEquals(25000 - 640, BillsRun.walletBalance(), 0.001);
    }

    @Test
    public void aDeclinedRequestIsNotPaid() {
        String id = openRequest(640, 0, true);
        tapInDialog(R.id.btn_dialog_rp_decline);

        // The decline reaches BackendServer asynchronously, so the test polls until the status is
        // "Customer Reject".
        AppRun.await("the decline to reach the stand-in", () -> "Customer Reject".equals(status(id)));
        assertEquals(25000, BillsRun.walletBalance(), 0.001);
    }

    @Test
    public void anExpiredRequestCannotBeApproved() {
        String id = openRequest(640, 3600, false);

        assertEquals("EXPIRED", status(id));
        // the expired request's dialog offers no approval
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View accept = dialog.findViewById(R.id.btn_dialog_rp_accept);
            // Holds for a dialog that is hidden, that has no accept button, or whose accept button
            // has no click listener, so no visible dialog can approve the request.
            assertTrue(!dialog.isShowing() || accept == null || !accept.hasOnClickListeners());
        }
        assertEquals(25000, BillsRun.walletBalance(), 0.001);
    }
}
