/* Stand-in for com.google.firebase.appcheck.AppCheckProvider (firebase-appcheck, not served by the registry). */
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;

public interface AppCheckProvider {
    Task<AppCheckToken> getToken();
}
