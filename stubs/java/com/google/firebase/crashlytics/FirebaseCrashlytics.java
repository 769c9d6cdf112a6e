/*
 * Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics needs an
 * initialised FirebaseApp and uploads to Google's servers). Reports go to the device log instead.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "Non-fatal exception", throwable);
    }
}
