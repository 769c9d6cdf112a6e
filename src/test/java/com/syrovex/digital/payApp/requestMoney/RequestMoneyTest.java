/*
 * Drives request money in both roles: asking, paying or declining a received request, getting its
 * receipt and deleting it, and cancelling a sent request. Each test signs up its own customers.
 * Most tests create the request through BackendServer endpoints, moving it to paid or pending
 * where needed, and then drive the UI from the other side. Outcomes are checked on the held
 * fundRequests and on availableBalance, which balance reads from the customer's first held wallet
 * entry. The PdfPages shadow is installed for the receipt.
 */
package com.syrovex.digital.payApp.requestMoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.PdfPages;
import testsupport.StandInCustomer;

/** Request money, track my requests, and pay or decline a request I received. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PdfPages.class)
public class RequestMoneyTest {

    @Before
    public void start() {
        HomeRun.start();
    }

    /** Home -> Request money -> number, amount, note -> confirm the number -> PIN -> sent; the stand-in holds it. */
    @Test
    public void requestMoney() {
        StandInCustomer me = StandInCustomer.signUp("Amali");
        StandInCustomer payer = StandInCustomer.signUp("Kasun");
        HomeRun.open(HomeRun.login(me.mobile), R.id.btn_request_money);
        AppRun.awaitDialog();
        // A dialog shows first, and its OK button leads to step 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Activity step1 = AppRun.next();
        assertEquals("ui.activity.maxWallet.requestMoney.RequestMoneyStep1Activity", AppRun.screen(step1));
        PayRun.later();
        // The payer's mobile is typed without its first character; for example, 0771000036 would
        // be typed as 771000036.
        AppRun.type(step1, R.id.et_mobile_num, payer.mobile.substring(1));
        AppRun.type(step1, R.id.et_Amount, "2500");
        // Next stays disabled while the note is empty, even with a number and an amount typed.
        assertFalse(AppRun.canClick(step1, R.id.btn_next));
        AppRun.type(step1, R.id.et_ref, "trip");
        HomeRun.tap(step1, R.id.btn_next);
        AppRun.awaitDialog();
        // The number-confirmation dialog is accepted through the button with id
        // btn_billers_delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_billers_delete).performClick();
        Activity step2 = AppRun.next();
        PayRun.pin(step2, StandInCustomer.PIN);
        Activity sent = AppRun.next();
        assertEquals("ui.activity.maxWallet.requestMoney.RequestMoneyStep3Activity", AppRun.screen(sent));

        // The request is held under the payer's mobile as PENDING, with this customer as
        // requestorId and 2500 as the amount.
        JsonObject held = BackendServer.held(payer.mobile, "fundRequests").get(0);
        assertEquals("PENDING", held.get("status").getAsString());
        assertEquals(me.id, held.get("requestorId").getAsString());
        assertEquals(2500, held.get("requestedAmount").getAsDouble(), 0.001);
    }

    /** Home -> Receive -> received tab -> a pending request -> accept -> PIN -> paid, with its amount and time; the money moves. */
    @Test
    public void payReceivedRequest() {
        StandInCustomer me = StandInCustomer.signUp("Dinesh");
        StandInCustomer asker = StandInCustomer.signUp("Tharindu");
        asker.call("request/fund/initiate", "receiverCustomerId", me.id, "amount", "800", "senderReference", "tickets");
        // Both balances are read after the request exists and before it is paid.
        double mine = balance(me);
        double theirs = balance(asker);

        Activity list = HomeRun.open(HomeRun.login(me.mobile), R.id.btn_receive);
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        PayRun.later();
        // The row is found by the asker's display name, "Tharindu Perera".
        PayRun.tap(list, "Tharindu Perera");
        AppRun.awaitDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_rp_accept).performClick();
        Activity accept = AppRun.next();
        PayRun.pin(accept, StandInCustomer.PIN);
        Activity paid = AppRun.next();
        assertEquals("ui.activity.maxWallet.requestMoney.RequestMoneyTransferSuccessActivity", AppRun.screen(paid));
        // The paid amount shows as "LKR 800.00".
        assertEquals("LKR 800.00", ((TextView) paid.findViewById(R.id.txt_success2)).getText().toString());
        assertFalse(((TextView) paid.findViewById(R.id.txt_time)).getText().toString().isEmpty());
        assertEquals("PAID", BackendServer.held(me.mobile, "fundRequests").get(0).get("status").getAsString());
        assertEquals(mine - 800, balance(me), 0.001);
        // 800 moves from payer to asker: mine - 800 and theirs + 800.
        assertEquals(theirs + 800, balance(asker), 0.001);
    }

    /** A money request's push -> its notification -> pay-or-decline prompt -> accept -> PIN -> paid; the money moves. */
    @Test
    public void payRequestFromItsNotification() {
        StandInCustomer me = StandInCustomer.signUp("Chathura");
        StandInCustomer asker = StandInCustomer.signUp("Madhavi");
        HomeRun.login(me.mobile);
        // The request is made after login, so its push arrives for the logged-in app.
        asker.call("request/fund/initiate", "receiverCustomerId", me.id, "amount", "350", "senderReference", "lunch");
        double mine = balance(me);

        PayRun.tapPush(me, "Money request");
        // Waits for the pay-or-decline dialog that names the asker.
        AppRun.awaitDialog("Madhavi Perera");
        PayRun.tapDialog(R.id.btn_dialog_rp_accept);
        Activity accept = AppRun.next();
        assertEquals("ui.activity.maxWallet.requestMoney.RequestMoneyAcceptActivity", AppRun.screen(accept));
        PayRun.pin(accept, StandInCustomer.PIN);
        Activity paid = AppRun.next();
        assertEquals("ui.activity.maxWallet.requestMoney.RequestMoneyTransferSuccessActivity", AppRun.screen(paid));
        assertEquals("PAID", BackendServer.held(me.mobile, "fundRequests").get(0).get("status").getAsString());
        assertEquals(mine - 350, balance(me), 0.001);
    }

    /** Received tab -> a request I paid -> details -> receipt (a PDF); then swiped off the list: the stand-in drops it for me only. */
    @Test
    public void receiptAndDeleteOfAPaidRequest() {
        StandInCustomer me = StandInCustomer.signUp("Ruwan");
        StandInCustomer asker = StandInCustomer.signUp("Sanduni");
        String id = asker.call("request/fund/initiate", "receiverCustomerId", me.id, "amount", "650", "senderReference", "books")
                .getAsJsonObject("fundRequestDto").get("customerFundRequestId").getAsString();
        // Paid through the API before the UI opens, so the row shows as Paid.
        me.call("request/fund/proceed", "requestFundId", id, "pin", StandInCustomer.PIN);

        Activity list = HomeRun.open(HomeRun.login(me.mobile), R.id.btn_receive);
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        PayRun.later();
        PayRun.tap(list, "Sanduni Perera");
        assertTrue(AppRun.texts(list).contains("Paid"));
        Activity details = AppRun.next();
        assertEquals("ui.activity.maxWallet.requestMoney.RequestMoneyDetailsActivity", AppRun.screen(details));
        Activity receipt = HomeRun.open(details, R.id.tv_download_receipt);
        // Permissions are granted, and the screen finishes once the receipt file is written.
        AppRun.grantPermissions(receipt);
        AppRun.await("the receipt file", receipt::isFinishing);
        assertEquals("LKR 650.00", ((TextView) receipt.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals(BackendServer.held(me.mobile, "fundRequests").get(0).get("symphonyTransactionId").getAsString(),
                ((TextView) receipt.findViewById(R.id.tv_txn_ref)).getText().toString());
        // The toast's second line is the saved file's path, and the file must not be empty.
        assertTrue(new File(ShadowToast.getTextOfLatestToast().split("\n")[1]).length() > 0);

        // Swiping left asks for a confirmation and then shows an OK dialog; only after both does
        // the row go.
        PayRun.swipeLeft(list, "Sanduni Perera");
        PayRun.tapDialog(R.id.btn_confirm_yes);
        PayRun.tapDialog(R.id.btn_dialog_rp_ok);
        AppRun.await("the row to go", () -> PayRun.find(list.getWindow().getDecorView(), "Sanduni Perera") == null);
        assertTrue(BackendServer.held(me.mobile, "fundRequests").isEmpty());
        // Deleting removes the request only from this customer's list, while the asker still holds
        // one.
        assertEquals(1, BackendServer.held(asker.mobile, "fundRequests").size());
    }

    /** Sent tab -> my pending request -> Cancel -> PIN -> cancelled at the stand-in. */
    @Test
    public void cancelSentRequest() {
        StandInCustomer me = StandInCustomer.signUp("Nadee");
        StandInCustomer payer = StandInCustomer.signUp("Lahiru");
        String id = me.call("request/fund/initiate", "receiverCustomerId", payer.id, "amount", "300", "senderReference", "taxi")
                .getAsJsonObject("fundRequestDto").get("customerFundRequestId").getAsString();
        me.call("request/fund/pending", "requestFundId", id, "pin", StandInCustomer.PIN);

        Activity list = HomeRun.open(HomeRun.login(me.mobile), R.id.btn_receive);
        // The request is tapped on the list's opening tab, with no tab switch.
        PayRun.tap(list, "Lahiru Perera");
        Activity details = AppRun.next();
        assertEquals("ui.activity.maxWallet.requestMoney.RequestMoneyDetailsActivity", AppRun.screen(details));
        PayRun.menu(details, R.id.img_btn_nav_menu_right, "Cancel");
        // The cancel confirmation is accepted through btn_billers_delete, then the PIN is asked
        // for.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_billers_delete).performClick();
        PayRun.pin(details, StandInCustomer.PIN);
        Activity cancelled = AppRun.next();
        assertEquals("ui.activity.maxWallet.requestMoney.RequestMoneyCancelSuccessActivity", AppRun.screen(cancelled));
        // A cancelled request is held with status CANCEL.
        assertEquals("CANCEL", BackendServer.held(me.mobile, "fundRequests").get(0).get("status").getAsString());
    }

    /** Received tab -> a pending request -> Decline: the request is marked declined and no money moves. */
    @Test
    public void declineReceivedRequest() {
        StandInCustomer me = StandInCustomer.signUp("Pradeep");
        StandInCustomer asker = StandInCustomer.signUp("Ishara");
        asker.call("request/fund/initiate", "receiverCustomerId", me.id, "amount", "450", "senderReference", "fuel");
        double mine = balance(me);

        Activity list = HomeRun.open(HomeRun.login(me.mobile), R.id.btn_receive);
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        PayRun.later();
        PayRun.tap(list, "Ishara Perera");
        AppRun.awaitDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_rp_decline).performClick();
        // Declining takes no PIN, and the status reaches REJECT asynchronously, hence the await.
        AppRun.await("the decline", () -> "REJECT".equals(BackendServer.held(me.mobile, "fundRequests").get(0).get("status").getAsString()));
        assertEquals(mine, balance(me), 0.001);
    }

    private static double balance(StandInCustomer who) {
        // Reads the first held wallet entry; if none is held, get(0) throws.
        return BackendServer.held(who.mobile, "wallet").get(0).get("availableBalance").getAsDouble();
    }
}
