package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.dto2.MinimalResponse;
import com.syrovex.digital.payApp.api.dto2.WalletCountResponse;

/**
 * Supplies the MSISDN, device id and device name, and receives bind and unbind results.
 */
public interface DeviceBindingView extends BaseView {

    /**
     * The bind result arrives with the msisdn and status it applies to.
     */
    void onConfirm2FaOtpResponse(WalletCountResponse walletCountResponse, String msisdn, String status);

    void onOtpResent(MinimalResponse minimalResponse);

    String getWalletCustomerId();

    String getAppDeviceId();

    String getOtp();

    String getAlias();

    void showProgress();
}
