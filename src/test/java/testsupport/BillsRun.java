package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.activity.notificattion.NotificationInitializeActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The bill and reload screens under Robolectric: waits for list rows and scrolls to them, lets the
 * soft keyboard close (the screens check what was typed then), answers pickers, pop-up menus and
 * dialogs, opens a posted notification, enters the wallet PIN on the pay pad and reads the wallet
 * balance from the stand-in.
 */
public final class BillsRun {
    private static final int[] PIN_KEYS = {R.id.btn_np_0, R.id.btn_np_1, R.id.btn_np_2, R.id.btn_np_3, R.id.btn_np_4,
            R.id.btn_np_5, R.id.btn_np_6, R.id.btn_np_7, R.id.btn_np_8, R.id.btn_np_9};

    private BillsRun() {
    }

    /** Waits, letting the screen draw its frames, until a shown view carries the text. */
    public static void awaitText(Activity activity, String text) {
        AppRun.await("\"" + text + "\" on " + AppRun.screen(activity), () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return find(activity.getWindow().getDecorView(), text) != null;
        });
    }

    /** Lets the replies still on their way (such as a list's next page) arrive and be handled. */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AppRun.idle();
        }
    }

    /** Scrolls the list with this id, as a swipe does, until a row shows the text. */
    public static void scrollTo(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        AppRun.await("the list to fill", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount() && find(list, text) == null; i++) {
            list.scrollToPosition(i);
            AppRun.idle();
        }
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the item with this text in the popup menu that is showing. */
    public static void tapMenuItem(String text) {
        PopupWindow popup = shadowOf(AppRun.app()).getLatestPopupWindow();
        View item = popup == null ? null : find(popup.getContentView(), text);
        if (item == null) {
            fail("no menu item \"" + text + "\"");
        }
        item.performClick();
        AppRun.idle();
    }

    /** Accepts what the picker dialog that is showing (date, time) offers, as the user's "OK". */
    public static void acceptPicker() {
        AppRun.await("a picker", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
    }

    /** Taps the posted notification with this title while the app is open, as PushNotifier's intent opens it; returns the screen it routes to. */
    public static Activity openNotification(String title) {
        String id = null;
        for (JsonElement e : WalletRun.call("customer/notific/get/notifications").getAsJsonArray("notificationList")) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                id = e.getAsJsonObject().get("id").getAsString();
            }
        }
        if (id == null) {
            fail("no notification " + title);
        }
        Intent tap = new Intent(AppRun.app(), NotificationInitializeActivity.class)
                .putExtra("notification_id", id).putExtra("notification_is_inactive_push", "N");
        ActivityController<NotificationInitializeActivity> router = Robolectric.buildActivity(NotificationInitializeActivity.class, tap);
        shadowOf(router.get()).setIsTaskRoot(false);
        router.setup();
        return AppRun.next();
    }

    /** Waits for a dialog and taps the view with this id in it. */
    public static void tapInDialog(int id) {
        AppRun.await("a dialog with " + AppRun.app().getResources().getResourceEntryName(id), () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(id) != null);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        AppRun.idle();
    }

    /** The soft keyboard opens over the window and closes again, as when the user is done typing. */
    public static void keyboardClosed(Activity activity) {
        View root = activity.getWindow().getDecorView().getRootView();
        int width = root.getWidth();
        int height = root.getHeight();
        root.layout(0, 0, width, height * 2);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        root.layout(0, 0, width, height);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        AppRun.idle();
    }

    /** Types the PIN on the screen's number pad. */
    public static void enterPin(Activity activity, String pin) {
        for (char digit : pin.toCharArray()) {
            activity.findViewById(PIN_KEYS[digit - '0']).performClick();
        }
        AppRun.idle();
    }

    /** The wallet's available balance at the stand-in, asked in the session the app holds. */
    public static double walletBalance() {
        for (JsonElement e : WalletRun.call("payment/option/list").getAsJsonArray("paymentOptions")) {
            JsonObject option = e.getAsJsonObject();
            if (option.has("walletType")) {
                return option.get("availableBalance").getAsDouble();
            }
        }
        throw new IllegalStateException("no wallet");
    }
}
