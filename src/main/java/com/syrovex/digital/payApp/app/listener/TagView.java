/*
 * Adds to BaseView a JWT token getter and a callback for a QrVerificationResponse.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.model.payment.QrVerificationResponse;

public interface TagView extends BaseView {
    void onVerifyPayQrResponse(QrVerificationResponse qrVerificationResponse);
    String getJwtToken();
}
