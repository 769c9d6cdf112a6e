/*
 * Holds the certificate the request content is encrypted to, and turns it into the key-transport
 * recipient generator that PkiRequest adds to its EnvelopedData.
 */
package identity.cert.core.pki.protocol;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

import org.bouncycastle.cms.RecipientInfoGenerator;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;

/**
 * The server certificate (key_encipher) that the request content is encrypted to.
 */
public class Recipient {
    private final X509Certificate certificate;

    public Recipient(X509Certificate certificate) {
        this.certificate = certificate;
    }

    public X509Certificate getCertificate() {
        return certificate;
    }

    /**
     * Package-private, so only this package builds recipient infos; each call creates a new
     * generator.
     */
    RecipientInfoGenerator toInfoGenerator() throws CertificateEncodingException {
        return new JceKeyTransRecipientInfoGenerator(certificate);
    }
}
