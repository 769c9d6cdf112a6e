package com.syrovex.digital.payApp.splitPay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;

/** Jobs P28 (track a split bill I created) and P29 (pay or decline my share of a split bill). */
@RunWith(RobolectricTestRunner.class)
public class SplitPayTest {

    @Before
    public void start() {
        HomeRun.start();
    }

    /** Home -> Split pay -> received tab -> my share -> Pay -> PIN -> success; the share moves to the one who split. */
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
        PayRun.tap(main, "LKR 400.00");
        Activity request = AppRun.next();
        assertEquals("ui.activity.maxWallet.splitPay.recipient.SplitPayRequestActivity", AppRun.screen(request));
        HomeRun.tap(request, R.id.btn_dialog_rp_accept);
        Activity confirm = AppRun.next();
        PayRun.pin(confirm, StandInCustomer.PIN);
        Activity paid = AppRun.next();
        assertEquals(AppRun.texts(paid), "ui.activity.maxWallet.splitPay.recipient.PaySuccessActivity", AppRun.screen(paid));
        assertEquals("PAID", BackendServer.held(me.mobile, "splitShares").get(0).get("cusSplitPayReqStatus").getAsString());
        assertEquals(mine - 400, balance(me), 0.001);
        assertEquals(theirs + 400, balance(host), 0.001);
    }

    /** Home -> Split pay, for a customer who has split a bill before (the first visit offers a new split instead). */
    private static Activity splitPay(StandInCustomer me) {
        AppUtils.savePrefString(AppRun.app(), "split_pay_first_time_run", "false");
        return HomeRun.open(HomeRun.login(me.mobile), R.id.btn_split_pay);
    }

    private static void split(StandInCustomer host, StandInCustomer friend, String total, String share, String reference) {
        JsonObject part = new JsonObject();
        part.addProperty("customerId", friend.id);
        part.addProperty("contributionAmount", share);
        JsonArray parts = new JsonArray();
        parts.add(part);
        JsonObject split = new JsonObject();
        split.addProperty("originalAmount", total);
        split.addProperty("reference", reference);
        split.add("contributorsList", parts);
        host.call("splitpay/initiate", split);
    }

    private static double balance(StandInCustomer who) {
        return BackendServer.held(who.mobile, "wallet").get(0).get("availableBalance").getAsDouble();
    }
}
