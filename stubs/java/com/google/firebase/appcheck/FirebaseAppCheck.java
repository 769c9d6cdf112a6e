/*
 * Stand-in for com.google.firebase.appcheck.FirebaseAppCheck (firebase-appcheck, not served by the
 * registry). Only the members the app calls: it keeps the installed provider and a token that is
 * still valid, and asks the provider for a new one when none is cached or a refresh is forced.
 */
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();

    private AppCheckProvider provider;
    private AppCheckToken cached;

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public synchronized void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        provider = factory.create();
        cached = null;
    }

    public synchronized Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
        if (provider == null) return Tasks.forException(new FirebaseException("No AppCheckProvider installed."));
        if (!forceRefresh && cached != null && cached.getExpireTimeMillis() > System.currentTimeMillis()) {
            return Tasks.forResult(cached);
        }
        return provider.getToken().addOnSuccessListener(token -> {
            synchronized (FirebaseAppCheck.this) {
                cached = token;
            }
        });
    }
}
