/*
 * Declares friend-detail inputs and callbacks over BaseView. Getters give the friend id and String
 * page bounds. Callbacks receive the wallet check, transaction history, a selected transaction,
 * update, removal and send-money detail.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.profile.CustomerWalletInfoResponse;
import com.syrovex.digital.payApp.api.profile.BeneficiaryResponse;
import com.syrovex.digital.payApp.api.profile.FriendTransaction;
import com.syrovex.digital.payApp.api.profile.FriendTransactionDetailResponse;
import com.syrovex.digital.payApp.api.profile.FriendTransactionHistoryResponse;
import com.syrovex.digital.payApp.api.profile.GenericResponse;

public interface SectionView extends BaseView {
    /**
     * Shares CustomerWalletInfoResponse with DetailView.onMobileNumberValidated and EntryView.onMobileNumberValidated, so one
     * response can feed all three.
     */
    void onMobileNumberChecked(CustomerWalletInfoResponse customerWalletInfoResponse);
    /**
     * onTransactionSelected receives a single FriendTransaction rather than a response wrapper.
     */
    void onTransactionSelected(FriendTransaction friendTransaction);
    String getCustomerFriendId();
    void onFriendDetails(FriendTransactionHistoryResponse friendTransactionHistoryResponse);
    /**
     * getStartPage and getEndPage return Strings and reverse the getPageStart and getPageEnd
     * naming used by other views.
     */
    String getStartPage();
    void onFriendUpdated(FriendTransactionDetailResponse friendTransactionDetailResponse);
    String getEndPage();
    void onFriendRemoved(GenericResponse genericResponse);
    void onSendMoneyTxnDetail(BeneficiaryResponse beneficiaryResponse);
}
