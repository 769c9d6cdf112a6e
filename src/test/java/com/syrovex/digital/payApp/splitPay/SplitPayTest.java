package com.syrovex.digital.payApp.splitPay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.splitpay.SplitPayResponse;
import com.syrovex.digital.payApp.util.AppUtils;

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
import testsupport.DeviceContacts;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.PdfPages;
import testsupport.StandInCustomer;

/** Split a bill, track a split bill I created, and pay or decline my share of a split bill. */
@RunWith(RobolectricTestRunner.class)
// the screens stack their views in one column: a tall screen leaves room for the lists below
@Config(qualifiers = "h1600dp", shadows = PdfPages.class)
public class SplitPayTest {

    @Before
    public void start() {
        HomeRun.start();
    }

    /** Home -> Split pay -> received tab -> my share, named by who split -> Pay -> PIN -> success; the share moves to them. */
    @Test
    public void payMyShare() {
        StandInCustomer me = StandInCustomer.signUp("Hasini");
        StandInCustomer host = StandInCustomer.signUp("Chamara");
        split(host, me, "1200", "400.00", "Lunch");
        double mine = balance(me);
        double theirs = balance(host);

        Activity main = splitPay(me);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        PayRun.later();
        // the row names the one who split
        PayRun.tap(main, "Chamara");
        Activity request = AppRun.next();
        assertEquals("ui.activity.maxWallet.splitPay.recipient.SplitPayRequestActivity", AppRun.screen(request));
        Activity paid = payShare(me, request);
        assertEquals(mine - 400, balance(me), 0.001);
        assertEquals(theirs + 400, balance(host), 0.001);

        // storage access granted before: the receipt is drawn on its first layout
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity receipt = HomeRun.open(paid, R.id.buttonDownload);
        assertEquals("ui.activity.maxWallet.splitPay.recipient.GenerateSplitPayReceiptActivity", AppRun.screen(receipt));
        AppRun.await("the receipt file", receipt::isFinishing);
        assertEquals("LKR 400.00", ((TextView) receipt.findViewById(R.id.tv_net_amount)).getText().toString());
        assertEquals(BackendServer.held(me.mobile, "splitShares").get(0).get("symphonyTransactionId").getAsString(),
                ((TextView) receipt.findViewById(R.id.tv_txn_reference)).getText().toString());
        assertTrue(new File(ShadowToast.getTextOfLatestToast().split("\\n")[1]).length() > 0);
    }

    /** A split bill's push -> its notification -> my share -> Pay -> PIN -> success; the share is paid. */
    @Test
    public void payMyShareFromItsNotification() {
        StandInCustomer me = StandInCustomer.signUp("Thilini");
        StandInCustomer host = StandInCustomer.signUp("Asanka");
        HomeRun.login(me.mobile);
        split(host, me, "600", "300.00", "Fuel");
        double mine = balance(me);

        PayRun.tapPush(me, "Split bill");
        Activity request = AppRun.next();
        assertEquals("ui.activity.maxWallet.splitPay.recipient.SplitPayRequestActivity", AppRun.screen(request));
        Activity paid = payShare(me, request);
        assertEquals(mine - 300, balance(me), 0.001);
    }

    /** Received tab -> my share -> Decline: the share is marked declined and no money moves. */
    @Test
    public void declineMyShare() {
        StandInCustomer me = StandInCustomer.signUp("Sachini");
        StandInCustomer host = StandInCustomer.signUp("Ruvini");
        split(host, me, "900", "300.00", "Cake");
        double mine = balance(me);

        Activity main = splitPay(me);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        PayRun.later();
        PayRun.tap(main, "LKR 300.00");
        Activity request = AppRun.next();
        HomeRun.tap(request, R.id.btn_dialog_rp_decline);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_yes).performClick();
        AppRun.await("the decline", () -> "DECLINED".equals(BackendServer.held(me.mobile, "splitShares").get(0).get("cusSplitPayReqStatus").getAsString()));
        assertEquals(mine, balance(me), 0.001);
    }

    /**
     * Created tab -> my split bill -> a friend's share -> Cancel -> a wrong PIN is refused with the
     * tries left -> PIN -> cancelled at the stand-in; the bill then shows the other friend's share
     * paid and this one cancelled.
     */
    @Test
    public void cancelAShareOfMySplit() {
        StandInCustomer me = StandInCustomer.signUp("Gayan");
        StandInCustomer friend = StandInCustomer.signUp("Janaka");
        StandInCustomer payer = StandInCustomer.signUp("Nimal");
        split(me, friend, "1000", "500.00", "Taxi", payer);
        payer.call("splitpay/proceed", "customerSplitPayRequestId", BackendServer.held(payer.mobile, "splitShares").get(0)
                .get("customerSplitPayRequestId").getAsString(), "pin", StandInCustomer.PIN);

        Activity main = splitPay(me);
        PayRun.later();
        PayRun.tap(main, "Taxi");
        Activity bill = AppRun.next();
        assertEquals("ui.activity.maxWallet.splitPay.SplitPayRequestDetailActivity", AppRun.screen(bill));
        PayRun.later();
        PayRun.tap(bill, "Janaka Perera");
        Activity share = AppRun.next();
        AppRun.await("the share's status", () -> share.findViewById(R.id.img_btn_nav_menu_right).getVisibility() == View.VISIBLE);
        PayRun.menu(share, R.id.img_btn_nav_menu_right, "Cancel");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_decline).performClick();
        PayRun.pin(share, "9999");
        assertEquals(share.getString(R.string.login_incorrect_txt3, "2"), HomeRun.dialogText(R.id.tv_attempt_count));
        AppRun.closeDialog();
        assertEquals("PENDING", BackendServer.held(me.mobile, "splitBills").get(0).getAsJsonArray("shares").get(0)
                .getAsJsonObject().get("cusSplitPayReqStatus").getAsString());
        PayRun.pin(share, StandInCustomer.PIN);
        Activity cancelled = AppRun.next();
        assertEquals("ui.activity.maxWallet.splitPay.SplitPayCancelSuccessActivity", AppRun.screen(cancelled));
        assertEquals("CANCELLED", BackendServer.held(me.mobile, "splitBills").get(0).getAsJsonArray("shares").get(0)
                .getAsJsonObject().get("cusSplitPayReqStatus").getAsString());
        PayRun.tap(main, "Taxi");
        Activity billNow = AppRun.next();
        View shares = billNow.findViewById(R.id.recycler_view_history);
        AppRun.await("the shares' status", () -> AppRun.texts(shares).contains("Paid") && AppRun.texts(shares).contains("Cancelled"));
    }

    /** Created tab -> swipe my split bill away -> confirm: the stand-in no longer holds it. */
    @Test
    public void deleteMySplit() {
        StandInCustomer me = StandInCustomer.signUp("Roshan");
        StandInCustomer friend = StandInCustomer.signUp("Upul");
        split(me, friend, "800", "400.00", "Cinema");

        Activity main = splitPay(me);
        PayRun.later();
        PayRun.swipeLeft(main, "Cinema");
        PayRun.tapDialog(R.id.btn_confirm_yes);
        PayRun.tapDialog(R.id.btn_dialog_rp_ok);
        AppRun.await("the row to go", () -> PayRun.find(main.getWindow().getDecorView(), "Cinema") == null);
        assertTrue(BackendServer.held(me.mobile, "splitBills").isEmpty());
    }

    /** Split pay -> new split: amount -> a friend from the contact book -> shares -> PIN -> success; the friend is asked to pay. */
    @Test
    public void splitABill() {
        StandInCustomer me = StandInCustomer.signUp("Kavindi");
        StandInCustomer friend = StandInCustomer.signUp("Nuwan");
        Activity step3 = newSplit(me, "Nuwan", friend, false, "Dinner");
        Activity step4 = HomeRun.open(step3, R.id.btn_next);
        PayRun.later();
        PayRun.pin(step4, StandInCustomer.PIN);
        Activity done = AppRun.next();
        assertEquals("ui.activity.maxWallet.splitPay.SplitPaySuccessActivity", AppRun.screen(done));
        JsonObject share = BackendServer.held(friend.mobile, "splitShares").get(0);
        assertEquals("PENDING", share.get("cusSplitPayReqStatus").getAsString());
        assertEquals(1000, share.get("contributionAmount").getAsDouble(), 0.001);
    }

    /** The reply to a new split reads back the reference the one who splits entered. */
    @Test
    public void aNewSplitKeepsItsReference() {
        StandInCustomer me = StandInCustomer.signUp("Tharushi");
        StandInCustomer friend = StandInCustomer.signUp("Kasun");
        SplitPayResponse.SplitPayResponseBody reply = new Gson().fromJson(split(me, friend, "1000", "1000", "Dinner"),
                SplitPayResponse.SplitPayResponseBody.class);
        assertEquals("Dinner", reply.splitPayRequest.referenceFlag);
    }

    /** A key pressed after the fourth PIN digit, before the answer: the friend is asked to pay once. */
    @Test
    public void aKeyAfterThePinSplitsOnce() throws InterruptedException {
        StandInCustomer me = StandInCustomer.signUp("Sewwandi");
        StandInCustomer friend = StandInCustomer.signUp("Pasan");
        Activity step3 = newSplit(me, "Pasan", friend, false, "Lunch");
        Activity step4 = HomeRun.open(step3, R.id.btn_next);
        PayRun.pin(step4, StandInCustomer.PIN + "1");
        assertEquals("ui.activity.maxWallet.splitPay.SplitPaySuccessActivity", AppRun.screen(AppRun.next()));
        BackendServer.awaitQuiet(500, 10000);
        AppRun.idle();
        assertEquals(1, BackendServer.held(friend.mobile, "splitShares").size());
    }

    /** A split by amounts: Next stays off until the friends' shares add up to the bill. */
    @Test
    public void sharesMustAddUp() {
        StandInCustomer me = StandInCustomer.signUp("Malsha");
        StandInCustomer friend = StandInCustomer.signUp("Dilan");
        Activity step3 = newSplit(me, "Dilan", friend, true, "Books");
        EditText share = ((ViewGroup) step3.findViewById(R.id.recycler_view_history)).getChildAt(0).findViewById(R.id.et_mobile_num);
        share.setText("600");
        PayRun.later();
        assertFalse(AppRun.canClick(step3, R.id.btn_next));
        share.setText("1000");
        PayRun.later();
        assertTrue(AppRun.canClick(step3, R.id.btn_next));
    }

    /** A share above the bill is cleared, and the screen says how much there is to share. */
    @Test
    public void aShareAboveTheBillIsTurnedAway() {
        StandInCustomer me = StandInCustomer.signUp("Sachini");
        StandInCustomer friend = StandInCustomer.signUp("Ruwan");
        Activity step3 = newSplit(me, "Ruwan", friend, true, "Taxi");
        EditText share = ((ViewGroup) step3.findViewById(R.id.recycler_view_history)).getChildAt(0).findViewById(R.id.et_mobile_num);
        share.setText("1500");
        PayRun.later();
        AppRun.awaitDialog("LKR 1,000");
        assertEquals("", share.getText().toString());
        assertFalse(AppRun.canClick(step3, R.id.btn_next));
    }

    /** A contact-book entry without a number, ahead of the friend: the friend is still offered to split with. */
    @Test
    public void anEntryWithoutANumberLeavesTheFriendsAfterIt() {
        StandInCustomer me = StandInCustomer.signUp("Iresha");
        StandInCustomer friend = StandInCustomer.signUp("Lahiru");
        Activity step3 = newSplit(me, false, "Rice", "Voicemail", "", "Lahiru", friend.mobile);
        assertTrue(AppRun.texts(step3), AppRun.texts(step3).contains("Lahiru"));
    }

    /**
     * Split pay -> new split of LKR 1000, equal or by amounts, with the reference -> the friend from
     * the contact book -> not me: the shares screen.
     */
    private static Activity newSplit(StandInCustomer me, String contact, StandInCustomer friend, boolean byAmounts, String reference) {
        return newSplit(me, byAmounts, reference, contact, friend.mobile);
    }

    /** The same, with this contact book of (name, number) pairs. */
    private static Activity newSplit(StandInCustomer me, boolean byAmounts, String reference, String... book) {
        DeviceContacts.install(book);
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity step1 = HomeRun.open(splitPay(me), R.id.fbtn_add_biiler);
        PayRun.later();
        if (byAmounts) {
            AppRun.click(step1, R.id.con_lay_custom_unselected);
        }
        AppRun.type(step1, R.id.et_mobile_num, "1000");
        AppRun.type(step1, R.id.et_ref, reference);
        Activity step2 = HomeRun.open(step1, R.id.btn_next);
        CheckBox[] pick = new CheckBox[1];
        AppRun.await("the friends from the contact book", () -> (pick[0] = checkBox(step2.getWindow().getDecorView())) != null);
        pick[0].performClick();
        AppRun.idle();
        HomeRun.tap(step2, R.id.btn_next);
        // the one who splits pays no share
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_decline).performClick();
        Activity step3 = AppRun.next();
        PayRun.later();
        return step3;
    }

    private static CheckBox checkBox(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof CheckBox) {
            return (CheckBox) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CheckBox c = checkBox(((ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    /** Home -> Split pay, for a customer who has split a bill before (the first visit offers a new split instead). */
    /** My share's screen -> Pay -> PIN -> success; the stand-in holds the share as paid. */
    private static Activity payShare(StandInCustomer me, Activity request) {
        HomeRun.tap(request, R.id.btn_dialog_rp_accept);
        Activity confirm = AppRun.next();
        PayRun.pin(confirm, StandInCustomer.PIN);
        Activity paid = AppRun.next();
        assertEquals(AppRun.texts(paid), "ui.activity.maxWallet.splitPay.recipient.PaySuccessActivity", AppRun.screen(paid));
        assertEquals("PAID", BackendServer.held(me.mobile, "splitShares").get(0).get("cusSplitPayReqStatus").getAsString());
        return paid;
    }

    private static Activity splitPay(StandInCustomer me) {
        AppUtils.savePrefString(AppRun.app(), "split_pay_first_time_run", "false");
        return HomeRun.open(HomeRun.login(me.mobile), R.id.btn_split_pay);
    }

    private static JsonObject split(StandInCustomer host, StandInCustomer friend, String total, String share, String reference,
            StandInCustomer... more) {
        JsonArray parts = new JsonArray();
        for (int i = -1; i < more.length; i++) {
            JsonObject part = new JsonObject();
            part.addProperty("customerId", (i < 0 ? friend : more[i]).id);
            part.addProperty("contributionAmount", share);
            parts.add(part);
        }
        JsonObject split = new JsonObject();
        split.addProperty("originalAmount", total);
        split.addProperty("reference", reference);
        split.add("contributorsList", parts);
        return host.call("splitpay/initiate", split);
    }

    private static double balance(StandInCustomer who) {
        return BackendServer.held(who.mobile, "wallet").get(0).get("availableBalance").getAsDouble();
    }
}
