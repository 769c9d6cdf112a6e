/*
 * Declares a biller search screen. It receives biller and biller category lists, gets filter
 * selections with an int label, and supplies the category id, search text and paging bounds.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.customerpayee.BillerCategory;
import com.syrovex.digital.payApp.customerpayee.BillerCategoryListResponse;
import com.syrovex.digital.payApp.customerpayee.PayeeTypeListResponse;

public interface GuestSession extends BaseView {
    void onBillerListResponse(PayeeTypeListResponse PayeeTypeListResponse);

    void onBillerCategoryListResponse(BillerCategoryListResponse BillerCategoryListResponse);

    void onFilterSelected(BillerCategory billerCategory, int label);

    String getBillCategoryId();

    String getSearchText();

    /**
     * Paging bounds here are strings, not ints.
     */
    String getPageStart();

    String getPageEnd();
}
