/*
 * Handles one friend for the SectionView: removing it, renaming it, paging its transaction
 * history, opening a single transaction and checking a friend's wallet number. Each method returns
 * after view.refreshData() when offline. Otherwise it calls view.hideProgress(), reads the device
 * id and auth token from the view and sends one request through a new PaymentApiClient.
 * removeFriend, updateNickName and both history methods take the friend from
 * view.getCustomerFriendId(), so the view must have one selected first.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.app.listener.SectionView;
import com.syrovex.digital.payApp.api.profile.FriendLookupRequest;
import com.syrovex.digital.payApp.api.profile.FriendTransactionHistoryRequest;
import com.syrovex.digital.payApp.api.profile.UpdateFriendNickNameRequest;

public class ServicePresenter {
    private SectionView view;
    private APIInterface api;

    public ServicePresenter(SectionView view, String tag) {
        this.view = view;
        this.api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

	public void removeFriend() {
        if (! view.isConnected()) { view.refreshData();  return;}
        view.hideProgress();
        String deviceId= view.getAppDeviceId();
        String token = view.getAuthToken();
        // removeFriend and updateFriend build the same request type with the customer friend id in the
        // second field. Removal sends null as the third field and goes through the removeFriend
        // client call.
        String customerFriendId= view.getCustomerFriendId();
        UpdateFriendNickNameRequest requestObject = new UpdateFriendNickNameRequest(new UpdateFriendNickNameRequest.UpdateFriendNickNameRequestData(deviceId,customerFriendId,null));
        PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.removeFriend(api, view, token, requestObject);
    }

	public void updateNickName(String nickName) {
        if (! view.isConnected()) { view.refreshData();  return;}
        view.hideProgress();
        String deviceId= view.getAppDeviceId();
        String token = view.getAuthToken();
        String customerFriendId= view.getCustomerFriendId();
        // The nickname is sent as given; a null value would produce the same body that
        // removeFriend sends, but it would still go through updateFriend.
        UpdateFriendNickNameRequest requestObject = new UpdateFriendNickNameRequest(new UpdateFriendNickNameRequest.UpdateFriendNickNameRequestData(deviceId,customerFriendId,nickName));
        PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.updateFriend(api,view,token, requestObject);
    }

	public void loadFriendTransactions() {
        if (! view.isConnected()) { view.refreshData();  return;}
        view.hideProgress();
        String deviceId= view.getAppDeviceId();
        String token = view.getAuthToken();
        // The start and end pages stay Strings from the view and are not parsed here, unlike the
        // page values in TransferPresenter.
        String startPage= view.getStartPage();
        String endPage= view.getEndPage();
        String customerFriendId= view.getCustomerFriendId();
        // Argument order is device id, customer friend id, start page, end page;
        // loadMoreTransactions must keep the same order.
        FriendTransactionHistoryRequest requesObject = new FriendTransactionHistoryRequest(new FriendTransactionHistoryRequest.FriendTransactionHistoryRequestData(deviceId,customerFriendId,startPage,endPage));
        PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.fetchFriendDetails(api,view,token,requesObject);
    }

	/**
	 * Builds exactly the same request as loadFriendTransactions, so a change to one has to be repeated
	 * in the other.
	 */
	public void loadMoreTransactions() {
        if (! view.isConnected()) { view.refreshData();  return;}
        view.hideProgress();
        String deviceId= view.getAppDeviceId();
        String token = view.getAuthToken();
        // Paging forward depends on the view advancing getStartPage and getEndPage before this
        // call; otherwise the same page is fetched again.
        String startPage= view.getStartPage();
        String endPage= view.getEndPage();
        String customerFriendId= view.getCustomerFriendId();
        FriendTransactionHistoryRequest requesObject = new FriendTransactionHistoryRequest(new FriendTransactionHistoryRequest.FriendTransactionHistoryRequestData(deviceId,customerFriendId,startPage,endPage));
        PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.fetchFriendDetails(api,view,token,requesObject);
    }

	public void loadTransactionDetail(String approvalId) {
        if (! view.isConnected()) { view.refreshData();  return;}
        final String deviceId= view.getAppDeviceId();
        final String token = view.getAuthToken();
        view.hideProgress();
        // The approval id is sent with the device id in the profile package's TransactionRequest
        // and fetched through fetchSendMoneyTxnDetail.
        com.syrovex.digital.payApp.api.profile.TransactionRequest requesObject = new com.syrovex.digital.payApp.api.profile.TransactionRequest(new com.syrovex.digital.payApp.api.profile.TransactionRequest.TransactionRequestBody(deviceId,approvalId));
        PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.fetchSendMoneyTxnDetail(api,view,token,requesObject);

    }

	public void validateFriendWallet(String mobile) {
        if (!view.isConnected()) { view.refreshData();  return;}
                final String deviceId = view.getAppDeviceId();
                final String sessionId = view.getAuthToken();
         view.hideProgress();
                // The mobile number is sent as given, without the "+94" form MobileNumberPresenter
                // builds; RequestPresenter sends the same request type through checkMobileNumber.
                FriendLookupRequest requestObject = new FriendLookupRequest(new FriendLookupRequest.FriendLookupRequestData(deviceId,mobile));
                PaymentApiClient apiClient = new PaymentApiClient();
                apiClient.checkMobileNumber(api, view, sessionId, requestObject);
    }


}
