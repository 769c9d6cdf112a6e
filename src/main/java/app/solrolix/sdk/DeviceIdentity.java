/*
 * Manages the device's identity in AndroidKeyStore and private preferences. initialize loads the
 * bundled config into SdkConfig first, because the later steps read its client codes. It then
 * moves the key entry under a fixed alias to a new alias named after its certificate's
 * organization. Finally it resolves the device id: a stored value if present, otherwise the OU of
 * the first client-code alias's certificate, otherwise a random UUID, and the result is persisted.
 * The private key waiting to be imported lives in default preferences, beside an AES key string.
 */
package app.solrolix.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.UUID;

import identity.cert.model.CertificateHelper;
import identity.cert.model.CryptoUtil;

import app.identity.cert.sdk.ApiConfig;

import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.bouncycastle.util.encoders.Base64;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class DeviceIdentity {
    private static DeviceIdentity instance;
    /**
     * Removes the three key strings from default preferences, and commit writes them
     * synchronously. Within this class it runs only after the private key has been written to the
     * key store.
     */
    private void clearStoredKeys(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.remove("PrivateKey");
        editor.remove("SecretKey");
        editor.remove("PublicKey");
        editor.commit();
    }
    /**
     * Creates the shared instance on first call and returns that same instance afterwards.
     */
    public static DeviceIdentity getInstance () {
        if (instance == null) {
            instance = new DeviceIdentity();
        }
        return instance;
    }
    // The stored private key is kept encrypted with the stored secret key
    private PrivateKey loadPrivateKey(Context context) throws NoSuchAlgorithmException, InvalidKeySpecException {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        PrivateKey key= null;
        try {
            // A failure in decoding, decryption or key parsing is caught, and null is returned.
            // importPrivateKey treats null as nothing to import.
            byte [] privateKeyStored = Base64.decode(pref.getString("PrivateKey", ""));
            byte [] aesKeyStored = Base64.decode(pref.getString("SecretKey", ""));
            byte[] aesDecrypted = CryptoUtil.get().decryptAes(aesKeyStored, privateKeyStored);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // The decrypted bytes must be a PKCS#8 encoded RSA private key.
            PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(aesDecrypted);
            key =  keyFactory.generatePrivate(privateKeySpec);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return key;
    }

    /**
     * The certificate organization (O) read from the old alias becomes the new alias name. Nothing happens
     * when it is blank, for example when the alias is absent.
     */
    private void storeIdentity(Context context, String identityAlias) {
        String organization = getCertificateOrganization(identityAlias);
        if (organization.trim().length() > 0) {
            importPrivateKey(context,identityAlias, organization);
        }
    }
    // Moves the identity to a new alias, pairing its certificate with the stored private key
    private void importPrivateKey(Context context, String oldAlias, String newAlias) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if(keyStore.containsAlias(oldAlias))
            {
                Certificate certificate = keyStore.getCertificate(oldAlias);
                // A non-X.509 certificate makes this cast throw, and the outer catch swallows it.
                X509Certificate finalCert = (X509Certificate) certificate;
                X509Certificate[] finalChain = new X509Certificate[]{finalCert};
                if (keyStore.containsAlias(newAlias)) {
                    keyStore.deleteEntry(newAlias);
                }

                // When the key cannot be loaded, the old alias and the stored preference keys are
                // left as they were.
                PrivateKey privateKey = loadPrivateKey(context);
                if (privateKey != null) {
                    keyStore.setKeyEntry(newAlias, privateKey, null, finalChain);
                    // This deletes the fixed alias literally rather than oldAlias. The two
                    // coincide only for the call made from initialize.
                    keyStore.deleteEntry("SolroLixIdentity");
                    clearStoredKeys(context);
                }
            }
        } catch (Exception ex) {
           ex.printStackTrace();
        }
    }
    /**
     * Returns "" when the alias is absent, the entry is not X.509, or a checked key store error
     * occurs. A subject with no O attribute throws ArrayIndexOutOfBoundsException out of this
     * method.
     */
    public String getCertificateOrganization(String id) {
        String organization = "";
        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if(keyStore.containsAlias(id))
            {
                Certificate certificate = keyStore.getCertificate(id);
                if(certificate instanceof X509Certificate)
                {
                    X509Certificate x509Certificate = (X509Certificate) certificate;
                    // Value of the first subject attribute of this type
                    organization = IETFUtils.valueToString(new JcaX509CertificateHolder(x509Certificate).getSubject().getRDNs(BCStyle.O)[0].getFirst().getValue());
                }
            }
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return organization;
    }
    /**
     * Whichever of the certificate id or the new UUID is chosen gets stored. Later calls therefore
     * return it, and a UUID is generated at most once per preference file.
     */
    public String getDeviceId(Context context) {
        String deviceId = readStoredDeviceId(context);
        if (deviceId.trim().length() == 0) {
            deviceId = findDeviceIdFromCertificates(SdkConfig.clientCodes);
            if (deviceId.trim().length() == 0) {
                deviceId = generateDeviceId(context);
            }
            storeDeviceId(context, deviceId);
        }
        return deviceId;
    }
    /**
     * Reads the first subject OU and removes every "Android-" in it, so "Android-1234" gives
     * "1234". The same failure rules as getCertificateOrganization apply.
     */
    public String getCertificateDeviceId(String id) {
        String deviceId = "";
        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if(keyStore.containsAlias(id))
            {
                Certificate certificate = keyStore.getCertificate(id);
                if(certificate instanceof X509Certificate)
                {
                    X509Certificate x509Certificate = (X509Certificate) certificate;
                    deviceId = IETFUtils.valueToString(new JcaX509CertificateHolder(x509Certificate).getSubject().getRDNs(BCStyle.OU)[0].getFirst().getValue());
                    deviceId = deviceId.replace("Android-", "");
                }
            }
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return  deviceId;
    }
    /**
     * Returns the first non-blank id in array order, otherwise the last blank result. An empty
     * array gives "", and a null array throws NullPointerException.
     */
    public String findDeviceIdFromCertificates (String [] identities) {
        String deviceID="";
        for (String id : identities) {
            deviceID = getCertificateDeviceId(id);
            if (deviceID.trim().length() > 0 ) {
                break;
            }
        }
        return deviceID;
    }
    public String readStoredDeviceId (Context context) {
        // This is a separate preferences file named PREF_UNIQUE_ID, not the default preferences
        // used for the keys.
        SharedPreferences sharedPrefs = context.getSharedPreferences(
                "PREF_UNIQUE_ID", Context.MODE_PRIVATE);
        return sharedPrefs.getString("PREF_UNIQUE_ID", "");
    }
    /**
     * The context is not used; each call returns a new random 36-character UUID string.
     */
    public String generateDeviceId (Context context) {
        String uniqueID = UUID.randomUUID().toString();
        return uniqueID;
    }
    /**
     * When the config fails to load, no migration happens and SdkConfig.deviceId keeps its
     * previous value.
     */
    public boolean initialize(Context context) {
        KeyStoreHelper.getInstance().listAliases();
        boolean success = loadConfig(context);
        if (success) {
            storeIdentity(context, "SolroLixIdentity");
            SdkConfig.deviceId = getDeviceId(context);
        }
        return success;
    }
    /**
     * Comparison is exact and case-sensitive. With codes from "A1, B2", the code "B2" is not
     * found, and a null list gives false.
     */
    public boolean isClientCode (String code) {
        boolean clientCode = false;
        if (SdkConfig.clientCodes != null) {
            for (String id : SdkConfig.clientCodes) {
                if (id.equals(code)) {
                    clientCode = true;
                }
            }
        }
        return clientCode;
    }

    /**
     * Splits solrolix_code on commas without trimming: "A1,B2" gives ["A1","B2"] with primaryCode
     * "A1", but "A1, B2" gives " B2". Any failure returns false. Fields assigned before the
     * failure keep their new values.
     */
    public boolean loadConfig (Context context) {
        JSONParser parser = new JSONParser();
        boolean success = false;
        try {

            // The file is loaded as a class loader resource, not through Android resources. If it
            // is missing, is is null and the resulting NullPointerException ends in false.
            InputStream is = context.getClassLoader().getResourceAsStream("res/raw/solrolix.json");
            ByteArrayOutputStream out;
            try {
                // available only sizes the initial buffer. The loop reads to end of stream in
                // chunks of 4096 bytes.
                int size = is.available();
                out = new ByteArrayOutputStream(size);

                byte[] buffer = new byte[4096];

                int read;
                while ((read = is.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                is.close();
            }
            String config = new String(out.toByteArray(), StandardCharsets.UTF_8);
            JSONObject jsonObject = (JSONObject) parser.parse(config);
            SdkConfig.clientCodes = ((String) jsonObject.get("solrolix_code")).split(",");
            // An empty solrolix_code splits to [""], so primaryCode becomes "".
            SdkConfig.primaryCode = SdkConfig.clientCodes [0];
            SdkConfig.servicePackage = (String) jsonObject.get("package");
            SdkConfig.baseUrl = (String) jsonObject.get("url");
            // A system property overrides the URL for ApiConfig only; SdkConfig.baseUrl keeps the
            // file's value.
            ApiConfig.baseUrl = System.getProperty("solrolix.baseUrl", SdkConfig.baseUrl);
            SdkConfig.encipherCert = CertificateHelper.getInstance().parseCertificate((String) jsonObject.get("key_encipher"));
            SdkConfig.signerCert = CertificateHelper.getInstance().parseCertificate((String) jsonObject.get("key_signer"));
            SdkConfig.serviceCert =  CertificateHelper.getInstance().parseCertificate((String) jsonObject.get("solrolix_cert"));
            SdkConfig.appPackage = context.getPackageName();
            if (SdkConfig.debug) {
                context.getPackageName();
                String.valueOf(SdkConfig.encipherCert);
                String.valueOf(SdkConfig.signerCert);
                String.valueOf(SdkConfig.serviceCert);
            }
            success = true;
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return success;
    }
    /**
     * Overwrites any earlier id, and commit writes it synchronously.
     */
    public void storeDeviceId (Context context, String deviceId) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(
                "PREF_UNIQUE_ID", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("PREF_UNIQUE_ID", deviceId);
        editor.commit();
    }
}
