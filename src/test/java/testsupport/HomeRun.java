package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.util.AppUtils;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.Duration;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import stubs.backend.BackendServer;

/**
 * Home and the profile screens under Robolectric: starts the stand-in with the app signed as an
 * installed app is, logs a customer in through the login screens, and opens Home with a session.
 */
public final class HomeRun {
    public static final String PASSWORD = "Secret#123";

    private HomeRun() {
    }

    /** Starts the stand-in and gives the app's package the signing certificate a device reports. */
    public static void start() {
        AppRun.startBackend();
        PackageInfo info = shadowOf(AppRun.app().getPackageManager())
                .getInternalMutablePackageInfo(AppRun.app().getPackageName());
        if (info.signatures == null) {
            info.signatures = new Signature[] {new Signature(selfSignedCertificate())};
        }
    }

    private static byte[] selfSignedCertificate() {
        try {
            KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
            rsa.initialize(2048);
            KeyPair pair = rsa.generateKeyPair();
            X500Principal subject = new X500Principal("CN=app");
            long now = System.currentTimeMillis();
            return new JcaX509v3CertificateBuilder(subject, BigInteger.ONE, new Date(now),
                    new Date(now + 86400000L), subject, pair.getPublic())
                    .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())).getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Splash -> login with mobile and password -> new-device OTP -> Home. */
    public static Activity login(String mobile) {
        AppRun.launch("Splash");
        return logIn(AppRun.next(), mobile, PASSWORD);
    }

    /** Logs in on the login screen; a new device confirms the OTP the stand-in sent. Returns the next screen. */
    public static Activity logIn(Activity login, String mobile, String password) {
        AppRun.type(login, R.id.et_mobile, mobile.substring(1));
        AppRun.type(login, R.id.et_password, password);
        AppRun.click(login, R.id.btn_login);
        grantPermissions(login);
        Activity screen = AppRun.next();
        if (screen.getClass().getSimpleName().equals("DeviceBindingActivity")) {
            typeDigits(screen, R.id.pin_hidden_edit_text, BackendServer.lastOtp(mobile));
            AppRun.await("the device confirmed", screen::isFinishing);
            AppRun.returnResult(login, screen);
            screen = AppRun.next();
        }
        return screen;
    }

    /** Types the digits one by one into the hidden field behind a row of PIN boxes, as the keyboard does. */
    public static void typeDigits(Activity activity, int hiddenId, String digits) {
        for (int i = 1; i <= digits.length(); i++) {
            AppRun.type(activity, hiddenId, digits.substring(0, i));
        }
    }

    /** Answers the permission request the screen made with "granted", as the user would. */
    public static void grantPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        Intent prompt = shadowOf(AppRun.app()).peekNextStartedActivity();
        if (request != null && prompt != null && prompt.getComponent() == null) {
            shadowOf(AppRun.app()).getNextStartedActivity();
            shadowOf(activity).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            AppRun.idle();
        }
    }

    /** Home for a customer whose session the app holds, as after login. */
    public static Activity home(StandInCustomer customer) {
        customer.useInApp();
        AppUtils.saveCustomerWalletCount(AppRun.app(), 1);
        return AppRun.launch("ui.activity.home.HomeActivity");
    }

    /**
     * Opens Home's drawer from the bottom bar's menu entry, lets its slide finish as the next frames
     * would, and returns the texts the open drawer shows ("" while it is not open).
     */
    public static String drawerTexts(Activity home) {
        AppRun.click(home, R.id.lay_nav_settings);
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.nav_view).getParent();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        AppRun.idle();
        return drawer.isDrawerOpen(GravityCompat.START) ? AppRun.texts(home.findViewById(R.id.nav_view)) : "";
    }

    /** Taps the view as a finger does: a view styled as not clickable takes no tap. */
    public static void tap(Activity activity, int id) {
        PayRun.later();
        View view = activity.findViewById(id);
        if (!view.isClickable()) {
            fail(activity.getResources().getResourceEntryName(id) + " takes no tap on " + activity.getClass().getSimpleName());
        }
        AppRun.click(activity, id);
    }

    /** Taps the view and opens the screen it starts. */
    public static Activity open(Activity from, int id) {
        tap(from, id);
        return AppRun.next();
    }

    /** Waits until no dialog shows, e.g. the progress dialog of a screen's first load. */
    public static void awaitNoDialog() {
        AppRun.await("the dialog to close", () -> ShadowDialog.getLatestDialog() == null
                || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The text of this view in the dialog that is showing. */
    public static String dialogText(int id) {
        AppRun.awaitDialog();
        TextView view = ShadowDialog.getLatestDialog().findViewById(id);
        return view.getText().toString();
    }
}
