/*
 * Hands back the user identity fetched for a challenge, or an error.
 */
package identity.cert.callback;

import identity.cert.model.IdentityInfo;

public interface IdentityCallback {
	void onIdentity(IdentityInfo info);
	void onError(int status, String error);
}
