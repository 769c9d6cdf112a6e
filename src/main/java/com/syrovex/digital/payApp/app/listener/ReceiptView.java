package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.dto2.CustomerResponse;
import com.syrovex.digital.payApp.api.dto2.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto2.SignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SkipSignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SmsSendResponse;
import com.syrovex.digital.payApp.api.profile.GenericResponse;

/**
 * Extends BaseView, so implementers also supply session, device, language and dialog handling.
 */
public interface ReceiptView extends BaseView {
    String getMerchantName();
    String getAmount();
    void showDetail(GenericResponse genericResponse, int i);
    String getDate();
    /**
     * Takes the OtpTimerResponse from data.model.signup; same-named classes in other packages do
     * not fit.
     */
    void showItem(OtpTimerResponse otpTimerResponse);
    void showOption(SkipSignUpResponse skipSignUpResponse, String value, String value2);

    void showTransaction(SmsSendResponse smsSendResponse);

    String getCurrency();
    String getNote();
    String getCardNumber();
    void showRecord(CustomerResponse customerResponse);
    String getReceiptId();
    String getStatusText();
    String getTerminal();
    void clearView();
    void showError(SignUpResponse signUpResponse, String value);
    String getBranch();
}
