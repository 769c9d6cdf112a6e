package com.syrovex.digital.payApp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;

/**
 * The start command (README): starts the stand-in backend, launches the launcher activity Splash
 * and prints the screen it reaches with the texts it shows. Job A29: a new customer reaches login.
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
}
