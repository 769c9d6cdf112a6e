/*
 * Declares the contract for fund requests over BaseView. Getters supply the reference, amount,
 * payment option, PIN, PIN type and paging bounds. Callbacks receive each fund-request and
 * fund-transfer response type, plus mobile-number validation. Sent and received request lists each
 * have a plain callback and a paged callback. stopRefreshing is declared alongside
 * BaseView.refreshData, so implementers provide both.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.fundtransfer.DlRequestFundResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestAcceptResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestActionResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestPinResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestSettingResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse2;
import com.syrovex.digital.payApp.api.fundtransfer.RequestFundListResponse;
import com.syrovex.digital.payApp.api.fundtransfer.TransferResponse;
import com.syrovex.digital.payApp.api.profile.CustomerWalletInfoResponse;

public interface DetailView extends BaseView {
    /**
     * showSentRequestsPage and showReceivedRequestsPage share the signature (RequestFundListResponse, String); only the
     * method name tells them apart.
     */
    void showSentRequestsPage(RequestFundListResponse requestFundListResponse, String loadType);
    void onMobileNumberValidated(CustomerWalletInfoResponse customerWalletInfoResponse);
    String getReference();
    void onFundRequestSettings(FundRequestSettingResponse fundRequestSettingResponse);
    /**
     * showReceivedRequests takes only the list, while showReceivedRequestsPage also takes a
     * loadType String; showSentRequests and showSentRequestsPage split the same way.
     */
    void showReceivedRequests(RequestFundListResponse requestFundListResponse);
    void onFundRequestInitiated(DlRequestFundResponse dlRequestFundResponse);
    /**
     * TransferResponse here is the api.fundtransfer type, not the api.profile TransferResponse
     * that MenuView receives.
     */
    void onFundRequestPaid(TransferResponse transferResponse);
    /**
     * Rejection delivers FundTransferDetailResponse2, which is a different type from the
     * FundTransferDetailResponse passed to onFundTransferDetail.
     */
    void onFundRequestRejected(FundTransferDetailResponse2 fundTransferDetailResponse2);
    /**
     * Paging bounds are Strings here, while CounterView and StepView declare int page getters.
     */
    String getPageStart();
    String getPinType();
    String getPageEnd();
    String getPaymentOptionId();
    String getAmount();
    void onFundRequestDeleted(FundRequestActionResponse fundRequestActionResponse, int position);
    void showReceivedRequestsPage(RequestFundListResponse requestFundListResponse, String loadType);
    void onFundRequestCancelled(FundRequestAcceptResponse fundRequestAcceptResponse);
    void onFundRequestDetail(FundRequestDetailResponse fundRequestDetailResponse, String role);
    void onFundTransferDetail(FundTransferDetailResponse fundTransferDetailResponse);
    String getPin();
    void showSentRequests(RequestFundListResponse requestFundListResponse);
    void onFundRequestSent(FundRequestPinResponse fundRequestPinResponse);
    void stopRefreshing();
}
