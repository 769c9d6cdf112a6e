package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;

import org.robolectric.shadows.ShadowDialog;

/**
 * The bill and reload screens under Robolectric: taps list rows by their text, lets the soft
 * keyboard close (the screens check what was typed then), enters the wallet PIN on the pay pad and
 * reads the wallet balance from the stand-in.
 */
public final class BillsRun {
    private static final int[] PIN_KEYS = {R.id.btn_np_0, R.id.btn_np_1, R.id.btn_np_2, R.id.btn_np_3, R.id.btn_np_4,
            R.id.btn_np_5, R.id.btn_np_6, R.id.btn_np_7, R.id.btn_np_8, R.id.btn_np_9};

    private BillsRun() {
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

    /** Waits for a dialog and taps the view with this id in it. */
    public static void tapInDialog(int id) {
        AppRun.awaitDialog();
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
