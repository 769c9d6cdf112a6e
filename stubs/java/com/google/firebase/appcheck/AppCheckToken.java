/*
 * Stand-in for com.google.firebase.appcheck.AppCheckToken (firebase-appcheck, not served by the
 * registry). It extends AppCheckTokenResult here because RegistrationRequest hands the token of
 * getAppCheckToken to a method that takes an AppCheckTokenResult; both carry the token string.
 */
package com.google.firebase.appcheck;

public abstract class AppCheckToken extends AppCheckTokenResult {
    public abstract long getExpireTimeMillis();
}
