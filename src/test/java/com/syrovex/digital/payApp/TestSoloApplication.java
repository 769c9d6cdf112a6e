package com.syrovex.digital.payApp;

import android.os.Looper;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's Application as Robolectric runs it in tests (it picks up Test + the manifest's name): after each test it
 * lets the stand-in's replies still on their way reach the main thread while the app is up, so that none of them
 * runs in the next test's set-up.
 */
public class TestSoloApplication extends SoloApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            BackendServer.awaitQuiet(100, 3000);
            shadowOf(Looper.getMainLooper()).idle();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
