package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;

public interface SummaryView extends BaseView {
    void onPasswordValidated(CardPinValidationResponse cardPinValidationResponse);
    String getCurrentPassword();
    String getNewPassword();
    /**
     * onPasswordChanged accepts any Object, so implementers must check its type.
     */
    void onPasswordChanged(Object obj);
}
