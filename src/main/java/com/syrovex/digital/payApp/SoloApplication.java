package com.syrovex.digital.payApp;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.syrovex.digital.payApp.common.framework.Logger;

/**
 * The application object named in the manifest. It keeps the instance that AppUtils reads
 * package information from, and sets up Firebase once at start for messaging and App Check.
 */
public class SoloApplication extends Application {
    private static SoloApplication instance;

    public static SoloApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            // Returns null when the build carries no Firebase options; the app then runs without
            // push and App Check.
            FirebaseApp.initializeApp(this);
        } catch (Exception ex) {
            Logger.log("I", "Firebase init: " + ex);
        }
    }
}
