/*
 * Delivers a signature with its verification state, or an error status.
 */
package identity.cert.callback;

public interface ResultCallback {
    void onVerified(String message, String status);
    void onError(int status, String message);
}
