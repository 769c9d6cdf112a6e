package identity.cert.core.pki.protocol;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * The requester's own identity: the certificate it signs its messages with and the private key
 * that opens the replies addressed to it.
 */
public class ContentSigner {
    private final X509Certificate certificate;
    private final PrivateKey privateKey;

    public ContentSigner(X509Certificate certificate, PrivateKey privateKey) {
        this.certificate = certificate;
        this.privateKey = privateKey;
    }

    public X509Certificate getCertificate() {
        return certificate;
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }
}
