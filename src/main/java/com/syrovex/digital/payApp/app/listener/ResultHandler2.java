/*
 * Single callback, not a BaseView, that receives a BiometricSettingsResponse.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.c.a.settings.BiometricSettingsResponse;

public interface ResultHandler2 {
	void onResult(BiometricSettingsResponse biometricSettingsResponse);
}
