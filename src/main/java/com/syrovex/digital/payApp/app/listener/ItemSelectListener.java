/*
 * Extends BaseView and adds one callback that receives a GenericResponse for an added referral
 * code.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.profile.GenericResponse;

public interface ItemSelectListener extends BaseView {
    void onReferralCodeAdded(GenericResponse genericResponse);
}
