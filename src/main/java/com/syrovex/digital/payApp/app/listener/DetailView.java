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
     * showGroup and showCaption share the signature (RequestFundListResponse, String); only the
     * method name tells them apart.
     */
    void showGroup(RequestFundListResponse requestFundListResponse, String value);
    void showStatus(CustomerWalletInfoResponse customerWalletInfoResponse);
    String getStatusLabel();
    void showPlan(FundRequestSettingResponse fundRequestSettingResponse);
    /**
     * Overloads SummaryView.showSummary when one class implements both interfaces.
     */
    void showSummary(RequestFundListResponse requestFundListResponse);
    void showMenu(DlRequestFundResponse dlRequestFundResponse);
    /**
     * TransferResponse here is the data.model.wallet.fundtransfer type, not the transfer or
     * profile ones.
     */
    void showTab(TransferResponse transferResponse);
    /**
     * FundTransferDetailResponse2 and FundTransferDetailResponse are separate types with separate
     * methods.
     */
    void showIcon(FundTransferDetailResponse2 fundTransferDetailResponse2);
    String getHeader();
    String getFooter();
    String getSubheader();
    /**
     * Same signature as TitleView.getTitleText, so one implementation serves both interfaces.
     */
    String getTitleText();
    String getBody();
    void showStep(FundRequestActionResponse fundRequestActionResponse, int i);
    void showCaption(RequestFundListResponse requestFundListResponse, String value);
    void showDivider(FundRequestAcceptResponse fundRequestAcceptResponse);
    void showNote(FundRequestDetailResponse fundRequestDetailResponse, String value);
    void showBadgeRow(FundTransferDetailResponse fundTransferDetailResponse);
    String getLabelText();
    void showOverlay(RequestFundListResponse requestFundListResponse);
    void showPanel(FundRequestPinResponse fundRequestPinResponse);
    void refresh();
}
