/*
 * Declares the contract for adding a bank account. Its getters supply account, bank, colour,
 * holder name, NIC, mobile, device and payment option values as strings. Its callbacks receive the
 * added account, the bank list, identity check, NIC save, challenge and signed consent results.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.wallet.BankListResponse;
import com.syrovex.digital.payApp.api.wallet.ChallengeResponse;
import com.syrovex.digital.payApp.api.wallet.ConfirmResponse;
import com.syrovex.digital.payApp.api.wallet.ExistingNicResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionListResponse2;
import com.syrovex.digital.payApp.api.wallet.SimpleResponse;

public interface CasaFlowListener extends BaseView {
    String getAccountNo();

    String getBankCode();

    String getColourCode();

    String getAccountName();

    String getNic();

    String getMobileNumber();

    void onCasaAdded(PaymentOptionListResponse2 paymentOptionListResponse);

    void onBankListReceived(BankListResponse bankListResponse);

    void onIdentityChecked(ExistingNicResponse nicResponse);

    void onNicSaved(ConfirmResponse confirmResponse);

    void onChallengeReceived(ChallengeResponse challengeResponse);

    void onSignedConsentSaved(SimpleResponse registerResponse);

    /**
     * A second NIC getter next to getNic; both are abstract, so every implementer must provide
     * each one.
     */
    String getNicNumber();


    String getSolroLixDeviceId();

    String getPaymentOptionId();

    /** The device-certificate SDK's package name, sent with a signed consent. */
    default String getSolroLixAppName() {
        // The null default lets implementers that never send a signed consent leave this method
        // out.
        return null;
    }

    /** The consent text signed with the device certificate. */
    default String getSolroLixDeviceSignature() {
        return null;
    }
}
