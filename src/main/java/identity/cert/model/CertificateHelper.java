/*
 * Builds the PKI messages for enrolling and renewing a device certificate and unwraps the server's
 * reply. generateSignedCsr makes a fresh RSA key pair, a self-signed certificate and a PKCS#10
 * request, then wraps the request with PkiRequest for a Recipient built from
 * SdkConfig.encipherCert and Base64-encodes it; renewCsr does the same from existing credentials.
 * parseResponseCertificate passes the returned CMS data through an envelope signed with those
 * credentials and extracts the issued certificate, which encodeCertificate turns back into Base64
 * for upload. Most failures come back as null, or an empty string from encodeCertificate, rather
 * than as exceptions.
 */
package identity.cert.model;

import app.solrolix.sdk.SdkConfig;
import app.pki.certstore.CertStoreFactory;
import app.pki.key.PublicKeyParser;
import app.pki.message.Nonce;
import app.pki.message.PkiStatus;
import app.pki.message.TransactionId;
import identity.cert.core.pki.protocol.CertResponse;
import identity.cert.core.pki.protocol.ContentSigner;
import identity.cert.core.pki.protocol.PkiEnvelope;
import identity.cert.core.pki.protocol.PkiMessage;
import identity.cert.core.pki.protocol.PkiRequest;
import identity.cert.core.pki.protocol.PkiResponse;
import identity.cert.core.pki.protocol.Recipient;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Iterator;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.PKCS10CertificationRequestBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.bouncycastle.util.encoders.Base64;

public class CertificateHelper {
	/**
	 * Lazily created by getInstance and reused by CertManager for every enrollment and renewal.
	 */
	private static CertificateHelper instance;

	/**
	 * Joins the identity fields into one distinguished-name string, escaping each user value so a
	 * comma or equals sign in the data stays inside its RDN; for example user id 7 and name A,B
	 * give CN=7-A\,B. X500Principal throws IllegalArgumentException if the finished string does
	 * not parse.
	 */
	private X500Principal buildSubject(IdentityInfo deviceInfo) throws NoSuchAlgorithmException {
		String subject = "";
		subject += "CN=" + escapeRdnValue(deviceInfo.getUserId()) + "-" + escapeRdnValue(deviceInfo.getUserName()) + ",";
		subject += "O=" + escapeRdnValue(deviceInfo.getAccountCode()) + ",";
		subject += "OU=Android-" + escapeRdnValue(deviceInfo.getDeviceId()) + ",";
		subject += "C=LK,";
		subject += "emailaddress=" + escapeRdnValue(deviceInfo.getUserEmail()) + ",";
		subject += "L=" + SdkConfig.servicePackage + ",";
		subject += "1.2.840.113549.1.9.8=" + escapeRdnValue(deviceInfo.getUserMobile());
		return new X500Principal(subject);
	}

	/**
	 * Puts a backslash before each comma, plus, quote, backslash, angle bracket, semicolon,
	 * equals, hash or newline, so a=b becomes a\=b. String.valueOf turns a null field into the
	 * text null, so a missing value does not throw here.
	 */
	private static String escapeRdnValue(Object value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (",+\"\\<>;=#\n".indexOf(c) >= 0) {
				sb.append('\\');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Builds a PKCS#10 request for the subject and public key, stores msg as the challengePassword
	 * attribute, and signs it with SHA256withRSA using the private key. Any exception yields null.
	 */
	private PKCS10CertificationRequest buildCsr(X500Principal subject, PrivateKey privateKey, PublicKey publicKey, String msg) {

		PKCS10CertificationRequest csr = null;

		try {
			PKCS10CertificationRequestBuilder csrBuilder = new JcaPKCS10CertificationRequestBuilder(subject, publicKey);
			DERPrintableString attrValue = new DERPrintableString(msg);
			csrBuilder.addAttribute(PKCSObjectIdentifiers.pkcs_9_at_challengePassword, attrValue);
			csr = csrBuilder.build(new JcaContentSignerBuilder("SHA256withRSA").build(privateKey));
			return csr;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Issues an X.509 v3 certificate with serial 1, valid from now for 365 days; 365L keeps the
	 * product 31,536,000,000 ms in long arithmetic, which would overflow an int. Returns null on
	 * any failure.
	 */
	private X509Certificate createCertificate(X500Principal issuer, X500Principal subject, PrivateKey privateKey, PublicKey publicKey) {
		X509Certificate x509Cert = null;

		try {
			JcaX509v3CertificateBuilder csrBuilder = new JcaX509v3CertificateBuilder(issuer, BigInteger.valueOf(1), new Date(System.currentTimeMillis()), new Date(System.currentTimeMillis() + 365L * 24 * 60 * 60 * 1000), subject, publicKey);
			X509CertificateHolder csHolder = csrBuilder.build(new JcaContentSignerBuilder("SHA256withRSA").build(privateKey));
			x509Cert = new JcaX509CertificateConverter().getCertificate(csHolder);
			return x509Cert;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Pairs a ContentSigner made from the caller's certificate and key with the recipient
	 * certificate; parseResponseCertificate sends the server reply through it.
	 */
	private PkiEnvelope createSigner(X509Certificate signerCert, PrivateKey privateKey, X509Certificate recipientCert) {
		ContentSigner signer = new ContentSigner(signerCert, privateKey);
		return new PkiEnvelope(signer, recipientCert);
	}

	public static CertificateHelper getInstance() {
		if (instance == null) {
			instance = new CertificateHelper();
		}

		return instance;
	}

	/**
	 * Decodes Base64 DER text into an X.509 certificate. Only CertificateException becomes null;
	 * other exceptions, such as from Base64 decoding, reach the caller.
	 */
	public X509Certificate parseCertificate(String certificate) {
		X509Certificate x509Certificate = null;

		try {
			byte[] decoded = Base64.decode(certificate);
			CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");
			x509Certificate = (X509Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(decoded));
		} catch (CertificateException e) {
			return null;
		}

		return x509Certificate;
	}

	/**
	 * Decodes the Base64 CMS reply, passes it through an envelope signed with the identity's
	 * current certificate and key with SdkConfig.signerCert as recipient, and reads the
	 * certificate store only when the status is SUCCESS. Any other status, or any exception, gives
	 * null, which CertManager reports as ERROR_SCEP.
	 */
	public X509Certificate parseResponseCertificate(String signedCsr, Credentials credentials) {
		X509Certificate certificate = null;

		try {
			PkiEnvelope pkiEnvelope = createSigner(credentials.getCertificate(), credentials.getPrivateKey(), SdkConfig.signerCert);
			PkiResponse response = (CertResponse) pkiEnvelope.send(new CMSSignedData(Base64.decode(signedCsr)));

			if (response.getStatus() == PkiStatus.SUCCESS) {
				CertStore certificateStore = CertStoreFactory.buildCertStore((CMSSignedData) response.getPayload());
				Certificate[] collection = new Certificate[1];
				// keeps the last certificate of the store
				Iterator<? extends Certificate> iterator = certificateStore.getCertificates(null).iterator();
				while (iterator.hasNext()) {
					collection[0] = iterator.next();
				}
				// With an empty store the slot is still null, so the cast yields null rather than
				// throwing.
				certificate = (X509Certificate) collection[0];
			}
		} catch (Exception e) {
			return null;
		}

		return certificate;
	}

	/**
	 * Generates a new 2048-bit RSA key pair on each call, so separate enrollments never share
	 * keys.
	 */
	public SignedCsr generateSignedCsr(IdentityInfo identityInfo) {

		try {

			KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
			keyPairGenerator.initialize(2048);
			KeyPair keyPair = keyPairGenerator.genKeyPair();
			X500Principal subject = buildSubject(identityInfo);
			// The self-signed certificate identifies the requester in the PkiRequest and stays in
			// the credentials until CertManager swaps in the issued one with setCertificate.
			X509Certificate selfSignedCert = createCertificate(subject, subject, keyPair.getPrivate(), keyPair.getPublic());
			Recipient recipient = new Recipient(SdkConfig.encipherCert);
			PkiRequest pkiRequest = new PkiRequest(keyPair.getPrivate(), selfSignedCert, recipient);

			PKCS10CertificationRequest csr = buildCsr(subject, keyPair.getPrivate(), keyPair.getPublic(), "");
			TransactionId tId = TransactionId.fromKey(PublicKeyParser.toPublicKey(csr), "SHA-1");

			// Nonce.generate is called for each request, so no two requests carry a reused nonce
			// from this code.
			CMSSignedData req = pkiRequest.build(new PkiMessage(tId, Nonce.generate(), csr));
			String encoded = new String(Base64.encode(req.getEncoded()));
			// The credentials id is the account code from the identity info, not the alias
			// CertManager was called with; CertManager later removes identities by this id.
			Credentials credentials = new Credentials(identityInfo.getAccountCode(), keyPair.getPrivate(), selfSignedCert);
			SignedCsr signedCsr = new SignedCsr(encoded, credentials);
			return signedCsr;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Builds the renewal request from the stored private key and the current certificate's subject
	 * and public key, so the renewed certificate keeps the same key pair and distinguished name.
	 * Returns null on any failure.
	 */
	public SignedCsr renewCsr(Credentials credentials) {

		try {
			Recipient recipient = new Recipient(SdkConfig.encipherCert);
			PkiRequest pkiRequest = new PkiRequest(credentials.getPrivateKey(), credentials.getCertificate(), recipient);
			X500Principal subject = credentials.getCertificate().getSubjectX500Principal();
			PublicKey pub = credentials.getCertificate().getPublicKey();

			PKCS10CertificationRequest csr = buildCsr(subject, credentials.getPrivateKey(), pub, "");
			TransactionId tId = TransactionId.fromKey(PublicKeyParser.toPublicKey(csr), "SHA-1");

			CMSSignedData req = pkiRequest.build(new PkiMessage(tId, Nonce.generate(), csr));
			String encoded = new String(Base64.encode(req.getEncoded()));
			SignedCsr signedCsr = new SignedCsr(encoded, credentials);
			return signedCsr;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns the certificate's DER encoding as Base64 text; on any failure it returns an empty
	 * string instead of null, and CertManager passes that string to the upload as is.
	 */
	public String encodeCertificate(X509Certificate certificate) {
		String base64String = "";

		try {
			byte[] encoded = Base64.encode(certificate.getEncoded());
			base64String = new String(encoded, "UTF-8");
		} catch (Exception e) {
			return base64String;
		}

		return base64String;
	}
}
