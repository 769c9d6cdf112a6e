/*
 * Connects the delete-confirmation dialog to the details screen. When called back with value 0, it
 * asks that screen's presenter to delete the shown QR by its id, and it skips a null or empty id.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.aum;

import com.syrovex.digital.payApp.common.framework.IntBooleanListener;

class ActionCallback implements IntBooleanListener {
    final AumQrDetailsActivity activity;

    ActionCallback(AumQrDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int value, boolean all) {
        if (value == 0) {
            String aumQrCodeId = activity.aumDetails.aumQrCodeId;
            if (aumQrCodeId != null && aumQrCodeId.length() > 0) {
                activity.presenter.deleteQr(aumQrCodeId);
            }
        }
    }
}
