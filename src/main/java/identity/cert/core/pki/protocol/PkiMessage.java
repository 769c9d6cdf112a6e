/*
 * Holds the parts of one certificate request that PkiRequest turns into encrypted content and
 * signed attributes. It also defines the attribute identifiers that PkiRequest writes and
 * PkiEnvelope reads. The message type is fixed to PKCS_REQ rather than stored; the other fields
 * are kept as given.
 */
package identity.cert.core.pki.protocol;

import app.pki.message.MessageType;
import app.pki.message.Nonce;
import app.pki.message.TransactionId;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;

/**
 * A certificate request (PKCSReq): the PKCS#10 request with the transaction id and the sender
 * nonce that travel as signed attributes.
 */
public class PkiMessage {
    /** Signed attributes of the enrolment messages (SCEP, under 2.16.840.1.113733.1.9). */
    static final ASN1ObjectIdentifier MESSAGE_TYPE = new ASN1ObjectIdentifier("2.16.840.1.113733.1.9.2");
    /**
     * PkiEnvelope reads PKI_STATUS from replies, while PkiRequest writes SENDER_NONCE and
     * TRANSACTION_ID into requests.
     */
    static final ASN1ObjectIdentifier PKI_STATUS = new ASN1ObjectIdentifier("2.16.840.1.113733.1.9.3");
    static final ASN1ObjectIdentifier SENDER_NONCE = new ASN1ObjectIdentifier("2.16.840.1.113733.1.9.5");
    static final ASN1ObjectIdentifier TRANSACTION_ID = new ASN1ObjectIdentifier("2.16.840.1.113733.1.9.7");

    private final TransactionId transactionId;
    private final Nonce senderNonce;
    private final PKCS10CertificationRequest request;

    public PkiMessage(TransactionId transactionId, Nonce senderNonce, PKCS10CertificationRequest request) {
        this.transactionId = transactionId;
        this.senderNonce = senderNonce;
        this.request = request;
    }

    public MessageType getMessageType() {
        return MessageType.PKCS_REQ;
    }

    public TransactionId getTransactionId() {
        return transactionId;
    }

    public Nonce getSenderNonce() {
        return senderNonce;
    }

    /**
     * PkiRequest encrypts the DER encoding of this request.
     */
    public PKCS10CertificationRequest getMessageData() {
        return request;
    }
}
