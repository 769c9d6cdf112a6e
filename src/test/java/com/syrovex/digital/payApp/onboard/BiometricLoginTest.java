package com.syrovex.digital.payApp.onboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.widget.TextView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.StandInCustomer;

/** A customer who turned biometric login on logs in again with a fingerprint, on a new start and after logging out. */
@RunWith(RobolectricTestRunner.class)
public class BiometricLoginTest {

    @Test
    public void fingerprintOnTheReLoginScreenOpensHome() {
        HomeRun.start();
        ShadowBiometricManager enrolled = Shadow.extract(AppRun.app().getSystemService(BiometricManager.class));
        enrolled.setCanAuthenticate(true);
        StandInCustomer customer = StandInCustomer.signUp("Kamal");
        Activity home = HomeRun.login(customer.mobile);
        Activity settings = HomeRun.open(HomeRun.open(home, R.id.imgBtn_nav_profile), R.id.lin_lay_bmt);
        HomeRun.awaitNoDialog();
        AppRun.click(settings, R.id.option_bmt_switch);
        AppRun.awaitDialog();
        AppRun.clickInDialog(R.id.btn_ok);
        AppRun.click(home, R.id.btn_log_out);
        // the app is closed on the login screen and started again
        AppRun.await("the login screen", () -> {
            Intent started = shadowOf(AppRun.app()).getNextStartedActivity();
            return started != null && started.getComponent() != null;
        });

        AppRun.launch("Splash");
        Activity relogin = AppRun.next();
        assertEquals("ui.activity.onboard.ReLoginActivity", AppRun.screen(relogin));
        fingerprint(relogin);
        AppRun.clickInDialog(R.id.btn_not_now); // the app's offer to set up biometric login
        Activity again = AppRun.next();
        assertEquals("ui.activity.home.HomeActivity", AppRun.screen(again));

        // the login screen after logging out offers the fingerprint too
        AppRun.click(again, R.id.btn_log_out);
        Activity login = AppRun.next();
        assertEquals("ui.activity.onboard.LoginActivity", AppRun.screen(login));
        fingerprint(login);
        assertEquals("ui.activity.home.HomeActivity", AppRun.screen(AppRun.next()));

        // the biometric re-login screen keeps the handshake's challenge, and the session it stores opens Home
        String challenge = AppUtils.getEncryptChallengeKey(AppRun.app());
        Activity relogged = AppRun.launch("ui.activity.biometric.BiometricLoginActivity");
        AppRun.await("the biometric login", relogged::isFinishing);
        assertEquals("SUCCESS", shadowOf(relogged).getResultIntent().getStringExtra("in_ba_login_result"));
        assertEquals(challenge, AppUtils.getEncryptChallengeKey(AppRun.app()));
        Activity home2 = AppRun.launch("ui.activity.home.HomeActivity");
        AppRun.click(home2, R.id.ib_Amount_visible);
        AppRun.await("the balance", () -> ((TextView) home2.findViewById(R.id.tv_amount)).getText().toString().equals("LKR 25000.00"));
    }

    /** The screen's fingerprint prompt opens and takes an enrolled finger; its result goes back. */
    private static void fingerprint(Activity login) {
        Activity prompt = AppRun.next();
        assertEquals("ui.activity.biometric.BiometricAuthActivity", AppRun.screen(prompt));
        AppRun.await("the prompt to show", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        AppRun.await("the prompt to close", prompt::isFinishing);
        AppRun.returnResult(login, prompt);
    }
}
