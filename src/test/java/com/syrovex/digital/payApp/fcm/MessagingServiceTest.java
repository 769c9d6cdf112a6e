/*
 * Feeds push messages straight into MessagingService through a MESSAGING_EVENT intent and reads
 * back what it posts and starts. @Before makes the activity manager report HomeActivity as the
 * single running task's top activity. deliver builds the service, starts it once with the message
 * as extras and drains the main looper. shown reads every notification the notification manager
 * holds. A marketing push must lead to NotificationInitializeActivity. A merchant payment push
 * must post a notification and also start AuthorizePaymentActivity at once.
 */
package com.syrovex.digital.payApp.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.syrovex.digital.payApp.ui.activity.notificattion.NotificationInitializeActivity;
import com.syrovex.digital.payApp.ui.activity.pushPayment.AuthorizePaymentActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push delivered to the app's messaging service is shown, and a payment push opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    private Application app;

    @Before
    public void appIsInFront() {
        app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, "com.syrovex.digital.payApp.ui.activity.home.HomeActivity");
        // One running task, so any lookup of the top task finds the home screen.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    private void deliver(Bundle message) {
        // The action and package match a messaging delivery, and every key in the message bundle
        // becomes an extra.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()).putExtras(message);
        // startCommand with flags 0 and start id 1 runs the service's command handling once;
        // idling then processes anything it posted before the assertions.
        Robolectric.buildService(MessagingService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Notification> shown() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void normalPushIsShownAndOpensTheNotification() {
        Bundle message = new Bundle();
        message.putString("type", "MARKETING_NOTIFICATION");
        message.putString("displayMethod", "NORMAL_PUSH");
        // notificationId is sent as a string, and the tap intent must carry it back as
        // notification_id.
        message.putString("notificationId", "77");
        Bundle notification = new Bundle();
        notification.putString("title", "Weekend offer");
        notification.putString("body", "20% off at partner outlets this weekend");
        // Title and body travel in a nested "notification" bundle and are expected as the posted
        // notification's EXTRA_TITLE and EXTRA_TEXT.
        message.putBundle("notification", notification);

        deliver(message);

        assertEquals(1, shown().size());
        Notification posted = shown().get(0);
        assertEquals("Weekend offer", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("20% off at partner outlets this weekend", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // getSavedIntent returns the intent wrapped in the PendingIntent, so the target screen and
        // its extras are checked without a tap.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(NotificationInitializeActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("77", tap.getStringExtra("notification_id"));
    }

    @Test
    public void merchantPushIsShownAndOpensPaymentAuthorisation() {
        Bundle message = new Bundle();
        message.putString("type", "MERCHANT_PUSH_PAYMENT");
        message.putString("displayMethod", "NORMAL_PUSH");
        message.putString("notificationId", "901");
        // dataSet is a JSON string; only its merchantTransactionId is expected to reach the
        // screen, under push_pay_data_str.
        message.putString("dataSet", "{\"merchantTransactionId\":\"MTX-55\",\"message\":\"Pay LKR 1,500 to Corner Cafe\"}");

        deliver(message);

        assertEquals(1, shown().size());
        Intent tap = shadowOf(shown().get(0).contentIntent).getSavedIntent();
        assertEquals(AuthorizePaymentActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("MTX-55", tap.getStringExtra("push_pay_data_str"));
        // PaymentPushReceiver gets the push and opens the authorisation screen at once
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthorizePaymentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("901", opened.getStringExtra("notification_id"));
        assertEquals("MTX-55", opened.getStringExtra("push_pay_data_str"));
    }
}
