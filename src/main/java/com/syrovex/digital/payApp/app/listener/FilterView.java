/*
 * Declares callbacks over BaseView for reload biller data: a payee-type regex list, packages,
 * biller detail and the customer's own billers.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.billerpayee.BillDetailListResponse;
import com.syrovex.digital.payApp.billerpayee.BillerDetailResponse;
import com.syrovex.digital.payApp.billerpayee.BillerPackageListResponse;
import com.syrovex.digital.payApp.billerpayee.PayeeTypeListResponse;

public interface FilterView extends BaseView {
    void showReloadRegexList(PayeeTypeListResponse payeeTypeListResponse);
    void showReloadPackages(BillerPackageListResponse billerPackageListResponse);
    void showReloadBillerDetail(BillerDetailResponse billerDetailResponse);
    /**
     * showMyReloadBillers and showMoreMyReloadBillers take the same type, so only the method name
     * separates the first load from later pages.
     */
    void showMyReloadBillers(BillDetailListResponse billDetailListResponse);
    void showMoreMyReloadBillers(BillDetailListResponse billDetailListResponse);
}
