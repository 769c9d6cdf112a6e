/*
 * Delivers a CSR submission's server response with its credentials, or an error status.
 */
package identity.cert.callback;

import identity.cert.model.CertificateResponse;
import identity.cert.model.Credentials;

public interface CertificateCallback {
	void onCertificate(CertificateResponse response, Credentials credentials);
	void onError(int status, String message);
}
