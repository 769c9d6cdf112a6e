/*
 * Device-side cryptography for the app's encrypted requests. An RSA key pair held in the Android
 * Keystore under one fixed alias is created by generateKeyPair, checked by hasKeyAlias, exported
 * as Base64 by getPublicKeyBase64 and used for decryption by decryptWithPrivateKey.
 * encryptWithSessionKey performs AES-GCM with a key string supplied by the caller. Every public
 * method catches all exceptions, records them to Crashlytics and returns null or false instead of
 * throwing, so callers must check results; export and decryption only succeed after the key pair
 * exists.
 */
package com.syrovex.digital.payApp.encryption;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.syrovex.digital.payApp.common.framework.Logger;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    public static String decryptWithPrivateKey(String base64Cipher){
        try {

            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android Keystore has no file or password, but load(null) must still be called
            // before any alias lookup.
            keyStore.load(null);

            // getKey returns null when the alias is absent; cipher.init then throws and the method
            // returns null through the catch.
            PrivateKey privateKey = (PrivateKey) keyStore.getKey("HNBSOLOAlias",null);

            // PKCS#1 padding must match the only encryption padding the key was generated with in
            // generateKeyPair, or the Keystore rejects init.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);

            byte[] decodedBytes = Base64.decode(base64Cipher, Base64.NO_WRAP);
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);

            // Decodes with the platform default charset, which is UTF-8 on Android.
            return new String(decryptedBytes);

        } catch (Exception e) {
            Logger.log("I", "Error decrypt using private key " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }

    }

    public static String encryptWithSessionKey(String plainPayload, String sessionKeyBase64) {

        try {

            byte[] iv = generateRandomBytes(16);

            // The key is the string's own bytes in the platform charset, not a Base64 decode of
            // it, so it must be 16, 24 or 32 single-byte characters; a 44-character string gives a
            // 44-byte key, init throws, and the method returns null.
            SecretKeySpec secretKeySpec = new SecretKeySpec(sessionKeyBase64.getBytes(), "AES");

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // A 128-bit tag is appended by doFinal, so the output is IV plus plaintext plus 16
            // bytes.
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, iv);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, gcmSpec);

            byte[] ciphertext = cipher.doFinal(plainPayload.getBytes("UTF-8"));

            // IV is prepended to the ciphertext
            byte[] combined = new byte[iv.length + ciphertext.length];
            // For "hello" (5 bytes): 16-byte IV + 5 ciphertext + 16 tag = 37 bytes, which Base64
            // turns into 52 characters.
            System.arraycopy(iv, 0, combined, 0, iv.length);
            System.arraycopy(ciphertext, 0, combined, iv.length, ciphertext.length);

            return Base64.encodeToString(combined, Base64.NO_WRAP);

        }catch (Exception err){
            Logger.log("I", "Error encryption using session key "+err);
            FirebaseCrashlytics.getInstance().recordException(err);
        }
        return null;
    }

    /**
     * Returns true only when the generator hands back both halves non-null; any exception leaves
     * it false.
     */
    public static boolean generateKeyPair() {
        boolean isGenerated = false;

        try {
            Logger.log("I", "Generating key pairs ...");

            // Generate keys
            KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            // The key may only be used for encrypt and decrypt with PKCS#1 padding, which is what
            // decryptWithPrivateKey requests.
            KeyGenParameterSpec keySpec = new KeyGenParameterSpec.Builder(
                    "HNBSOLOAlias",
                    KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT
            ).setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .build();

            keyPairGen.initialize(keySpec);
            KeyPair keyPair = keyPairGen.generateKeyPair();

            PublicKey publicKey = keyPair.getPublic();
            PrivateKey privateKey = keyPair.getPrivate();

            if (publicKey != null && privateKey != null) {
                Logger.log("I", "KeyPair generated and stored in Android Keystore");

                byte[] encodedPublicKey = publicKey.getEncoded();
                byte[] encodedPrivateKey = privateKey.getEncoded(); // May return null

                // Base64 encode and log
                String base64PublicKey = Base64.encodeToString(encodedPublicKey, Base64.NO_WRAP);
                Logger.log("I", "Public Key: " + base64PublicKey);

                if (encodedPrivateKey == null) {
                    Logger.log("I", "Private key encoding is null");
                }

                isGenerated = true;
            } else {
                Logger.log("I", "One or both keys are null");
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Logger.log("I", "KeyPair generation error " + e);
        }

        Logger.log("I", "Key gen process status " + isGenerated);
        return isGenerated;
    }


    /**
     * Creates a new SecureRandom on each call and fills a fresh array of the requested length.
     */
    private static byte[] generateRandomBytes(int length) {
        SecureRandom secureRandom = new SecureRandom();
        byte[] bytes = new byte[length];
        secureRandom.nextBytes(bytes);
        return bytes;
    }

    public static String getPublicKeyBase64() {

        try {

            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            // getCertificate returns null for an unknown alias, so getPublicKey throws, the catch
            // records it and null is returned.
            Certificate certificate = keyStore.getCertificate("HNBSOLOAlias");
            PublicKey publicKey = certificate.getPublicKey();

            if (publicKey != null) {
                return Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }
    /**
     * False both when the alias is absent and when the Keystore cannot be loaded.
     */
    public static boolean hasKeyAlias() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return keyStore.containsAlias("HNBSOLOAlias");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

}
