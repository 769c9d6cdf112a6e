/*
 * Pairs the Base64 enveloped CSR with the credentials whose key signed it.
 */
package identity.cert.model;

public class SignedCsr {
	String csr;
	Credentials credentials;

	public SignedCsr(String csr, Credentials credentials) {
		this.csr = csr;
		this.credentials = credentials;
	}

	public String getCsr() {
		return csr;
	}

	public Credentials getCredentials() {
		return credentials;
	}
}
