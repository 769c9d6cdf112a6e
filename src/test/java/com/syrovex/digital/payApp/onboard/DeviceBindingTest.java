package com.syrovex.digital.payApp.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import app.solrolix.sdk.SdkConfig;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.util.AppUtils;

import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import testsupport.AppRun;

/** Job A4: a login from a device the customer has not used is confirmed with the OTP sent to them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBindingTest {
    private final String device = SdkConfig.deviceId;

    @After
    public void sameDeviceAgain() {
        SdkConfig.deviceId = device;
    }

    @Test
    public void newDeviceIsConfirmedWithTheOtpAfterAWrongOne() {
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

        String otp = BackendServer.lastOtp(mobile);
        AppRun.typeKeys(device, R.id.pin_hidden_edit_text, otp.equals("1111") ? "2222" : "1111");
        AppRun.awaitDialog(device.getString(R.string.login_incorrect_txt3).replace("%1$s", ""));
        AppRun.closeDialog();
        AppRun.typeKeys(device, R.id.pin_hidden_edit_text, otp);
        AppRun.await("the device confirmed", device::isFinishing);
        AppRun.returnResult(login, device);
        Activity home = AppRun.next();
        assertEquals("ui.activity.home.HomeActivity", AppRun.screen(home));
        assertNotEquals("", AppUtils.getJwtToken(home));
    }
}
