/*
 * Declares voucher and merchant-discount callbacks over BaseView, plus a getter for the merchant
 * discount id. Its onMsisdnChecked and showSameUserError signatures match ClearView's, so one
 * class can implement both with one method each.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse;
import com.syrovex.digital.payApp.voucher.model.MerchantDiscountResponse;
import com.syrovex.digital.payApp.voucher.model.MerchantListResponse;
import com.syrovex.digital.payApp.voucher.model.VoucherListResponse;

public interface ListView extends BaseView  {
    void onMsisdnChecked(CustomerInfoResponse customerInfoResponse);
    /**
     * showSellableDiscountsForMerchant and showSellableDiscounts both take MerchantListResponse; the String is the only
     * difference.
     */
    void showSellableDiscountsForMerchant(MerchantListResponse merchantListResponse, String merchantId);
    void showSellableDiscounts(MerchantListResponse merchantListResponse);
    String getMerchantDiscountId();
    void showSameUserError();
    /**
     * showVoucherRecords takes the same VoucherListResponse as StepView.showVoucherList.
     */
    void showVoucherRecords(VoucherListResponse voucherListResponse);
    void showDiscountDetail(MerchantDiscountResponse merchantDiscountResponse);
}
