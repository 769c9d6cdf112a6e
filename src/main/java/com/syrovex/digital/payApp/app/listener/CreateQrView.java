/*
 * Declares a screen that receives a generated QR code response.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.qrcode.GenerateQrResponse;

public interface CreateQrView extends BaseView {
    void showQrCode(GenerateQrResponse generateQrResponse);
}
