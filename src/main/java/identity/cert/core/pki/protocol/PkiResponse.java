package identity.cert.core.pki.protocol;

import app.pki.message.PkiStatus;

import org.bouncycastle.cms.CMSSignedData;

/**
 * A verified and opened server reply.
 */
public abstract class PkiResponse {
    private final PkiStatus status;
    private final CMSSignedData payload;

    protected PkiResponse(PkiStatus status, CMSSignedData payload) {
        this.status = status;
        this.payload = payload;
    }

    public PkiStatus getStatus() {
        return status;
    }

    /**
     * The certificates-only SignedData carried by a successful reply; null otherwise.
     */
    public CMSSignedData getPayload() {
        return payload;
    }
}
