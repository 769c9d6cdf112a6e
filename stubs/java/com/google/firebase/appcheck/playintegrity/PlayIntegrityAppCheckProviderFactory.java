/*
 * Stand-in for com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
 * (firebase-appcheck-playintegrity, not served by the registry). Play Integrity attestation needs
 * the Play Store and Google's servers, which are not rebuilt: the provider reports that the
 * device cannot attest, and the app takes its existing no-token path.
 */
package com.google.firebase.appcheck.playintegrity;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.appcheck.AppCheckProviderFactory;

public class PlayIntegrityAppCheckProviderFactory implements AppCheckProviderFactory {
    private static final PlayIntegrityAppCheckProviderFactory INSTANCE = new PlayIntegrityAppCheckProviderFactory();

    public static PlayIntegrityAppCheckProviderFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public com.google.firebase.appcheck.AppCheckProvider create() {
        return () -> Tasks.forException(new FirebaseException("Play Integrity is not available on this device"));
    }
}
