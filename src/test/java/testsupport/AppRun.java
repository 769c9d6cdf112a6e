package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrovex.digital.payApp.api.client.SoloClientFactory;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Date;
import java.util.function.BooleanSupplier;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/**
 * Runs the app's screens under Robolectric against the stand-in backend: starts the stand-in once
 * per sandbox and points the app at it, opens the screens the app starts, runs the JobIntentService
 * work the device's job scheduler would run, and waits for network replies with a bounded timeout.
 */
public final class AppRun {
    private static final long TIMEOUT_MS = 20000;
    private static final String APP = "com.syrovex.digital.payApp.";

    private AppRun() {
    }

    /** Starts the stand-in backend (once per sandbox) and points the app at it. */
    public static String startBackend() {
        AndroidKeyStoreProvider.install();
        String url;
        try {
            url = BackendServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("solo.baseUrl", url);
        SoloClientFactory.setBaseUrl(url);
        deliverRepliesOnMainThread();
        signApp();
        return url;
    }

    /** An installed app carries its signing certificate (the app sends its hash); Robolectric's package has none. */
    private static void signApp() {
        PackageInfo info = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
        if (info.signatures == null) {
            try {
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                rsa.initialize(2048);
                KeyPair pair = rsa.generateKeyPair();
                X500Principal subject = new X500Principal("CN=app");
                long now = System.currentTimeMillis();
                info.signatures = new Signature[] {new Signature(new JcaX509v3CertificateBuilder(subject, BigInteger.ONE,
                        new Date(now), new Date(now + 86400000L), subject, pair.getPublic())
                        .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())).getEncoded())};
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * On a device Retrofit hands replies to the main thread; it decides so once, from the VM name,
     * when its Platform class loads. Robolectric's VM is not Dalvik, so the class is loaded here
     * under the device's name.
     */
    private static void deliverRepliesOnMainThread() {
        String vm = System.getProperty("java.vm.name");
        try {
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform", true, AppRun.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Creates, starts and resumes the activity the intent names. */
    public static Activity launch(Intent intent) {
        return controller(intent).get();
    }

    /** As launch, but keeps the controller, so a test can pause, stop or destroy the screen as the system does. */
    public static ActivityController<Activity> controller(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the app's activity by its class name under com.syrovex.digital.payApp, e.g. "Splash". */
    public static Activity launch(String name) {
        return launch(new Intent().setClassName(app(), APP + name));
    }

    /** The activity's class name under com.syrovex.digital.payApp. */
    public static String screen(Activity activity) {
        return activity.getClass().getName().replace(APP, "");
    }

    /** Waits for the next screen of the app that opens (passing over system prompts such as permissions) and opens it. */
    public static Activity next() {
        return nextController().get();
    }

    /** As next, but keeps the controller (see controller). */
    public static ActivityController<Activity> nextController() {
        Intent[] started = new Intent[1];
        await("a screen to open", () -> {
            do {
                started[0] = shadowOf(app()).getNextStartedActivity();
            } while (started[0] != null && started[0].getComponent() == null);
            return started[0] != null;
        });
        return controller(started[0]);
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    public static void returnResult(Activity parent, Activity child) {
        Intent request = child.getIntent();
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Runs what is due on the main thread and any queued background job, once. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        runJobs();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread and background jobs until the condition holds, failing after 20 s. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                fail("Timed out waiting for " + what + (dialog != null && dialog.isShowing()
                        ? "; dialog shows: " + texts(dialog.getWindow().getDecorView()) : ""));
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Waits until a dialog is showing and returns its texts. */
    public static String awaitDialog() {
        await("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).isEmpty());
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Waits until a showing dialog holds the text and returns that dialog's texts. */
    public static String awaitDialog(String text) {
        String[] found = new String[1];
        await("a dialog saying " + text, () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                String shown = dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
                if (shown.contains(text)) {
                    found[0] = shown;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Whether the activity is still open and opened no other screen. */
    public static boolean shownScreenIs(Activity activity) {
        idle();
        Intent started = shadowOf(app()).peekNextStartedActivity();
        return !activity.isFinishing() && (started == null || started.getComponent() == null);
    }

    /** Runs the JobIntentService work queued with the job scheduler, as the device would. */
    private static void runJobs() {
        for (Object[] work : QueuedWork.take()) {
            try {
                Class<?> cls = Class.forName(QueuedWork.service(work).getClassName());
                @SuppressWarnings("unchecked")
                Object service = Robolectric.buildService((Class<? extends android.app.Service>) cls).create().get();
                Method handle = findWork(cls);
                handle.setAccessible(true);
                handle.invoke(service, QueuedWork.intent(work));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Method findWork(Class<?> cls) throws NoSuchMethodException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod("onHandleWork", Intent.class);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(cls + ".onHandleWork");
    }

    /** The texts of the shown views under the activity's window, one a line. */
    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Types the text into the view with this id and runs what it triggers. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    /** Types the text one key at a time, as a keyboard does (PIN and OTP boxes take one digit per key). */
    public static void typeKeys(Activity activity, int id, String text) {
        for (int i = 1; i <= text.length(); i++) {
            type(activity, id, text.substring(0, i));
        }
    }

    /** Whether the view with this id takes a tap (the app's disabled style turns both off). */
    public static boolean canClick(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view.isEnabled() && view.isClickable();
    }

    public static void click(Activity activity, int id) {
        if (!canClick(activity, id)) {
            fail(activity.getResources().getResourceEntryName(id) + " is disabled on " + screen(activity));
        }
        activity.findViewById(id).performClick();
        idle();
    }

    /** Grants the permissions the activity asked for last and hands it the answer, as the device's dialog would. */
    public static void grantPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        Intent prompt = shadowOf(app()).peekNextStartedActivity();
        if (request == null || prompt == null || prompt.getComponent() != null) {
            return; // no prompt is up: nothing was asked, or it was granted before and answered at once
        }
        shadowOf(app()).getNextStartedActivity();
        int[] granted = new int[request.requestedPermissions.length];
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        idle();
    }

    /** Waits for a showing dialog with the view of this id and clicks it. */
    public static void clickInDialog(int id) {
        View[] button = new View[1];
        await("a dialog with " + app().getResources().getResourceEntryName(id), () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && (button[0] = dialog.findViewById(id)) != null) {
                    return true;
                }
            }
            return false;
        });
        button[0].performClick();
        idle();
    }

    /** Closes the dialogs that are showing, as the user's tap on their button does. */
    public static void closeDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        idle();
    }
}
