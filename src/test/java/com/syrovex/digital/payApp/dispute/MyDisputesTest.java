/*
 * Raises two disputes through the customer API and has BackendServer answer both, the first with
 * false and the second with true. It then drives the screens. My disputes shows one dispute on its
 * first tab. That dispute's detail and response chat show the bank's answer. A reply typed in the
 * chat ends up in the dispute's feedback list. The second tab shows the other dispute. The raise
 * helper chains three calls, each feeding the next: a payment, the history lookup for its
 * transaction id, and the dispute request.
 */
package com.syrovex.digital.payApp.dispute;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.activity.dispute.DisputeDetailActivity;
import com.syrovex.digital.payApp.ui.activity.dispute.FeedBackActivity;
import com.syrovex.digital.payApp.ui.activity.dispute.MyDisputesActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.ListRows;
import testsupport.StandInCustomer;

/**
 * Home -> drawer -> My disputes lists the open disputes (and the closed ones on their tab);
 * a dispute's detail opens the bank's response, and the customer's reply is kept by the stand-in
 * and shows in the conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDisputesTest {

    /**
     * Returns the new dispute's request id. It pays 800 to the given merchant with the PIN, then
     * takes history element 0, relying on the newest payment being listed first. If that order
     * differed, the dispute would attach to an older payment.
     */
    private static String raise(StandInCustomer me, String merchant, String category) {
        me.call("pay/otc", "merchantId", merchant, "amount", "800", "pin", StandInCustomer.PIN);
        String txn = me.call("transaction/history").getAsJsonArray("transactionList").get(0).getAsJsonObject()
                .get("transactionId").getAsString();
        return me.call("digital/layer/transaction/init/dispute", "transactionId", txn, "disputeCategoryId", category,
                "remark", "Paid but not served").get("customerDisputeRequestId").getAsString();
    }

    @Test
    public void disputesAreTrackedAndAnswered() {
        HomeRun.start();
        StandInCustomer me = StandInCustomer.signUp("Nimal");
        String open = raise(me, "M1", "2");
        // The first dispute's id is kept because the reply check later reads that dispute's
        // detail; the second dispute's id is used only to answer it.
        BackendServer.answerDispute(open, "We are checking with the merchant", false);
        BackendServer.answerDispute(raise(me, "M2", "3"), "Refunded to your wallet", true);

        Activity disputes = HomeRun.open(HomeRun.home(me), R.id.btn_my_dispute);
        assertTrue(disputes instanceof MyDisputesActivity);
        // Idling 200 ms covers that delay with room to spare; a shorter idle could leave the list
        // unloaded when the checks below read it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the tab loads its list 100 ms after it shows
        AppRun.await("the open dispute", () -> AppRun.texts(disputes).contains("Charged twice"));
        // The other dispute's text must be absent here, which shows that the first tab does not
        // list every dispute.
        assertFalse(AppRun.texts(disputes).contains("Did not receive the goods"));

        // ListRows.tap finds the row holding that text and clicks its view with the id
        // view_clickable.
        ListRows.tap(disputes.getWindow().getDecorView(), "Charged twice", R.id.view_clickable);
        Activity detail = AppRun.next();
        assertTrue(detail instanceof DisputeDetailActivity);
        assertTrue(AppRun.texts(detail).contains("Green Grocer"));
        assertTrue(AppRun.texts(detail).contains("Pending"));
        AppRun.click(detail, R.id.tv_view_response);
        Activity chat = AppRun.next();
        assertTrue(chat instanceof FeedBackActivity);
        AppRun.await("the bank's answer", () -> AppRun.texts(chat).contains("We are checking with the merchant"));

        ((TextView) chat.findViewById(R.id.et_message)).setText("Thanks, the receipt number is 4411");
        // The message is set directly rather than typed, so only this tap on iv_active sends it.
        AppRun.click(chat, R.id.iv_active);
        AppRun.await("the reply in the conversation", () -> AppRun.texts(chat).contains("Thanks, the receipt number is 4411"));
        // the conversation shows the reply as it is sent: wait until the stand-in keeps it
        AppRun.await("the reply kept", () -> {
            boolean kept = false;
            for (JsonElement e : me.call("digital/layer/transaction/dispute/request/detail", "customerDisputeRequestId", open)
                    .getAsJsonObject("customerDisputeRequestDto").getAsJsonArray("disputeFeedbackList")) {
                kept |= e.getAsJsonObject().get("comment").getAsString().contains("4411");
            }
            return kept;
        });

        ((TabLayout) disputes.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The second tab loads the same way, hence a second 200 ms idle before its text is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AppRun.await("the closed dispute", () -> AppRun.texts(disputes).contains("Did not receive the goods"));
    }
}
