/*
 * Declares favourite-outlet actions: it supplies the outlet id and customer shortcut id, and
 * receives the add and remove results.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.customerpayee.AcknowledgementResponse;
import com.syrovex.digital.payApp.outlet.ShortcutCreateResponse;

public interface OutletView extends BaseView {
    void onOutletDeletedFromFav(AcknowledgementResponse acknowledgementResponse);

    String getOutletId();

    String getCustomerShortcutId();

    void onAddOutletToFavResponse(ShortcutCreateResponse shortcutCreateResponse);
}
