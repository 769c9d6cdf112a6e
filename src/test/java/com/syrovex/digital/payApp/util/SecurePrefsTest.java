/*
 * Checks that AppUtils stores the session token in encrypted shared preferences and can read it
 * back. The raw preferences file is read directly and must not contain the token text.
 */
package com.syrovex.digital.payApp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AndroidKeyStoreProvider;

/** The session token is kept in encrypted preferences and read back by the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SecurePrefsTest {
    @Before
    public void deviceKeyStore() {
        // Installs the keystore provider before each test, so the encrypted preferences have a key
        // source to work with.
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void sessionTokenSurvivesAndIsNotStoredInPlainText() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.saveJwtToken(app, "eyJhbGciOiJIUzI1NiJ9.session");

        assertEquals("eyJhbGciOiJIUzI1NiJ9.session", AppUtils.getJwtToken(app));
        // Reads the backing preferences file raw, bypassing decryption. If any stored key or value
        // contained "session", the token would be sitting in plain text.
        String stored = String.valueOf(app.getSharedPreferences("com.syrovex.digital.payApp.PREF.ENCRYPT.prdHnb", Context.MODE_PRIVATE).getAll());
        assertFalse(stored, stored.contains("session"));
    }
}
