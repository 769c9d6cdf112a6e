/*
 * Checks how NotificationInitializeActivity routes a tapped notification. Each case makes the
 * notification through a real backend call, finds its id by title, starts the activity with that
 * id and reads the next intent it starts. tap and open build the activity directly with
 * Robolectric, and a closed app is simulated by making it the task root. A closed-app tap must go
 * to Splash and keep the id in preferences rather than route. One case checks that a push left on
 * the login screen is replayed by Home after login.
 */
package com.syrovex.digital.payApp.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.Splash;
import com.syrovex.digital.payApp.ui.activity.dispute.DisputeDetailActivity;
import com.syrovex.digital.payApp.ui.activity.history.TxnHistoryDetailsActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay.recipient.SplitPayRequestActivity;
import com.syrovex.digital.payApp.ui.activity.notificattion.NotificationInitializeActivity;
import com.syrovex.digital.payApp.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;
import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;

/**
 * Tapping a notification opens NotificationInitializeActivity, which fetches it from the
 * stand-in and routes on its screen route: a paid bill to its transaction, a money request to the
 * pay-or-decline prompt, a split bill to the share to pay, the bank's answer to a dispute to the dispute.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationRouteTest {
    private StandInCustomer me;
    private StandInCustomer friend;

    @Before
    public void customers() {
        HomeRun.start();
        friend = StandInCustomer.signUp("Kamal");
        // Only me goes through useInApp; friend acts only through direct backend calls.
        me = StandInCustomer.signUp("Nimal").useInApp();
    }

    /**
     * Returns the id of the first inbox entry with exactly this title, in list order, or fails the
     * test.
     */
    private String notificationTitled(String title) {
        JsonArray inbox = me.call("customer/notific/get/notifications").getAsJsonArray("notificationList");
        for (JsonElement e : inbox) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                return e.getAsJsonObject().get("id").getAsString();
            }
        }
        // Failing here names the missing title instead of letting a null surface later.
        throw new AssertionError("no notification " + title);
    }

    /** Taps the posted notification (PushNotifier's intent) while the app is open, or closed. */
    private Activity tap(String notificationId, boolean appOpen) {
        // Builds the same intent with the same two extras that a posted notification carries.
        return open(new Intent(AppRun.app(), NotificationInitializeActivity.class)
                .putExtra("notification_id", notificationId).putExtra("notification_is_inactive_push", "N"), appOpen);
    }

    private static Activity open(Intent intent, boolean appOpen) {
        ActivityController<NotificationInitializeActivity> controller = Robolectric.buildActivity(NotificationInitializeActivity.class, intent);
        // Set before setup() so the activity already sees it when its lifecycle starts; being the
        // task root is what stands for a tap with the app closed.
        shadowOf(controller.get()).setIsTaskRoot(!appOpen);
        return controller.setup().get();
    }

    private Intent nextScreen(Activity from) {
        Intent[] started = new Intent[1];
        // Polls because the router fetches the notification from the backend before it starts the
        // next screen; the array keeps the intent, which can be taken only once.
        AppRun.await("the routed screen", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void routesBillMoneyRequestAndSplitBillNotifications() {
        // Paying the bill creates the "Bill paid" notification that is tapped next.
        JsonObject bill = me.call("pay/bill", "payeeTypeId", "101", "payeeAccountNo", "0123456789",
                "amount", "1500", "pin", StandInCustomer.PIN).getAsJsonObject("transactionInfo");
        Activity router = tap(notificationTitled("Bill paid"), true);
        Intent txn = nextScreen(router);
        assertEquals(TxnHistoryDetailsActivity.class.getName(), txn.getComponent().getClassName());
        // The transaction travels as a string extra, so finding "1500.00" shows the paid amount
        // reached the detail screen with two decimals.
        assertTrue(txn.getStringExtra("int_customer_payee_txn").contains("1500.00"));
        // The router finishes itself after handing off.
        assertTrue(router.isFinishing());

        friend.call("request/fund/initiate", "receiverCustomerId", me.id, "amount", "500");
        tap(notificationTitled("Money request"), true);
        // A money request routes to a pay-or-decline dialog instead of a screen, so the check
        // waits for a dialog naming the requester and then reads its amount.
        String prompt = AppRun.awaitDialog("Kamal Perera");
        assertTrue(prompt, prompt.contains("500.00"));
        AppRun.closeDialog();

        // Builds a split of 1500 in which me owes 750.00; the object is sent as the request body.
        JsonObject share = new JsonObject();
        share.addProperty("customerId", me.id);
        share.addProperty("contributionAmount", "750.00");
        JsonArray shares = new JsonArray();
        shares.add(share);
        JsonObject split = new JsonObject();
        split.addProperty("originalAmount", "1500");
        split.addProperty("reference", "Dinner");
        split.add("contributorsList", shares);
        friend.call("splitpay/initiate", split);
        router = tap(notificationTitled("Split bill"), true);
        Intent toPay = nextScreen(router);
        assertEquals(SplitPayRequestActivity.class.getName(), toPay.getComponent().getClassName());
        assertTrue(toPay.getStringExtra("inten_split_pay_detail_obj").contains("750.00"));

        me.call("pay/otc", "merchantId", "M1", "amount", "800", "pin", StandInCustomer.PIN);
        // Uses the first history entry as the id of the merchant payment just made.
        String paid = me.call("transaction/history").getAsJsonArray("transactionList").get(0).getAsJsonObject()
                .get("transactionId").getAsString();
        String dispute = me.call("digital/layer/transaction/init/dispute", "transactionId", paid, "disputeCategoryId", "2",
                "remark", "Paid but not served").get("customerDisputeRequestId").getAsString();
        // The backend's answer to the dispute is what posts the "Dispute answered" notification.
        BackendServer.answerDispute(dispute, "Refunded to your wallet", true);
        Intent answered = nextScreen(tap(notificationTitled("Dispute answered"), true));
        assertEquals(DisputeDetailActivity.class.getName(), answered.getComponent().getClassName());
        assertTrue(answered.getStringExtra("inten_cus_dispute_detail_obj").contains("Refunded to your wallet"));
    }

    /** A push that came while the login screen showed is opened once Home is reached. */
    @Test
    public void pushOnTheLoginScreenIsOpenedAfterLogin() {
        // Creates the "Bill paid" notification the push refers to.
        me.call("pay/bill", "payeeTypeId", "101", "payeeAccountNo", "0123456789", "amount", "300", "pin", StandInCustomer.PIN);
        // Simulates that push arriving while the login screen is in front.
        PayRun.push(me, "Bill paid", "ui.activity.onboard.LoginActivity");
        Activity home = HomeRun.home(me);
        // After login, the first intent Home starts must be the pending router intent.
        Intent pending = shadowOf(home).getNextStartedActivity();
        assertEquals(NotificationInitializeActivity.class.getName(), pending.getComponent().getClassName());
        // Runs that same intent with the app open to show it still routes to the 300.00
        // transaction.
        Intent txn = nextScreen(open(pending, true));
        assertEquals(TxnHistoryDetailsActivity.class.getName(), txn.getComponent().getClassName());
        assertTrue(txn.getStringExtra("int_customer_payee_txn").contains("300.00"));
    }

    @Test
    public void tapWhileTheAppIsClosedKeepsThePushForSplash() {
        me.call("pay/bill", "payeeTypeId", "101", "payeeAccountNo", "0123456789", "amount", "200", "pin", StandInCustomer.PIN);
        String id = notificationTitled("Bill paid");
        // appOpen false makes the router the task root.
        Activity router = tap(id, false);
        assertEquals(Splash.class.getName(), nextScreen(router).getComponent().getClassName());
        // The push is kept as a flag plus its notification id, so that Splash can route it after
        // startup.
        assertEquals("Y", AppUtils.getStringPref(router, "notification_inactive_push_available"));
        assertEquals(id, AppUtils.getStringPref(router, "notification_inactive_push_notifi_id"));
    }
}
