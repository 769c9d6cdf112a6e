/*
 * Declares callbacks for a QR code list screen. Item clicks and action clicks each hand over a
 * QrCodeInfo, and profile, QR list, delete and update results arrive as responses. getBusinessName
 * is the only input it supplies.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.customerpayee.AcknowledgementResponse;
import com.syrovex.digital.payApp.qrcode.GetProfileResponse;
import com.syrovex.digital.payApp.qrcode.QrCodeInfo;
import com.syrovex.digital.payApp.qrcode.QrListResponse;

public interface AumQrDeleteListener extends BaseView {
    void onItemClick(QrCodeInfo getQRResponse);

    void onAumProfile(GetProfileResponse getProfileResponse);

    void onQrListResponse(QrListResponse qrListResponse);

    void onAumQrDeleted(AcknowledgementResponse acknowledgementResponse);

    void onActionClick(QrCodeInfo getQRResponse);

    String getBusinessName();

    void onAumUpdated(AcknowledgementResponse acknowledgementResponse);
}
