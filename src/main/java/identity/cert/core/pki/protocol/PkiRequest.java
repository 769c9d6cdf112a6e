/*
 * Wraps a PkiMessage in two layers. First, the DER of its PKCS#10 request is encrypted with
 * AES-128-CBC to the Recipient certificate. Then the resulting EnvelopedData is embedded in a
 * SignedData signed with SHA256withRSA by the requester's key. PkiEnvelope reads replies using the
 * same attribute identifiers from PkiMessage.
 */
package identity.cert.core.pki.protocol;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Hashtable;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.DefaultSignedAttributeTableGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

/**
 * Builds the request the server receives: the PKCS#10 request encrypted to the recipient
 * (EnvelopedData), signed with the requester's key and certificate (SignedData) with the message
 * type, transaction id and sender nonce as signed attributes.
 */
public class PkiRequest {
    private final PrivateKey privateKey;
    private final X509Certificate certificate;
    /**
     * The certificate the content is encrypted to, separate from the key and certificate that
     * sign.
     */
    private final Recipient recipient;

    public PkiRequest(PrivateKey privateKey, X509Certificate certificate, Recipient recipient) {
        this.privateKey = privateKey;
        this.certificate = certificate;
        this.recipient = recipient;
    }

    public CMSSignedData build(PkiMessage message)
            throws CMSException, IOException, CertificateEncodingException, OperatorCreationException {
        // A fresh content key is generated and encrypted to the recipient certificate's public
        // key, so only the holder of the matching private key can read the request.
        CMSEnvelopedDataGenerator envelopeGenerator = new CMSEnvelopedDataGenerator();
        envelopeGenerator.addRecipientInfoGenerator(recipient.toInfoGenerator());
        CMSEnvelopedData envelope = envelopeGenerator.generate(
                new CMSProcessableByteArray(message.getMessageData().getEncoded()),
                new JceCMSContentEncryptorBuilder(CMSAlgorithm.AES128_CBC).build());

        Hashtable<ASN1ObjectIdentifier, Attribute> attributes = new Hashtable<>();
        // The type is written as the decimal string of its code, the same form PkiEnvelope parses
        // with Integer.parseInt on replies.
        put(attributes, PkiMessage.MESSAGE_TYPE,
                new DERPrintableString(Integer.toString(message.getMessageType().getCode())));
        put(attributes, PkiMessage.TRANSACTION_ID, new DERPrintableString(message.getTransactionId().toString()));
        // The nonce goes in as raw bytes in an OCTET STRING, unlike the two PrintableString
        // attributes.
        put(attributes, PkiMessage.SENDER_NONCE, new DEROctetString(message.getSenderNonce().getBytes()));

        JcaSignerInfoGeneratorBuilder signerInfo =
                new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build());
        // When signing, the default generator adds its own standard attributes, such as content
        // type and message digest, to this table.
        signerInfo.setSignedAttributeGenerator(new DefaultSignedAttributeTableGenerator(new AttributeTable(attributes)));
        CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
        generator.addSignerInfoGenerator(
                signerInfo.build(new JcaContentSignerBuilder("SHA256withRSA").build(privateKey), certificate));
        // The signer's certificate is included so a receiver can verify the signature from the
        // message alone.
        generator.addCertificates(new JcaCertStore(Collections.singletonList(certificate)));
        // Passing true puts the enveloped bytes inside the SignedData instead of producing a
        // detached signature.
        return generator.generate(new CMSProcessableByteArray(envelope.getEncoded()), true);
    }

    private static void put(Hashtable<ASN1ObjectIdentifier, Attribute> attributes, ASN1ObjectIdentifier oid,
            ASN1Encodable value) {
        // CMS attribute values form a SET, so each value is wrapped in a one-element DERSet; a
        // second put for the same OID replaces the first.
        attributes.put(oid, new Attribute(oid, new DERSet(value)));
    }
}
