/*
 * Drives the send-money flow end to end under Robolectric against the in-process backend stub.
 * Each test signs up its own customers through StandInCustomer, logs in through HomeRun and walks
 * the screens by view id. It then checks both what the screens show and what BackendServer holds
 * afterwards. toStep1 opens Send from home and dismisses the welcome dialog, so every flow starts
 * on the number screen. Balances are read from the held wallet record, so money movement is
 * checked at the backend rather than from on-screen text.
 */
package com.syrovex.digital.payApp.sendMoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.syrovex.digital.payApp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;

/** Send money to a friend, and manage friends. */
@RunWith(RobolectricTestRunner.class)
// the screens stack their views in one column: a tall screen leaves room for the lists below
@Config(qualifiers = "h1600dp")
public class SendMoneyTest {

    @Before
    public void start() {
        // Runs before each test; every test then signs up its own customers instead of sharing
        // any.
        HomeRun.start();
    }

    /** Home -> Send -> number -> amount -> PIN -> success; the friend is saved; receipt. */
    @Test
    public void sendToFriend() {
        StandInCustomer me = StandInCustomer.signUp("Amara");
        StandInCustomer friend = StandInCustomer.signUp("Nimal");
        // Both balances are taken before login, so the later assertions compare differences and do
        // not depend on the balance a sign-up starts with.
        double before = balance(me);
        double friendBefore = balance(friend);
        Activity step1 = toStep1(HomeRun.login(me.mobile));
        // The number field takes the stored mobile without its first character, which substring(1)
        // drops.
        AppRun.type(step1, R.id.et_mobile_num, friend.mobile.substring(1));
        Activity step2 = HomeRun.open(step1, R.id.btn_next);
        // The receiver's name appears only after the lookup reply, so the test waits for it before
        // filling the amount.
        AppRun.await("the friend's name", () -> AppRun.texts(step2).contains("Nimal"));
        // On step two the et_mobile_num id belongs to the amount field; 1500 here becomes LKR
        // 1,500.00 on the receipt.
        AppRun.type(step2, R.id.et_mobile_num, "1500");
        AppRun.type(step2, R.id.et_ref, "dinner");
        AppRun.type(step2, R.id.et_receiver_ref, "thanks");
        Activity step3 = HomeRun.open(step2, R.id.btn_next);
        // Entering the PIN submits the transfer, and the next started activity is expected to be
        // the success screen.
        PayRun.pin(step3, StandInCustomer.PIN);
        Activity success = AppRun.next();
        assertEquals("ui.activity.maxWallet.sendMoney.SendMoneySuccessActivity", AppRun.screen(success));
        // The sender loses exactly the amount and the receiver gains exactly that, so no fee is
        // expected; 0.001 only absorbs double rounding.
        assertEquals(before - 1500, balance(me), 0.001);
        assertEquals(friendBefore + 1500, balance(friend), 0.001);

        ((CheckBox) success.findViewById(R.id.cb_welcome_confirm_age)).setChecked(true);
        // Ticking the checkbox on the success screen opens the save-as dialog; idle lets it show
        // before the nickname is typed into it.
        AppRun.idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_biller_save_as_name)).setText("Nimal N");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_biller_pay).performClick();
        // Saving reaches the backend asynchronously, so the test waits for a held friend; that
        // friend must carry the typed nickname, not the friend's own name.
        AppRun.await("the friend saved", () -> !BackendServer.held(me.mobile, "friends").isEmpty());
        assertEquals("Nimal N", BackendServer.held(me.mobile, "friends").get(0).get("name").getAsString());
        // Closing the save dialog lets the success screen's download button be tapped next.
        AppRun.closeDialog();

        Activity receipt = HomeRun.open(success, R.id.buttonDownload);
        assertEquals("ui.activity.maxWallet.sendMoney.GenerateSendMoneyReceiptActivity", AppRun.screen(receipt));
        // Permissions are granted on the receipt screen before its amount is read; the amount is
        // formatted with grouping and two decimals, 1500 -> LKR 1,500.00.
        AppRun.grantPermissions(receipt);
        assertEquals("LKR 1,500.00", ((TextView) receipt.findViewById(R.id.tv_amount)).getText().toString());
    }

    /** A key pressed after the fourth PIN digit, before the answer: the money goes once and no failure follows the success. */
    @Test
    public void aKeyAfterThePinSendsOnce() throws InterruptedException {
        StandInCustomer me = StandInCustomer.signUp("Dilshan");
        StandInCustomer friend = StandInCustomer.signUp("Harsha");
        double before = balance(me);
        Activity step1 = toStep1(HomeRun.login(me.mobile));
        AppRun.type(step1, R.id.et_mobile_num, friend.mobile.substring(1));
        Activity step2 = HomeRun.open(step1, R.id.btn_next);
        AppRun.await("the friend's name", () -> AppRun.texts(step2).contains("Harsha"));
        AppRun.type(step2, R.id.et_mobile_num, "500");
        AppRun.type(step2, R.id.et_ref, "lunch");
        AppRun.type(step2, R.id.et_receiver_ref, "lunch");
        Activity step3 = HomeRun.open(step2, R.id.btn_next);
        // A fifth digit after the four-digit PIN stands for a key pressed while the request is in
        // flight; the test expects it to start no second transfer.
        PayRun.pin(step3, StandInCustomer.PIN + "1");
        assertEquals("ui.activity.maxWallet.sendMoney.SendMoneySuccessActivity", AppRun.screen(AppRun.next()));
        // Waits until the backend stub goes quiet, bounded by its two arguments, so any late
        // second request has landed before the checks.
        BackendServer.awaitQuiet(500, 10000);
        AppRun.idle();
        // No further activity may have started after the success screen, so no failure screen
        // followed it; a drop of exactly 500, not 1000, shows the money went once.
        assertNull(shadowOf(AppRun.app()).getNextStartedActivity());
        assertEquals(before - 500, balance(me), 0.001);
    }

    /** A number that isn't a customer is refused on the number screen; an amount over the limit keeps Next off. */
    @Test
    public void numberAndLimitChecks() {
        StandInCustomer me = StandInCustomer.signUp("Kamal");
        StandInCustomer friend = StandInCustomer.signUp("Sunil");
        Activity step1 = toStep1(HomeRun.login(me.mobile));
        // A five-digit number is incomplete, so Next stays disabled before any lookup.
        AppRun.type(step1, R.id.et_mobile_num, "77123");
        assertFalse(AppRun.canClick(step1, R.id.btn_next));
        // A nine-digit number that no customer in this test has enables Next, and the lookup reply
        // brings the not-registered dialog.
        AppRun.type(step1, R.id.et_mobile_num, "779999999");
        HomeRun.tap(step1, R.id.btn_next);
        assertTrue(AppRun.awaitDialog().contains("not registered"));
        AppRun.closeDialog();

        // After the refusal the same screen still works, and a real customer's number moves on to
        // step two.
        AppRun.type(step1, R.id.et_mobile_num, friend.mobile.substring(1));
        Activity step2 = HomeRun.open(step1, R.id.btn_next);
        AppRun.await("the friend's name", () -> AppRun.texts(step2).contains("Sunil"));
        AppRun.type(step2, R.id.et_ref, "rent");
        AppRun.type(step2, R.id.et_receiver_ref, "rent");
        // Next is off for 900000 and on again for 900, so the limit check reruns on each edit of
        // the amount.
        AppRun.type(step2, R.id.et_mobile_num, "900000");
        assertFalse(AppRun.canClick(step2, R.id.btn_next));
        AppRun.type(step2, R.id.et_mobile_num, "900");
        assertTrue(AppRun.canClick(step2, R.id.btn_next));
    }

    /** Friends tab -> a saved friend: their transfers and one's details, rename, send again, remove. */
    @Test
    public void manageFriend() {
        StandInCustomer me = StandInCustomer.signUp("Ruwan");
        StandInCustomer friend = StandInCustomer.signUp("Saman");
        // Setup goes straight through the API: the friend is saved under the nickname Sam, and a
        // transfer of 700 to them is initiated and then proceeded with the PIN.
        String friendId = me.call("friend/add", "friendId", friend.id, "name", "Sam").get("customerFriendId").getAsString();
        String transfer = me.call("digital/layer/transfer/initiate", "customerFriendId", friendId, "netAmount", "700",
                "senderRemarks", "books").get("transferId").getAsString();
        me.call("digital/layer/transfer/proceed", "transferId", transfer, "pin", StandInCustomer.PIN);

        Activity step1 = toStep1(HomeRun.login(me.mobile));
        ((TabLayout) step1.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        // Lets the tab switch and the list load settle before a row is looked up by its text.
        PayRun.later();
        // Friend rows are found by nickname, not by the friend's registered name.
        PayRun.tap(step1, "Sam");
        Activity details = AppRun.next();
        AppRun.await("the friend's transfers", () -> AppRun.texts(details).contains("700.00"));
        // The transfer row's text is built from the same string resource with 700.00 as its
        // argument, so the tap matches whatever wording that resource has.
        PayRun.tap(details, details.getString(R.string.wallet_max_act_balance, "700.00"));
        Activity transferDetail = AppRun.next();
        assertEquals("ui.activity.history.TxnHistoryDetailsActivity", AppRun.screen(transferDetail));
        // it shows the transfer: its amount and the friend it went to
        String shown = AppRun.texts(transferDetail);
        // The detail screen shows the registered full name, first name plus Perera as the other
        // tests also expect, while the list showed the nickname.
        assertTrue(shown, shown.contains("LKR 700.00") && shown.contains("Saman Perera"));
        // Finishing returns to the details screen so its menu can be used next.
        transferDetail.finish();

        // Edit nickname reuses the save-as dialog from the send flow; the new name is then checked
        // at the backend, not only in the dialog.
        PayRun.menu(details, R.id.img_btn_nav_menu_right, "Edit nickname");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_biller_save_as_name)).setText("Sammy");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_biller_pay).performClick();
        AppRun.awaitDialog(details.getString(R.string.send_money_edit_nickname_eidtedt_success));
        AppRun.await("the new nickname", () -> "Sammy".equals(BackendServer.held(me.mobile, "friends").get(0).get("name").getAsString()));
        AppRun.closeDialog();

        // Next on the details screen skips the number step and opens step two for this friend.
        Activity again = HomeRun.open(details, R.id.btn_next);
        assertEquals("ui.activity.maxWallet.sendMoney.SendMoneyStep2Activity", AppRun.screen(again));
        again.finish();

        PayRun.menu(details, R.id.img_btn_nav_menu_right, "Remove friend");
        // the dialog reports removal (0) from this button
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_decline).performClick();
        // Removal ends on its own success screen and leaves the sender with no held friends.
        Activity removed = AppRun.next();
        assertEquals("ui.activity.maxWallet.sendMoney.SendMoneyFriendDeleteSuccessActivity", AppRun.screen(removed));
        assertTrue(BackendServer.held(me.mobile, "friends").isEmpty());
    }

    /**
     * Every caller passes the home screen of a customer signed up in the same test, so the welcome
     * dialog is expected on each call.
     */
    private static Activity toStep1(Activity home) {
        Activity step1 = HomeRun.open(home, R.id.btn_send);
        // A first-time sender is welcomed once.
        AppRun.closeDialog();
        return step1;
    }

    /**
     * Reads availableBalance from the first wallet record the backend stub holds for that mobile.
     */
    private static double balance(StandInCustomer me) {
        return BackendServer.held(me.mobile, "wallet").get(0).get("availableBalance").getAsDouble();
    }
}
