package identity.cert.core.pki.protocol;

import app.pki.message.PkiStatus;

import org.bouncycastle.cms.CMSSignedData;

/**
 * The reply to a certificate request (CertRep); on success its payload holds the issued
 * certificate.
 */
public class CertResponse extends PkiResponse {
    public CertResponse(PkiStatus status, CMSSignedData payload) {
        super(status, payload);
    }
}
