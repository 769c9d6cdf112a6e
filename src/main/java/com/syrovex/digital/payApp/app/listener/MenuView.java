package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.profile.TransferLimitResponse;
import com.syrovex.digital.payApp.api.profile.TransferResponse;

/**
 * TransferLimitResponse and TransferResponse come from api.profile; PassengerView uses the
 * same-named transfer types.
 */
public interface MenuView extends BaseView {
    String getMenuTitle();
    void showMenuItem(TransferLimitResponse transferLimitResponse);
    String getMenuKey();
    String getMenuLabel();
    String getMenuIcon();
    void showMenuGroup(TransferResponse transferResponse);
    String getMenuHint();
    String getMenuName();
    String getMenuSubtitle();
}
