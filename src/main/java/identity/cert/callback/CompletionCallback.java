/*
 * Signals success, or failure with a status and message, of identity creation.
 */
package identity.cert.callback;

public interface CompletionCallback {
    void onSuccess();
    void onError(int status, String message);
}
