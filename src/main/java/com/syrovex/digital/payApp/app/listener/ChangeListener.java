/*
 * Single callback interface, not a BaseView, passing a registered contact together with an enabled
 * flag.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.profile.RegisteredContactResponse;

public interface ChangeListener {
	void onChanged(RegisteredContactResponse registeredContactResponse, boolean isEnabled);
}
