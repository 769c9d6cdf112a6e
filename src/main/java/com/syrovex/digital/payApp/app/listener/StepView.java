package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.voucher.model.VoucherListResponse;

public interface StepView extends BaseView {
    int getStepCount();
    String getStepName();
    String getStepTitle();
    /**
     * Current step and step count are separate ints; no range is enforced here.
     */
    int getCurrentStep();
    void showStepItem(VoucherListResponse voucherListResponse);
}
