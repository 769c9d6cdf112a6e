/*
 * Runs the notification inbox end to end against the backend. Setup signs up two customers and has
 * one send the other a money request, so the receiver's inbox holds that request next to a welcome
 * note. The test opens the inbox from Home and taps the request, then checks both the routing
 * intent and the read mark. It then swipes the welcome row away through the activity's private
 * swipe callback and confirms the dialog. atStandIn reads the inbox from the backend afresh on
 * each call, so its answers follow the server's state after each UI step.
 */
package com.syrovex.digital.payApp.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.activity.notificattion.NotificationInitializeActivity;
import com.syrovex.digital.payApp.ui.activity.notificattion.NotificationsActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;

/** The inbox lists the customer's notifications from the stand-in, opens one and swipes one away. */
@RunWith(RobolectricTestRunner.class)
public class NotificationInboxTest {
    /**
     * Exact body texts of the two rows; atStandIn matches bodies with equals, so any wording
     * change on the backend must be copied here.
     */
    private static final String REQUEST = "Kamal Perera requests LKR 500.00";
    private static final String WELCOME = "Your wallet is ready";
    private StandInCustomer me;

    @Before
    public void customerWithNotifications() {
        // The backend must be up before signUp calls it.
        HomeRun.start();
        StandInCustomer friend = StandInCustomer.signUp("Kamal");
        me = StandInCustomer.signUp("Nimal");
        // This request is what puts the REQUEST notification into me's inbox.
        friend.call("request/fund/initiate", "receiverCustomerId", me.id, "amount", "500");
    }

    /** The customer's notification at the stand-in showing this text, or null when it is gone. */
    private JsonObject atStandIn(String body) {
        // Fetches a fresh list on every call instead of keeping one, so the polling awaits below
        // see the read mark and the deletion once the backend records them.
        JsonArray inbox = me.call("customer/notific/get/notifications").getAsJsonArray("notificationList");
        for (JsonElement e : inbox) {
            if (body.equals(e.getAsJsonObject().get("body").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        // Null means no entry has that body, which is how the swipe is shown to have deleted the
        // note on the backend.
        return null;
    }

    @Test
    public void inboxOpensAndSwipesAwayNotifications() throws Exception {
        Activity inbox = HomeRun.open(HomeRun.home(me), R.id.tv_nav_notfy_count2);
        assertTrue(inbox instanceof NotificationsActivity);
        AppRun.await("the inbox", () -> AppRun.texts(inbox).contains(REQUEST));
        assertTrue(AppRun.texts(inbox).contains(WELCOME));

        // open the money request: the stand-in marks it read and NotificationInitialize routes it
        PayRun.tap(inbox, REQUEST);
        Intent[] started = new Intent[1];
        // getNextStartedActivity hands each intent out only once, so it is kept on the call that
        // returns it; the one-element array lets the lambda store it, since lambdas capture only
        // effectively final locals.
        AppRun.await("the notification to open", () -> (started[0] = shadowOf(inbox).getNextStartedActivity()) != null);
        assertEquals(NotificationInitializeActivity.class.getName(), started[0].getComponent().getClassName());
        // The routed intent must carry the backend's own id for this notification.
        assertEquals(atStandIn(REQUEST).get("id").getAsString(), started[0].getStringExtra("notification_id"));
        AppRun.await("the read mark", () -> "Y".equals(atStandIn(REQUEST).get("isRead").getAsString()));

        // swipe the welcome note left and confirm: it leaves the list and the stand-in
        RecyclerView list = inbox.findViewById(R.id.rv_notifications);
        int row = 0;
        // Walks bound rows from position 0 until one contains the WELCOME text, since the list
        // order is not fixed by the test.
        while (PayRun.find(list.findViewHolderForAdapterPosition(row).itemView, WELCOME) == null) {
            row++;
        }
        // A real swipe gesture is not performed, so the activity's private swipeCallback is read
        // by reflection and called as a left swipe would call it.
        Field swipe = NotificationsActivity.class.getDeclaredField("swipeCallback");
        swipe.setAccessible(true);
        ((ItemTouchHelper.SimpleCallback) swipe.get(inbox)).onSwiped(list.findViewHolderForAdapterPosition(row), ItemTouchHelper.LEFT);
        // Lets the main looper run so the confirmation dialog opened by the swipe exists before it
        // is looked up.
        AppRun.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_yes).performClick();
        AppRun.await("the row to go", () -> !AppRun.texts(inbox).contains(WELCOME));
        assertNull(atStandIn(WELCOME));
        // The request row stays, so only the swiped notification was removed.
        assertTrue(AppRun.texts(inbox).contains(REQUEST));
    }
}
