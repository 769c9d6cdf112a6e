package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.c.a.splitpay.SplitPayAckResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailsResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayReceivedResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayTransferResponse;

public interface TileView extends BaseView {
    void showTile(SplitPayDetailsResponse splitPayDetailsResponse);
    /**
     * showTileGrid and showTileItem both take SplitPayReceivedResponse; choose by name, not type.
     */
    void showTileGrid(SplitPayReceivedResponse splitPayReceivedResponse);
    String getTitleLabel();
    void showButton(SplitPayDetailResponse splitPayDetailResponse);
    /**
     * Same signature as ItemsView.getKey, so one method serves both interfaces.
     */
    String getKey();
    void showTileItem(SplitPayReceivedResponse splitPayReceivedResponse);
    void showBadge2(SplitPayTransferResponse splitPayTransferResponse);
    String getFooterText();
    void showTileView(SplitPayAckResponse splitPayAckResponse);
}
