package identity.cert.model;

import identity.cert.core.SdkConfig;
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

import k.e.a.d1;
import k.e.c.r;

public class CertificateHelper {
	private static CertificateHelper instance;

	private X500Principal buildSubject(IdentityInfo deviceInfo) throws NoSuchAlgorithmException {
		String subject = "";
		subject += "CN=" + deviceInfo.getUserId() + "-" + deviceInfo.getUserName() + ",";
		subject += "O=" + deviceInfo.getAccountCode() + ",";
		subject += "OU=Android-" + deviceInfo.getDeviceId() + ",";
		subject += "C=LK,";
		subject += "emailaddress=" + deviceInfo.getUserEmail() + ",";
		subject += "L=" + SdkConfig.registeredPackage + ",";
		subject += "1.2.840.113549.1.9.8=" + deviceInfo.getUserMobile();
		return new X500Principal(subject);
	}

	private k.e.h.a buildCsr(X500Principal subject, PrivateKey privateKey, PublicKey publicKey, String msg) {

		k.e.h.a csr = null;

		try {
			k.e.h.b_2 csrBuilder = new k.e.h.d.a(subject, publicKey);
			d1 attrValue = new d1(msg);
			csrBuilder.a(k.e.a.i2.f_2.O, attrValue);
			csr = csrBuilder.b(new k.e.g.w.a("SHA256withRSA").b(privateKey));
			return csr;
		} catch (Exception e) {
			return null;
		}
	}

	private X509Certificate createCertificate(X500Principal issuer, X500Principal subject, PrivateKey privateKey, PublicKey publicKey) {
		X509Certificate x509Cert = null;

		try {
			k.e.b.g.f_2 csrBuilder = new k.e.b.g.f_2(issuer, BigInteger.valueOf(1), new Date(System.currentTimeMillis()), new Date(System.currentTimeMillis() + 365L * 24 * 60 * 60 * 1000), subject, publicKey);
			k.e.b.d_2 csHolder = csrBuilder.a(new k.e.g.w.a("SHA256withRSA").b(privateKey));
			x509Cert = new k.e.b.g.d_2().a(csHolder);
			return x509Cert;
		} catch (Exception e) {
			return null;
		}
	}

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

	public X509Certificate parseCertificate(String certificate) {
		X509Certificate x509Certificate = null;

		try {
			byte[] decoded = k.e.i.g.a.a(certificate);
			CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");
			x509Certificate = (X509Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(decoded));
		} catch (CertificateException e) {
			return null;
		}

		return x509Certificate;
	}

	public X509Certificate parseResponseCertificate(String signedCsr, Credentials credentials) {
		X509Certificate certificate = null;

		try {
			PkiEnvelope pkiEnvelope = createSigner(credentials.getCertificate(), credentials.getPrivateKey(), SdkConfig.signerCert);
			PkiResponse response = (CertResponse) pkiEnvelope.send(new r(k.e.i.g.a.a(signedCsr)));

			if (response.getStatus() == PkiStatus.SUCCESS) {
				CertStore certificateStore = CertStoreFactory.buildCertStore((r) response.getPayload());
				Certificate[] collection = new Certificate[1];
				// keeps the last certificate of the store
				Iterator<? extends Certificate> iterator = certificateStore.getCertificates(null).iterator();
				while (iterator.hasNext()) {
					collection[0] = iterator.next();
				}
				certificate = (X509Certificate) collection[0];
			}
		} catch (Exception e) {
			return null;
		}

		return certificate;
	}

	public SignedCsr generateSignedCsr(IdentityInfo identityInfo) {

		try {

			KeyPairGenerator keyPair = KeyPairGenerator.getInstance("RSA");
			keyPair.initialize(1024);
			KeyPair ReqKeyPair = keyPair.genKeyPair();
			X500Principal subject = buildSubject(identityInfo);
			X509Certificate selfSignedCert = createCertificate(subject, subject, ReqKeyPair.getPrivate(), ReqKeyPair.getPublic());
			Recipient recipient = new Recipient(SdkConfig.encipherCert);
			PkiRequest pkiRequest = new PkiRequest(ReqKeyPair.getPrivate(), selfSignedCert, recipient);

			k.e.h.a csr = buildCsr(subject, ReqKeyPair.getPrivate(), ReqKeyPair.getPublic(), "");
			TransactionId tId = TransactionId.fromKey(PublicKeyParser.toPublicKey(csr), "SHA-1");

			r req = pkiRequest.build(new PkiMessage(tId, Nonce.generate(), csr));
			String encoded = new String(k.e.i.g.a.b(req.c()));
			Credentials credentials = new Credentials(identityInfo.getAccountCode(), ReqKeyPair.getPrivate(), selfSignedCert);
			SignedCsr signedCsr = new SignedCsr(encoded, credentials);
			return signedCsr;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public SignedCsr renewCsr(Credentials credentials) {

		try {
			Recipient recipient = new Recipient(SdkConfig.encipherCert);
			PkiRequest pkiRequest = new PkiRequest(credentials.getPrivateKey(), credentials.getCertificate(), recipient);
			X500Principal subject = credentials.getCertificate().getSubjectX500Principal();
			PublicKey pub = credentials.getCertificate().getPublicKey();

			k.e.h.a csr = buildCsr(subject, credentials.getPrivateKey(), pub, "");
			TransactionId tId = TransactionId.fromKey(PublicKeyParser.toPublicKey(csr), "SHA-1");

			r req = pkiRequest.build(new PkiMessage(tId, Nonce.generate(), csr));
			String encoded = new String(k.e.i.g.a.b(req.c()));
			SignedCsr signedCsr = new SignedCsr(encoded, credentials);
			return signedCsr;
		} catch (Exception e) {
			return null;
		}
	}

	public String encodeCertificate(X509Certificate certificate) {
		String base64String = "";

		try {
			byte[] encoded = k.e.i.g.a.b(certificate.getEncoded());
			base64String = new String(encoded, "UTF-8");
		} catch (Exception e) {
			return base64String;
		}

		return base64String;
	}
}
