/*
 * Prepares person-to-person transfers for the MenuView. fetchTransferLimits asks for limits using
 * the P2P_TRANSFER target, and submitTransfer sends the transfer itself. Both return after
 * view.refreshData() when offline; otherwise they call view.hideProgress() and send through a new
 * PaymentApiClient with the view's auth token.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.MenuView;
import com.syrovex.digital.payApp.api.profile.AccountTransferTypeRequest;
import com.syrovex.digital.payApp.api.profile.TransferRequest;
import com.syrovex.digital.payApp.util.AccountTarget;

public class P2PTransferPresenter {
    private MenuView view;
    private APIInterface api;

    public P2PTransferPresenter(MenuView view, String tag) {
        this.view = view;
        this.api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

	public void fetchTransferLimits() {
	if (!view.isConnected()) { view.refreshData();  return;}
        final String deviceId= view.getAppDeviceId();
        final String sessionId = view.getAuthToken();
        view.hideProgress();
    // The target is the enum constant's toString() value, which for an enum that does not override
    // toString is its name.
    AccountTransferTypeRequest requestObject = new AccountTransferTypeRequest(new AccountTransferTypeRequest.AccountTransferTypeRequestData(deviceId,  AccountTarget.P2P_TRANSFER.toString()));
    PaymentApiClient apiClient = new PaymentApiClient();
    apiClient.fetchTransferLimits(api, view,sessionId, requestObject);
    }

	public void submitTransfer() {
        if (! view.isConnected()) { view.refreshData();  return;}
        final String deviceId= view.getAppDeviceId();
        final String sessionId = view.getAuthToken();
        view.hideProgress();
        // All transfer fields come from MenuView getters, so the view must fill each before this call;
        // none is checked here.
        final String transferType= view.getTransferType();
        final String fromOptionId= view.getFromPaymentOptionId();
        // The destination payment option id is always sent as null in this request.
        final String toOptionId= null;
        final String amount= view.getAmount();
        final String senderRemarks= view.getSenderRemarks();
        final String beneficiaryRemarks= view.getBeneficiaryRemarks();
        final String friendId= view.getCustomerFriendId();
        final String email= view.getNotificationEmail();

        // Every field, including the amount and the remarks, is written to the info log before the
        // request is built.
        Logger.log("I","P2PTransferDetails transferType "+transferType +" fromPaymentOptionId "+fromOptionId+" toPaymentOptionId "+
                "" +toOptionId+" netAmount "+amount+" senderRemarks "+senderRemarks+" beneficiaryRemarks "+beneficiaryRemarks
                +" customerFriendId "+friendId+" notificationEmails "+email);

        // The amount stays the String the view returns; it is not parsed or range-checked before
        // sending.
        TransferRequest requestObject = new TransferRequest(new TransferRequest.TransferRequestBody(deviceId, transferType,fromOptionId,toOptionId,amount,senderRemarks,beneficiaryRemarks, friendId,email));
        PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.initP2pSend(api, view,sessionId, requestObject);
    }



}
