/*
 * Declares a screen that receives the result of an email check.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.customer.EmailCheckResponse;

public interface OnboardingView extends BaseView {
    void showEmailCheck(EmailCheckResponse response);
}
