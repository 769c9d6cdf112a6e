package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.customerpayee.TransactionInfoResponse;
import java.math.BigDecimal;

public interface OrderView extends BaseView {

    void showOrder(TransactionInfoResponse transactionInfoResponse);

    String getOrderNumber();

    String getPhone();

    String getAddress();

    String getName2();

    String getEmail();

    boolean isEnabled();

    String getRemark();

    String getSubject();

    /**
     * BigDecimal keeps decimal amounts exact: 0.1 plus 0.2 gives 0.3, not 0.30000000000000004.
     */
    BigDecimal getPrice();

    String getCode();

}
