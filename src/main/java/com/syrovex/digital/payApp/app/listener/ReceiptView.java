/*
 * Declares registration inputs and callbacks over BaseView. Getters supply identity, contact,
 * credential, language and device fields. Callbacks receive init, OTP confirmation and resend,
 * profile info, wallet PIN and KYC upload results.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.dto2.CustomerResponse;
import com.syrovex.digital.payApp.api.dto2.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto2.SignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SkipSignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SmsSendResponse;
import com.syrovex.digital.payApp.api.profile.GenericResponse;

public interface ReceiptView extends BaseView {
    String getPersonalId();
    String getPin();
    void onKycDocumentsUploaded(GenericResponse genericResponse, int i);
    String getPersonalIdType();
    void onInitRegistrationResponse(OtpTimerResponse otpTimerResponse);
    /**
     * Two extra Strings, value and value2, travel with the SkipSignUpResponse, and swapping them
     * still compiles.
     */
    void onConfirmOtpResponse(SkipSignUpResponse skipSignUpResponse, String value, String value2);

    void onResendOtpResponse(SmsSendResponse smsSendResponse);

    String getPassword();
    String getEnteredCode();
    String getRegistrationLanguage();
    void onSaveWalletPinResponse(CustomerResponse customerResponse);
    String getMobileNumber();
    String getRegistrationDeviceId();
    String getFullName();
    /**
     * showLoading is declared here in addition to BaseView.hideProgress.
     */
    void showLoading();
    void onAddProfileInfoResponse(SignUpResponse signUpResponse, String value);
    String getDeviceType();
}
