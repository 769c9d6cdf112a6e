/*
 * Backs the device key store under Robolectric with one process-wide map, ENTRIES, shared by three
 * service classes. Store reads and writes it through the KeyStore API, while Generator and
 * AesGenerator write each new key into it under the alias of the KeyGenParameterSpec they were
 * initialised with. The constructor maps each service to its class by name, so the JCA makes a new
 * instance for every getInstance, yet all instances see the same entries. install must run before
 * the code under test looks up the provider, and it clears the map so no keys survive from an
 * earlier test.
 */
package testsupport;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * The device's part under Robolectric: a JCA provider named "AndroidKeyStore" with an in-memory
 * KeyStore (shared by every KeyStore.getInstance, as the device's is) that takes software keys by
 * setKeyEntry and returns PrivateKeyEntry without a password, and an RSA KeyPairGenerator that
 * takes a KeyGenParameterSpec and stores the pair with a self-signed certificate under its alias,
 * and an AES KeyGenerator that stores its key under the spec's alias (MasterKey of security-crypto).
 */
public final class AndroidKeyStoreProvider extends Provider {
    /**
     * Each value is {key, certificate chain}: the key is null for a certificate-only entry and the
     * chain is null for an AES key. Being a concurrent map, it can be read and written from
     * several threads without extra locking.
     */
    private static final Map<String, Object[]> ENTRIES = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests");
        // The JCA creates these classes reflectively from their names, so each must be a public
        // class with a no-argument constructor.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.RSA", Generator.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    /**
     * Registers the provider (replacing one that an earlier Robolectric sandbox registered) with
     * an empty store.
     */
    public static void install() {
        // Removing by name first means any provider registered earlier under this name no longer
        // takes the lookups ahead of the new one.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreProvider());
        // Clearing after registration leaves every later lookup with an empty store.
        ENTRIES.clear();
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * The password is ignored, so any password or none returns the key.
         */
        @Override public Key engineGetKey(String alias, char[] password) {
            Object[] e = ENTRIES.get(alias);
            return e == null ? null : (Key) e[0];
        }
        @Override public Certificate[] engineGetCertificateChain(String alias) {
            Object[] e = ENTRIES.get(alias);
            return e == null ? null : (Certificate[]) e[1];
        }
        @Override public Certificate engineGetCertificate(String alias) {
            Certificate[] chain = engineGetCertificateChain(alias);
            return chain == null || chain.length == 0 ? null : chain[0];
        }
        @Override public Date engineGetCreationDate(String alias) {
            // No creation time is kept; any present alias reports the current time.
            return ENTRIES.containsKey(alias) ? new Date() : null;
        }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            ENTRIES.put(alias, new Object[] {key, chain});
        }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            // Keys passed as encoded bytes are refused.
            throw new UnsupportedOperationException();
        }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
            // A certificate entry is stored with a null key, which is how engineIsKeyEntry and
            // engineIsCertificateEntry tell the two kinds apart.
            ENTRIES.put(alias, new Object[] {null, new Certificate[] {cert}});
        }
        @Override public void engineDeleteEntry(String alias) {
            ENTRIES.remove(alias);
        }
        @Override public Enumeration<String> engineAliases() {
            return Collections.enumeration(ENTRIES.keySet());
        }
        @Override public boolean engineContainsAlias(String alias) {
            return ENTRIES.containsKey(alias);
        }
        @Override public int engineSize() {
            return ENTRIES.size();
        }
        @Override public boolean engineIsKeyEntry(String alias) {
            return ENTRIES.containsKey(alias) && ENTRIES.get(alias)[0] != null;
        }
        @Override public boolean engineIsCertificateEntry(String alias) {
            return ENTRIES.containsKey(alias) && ENTRIES.get(alias)[0] == null;
        }
        @Override public String engineGetCertificateAlias(Certificate cert) {
            // Returns the first alias whose leading certificate equals cert; the map has no
            // defined order, so when several aliases match, any one of them may be returned.
            for (Map.Entry<String, Object[]> e : ENTRIES.entrySet()) {
                if (cert.equals(engineGetCertificate(e.getKey()))) {
                    return e.getKey();
                }
            }
            return null;
        }
        @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            // The entry kind follows the stored key: a SecretKey gives a SecretKeyEntry, any other
            // key gives a PrivateKeyEntry with its chain, a null key gives a
            // TrustedCertificateEntry, and an unknown alias gives null. The protection parameter
            // is never read.
            if (engineIsKeyEntry(alias) && engineGetKey(alias, null) instanceof SecretKey) {
                return new KeyStore.SecretKeyEntry((SecretKey) engineGetKey(alias, null));
            }
            if (engineIsKeyEntry(alias)) {
                // The cast assumes every non-secret key is a PrivateKey, as holds for the keys
                // Generator stores.
                return new KeyStore.PrivateKeyEntry((PrivateKey) engineGetKey(alias, null), engineGetCertificateChain(alias));
            }
            return engineIsCertificateEntry(alias) ? new KeyStore.TrustedCertificateEntry(engineGetCertificate(alias)) : null;
        }
        /**
         * Nothing is persisted: store and load do nothing, and entries live only in memory until
         * install clears them.
         */
        @Override public void engineStore(OutputStream stream, char[] password) {
        }
        @Override public void engineLoad(InputStream stream, char[] password) {
        }
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        /**
         * Set by initialize and read by generateKeyPair; generating before initialize hits a null
         * spec inside the try, which comes out as IllegalStateException.
         */
        private KeyGenParameterSpec spec;

        @Override public void initialize(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("AndroidKeyStore needs a KeyGenParameterSpec");
        }
        @Override public void initialize(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required");
            }
            spec = (KeyGenParameterSpec) params;
        }
        @Override public KeyPair generateKeyPair() {
            try {
                // Naming the JDK's SunRsaSign provider keeps the request from coming back to this
                // provider's own RSA generator.
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                // Uses the spec's key size when it is positive, else 2048: a spec with 4096 gives
                // a 4096-bit pair.
                rsa.initialize(spec.getKeySize() > 0 ? spec.getKeySize() : 2048);
                KeyPair pair = rsa.generateKeyPair();
                X500Principal subject = new X500Principal("CN=" + spec.getKeystoreAlias());
                long now = System.currentTimeMillis();
                // The certificate is self-signed with subject CN=alias and serial 1, valid from
                // now for 365 days; 365L makes the product 31,536,000,000 ms in long arithmetic,
                // which would overflow an int.
                Certificate cert = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
                        subject, BigInteger.ONE, new Date(now), new Date(now + 365L * 24 * 3600 * 1000), subject, pair.getPublic())
                        .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
                // The pair is stored before it is returned, so Store can find it by alias right
                // after generation.
                ENTRIES.put(spec.getKeystoreAlias(), new Object[] {pair.getPrivate(), new Certificate[] {cert}});
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        /**
         * Set by engineInit and read by engineGenerateKey.
         */
        private KeyGenParameterSpec spec;

        @Override protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("AndroidKeyStore needs a KeyGenParameterSpec");
        }
        @Override protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("AndroidKeyStore needs a KeyGenParameterSpec");
        }
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required");
            }
            spec = (KeyGenParameterSpec) params;
        }
        @Override protected SecretKey engineGenerateKey() {
            // The key size in bits comes from the spec, else 256, and is divided by 8 for bytes:
            // 256 gives 32 bytes, 128 gives 16.
            byte[] bytes = new byte[(spec.getKeySize() > 0 ? spec.getKeySize() : 256) / 8];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // Stored with a null chain, so engineGetEntry returns a SecretKeyEntry for it and
            // engineGetCertificate returns null.
            ENTRIES.put(spec.getKeystoreAlias(), new Object[] {key, null});
            return key;
        }
    }
}
