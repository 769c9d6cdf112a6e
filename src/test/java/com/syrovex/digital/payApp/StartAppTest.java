package com.syrovex.digital.payApp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.syrovex.digital.payApp.onboard.RegisterTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;

/**
 * The start command (README): starts the stand-in backend, launches the launcher activity Splash
 * and prints the screen it reaches with the texts it shows. After the version check a new
 * customer reaches login, a stored one the re-login screen, and an older build the update prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void splashOpensLogin() {
        System.out.println("Stand-in backend: " + AppRun.startBackend());
        AppRun.launch("Splash");
        Activity screen = AppRun.next();
        System.out.println("Screen reached: " + AppRun.screen(screen));
        System.out.println("Texts shown:\n" + AppRun.texts(screen));
        assertEquals("ui.activity.onboard.LoginActivity", AppRun.screen(screen));
    }

    @Test
    public void storedCustomerOpensReLogin() {
        AppRun.startBackend();
        RegisterTest.register(RegisterTest.newMobile());
        AppRun.launch("Splash");
        assertEquals("ui.activity.onboard.ReLoginActivity", AppRun.screen(AppRun.next()));
    }

    @Test
    public void olderBuildThanTheServerListsOpensTheUpdatePrompt() {
        AppRun.startBackend();
        PackageInfo installed = shadowOf(AppRun.app().getPackageManager())
                .getInternalMutablePackageInfo(AppRun.app().getPackageName());
        installed.versionCode = 6000;
        AppRun.launch("Splash");
        assertEquals("ui.alert.NewAppUpdateActivity", AppRun.screen(AppRun.next()));
    }
}
