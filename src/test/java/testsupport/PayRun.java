package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.fcm.MessagingService;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/**
 * The parts the payment screens share: the PIN pad, tapping or swiping away a list row by the text
 * it shows, and a payment notification pushed to the app.
 */
public final class PayRun {
    private static final int[] DIGITS = {R.id.btn_np_0, R.id.btn_np_1, R.id.btn_np_2, R.id.btn_np_3, R.id.btn_np_4,
            R.id.btn_np_5, R.id.btn_np_6, R.id.btn_np_7, R.id.btn_np_8, R.id.btn_np_9};

    private PayRun() {
    }

    /**
     * Lets a few seconds pass. Screens drop a tap that comes within two seconds of the last one,
     * counted on the device's uptime clock, which starts near zero under Robolectric.
     */
    public static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppRun.idle();
    }

    /** Types the PIN on the screen's PIN pad, one key at a time. */
    public static void pin(Activity activity, String pin) {
        later();
        for (char c : pin.toCharArray()) {
            AppRun.click(activity, DIGITS[c - '0']);
        }
    }

    /** Waits for a row showing the text and taps it where it takes taps (the text itself, or the row's overlay). */
    public static void tap(Activity activity, String text) {
        View[] found = new View[1];
        try {
            AppRun.await("a row showing " + text, () -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + AppRun.screen(activity) + ", which shows:\n" + AppRun.texts(activity));
        }
        later();
        // a reply that came meanwhile may have rebound the row to another item: find it again
        AppRun.await("a row showing " + text, () -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        for (View v = found[0]; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View target = v.hasOnClickListeners() ? v : clickable(v);
            if (target != null) {
                target.performClick();
                AppRun.idle();
                return;
            }
        }
        fail("nothing takes a tap around " + text);
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = clickable(group.getChildAt(i));
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Opens the pop-up menu behind the button and picks the entry with this label. */
    public static void menu(Activity activity, int button, String entry) {
        AppRun.click(activity, button);
        View item = find(shadowOf(AppRun.app()).getLatestPopupWindow().getContentView(), entry);
        if (item == null) {
            fail("no menu entry " + entry);
        }
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        AppRun.idle();
    }

    /** Taps the view with this id on the showing dialog. */
    public static void tapDialog(int id) {
        AppRun.await("a dialog with that button", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(id) != null);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        AppRun.idle();
    }

    /** Swipes the list row that shows the text off to the left, as a finger does. */
    public static void swipeLeft(Activity activity, String text) {
        View[] row = new View[1];
        AppRun.await("a row showing " + text, () -> (row[0] = find(activity.getWindow().getDecorView(), text)) != null);
        later();
        AppRun.await("a row showing " + text, () -> (row[0] = find(activity.getWindow().getDecorView(), text)) != null);
        while (!(row[0].getParent() instanceof RecyclerView)) {
            row[0] = (View) row[0].getParent();
        }
        RecyclerView list = (RecyclerView) row[0].getParent();
        float y = row[0].getTop() + row[0].getHeight() / 2f;
        float width = list.getWidth();
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width - 1, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, width - 1 - width * i / 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 0, y, 0));
        later();
    }

    /**
     * Pushes the customer's notification with this title to the app, as the backend's push reaches
     * the messaging service while Home is in front, and taps the notification the app posts.
     */
    public static Activity tapPush(StandInCustomer customer, String title) {
        push(customer, title, "ui.activity.home.HomeActivity");
        List<Notification> posted = shadowOf((NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        Intent tap = shadowOf(posted.get(posted.size() - 1).contentIntent).getSavedIntent();
        while (shadowOf(AppRun.app()).getNextStartedActivity() != null) {
            // the screen a payment push opened by itself is passed over: the posted one is tapped
        }
        ActivityController<? extends Activity> screen;
        try {
            screen = Robolectric.buildActivity(Class.forName(tap.getComponent().getClassName()).asSubclass(Activity.class), tap);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(screen.get()).setIsTaskRoot(false); // Home lies beneath it in the app's task
        return screen.setup().get();
    }

    /**
     * Pushes the customer's notification with this title to the app, as the backend's push reaches
     * the messaging service while this screen (under com.syrovex.digital.payApp) is in front.
     */
    public static void push(StandInCustomer customer, String title, String front) {
        JsonObject held = null;
        for (JsonObject n : BackendServer.held(customer.mobile, "notifications")) {
            if (title.equals(n.get("title").getAsString())) {
                held = n;
            }
        }
        JsonObject data = JsonParser.parseString(held.get("data").getAsString()).getAsJsonObject();
        Bundle message = new Bundle();
        message.putString("type", data.get("type").getAsString());
        message.putString("dataSet", data.get("dataSet").getAsString());
        message.putString("displayMethod", "NORMAL_PUSH");
        message.putString("notificationId", held.get("id").getAsString());
        Bundle shown = new Bundle();
        shown.putString("title", title);
        shown.putString("body", held.get("body").getAsString());
        message.putBundle("notification", shown);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(AppRun.app(), "com.syrovex.digital.payApp." + front);
        shadowOf((ActivityManager) AppRun.app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(AppRun.app().getPackageName()).putExtras(message);
        Robolectric.buildService(MessagingService.class, push).create().startCommand(0, 1);
        AppRun.idle();
    }

    /** The shown view whose text is this text, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
