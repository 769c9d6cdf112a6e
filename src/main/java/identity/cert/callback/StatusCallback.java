/*
 * Delivers a certificate status code such as V or E, or an error.
 */
package identity.cert.callback;

public interface StatusCallback {
	void onStatus(String status);
	void onError(int status, String message);
}
