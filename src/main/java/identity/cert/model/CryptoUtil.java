/*
 * Supplies the symmetric and asymmetric steps for exchanging data with the service. encryptWithKey
 * AES-encrypts a message, RSA-encrypts the Base64 form of the AES key with the public key of
 * SdkConfig.serviceCert, and joins both Base64 texts with a colon; decryptToJson undoes only the
 * AES step, taking a raw key and Base64 ciphertext and parsing the plaintext as JSON.
 */
package identity.cert.model;

import android.util.Base64;

import app.solrolix.sdk.SdkConfig;

import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class CryptoUtil {

    private static CryptoUtil instance;

    /**
     * Uses ECB mode with PKCS7 padding from the BC provider, so that provider must be registered
     * and the key must be 16, 24 or 32 bytes.
     */
    public byte[] decryptAes(byte[] key, byte[] dataBytes) throws Exception {
        Key secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        return cipher.doFinal(dataBytes);
    }

    public JSONObject decryptToJson(String encrypted, byte[] key) throws Exception {
        byte[] bytes = decryptAes(key, org.bouncycastle.util.encoders.Base64.decode(encrypted));
        return new JSONObject(new String(bytes));
    }

    public static CryptoUtil get() {

        if (instance == null) {
            instance = new CryptoUtil();
        }

        return instance;
    }

    /**
     * Returns the Base64 encoding of the ciphertext, not the raw ciphertext bytes.
     */
    public byte[] encryptAes(SecretKey aesKey, byte[] data) throws Exception {
        Cipher aesCipher = Cipher.getInstance("AES");
        aesCipher.init(Cipher.ENCRYPT_MODE, aesKey);
        byte[] byteCipherText = aesCipher.doFinal(data);
        return org.bouncycastle.util.encoders.Base64.encode(byteCipherText);
    }

    public byte[] encryptRsa(PublicKey publicKey, byte[] data) throws Exception {
        Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsaCipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] byteCipherText = rsaCipher.doFinal(data);
        return org.bouncycastle.util.encoders.Base64.encode(byteCipherText);
    }

    /**
     * Produces a 128-bit key, 16 bytes once encoded.
     */
    public SecretKey generateAesKey() {
        KeyGenerator keyGen = null;
        try {
            keyGen = KeyGenerator.getInstance("AES");
            keyGen.init(128);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return keyGen.generateKey();
    }

    public String encryptWithKey(SecretKey aesKey, String msg) throws Exception {
        byte[] cipherMsgBytes = encryptAes(aesKey, msg.getBytes());
        // Android's Base64.DEFAULT turns the 16-byte key into 24 characters plus a trailing
        // newline, and those 25 bytes are what RSA encrypts.
        byte[] aesKeyBytes = encryptRsa(SdkConfig.serviceCert.getPublicKey(), Base64.encodeToString(aesKey.getEncoded(), Base64.DEFAULT).getBytes());
        return new String(cipherMsgBytes) + ":" + new String(aesKeyBytes);
    }
}
