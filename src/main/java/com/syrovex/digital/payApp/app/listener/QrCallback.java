/*
 * Declares a QR profile update that supplies a display name and two emails and receives an
 * acknowledgement.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.customerpayee.AcknowledgementResponse;

public interface QrCallback extends BaseView {
    void onQrUpdated(AcknowledgementResponse acknowledgementResponse);

    String getDisplayName();

    String getEmailAddress();

    String getAnotherEmail();
}
