package com.syrovex.digital.payApp.app.listener;

/**
 * The KYC, consent and terms callbacks take Object, so implementers must check its type.
 */
public interface ConsentListener extends BaseView {
    void onKycLoaded(Object object);

    void onKycUpdated(Object object);

    void onConsentLoaded(Object object);

    void onConsentUpdated(Object object);

    void onTermsLoaded(Object object);

    void setConsentEnabled(boolean enable);

    String getMobileNumber();

    String getDocumentType();

    String getNicNumber();

    String getStatus();
}
