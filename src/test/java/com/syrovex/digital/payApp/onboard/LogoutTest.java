/*
 * Checks that each way out of a session ends on the login screen with the JWT token and registered
 * customer id cleared. Besides the Home log-out button, it expires sessions on the backend and
 * delivers a LOGIN_DEVICE_ALTERED push straight to MessagingService. Both forced cases must show
 * their own alert screen before login.
 */
package com.syrovex.digital.payApp.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.fcm.MessagingService;
import com.syrovex.digital.payApp.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import testsupport.AppRun;

/** Log out from Home, and the forced log-outs (expired session, login on another device). */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Before
    public void start() {
        AppRun.startBackend();
    }

    private static void assertLoggedOutAt(Activity login) {
        assertEquals("ui.activity.onboard.LoginActivity", AppRun.screen(login));
        // A cleared session reads back as empty strings.
        assertEquals("", AppUtils.getJwtToken(login));
        assertEquals("", AppUtils.getRegCustomerId(login));
    }

    @Test
    public void logOutFromHomeClearsTheSessionAndOpensLogin() {
        Activity home = RegisterTest.register(RegisterTest.newMobile());
        AppRun.click(home, R.id.btn_log_out);
        assertLoggedOutAt(AppRun.next());
    }

    @Test
    public void expiredSessionOpensTheTimeOutAlertThenLogin() {
        RegisterTest.register(RegisterTest.newMobile());
        // Expiring sessions and then relaunching Home must open the time-out alert.
        BackendServer.expireSessions();
        AppRun.launch("ui.activity.home.HomeActivity");
        Activity alert = AppRun.next();
        assertEquals("ui.alert.SessionTimeOutActivity", AppRun.screen(alert));
        AppRun.click(alert, R.id.btn_welcome_start);
        assertLoggedOutAt(AppRun.next());
    }

    @Test
    public void loginOnAnotherDevicePushOpensLogin() {
        RegisterTest.register(RegisterTest.newMobile());
        Bundle push = new Bundle();
        push.putString("type", "LOGIN_DEVICE_ALTERED");
        // No real push can arrive in a test, so the service is built with Robolectric and handed a
        // message whose data holds only the type key.
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        Activity alert = AppRun.next();
        assertEquals("ui.alert.LoggedFromOtherDeviceActivity", AppRun.screen(alert));
        assertTrue(AppRun.texts(alert).contains(alert.getString(R.string.new_device_login)));
        AppRun.click(alert, R.id.btn_welcome_start);
        assertLoggedOutAt(AppRun.next());
    }
}
