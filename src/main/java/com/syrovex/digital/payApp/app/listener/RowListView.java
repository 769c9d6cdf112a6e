package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.customerpayee.AcknowledgementResponse;
import com.syrovex.digital.payApp.customerpayee.CustomerPayeeListResponse;

public interface RowListView extends BaseView {
    /**
     * showRowItem and showRowDetail share the AcknowledgementResponse signature; only the name
     * distinguishes them.
     */
    void showRowItem(AcknowledgementResponse acknowledgementResponse);
    void showRowGroup(CustomerPayeeListResponse customerPayeeListResponse);
    String getRowTitle();
    void showRowDetail(AcknowledgementResponse acknowledgementResponse);
}
