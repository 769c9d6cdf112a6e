package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.api.dto.CustomerDetailResponse;
import com.syrovex.digital.payApp.api.dto.CustomerSummaryResponse;
import com.syrovex.digital.payApp.api.dto.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto.ResetPinResponse;

public interface ProfileView2 extends BaseView {
    String getNickname();
    void showProfile(CardPinValidationResponse cardPinValidationResponse);
    /**
     * Uses the OtpTimerResponse from data.model.customer; other packages define different classes
     * of that name.
     */
    void showAvatar(OtpTimerResponse otpTimerResponse);
    void showStats(ResetPinResponse resetPinResponse);
    String getBio();
    void showLinks(CustomerSummaryResponse customerSummaryResponse);
    /**
     * showPhoto accepts any Object; implementers must check its type before use.
     */
    void showPhoto(Object obj);
    void showBadges(CustomerDetailResponse customerDetailResponse);
    String getLocation();
}
