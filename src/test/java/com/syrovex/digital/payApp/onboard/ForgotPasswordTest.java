/*
 * Exercises the forgot-password flow. otpScreen registers a fresh customer, logs out and walks
 * from the login screen through NIC and mobile entry to the OTP screen. One test sends an OTP that
 * differs in its first digit and expects the backend's refusal. The other completes the reset,
 * then checks that the old password is refused and the new one reaches Home.
 */
package com.syrovex.digital.payApp.onboard;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.syrovex.digital.payApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import testsupport.AppRun;

/** A forgotten password is reset with NIC, mobile and OTP; then only the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    /**
     * Must differ from RegisterTest.PASSWORD so the old password can be refused while this one
     * logs in.
     */
    private static final String NEW_PASSWORD = "Fresh#456";

    /** Login "forgot password" -> NIC -> mobile: the OTP screen. */
    private static Activity otpScreen(String mobile) {
        Activity login = LoginTest.registerAndLogOut(mobile);
        AppRun.click(login, R.id.txt_forgot_pw);
        Activity nic = AppRun.next();
        // Rebuilds the NIC exactly as RegisterTest.toPhotos typed it at registration, e.g.
        // "0771012345" gives "197101234500".
        AppRun.type(nic, R.id.et_name, "19" + mobile.substring(2) + "00");
        AppRun.click(nic, R.id.fab_next);
        Activity mobileNo = AppRun.next();
        AppRun.type(mobileNo, R.id.et_mobile, mobile);
        AppRun.click(mobileNo, R.id.fab_next);
        return AppRun.next();
    }

    @Test
    public void aWrongOtpShowsTheBackendsMessage() {
        AppRun.startBackend();
        String mobile = RegisterTest.newMobile();
        Activity otp = otpScreen(mobile);
        String sent = BackendServer.lastOtp(mobile);
        // Changes only the first digit (9 becomes 0, anything else 9), so the code keeps its
        // length but cannot match, e.g. "4821" becomes "9821".
        AppRun.typeKeys(otp, R.id.pin_hidden_edit_text, (sent.charAt(0) == '9' ? "0" : "9") + sent.substring(1));
        AppRun.awaitDialog("The OTP is incorrect");
    }

    @Test
    public void resetPasswordLogsInAndTheOldOneIsRefused() {
        AppRun.startBackend();
        String mobile = RegisterTest.newMobile();
        Activity otp = otpScreen(mobile);
        AppRun.typeKeys(otp, R.id.pin_hidden_edit_text, BackendServer.lastOtp(mobile));
        Activity password = AppRun.next();
        AppRun.type(password, R.id.et_password, NEW_PASSWORD);
        AppRun.click(password, R.id.fab_next);
        Activity confirm = AppRun.next();
        AppRun.type(confirm, R.id.et_password, NEW_PASSWORD);
        AppRun.click(confirm, R.id.fab_next);
        // Confirms the dialog shown after the reset, which leads back to the login screen.
        AppRun.clickInDialog(R.id.btn_profile_edit_go);
        Activity again = AppRun.next();
        assertEquals("ui.activity.onboard.LoginActivity", AppRun.screen(again));

        LoginTest.typeLogin(again, mobile, RegisterTest.PASSWORD);
        AppRun.click(again, R.id.btn_login);
        AppRun.grantPermissions(again);
        // The old password now gets the incorrect-password message.
        AppRun.awaitDialog(again.getString(R.string.login_incorrect_txt2));
        AppRun.closeDialog();
        LoginTest.typeLogin(again, mobile, NEW_PASSWORD);
        AppRun.click(again, R.id.btn_login);
        assertEquals("ui.activity.home.HomeActivity", AppRun.screen(AppRun.next()));
    }
}
