/*
 * Checks and unpacks a certificate reply in a fixed order: signature against the peer certificate,
 * then message type, then status, and only on success the encrypted content. A failed check throws
 * CMSException. A non-success status returns a CertResponse with no payload. On success the
 * enveloped content is decrypted with the requester's key from ContentSigner and wrapped as
 * SignedData.
 */
package identity.cert.core.pki.protocol;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import app.pki.message.MessageType;
import app.pki.message.PkiStatus;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1PrintableString;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientId;
import org.bouncycastle.operator.OperatorCreationException;

/**
 * Opens a server reply: checks that the peer (key_signer) signed it, reads the message type and
 * status, and decrypts the enclosed certificates with the requester's own key.
 */
public class PkiEnvelope {
    private final ContentSigner signer;
    private final X509Certificate peer;

    public PkiEnvelope(ContentSigner signer, X509Certificate peer) {
        this.signer = signer;
        this.peer = peer;
    }

    public PkiResponse send(CMSSignedData reply)
            throws CMSException, IOException, CertificateException, OperatorCreationException {
        // Only the first signer is checked; a reply with no signer makes next() throw
        // NoSuchElementException.
        SignerInformation signerInfo = reply.getSignerInfos().getSigners().iterator().next();
        if (!signerInfo.verify(new JcaSimpleSignerInfoVerifierBuilder().build(peer))) {
            throw new CMSException("reply signature does not verify");
        }
        // The type and status come from signed attributes, so the signature verified just above
        // covers them.
        if (MessageType.fromCode(attribute(signerInfo, PkiMessage.MESSAGE_TYPE)) != MessageType.CERT_REP) {
            throw new CMSException("reply is not a CertRep");
        }
        PkiStatus status = PkiStatus.fromCode(attribute(signerInfo, PkiMessage.PKI_STATUS));
        if (status != PkiStatus.SUCCESS) {
            return new CertResponse(status, null);
        }

        // The signed content must be an encapsulated EnvelopedData. The recipient entry is looked
        // up by the requester's own certificate, so a reply encrypted to another key is rejected.
        CMSEnvelopedData envelope = new CMSEnvelopedData((byte[]) reply.getSignedContent().getContent());
        RecipientInformation recipient =
                envelope.getRecipientInfos().get(new JceKeyTransRecipientId(signer.getCertificate()));
        if (recipient == null) {
            throw new CMSException("reply is not addressed to this identity");
        }
        byte[] content = recipient.getContent(new JceKeyTransEnvelopedRecipient(signer.getPrivateKey()));
        return new CertResponse(status, new CMSSignedData(content));
    }

    private static int attribute(SignerInformation signerInfo, ASN1ObjectIdentifier oid) throws CMSException {
        Attribute attribute = signerInfo.getSignedAttributes() == null ? null : signerInfo.getSignedAttributes().get(oid);
        if (attribute == null) {
            throw new CMSException("reply lacks attribute " + oid);
        }
        // Each attribute value is a PrintableString of decimal digits, e.g. "3" reads as 3. A
        // non-numeric value throws NumberFormatException, which is unchecked and not among the
        // declared exceptions.
        return Integer.parseInt(ASN1PrintableString.getInstance(attribute.getAttrValues().getObjectAt(0)).getString());
    }
}
