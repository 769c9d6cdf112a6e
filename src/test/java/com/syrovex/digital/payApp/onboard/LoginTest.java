/*
 * Tests mobile-and-password login against a freshly started backend. registerAndLogOut and
 * typeLogin are helpers the other onboard tests also call, to reach a login screen for a new
 * customer and to fill in its fields. The tests cover a first login that reaches Home and a return
 * through Splash to the re-login screen. They also cover a run of failed attempts counting down to
 * a block that then refuses even the right password.
 */
package com.syrovex.digital.payApp.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syrovex.digital.payApp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;
import testsupport.HomeRun;

/** Log in with mobile and password, after registering through the app and logging out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void start() {
        AppRun.startBackend();
    }

    /** Registers through the app, then logs out from Home's menu: returns the login screen. */
    static Activity registerAndLogOut(String mobile) {
        Activity home = RegisterTest.register(mobile);
        AppRun.click(home, R.id.btn_log_out);
        // Logging out starts the login screen, which is the next activity.
        return AppRun.next();
    }

    /**
     * Replaces whatever both fields held; an empty password is allowed here and is used to check
     * that the button stays disabled.
     */
    static void typeLogin(Activity login, String mobile, String password) {
        AppRun.type(login, R.id.et_mobile, mobile);
        AppRun.type(login, R.id.et_password, password);
    }

    @Test
    public void registeredCustomerLogsInAndHomeGreetsThem() {
        String mobile = RegisterTest.newMobile();
        Activity login = registerAndLogOut(mobile);
        typeLogin(login, mobile, RegisterTest.PASSWORD);
        AppRun.click(login, R.id.btn_login);
        // The app asks for permissions after the login tap, so they are granted before the next
        // screen is awaited.
        AppRun.grantPermissions(login);
        Activity home = AppRun.next();
        assertEquals("ui.activity.home.HomeActivity", AppRun.screen(home));
        String drawer = HomeRun.drawerTexts(home);
        // The drawer shows the name typed during registration.
        assertTrue(drawer, drawer.contains("Nimal"));
    }

    @Test
    public void storedCustomerLogsInAgainOnTheReLoginScreen() {
        String mobile = RegisterTest.newMobile();
        registerAndLogOut(mobile);
        // With a stored customer, Splash opens the re-login screen, which asks only for the
        // password.
        AppRun.launch("Splash");
        Activity relogin = AppRun.next();
        assertEquals("ui.activity.onboard.ReLoginActivity", AppRun.screen(relogin));
        AppRun.type(relogin, R.id.et_password, RegisterTest.PASSWORD);
        AppRun.click(relogin, R.id.btn_login);
        AppRun.grantPermissions(relogin);
        AppRun.clickInDialog(R.id.btn_not_now); // the offer to turn on biometric login
        assertEquals("ui.activity.home.HomeActivity", AppRun.screen(AppRun.next()));
    }

    @Test
    public void wrongPasswordsAreRefusedWithAttemptsLeftThenTheLoginIsBlocked() {
        String mobile = RegisterTest.newMobile();
        Activity login = registerAndLogOut(mobile);
        typeLogin(login, mobile, "");
        assertFalse(AppRun.canClick(login, R.id.btn_login));
        typeLogin(login, mobile, "Wrong#999");
        AppRun.click(login, R.id.btn_login);
        AppRun.grantPermissions(login);
        String dialog = AppRun.awaitDialog(login.getString(R.string.login_incorrect_txt2));
        // The first wrong password reports 4 attempts left through the login_incorrect_txt3
        // format.
        assertTrue(dialog, dialog.contains(String.format(login.getString(R.string.login_incorrect_txt3), "4")));
        assertTrue(AppRun.shownScreenIs(login));
        // The field still holds "Wrong#999", so each click retries it: the next failures report 3,
        // 2 and 1 left, and the one at 0 shows the block message, five failures in all.
        for (int left = 3; left >= 0; left--) {
            AppRun.closeDialog();
            AppRun.click(login, R.id.btn_login);
            AppRun.grantPermissions(login);
            AppRun.awaitDialog(left > 0 ? String.format(login.getString(R.string.login_incorrect_txt3), left)
                    : login.getString(R.string.login_block_txt1));
        }
        AppRun.closeDialog();
        // Once blocked, even the right password is refused.
        typeLogin(login, mobile, RegisterTest.PASSWORD);
        AppRun.click(login, R.id.btn_login);
        AppRun.grantPermissions(login);
        AppRun.awaitDialog(login.getString(R.string.login_block_txt1));
        assertTrue(AppRun.shownScreenIs(login));
    }
}
