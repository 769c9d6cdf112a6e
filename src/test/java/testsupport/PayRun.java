package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrovex.digital.payApp.R;

import java.time.Duration;

import org.robolectric.shadows.ShadowDialog;

/** The parts the payment screens share: the PIN pad and tapping a list row by the text it shows. */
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
