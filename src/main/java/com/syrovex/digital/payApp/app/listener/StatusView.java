/*
 * Declares a screen that receives referral details.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.customerinvitee.ReferralResponse;

public interface StatusView extends BaseView {
    void onReferralDetailsResponse(ReferralResponse referralResponse);
}
