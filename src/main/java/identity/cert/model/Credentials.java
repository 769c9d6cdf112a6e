/*
 * Mutable holder for one identity's private key, certificate and id, passed through enrollment and
 * renewal. CertManager swaps in the issued certificate with setCertificate, and uses the id to
 * remove the identity when its certificate is expired, revoked or invalid.
 */
package identity.cert.model;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public class Credentials {
	private X509Certificate certificate;
	private PrivateKey privateKey;
	private String id;

	public Credentials() {

	}

	public Credentials(String alias, PrivateKey privateKey, X509Certificate certificate) {
		this.id = alias;
		this.privateKey = privateKey;
		this.certificate = certificate;
	}

	public X509Certificate getCertificate() {
		return certificate;
	}

	public String getId() {
		return id;
	}

	public PrivateKey getPrivateKey() {
		return privateKey;
	}

	public void setCertificate(X509Certificate certificate) {
		this.certificate = certificate;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPrivateKey(PrivateKey privateKey) {
		this.privateKey = privateKey;
	}
}
