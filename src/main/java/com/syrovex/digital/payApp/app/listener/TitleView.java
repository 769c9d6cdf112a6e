/*
 * Declares KYC profile field getters over BaseView and one update callback taking an untyped
 * Object.
 */
package com.syrovex.digital.payApp.app.listener;

public interface TitleView extends BaseView {
    String getDateOfBirth();
    String getGender();
    String getFieldType();
    String getEmail();
    void onUpdateKycResponse(Object obj);
    String getName();
}
