/*
 * Returns the credentials after a certificate upload succeeds, or an error.
 */
package identity.cert.callback;

import identity.cert.model.Credentials;

public interface CsrCallback {
	void onCsr(Credentials credentials);
	void onError(int status, String message);
}
