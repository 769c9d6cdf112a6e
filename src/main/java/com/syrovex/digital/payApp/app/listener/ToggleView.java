package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.c.a.settings.BiometricTokenRequestResponse;
import com.syrovex.digital.payApp.c.a.settings.BiometricTokenResponse;
import java.util.ArrayList;

public interface ToggleView extends BaseView {
    boolean isVisible();
    /**
     * Options come back as concrete ArrayLists; switching to List alters every implementer's
     * signature.
     */
    ArrayList<String> getOptions();
    void setOptionEnabled(BiometricTokenResponse biometricTokenResponse, boolean z);
    ArrayList<String> getSelectedOptions();
    boolean isChecked();
    void setOptionChecked(BiometricTokenRequestResponse biometricTokenRequestResponse, boolean z);
    String getSelectionTitle();
    String getSelectionHint();
}
