/*
 * Adds two callbacks to BaseView: one receives a CustomerWalletInfoResponse from mobile-number
 * validation and the other a CustomerFriendListResponse.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.profile.CustomerFriendListResponse;
import com.syrovex.digital.payApp.api.profile.CustomerWalletInfoResponse;

public interface EntryView extends BaseView {
    void onMobileNumberValidated(CustomerWalletInfoResponse customerWalletInfoResponse);
    void showFriends(CustomerFriendListResponse customerFriendListResponse);
}
