package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse;
import com.syrovex.digital.payApp.voucher.model.MerchantDiscountResponse;
import com.syrovex.digital.payApp.voucher.model.MerchantListResponse;
import com.syrovex.digital.payApp.voucher.model.VoucherListResponse;

/**
 * The name matches android.widget.ListView; import this package explicitly where both are used.
 */
public interface ListView extends BaseView  {
    void showCard(CustomerInfoResponse customerInfoResponse);
    /**
     * showLabeled and showItemList both take MerchantListResponse; the String is the only
     * difference.
     */
    void showLabeled(MerchantListResponse merchantListResponse, String value);
    void showItemList(MerchantListResponse merchantListResponse);
    String getCaption();
    void clearList();
    void showHeaderRow(VoucherListResponse voucherListResponse);
    void showFooterRow(MerchantDiscountResponse merchantDiscountResponse);
}
