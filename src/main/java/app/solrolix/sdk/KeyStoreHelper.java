/*
 * Wraps AndroidKeyStore operations on identity entries and builds CMS signatures. Each instance
 * method loads the key store afresh and catches and prints every exception. Where it returns a
 * value, it then falls back to "", null or false. signMessage alone throws on failure. Entries are
 * written without a password and with a chain of one certificate. Credentials carries the alias,
 * private key and certificate between these methods.
 */
package app.solrolix.sdk;

import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import identity.cert.model.Credentials;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.util.encoders.Base64;

public class KeyStoreHelper {
    private static KeyStoreHelper instance;
    /**
     * Creates the shared instance on first call and returns that same instance afterwards.
     */
    public static KeyStoreHelper getInstance() {
        if (instance == null) {
            instance = new KeyStoreHelper();
        }
        return instance;
    }
    // Builds a signed-data envelope over the message, including the certificate, and returns it Base64 encoded
    public static String signMessage(String message, Credentials credentials) {
        String signed="";
        try {
            Signature signature = Signature.getInstance("SHA512withRSA");
            signature.initSign(credentials.getPrivateKey());
            // getBytes uses the platform default charset, so a verifier must encode non-ASCII
            // messages the same way.
            signature.update(message.getBytes());
            X509Certificate certificate = credentials.getCertificate();

            List<X509Certificate> certList = new ArrayList<X509Certificate>();

            CMSProcessableByteArray content = new CMSProcessableByteArray(message.getBytes());
            certList.add(certificate);
            JcaCertStore certStore=
                    new JcaCertStore(certList);

            CMSSignedDataGenerator signedDataGen= new CMSSignedDataGenerator();

            // SHA-512 with RSA requires the credentials' private key to be an RSA key.
            ContentSigner signer = new JcaContentSignerBuilder(
                    "SHA512WithRSA").build(credentials.getPrivateKey());

            JcaSignerInfoGeneratorBuilder signerInfoBuilder = new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build());

            // The certificate both identifies the signer and is embedded through the store added
            // next.
            signedDataGen.addSignerInfoGenerator(signerInfoBuilder.build(signer, certificate));
            signedDataGen.addCertificates(certStore);

            // Passing true embeds the message, so the output carries the content itself rather
            // than a detached signature.
            CMSSignedData sigData = signedDataGen.generate(content, true);

            signed = new String(Base64.encode(sigData.getEncoded()));

        } catch(Exception ex) {
            // Unlike the other methods here, failures propagate to the caller as an unchecked
            // exception.
            throw new IllegalStateException("Signing failed", ex);
        }
        return signed;
    }
    /**
     * Joins the alias names with spaces, so aliases a and b give "a b". No aliases, or a failure,
     * gives "".
     */
    public String listAliases () {
        String aliases="";
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            Enumeration<String> aliasesEnum = keyStore.aliases();
            while (aliasesEnum.hasMoreElements()) {
                aliases += " " + aliasesEnum.nextElement();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return aliases.trim();
    }
    /**
     * Returns null when the alias is absent. If the entry is not a private key entry, the cast
     * throws, is caught, and null is returned as well.
     */
    public Credentials getIdentity(String identity) {
        Credentials credentials = null;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if(keyStore.containsAlias(identity))
            {
                KeyStore.PrivateKeyEntry keyEntry =  (KeyStore.PrivateKeyEntry)keyStore.getEntry(identity,null);
                X509Certificate certificate = (X509Certificate)
                        keyStore.getCertificate(identity);
                credentials = new Credentials();
                credentials.setPrivateKey(keyEntry.getPrivateKey());
                credentials.setCertificate(certificate);
                credentials.setId(identity);
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return credentials;
    }

    /**
     * False means the alias is absent or the key store could not be read; callers cannot tell
     * these apart.
     */
    public boolean hasAlias (String identity) {
        boolean exists = false;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            exists = keyStore.containsAlias(identity);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return exists;
    }
    /**
     * Does nothing when the alias is absent.
     */
    public void deleteAlias (String identity){
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if(keyStore.containsAlias(identity))
            {
                keyStore.deleteEntry(identity);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * The entry is deleted first only when key and certificate are both present. setKeyEntry runs
     * either way, and its failures are printed and swallowed.
     */
    public void saveIdentity (Credentials credentials) {
        String alias = credentials.getId();
        X509Certificate certificate = credentials.getCertificate();
        X509Certificate chain[] = new X509Certificate[]{certificate};
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if(keyStore.containsAlias(alias) && credentials.getPrivateKey() != null && certificate != null)
            {
                keyStore.deleteEntry(alias);
            }
            keyStore.setKeyEntry(alias, credentials.getPrivateKey(), null, chain);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Performs the same write as saveIdentity without the prior delete; setKeyEntry replaces an
     * existing entry under that alias.
     */
    public void storeIdentityKey (Credentials credentials) {
        String alias = credentials.getId();
        X509Certificate certificate = credentials.getCertificate();
        X509Certificate chain[] = new X509Certificate[]{certificate};
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.setKeyEntry(alias, credentials.getPrivateKey(), null, chain);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
