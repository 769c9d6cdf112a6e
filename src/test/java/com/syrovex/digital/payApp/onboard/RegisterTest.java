/*
 * Drives registration through the app's screens and provides the step helpers other onboard tests
 * build on. toOtp reaches the OTP screen, toPhotos gets past OTP, name and NIC, toPassword skips
 * the ID photos, and register sets password and PIN to reach Home. Each step acts on the current
 * screen, then takes the next started activity, so the helpers must run in this order within one
 * flow. The tests cover the full path, the input checks on mobile, OTP, password and PIN, photo
 * files the backend refuses, and closing the photos screen during an upload.
 */
package com.syrovex.digital.payApp.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.syrovex.digital.payApp.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;
import testsupport.AppRun;
import testsupport.HomeRun;

/** A new customer registers through the app's screens, from the login screen to Home. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Shared with the other onboard tests, which log in and confirm payments with these.
     */
    public static final String PASSWORD = "Secret#123";
    public static final String PIN = "1357";
    /**
     * Seeded from the clock so separate runs start at different numbers; the atomic counter keeps
     * numbers distinct between tests within one run.
     */
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 100000));

    /** A mobile number no test has used in this run, e.g. "0771012345". */
    public static String newMobile() {
        // "%05d" pads the counter to five digits after "07710", giving ten digits: 12345 gives
        // "0771012345", and 100000 wraps to "0771000000".
        return String.format("07710%05d", SEQ.incrementAndGet() % 100000);
    }

    @Before
    public void start() {
        AppRun.startBackend();
    }

    /** Login screen -> consent -> mobile number -> OTP: returns the OTP screen. */
    static Activity toOtp(String mobile) {
        AppRun.launch("Splash");
        Activity login = AppRun.next();
        AppRun.click(login, R.id.txt_register_link);
        Activity consent = AppRun.next();
        // Both consent boxes must be ticked before the start button works, as
        // invalidMobileNumbersCannotBeSent checks.
        AppRun.click(consent, R.id.cb_welcome_confirm_age);
        AppRun.click(consent, R.id.cb_welcome_confirm_nic);
        AppRun.click(consent, R.id.btn_welcome_start);
        // Permissions are asked after the start button, before the mobile screen opens.
        AppRun.grantPermissions(consent);
        Activity mobileNo = AppRun.next();
        AppRun.type(mobileNo, R.id.et_mobile, mobile);
        AppRun.click(mobileNo, R.id.fab_next);
        return AppRun.next();
    }

    /** OTP -> name -> NIC: the ID photos screen opens next. */
    static void toPhotos(Activity otp, String mobile) {
        // the fourth digit sends the code, as Next does
        AppRun.typeKeys(otp, R.id.pin_hidden_edit_text, BackendServer.lastOtp(mobile));
        Activity name = AppRun.next();
        AppRun.type(name, R.id.et_name, "Nimal");
        AppRun.click(name, R.id.fab_next);
        Activity id = AppRun.next();
        AppRun.click(id, R.id.btn_nic);
        // Derives the NIC from the mobile number so each customer gets a different one and
        // ForgotPasswordTest can rebuild it, e.g. "0771012345" gives "197101234500".
        AppRun.type(id, R.id.et_name, "19" + mobile.substring(2) + "00");
        AppRun.click(id, R.id.fab_next);
    }

    /** OTP -> name -> NIC -> ID photos (skipped, as the stand-in allows): returns the password screen. */
    static Activity toPassword(Activity otp, String mobile) {
        toPhotos(otp, mobile);
        Activity photos = AppRun.next();
        // Skipping the photos leads straight to the password screen.
        AppRun.click(photos, R.id.btn_skp);
        return AppRun.next();
    }

    /** Registers the mobile number through the app's screens; returns Home. */
    public static Activity register(String mobile) {
        Activity password = toPassword(toOtp(mobile), mobile);
        AppRun.type(password, R.id.et_password, PASSWORD);
        AppRun.click(password, R.id.fab_next);
        Activity confirm = AppRun.next();
        AppRun.type(confirm, R.id.et_password, PASSWORD);
        AppRun.click(confirm, R.id.fab_next);
        Activity pin = AppRun.next();
        AppRun.typeKeys(pin, R.id.pin_hidden_edit_text, PIN);
        AppRun.click(pin, R.id.fab_next);
        Activity pinConfirm = AppRun.next();
        AppRun.typeKeys(pinConfirm, R.id.pin_hidden_edit_text, PIN);
        AppRun.click(pinConfirm, R.id.fab_next);
        return AppRun.next();
    }

    @Test
    public void newCustomerRegistersAndReachesHome() {
        String mobile = newMobile();
        Activity home = register(mobile);
        assertEquals("ui.activity.home.HomeActivity", AppRun.screen(home));
        // Home learns it was opened by registration through this extra.
        assertTrue(home.getIntent().getBooleanExtra("int_from_registration", false));
        String drawer = HomeRun.drawerTexts(home);
        assertTrue(drawer, drawer.contains("Nimal"));
    }

    @Test
    public void invalidMobileNumbersCannotBeSent() {
        AppRun.launch("Splash");
        Activity login = AppRun.next();
        AppRun.click(login, R.id.txt_register_link);
        Activity consent = AppRun.next();
        assertFalse(AppRun.canClick(consent, R.id.btn_welcome_start));
        AppRun.click(consent, R.id.cb_welcome_confirm_age);
        AppRun.click(consent, R.id.cb_welcome_confirm_nic);
        AppRun.click(consent, R.id.btn_welcome_start);
        AppRun.grantPermissions(consent);
        Activity mobileNo = AppRun.next();
        // A five-digit number, a ten-digit one the app refuses and a twelve-digit one: none may
        // enable Next.
        for (String wrong : new String[] {"07712", "0991234567", "077123456789"}) {
            AppRun.type(mobileNo, R.id.et_mobile, wrong);
            assertFalse(wrong, AppRun.canClick(mobileNo, R.id.fab_next));
        }
        AppRun.type(mobileNo, R.id.et_mobile, "0771234567");
        assertTrue(AppRun.canClick(mobileNo, R.id.fab_next));
    }

    @Test
    public void wrongOtpIsRefusedAndTheBoxesCleared() {
        String mobile = newMobile();
        Activity otp = toOtp(mobile);
        // Picks a code that surely differs from the one sent.
        String wrong = BackendServer.lastOtp(mobile).equals("1111") ? "2222" : "1111";
        AppRun.typeKeys(otp, R.id.pin_hidden_edit_text, wrong);
        AppRun.awaitDialog("The OTP is incorrect");
        // An empty first box shows the wrong code was cleared for a retry.
        assertEquals("", ((TextView) otp.findViewById(R.id.editTextPin1)).getText().toString());
        assertTrue(AppRun.shownScreenIs(otp));
    }

    @Test
    public void passwordsAndPinsThatDifferOrBreakTheRulesAreRefused() {
        String mobile = newMobile();
        Activity password = toPassword(toOtp(mobile), mobile);
        // Only lowercase letters and digits, unlike PASSWORD, so Next stays disabled.
        AppRun.type(password, R.id.et_password, "secret123");
        assertFalse(AppRun.canClick(password, R.id.fab_next));
        AppRun.type(password, R.id.et_password, PASSWORD);
        AppRun.click(password, R.id.fab_next);
        Activity confirm = AppRun.next();
        AppRun.type(confirm, R.id.et_password, PASSWORD + "x");
        assertFalse(AppRun.canClick(confirm, R.id.fab_next));
        assertTrue(AppRun.texts(confirm).contains(confirm.getString(R.string.error_password_miss_match)));
        AppRun.type(confirm, R.id.et_password, PASSWORD);
        AppRun.click(confirm, R.id.fab_next);
        Activity pin = AppRun.next();
        // This PIN is refused while PIN is accepted; the field is emptied before retyping.
        AppRun.typeKeys(pin, R.id.pin_hidden_edit_text, "1234");
        assertFalse(AppRun.canClick(pin, R.id.fab_next));
        AppRun.type(pin, R.id.pin_hidden_edit_text, "");
        AppRun.typeKeys(pin, R.id.pin_hidden_edit_text, PIN);
        AppRun.click(pin, R.id.fab_next);
        Activity pinConfirm = AppRun.next();
        // Differs from PIN only in its last digit.
        AppRun.typeKeys(pinConfirm, R.id.pin_hidden_edit_text, "1358");
        assertFalse(AppRun.canClick(pinConfirm, R.id.fab_next));
        assertTrue(AppRun.texts(pinConfirm).contains(pinConfirm.getString(R.string.error_pin_miss_match)));
    }

    @Test
    public void idPhotosTheStandInRefusesAreNotCountedAsTaken() throws IOException {
        String mobile = newMobile();
        toPhotos(toOtp(mobile), mobile);
        Activity photos = AppRun.next();
        // a file from the gallery that is not a picture: the app finds no image in it to send
        File notAPicture = new File(photos.getCacheDir(), "notes.jpg");
        // A .jpg name holding plain text, so the app reads no image from it.
        Files.write(notAPicture.toPath(), "shopping list".getBytes(StandardCharsets.UTF_8));
        pick(photos, R.id.iv_nic_front, new Intent().setData(Uri.fromFile(notAPicture)));
        // The backend's error is shown and the photo does not count as taken, which is why Next
        // stays disabled after both sides fail.
        AppRun.awaitDialog("Missing documentByte");
        AppRun.closeDialog();
        pick(photos, R.id.iv_nic_back, new Intent().setData(Uri.fromFile(notAPicture)));
        AppRun.awaitDialog("Missing documentByte");
        assertFalse(AppRun.canClick(photos, R.id.fab_next));
    }

    @Test
    public void closingThePhotosScreenWhileAnUploadRunsIsSafe() throws InterruptedException {
        String mobile = newMobile();
        toPhotos(toOtp(mobile), mobile);
        ActivityController<Activity> screen = AppRun.nextController();
        Activity photos = screen.get();
        // the session has run out, so the answer is the login error, which posts the preview as a success does
        BackendServer.expireSessions();
        // A small one-colour bitmap returned as the "data" extra of the camera result.
        Bitmap shot = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        shot.eraseColor(0xff3366cc);
        AppRun.click(photos, R.id.iv_nic_front);
        AppRun.grantPermissions(photos);
        // Answers the camera intent that the click started, as a successful capture would.
        shadowOf(photos).receiveResult(shadowOf(AppRun.app()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", shot));
        // the user closes the screen before the upload's answer arrives
        photos.findViewById(R.id.fab_back).performClick();
        // Drives the activity to destroyed while the upload's answer may still be on its way.
        screen.pause().stop().destroy();
        AppRun.idle();
        // waits until the answer is queued for the main thread, then lets it run
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        AppRun.idle();
        // Reaching this line without an exception is what shows a late answer is handled once the
        // screen is gone.
        assertTrue(photos.isDestroyed());
    }

    /** Answers the photo chooser the view opens with this result. */
    private static void pick(Activity activity, int id, Intent result) {
        AppRun.click(activity, id);
        AppRun.grantPermissions(activity);
        // The chooser intent is taken from the application's shadow and answered on this activity,
        // so its result handler gets the pick.
        shadowOf(activity).receiveResult(shadowOf(AppRun.app()).getNextStartedActivity(), Activity.RESULT_OK, result);
        // Runs the work the result sets off before the caller checks for a dialog.
        AppRun.idle();
    }
}
