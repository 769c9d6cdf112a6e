/* Stand-in for com.google.firebase.appcheck.AppCheckProviderFactory (firebase-appcheck, not served by the registry). */
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
    AppCheckProvider create();
}
