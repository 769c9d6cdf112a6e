package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.billerpayee.BillDetailListResponse;
import com.syrovex.digital.payApp.billerpayee.BillerDetailResponse;
import com.syrovex.digital.payApp.billerpayee.BillerPackageListResponse;
import com.syrovex.digital.payApp.billerpayee.PayeeTypeListResponse;

public interface FilterView extends BaseView {
    /**
     * Uses PayeeTypeListResponse from data.model.billerpayee; the customerpayee class of that name
     * is a different type.
     */
    void applyFilter(PayeeTypeListResponse payeeTypeListResponse);
    void applySort(BillerPackageListResponse billerPackageListResponse);
    void applyRange(BillerDetailResponse billerDetailResponse);
    void showList(BillDetailListResponse billDetailListResponse);
    void hideList(BillDetailListResponse billDetailListResponse);
}
