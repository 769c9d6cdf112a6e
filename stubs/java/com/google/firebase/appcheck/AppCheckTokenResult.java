/* Stand-in for com.google.firebase.appcheck.AppCheckTokenResult (firebase-appcheck-interop, not served by the registry). */
package com.google.firebase.appcheck;

public abstract class AppCheckTokenResult {
    public abstract String getToken();
}
