/*
 * Robolectric tests of the notification category settings. @Before signs up me, opens the profile
 * from Home and then its notification settings, and waits for the categories to load. toggle finds
 * a category's switch from its text, and disabledAtStandIn reads that category's isDisabled flag
 * from the backend. The test turns Money requests off, checks both flags at the backend and then
 * has friend send a money request.
 */
package com.syrovex.digital.payApp.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.activity.notificattion.NotificationCategoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;

/** Profile -> notification settings lists the categories; turning one off is kept by the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCategoryTest {
    private StandInCustomer me;
    private Activity settings;

    @Before
    public void openSettings() {
        HomeRun.start();
        me = StandInCustomer.signUp("Nimal");
        Activity profile = HomeRun.open(HomeRun.home(me), R.id.imgBtn_nav_profile);
        settings = HomeRun.open(profile, R.id.lin_lay_notification);
        assertTrue(settings instanceof NotificationCategoryActivity);
        AppRun.await("the categories", () -> AppRun.texts(settings).contains("Money requests"));
    }

    /** The switch on the row named so. */
    private CompoundButton toggle(String category) {
        // Starts from the view showing the category text and walks up to the row that holds its
        // switch.
        View row = PayRun.find(settings.getWindow().getDecorView(), category);
        // findViewById searches a view and its descendants, so the first ancestor that finds
        // sw_category is the row of this category.
        while (row.findViewById(R.id.sw_category) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.sw_category);
    }

    /**
     * Reads the flag fresh from the backend on each call, so the await can poll it.
     */
    private String disabledAtStandIn(String category) {
        for (JsonElement e : me.call("customer/notific/get/categories").getAsJsonArray("notificationCategoryList")) {
            JsonObject c = e.getAsJsonObject();
            if (category.equals(c.get("category").getAsString())) {
                return c.get("isDisabled").getAsString();
            }
        }
        // Null when the category is not listed, which keeps the await polling rather than failing.
        return null;
    }

    @Test
    public void turningOffMoneyRequestsStopsThem() {
        assertTrue(AppRun.texts(settings).contains("Split bills"));
        CompoundButton requests = toggle("Money requests");
        assertTrue(requests.isChecked());
        requests.performClick();
        // The click must reach the backend as "Y" for Money requests while Split bills stays "N".
        AppRun.await("the stand-in setting", () -> "Y".equals(disabledAtStandIn("Money requests")));
        assertFalse(requests.isChecked());
        assertEquals("N", disabledAtStandIn("Split bills"));

        StandInCustomer friend = StandInCustomer.signUp("Kamal");
        friend.call("request/fund/initiate", "receiverCustomerId", me.id, "amount", "500");
        // A new customer already has one notification (HomeDashboardTest's unread count), so a
        // count of one shows that friend's request added none.
        assertEquals(1, me.call("customer/notific/get/notifications").getAsJsonArray("notificationList").size());
    }

}
