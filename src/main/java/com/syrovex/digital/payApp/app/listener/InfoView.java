/*
 * Declares biller-list inputs and callbacks over BaseView. Getters give the filter tag, search
 * text, paging bounds and default tab. Callbacks receive tab status, categories, payee types,
 * payee lists and the selected filter.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.customerpayee.BillerCategory;
import com.syrovex.digital.payApp.customerpayee.BillerCategoryListResponse;
import com.syrovex.digital.payApp.customerpayee.BillerTabStatusResponse;
import com.syrovex.digital.payApp.customerpayee.PayeeTypeListResponse;
import com.syrovex.digital.payApp.customerpayee.PayeesResponse;

public interface InfoView extends BaseView {
    void onBillerTabStatus(BillerTabStatusResponse billerTabStatusResponse);

    String getSelectedFilterTagId();

    /**
     * onFilterSelected passes the chosen BillerCategory together with its int position.
     */
    void onFilterSelected(BillerCategory billerCategory, int position);

    String getSearchText();

    /**
     * PayeeTypeListResponse here comes from customerpayee, not the billerpayee one used by
     * FilterView.
     */
    void showBillers(PayeeTypeListResponse payeeTypeListResponse);

    /**
     * Page bounds are Strings here, unlike the int page getters in CounterView and StepView.
     */
    String getPageStart();

    String getPageEnd();

    void onBillerListLoaded(PayeesResponse payeesResponse);

    String getMyBillerTabDefault();

    void onBillerCategoryListResponse(BillerCategoryListResponse billerCategoryListResponse);
}
