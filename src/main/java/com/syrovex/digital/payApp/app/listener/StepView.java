package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.voucher.model.VoucherListResponse;

public interface StepView extends BaseView {
    int getPageStart();
    String getEndDate();
    String getStartDate();
    /**
     * Page start and page end are separate ints; no range is enforced here.
     */
    int getPageEnd();
    void showVoucherList(VoucherListResponse voucherListResponse);
}
