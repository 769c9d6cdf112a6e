package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse;

public interface ClearView extends BaseView {
    /**
     * CustomerInfoResponse is the voucher.model type, shared with ListView.onMsisdnChecked.
     */
    void onMsisdnChecked(CustomerInfoResponse customerInfoResponse);
    void showSameUserError();
}
