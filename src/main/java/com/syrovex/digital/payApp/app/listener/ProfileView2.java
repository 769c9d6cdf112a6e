/*
 * Declares PIN-change and forgot-PIN inputs over BaseView. Getters return the entered PIN, current
 * PIN and OTP. Callbacks receive PIN validation, request, OTP verification, resend, confirmation
 * and change results.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.api.dto.CustomerDetailResponse;
import com.syrovex.digital.payApp.api.dto.CustomerSummaryResponse;
import com.syrovex.digital.payApp.api.dto.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto.ResetPinResponse;

public interface ProfileView2 extends BaseView {
    String getEnteredPin();
    void onCurrentPinValidated(CardPinValidationResponse cardPinValidationResponse);
    void onForgotPinRequested(OtpTimerResponse otpTimerResponse);
    void onForgotPinConfirmed(ResetPinResponse resetPinResponse);
    String getCurrentPin();
    void onForgotPinOtpVerified(CustomerSummaryResponse customerSummaryResponse);
    /**
     * onPinChanged accepts any Object; implementers must check its type before use.
     */
    void onPinChanged(Object obj);
    /**
     * The OTP resend callback receives CustomerDetailResponse, while the forgot-PIN request
     * callback receives OtpTimerResponse.
     */
    void onForgotPinOtpResent(CustomerDetailResponse customerDetailResponse);
    String getOtp();
}
