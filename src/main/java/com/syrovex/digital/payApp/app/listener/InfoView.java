package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.customerpayee.BillerCategory;
import com.syrovex.digital.payApp.customerpayee.BillerCategoryListResponse;
import com.syrovex.digital.payApp.customerpayee.BillerTabStatusResponse;
import com.syrovex.digital.payApp.customerpayee.PayeeTypeListResponse;
import com.syrovex.digital.payApp.customerpayee.PayeesResponse;

/**
 * Extends BaseView, so a lambda cannot implement it.
 */
public interface InfoView extends BaseView {
    void showInfo(BillerTabStatusResponse billerTabStatusResponse);

    String getSelectedFilterTagId();

    void showCell(BillerCategory billerCategory, int i);

    String getSubtitle();

    /**
     * PayeeTypeListResponse here comes from customerpayee, not the billerpayee one used by
     * FilterView.
     */
    void showBadge(PayeeTypeListResponse payeeTypeListResponse);

    String getLabel();

    String getIcon();

    void onBillerListLoaded(PayeesResponse payeesResponse);

    String getDescription();

    void onBillerCategoryListResponse(BillerCategoryListResponse billerCategoryListResponse);
}
