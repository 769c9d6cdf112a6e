package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;

public interface SummaryView extends BaseView {
    void showSummary(CardPinValidationResponse cardPinValidationResponse);
    String getSummaryText();
    String getLabelTitle();
    /**
     * showSummaryItem accepts any Object, so implementers must check its type.
     */
    void showSummaryItem(Object obj);
}
