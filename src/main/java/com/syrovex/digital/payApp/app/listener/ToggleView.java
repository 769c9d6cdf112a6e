/*
 * Declares biometric enable and disable inputs over BaseView: option lists, all-enable and
 * all-disable flags, device uid and OS type. The result callbacks each also carry a boolean.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.c.a.settings.BiometricTokenRequestResponse;
import com.syrovex.digital.payApp.c.a.settings.BiometricTokenResponse;
import java.util.ArrayList;

public interface ToggleView extends BaseView {
    boolean isDisablingAll();
    ArrayList<String> getEnableOptionList();
    void onBiometricsDisabled(BiometricTokenResponse biometricTokenResponse, boolean z);
    ArrayList<String> getDisableOptionList();
    boolean isEnablingAll();
    void onBiometricsEnabled(BiometricTokenRequestResponse biometricTokenRequestResponse, boolean z);
    String getDeviceUid();
    String getOsType();
}
