package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.wallet.BankListResponse;
import com.syrovex.digital.payApp.api.wallet.ChallengeResponse;
import com.syrovex.digital.payApp.api.wallet.ConfirmResponse;
import com.syrovex.digital.payApp.api.wallet.ExistingNicResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionListResponse2;
import com.syrovex.digital.payApp.api.wallet.SimpleResponse;

/**
 * Supplies account, bank, NIC and mobile details, and receives the result of each step in this
 * flow.
 */
public interface CasaFlowListener extends BaseView {
    String getCasaAccountNumber();

    String getBankCode();

    String getBranchCode();

    String getAccountName();

    String getNicType();

    String getMobileNumber();

    /**
     * Receives PaymentOptionListResponse2, not the PaymentOptionListResponse that ProfileSession
     * receives.
     */
    void onPaymentOptionList(PaymentOptionListResponse2 paymentOptionListResponse);

    void onBankList(BankListResponse bankListResponse);

    void onExistingNic(ExistingNicResponse nicResponse);

    void onConfirm(ConfirmResponse confirmResponse);

    void onChallenge(ChallengeResponse challengeResponse);

    void onRegister(SimpleResponse registerResponse);

    String getNicNumber();


    String getOtp();

    String getReferenceToken();
}
