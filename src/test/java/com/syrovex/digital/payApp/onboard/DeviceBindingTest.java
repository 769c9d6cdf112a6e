package com.syrovex.digital.payApp.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import app.solrolix.sdk.SdkConfig;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.util.AppUtils;

import java.time.Duration;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import testsupport.AppRun;

/** A login from a device the customer has not used is confirmed with the OTP sent to them, or the one resent. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBindingTest {
    private final String device = SdkConfig.deviceId;

    @After
    public void sameDeviceAgain() {
        SdkConfig.deviceId = device;
    }

    @Test
    public void newDeviceIsConfirmedWithTheResentOtpNotTheFirst() {
        AppRun.startBackend();
        String mobile = RegisterTest.newMobile();
        Activity login = LoginTest.registerAndLogOut(mobile);
        // the device id the identity SDK gives this phone: now another phone's
        SdkConfig.deviceId = UUID.randomUUID().toString();
        LoginTest.typeLogin(login, mobile, RegisterTest.PASSWORD);
        AppRun.click(login, R.id.btn_login);
        AppRun.grantPermissions(login);
        Activity device = AppRun.next();
        assertEquals("ui.activity.onboard.DeviceBindingActivity", AppRun.screen(device));

        // resend waits for the OTP's countdown (otpSeconds: 120 s on the app's clock and on the stand-in's)
        String first = BackendServer.lastOtp(mobile);
        assertFalse(AppRun.canClick(device, R.id.buttonResend));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        BackendServer.ageOtp(mobile, 120);
        // a digit typed for the first OTP is cleared once the new one is sent
        AppRun.typeKeys(device, R.id.pin_hidden_edit_text, first.substring(0, 1));
        AppRun.click(device, R.id.buttonResend);
        AppRun.await("the boxes cleared for the resent OTP", () -> otpTyped(device).isEmpty());

        String otp = BackendServer.lastOtp(mobile);
        // the first OTP no longer works (unless the new one happens to be the same)
        String wrong = !first.equals(otp) ? first : otp.equals("1111") ? "2222" : "1111";
        AppRun.typeKeys(device, R.id.pin_hidden_edit_text, wrong);
        AppRun.awaitDialog(device.getString(R.string.login_incorrect_txt3).replace("%1$s", ""));
        AppRun.closeDialog();
        AppRun.typeKeys(device, R.id.pin_hidden_edit_text, otp);
        AppRun.await("the device confirmed", device::isFinishing);
        AppRun.returnResult(login, device);
        Activity home = AppRun.next();
        assertEquals("ui.activity.home.HomeActivity", AppRun.screen(home));
        assertNotEquals("", AppUtils.getJwtToken(home));
    }

    private static String otpTyped(Activity device) {
        return ((TextView) device.findViewById(R.id.pin_hidden_edit_text)).getText().toString();
    }
}
