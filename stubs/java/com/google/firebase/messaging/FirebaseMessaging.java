/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging: the real token
 * is issued by Google's servers through Play services, neither of which is here). It issues this
 * process its own random registration token on the first request and gives the same one after.
 */
package com.google.firebase.messaging;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            byte[] bytes = new byte[48];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        }
        return Tasks.forResult(token);
    }
}
